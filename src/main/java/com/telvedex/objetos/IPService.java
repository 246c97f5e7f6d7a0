/*
 * Builds IPService objects from string-keyed records, one map per object, and exposes every field
 * through getters and setters. analizarIPService reads fixed keys from each map in list order,
 * fills gaps with defaults and calls the constructor. getAll joins three of the fields into one
 * line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPService {
    private String id;
    private String name;
    private String port;
    private String address;
    private String certificate;
    private boolean disabled;
    private boolean invalid;

    /**
     * Stores the values exactly as given, with no checks. The two booleans come last, disabled
     * before invalid, so callers must pass them in that order.
     */
    public IPService(String id, String name, String port, String address, String certificate, boolean disabled, boolean invalid) {
        this.id = id;
        this.name = name;
        this.port = port;
        this.address = address;
        this.certificate = certificate;
        this.disabled = disabled;
        this.invalid = invalid;
    }

    /**
     * Returns a new list in input order, and an empty list for empty input. Every map must hold
     * ".id", because its value is dereferenced without a null check and a missing key throws
     * NullPointerException.
     */
    public static ArrayList<IPService> analizarIPService(List<Map<String, String>> registros) {
        ArrayList<IPService> datos = new ArrayList<>();
        for (Map<String, String> registro : registros) {
            String tID = registro.get(".id").toString().trim();
            // A missing text key becomes an empty string, and a present value is trimmed, so "
            // www " is stored as "www".
            String tName = registro.get("name") == null ? "" : registro.get("name").toString().trim();
            String tport = registro.get("port") == null ? "" : registro.get("port").toString().trim();
            String taddress = registro.get("address") == null ? "" : registro.get("address").toString().trim();
            String tcertificate = registro.get("certificate") == null ? "" : registro.get("certificate").toString().trim();
            // Boolean.valueOf gives true only for "true" in any letter case, so "yes", "1" and a
            // missing key all give false.
            boolean tinvalid = registro.get("invalid") == null ? false : Boolean.valueOf(registro.get("invalid"));
            boolean tdisabled = registro.get("disabled") == null ? false : Boolean.valueOf(registro.get("disabled"));
            datos.add(new IPService(tID, tName, tport, taddress, tcertificate, tdisabled, tinvalid));
        }
        return datos;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getAll(){

        // For name "www", port "80" and an empty certificate the result is "www 80 ", with a
        // trailing space. A field set to null through its setter prints as "null".
        return this.name + " " +
                this.port + " " +
                this.certificate;
    }

}
