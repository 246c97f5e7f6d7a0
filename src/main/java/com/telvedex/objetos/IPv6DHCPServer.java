/*
 * Maps string-keyed records onto IPv6DHCPServer objects, one per map, with getters and setters for
 * every field. analizarIPv6DHCPServer reads fixed keys in list order, replaces missing text with a
 * single space and missing flags with false, and passes the values by position to the constructor.
 * After construction the objects are plain mutable holders.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPv6DHCPServer {
    private String id;
    private String name;
    /**
     * Filled from the record's "interface" key.
     */
    private String interfaces;
    private String addresspool;
    private String leasetime;
    private String authoritative;
    private String duid;
    private boolean dynamic;
    private boolean disabled;
    private boolean invalid;

    /**
     * Seven strings are followed by the booleans in the order dynamic, disabled, invalid.
     * Arguments are matched by position only.
     */
    public IPv6DHCPServer(String id, String name, String interfaces, String addresspool, String leasetime, String authoritative, String duid, boolean dynamic, boolean disabled, boolean invalid) {
        this.id = id;
        this.name = name;
        this.interfaces = interfaces;
        this.addresspool = addresspool;
        this.leasetime = leasetime;
        this.authoritative = authoritative;
        this.duid = duid;
        this.dynamic = dynamic;
        this.disabled = disabled;
        this.invalid = invalid;
    }

    /**
     * Returns a new list in input order, empty when the input is empty, with duplicate records
     * kept. Every map needs ".id", or NullPointerException is thrown.
     */
    public static ArrayList<IPv6DHCPServer> analizarIPv6DHCPServer(List<Map<String, String>> registros) {
        ArrayList<IPv6DHCPServer> datos = new ArrayList<>();
        for (Map<String, String> registro : registros) {
            String tID = registro.get(".id").toString().trim();
            // Absent text keys become one space, left untrimmed. Present values lose their
            // surrounding whitespace.
            String tname = registro.get("name") == null ? " " : registro.get("name").toString().trim();
            String tinterface = registro.get("interface") == null ? " " : registro.get("interface").toString().trim();
            String taddresspool = registro.get("address-pool") == null ? " " : registro.get("address-pool").toString().trim();
            // The lease time is kept as the record's text, with no parsing into a duration.
            String tleasetime = registro.get("lease-time") == null ? " " : registro.get("lease-time").toString().trim();
            // "authoritative" is stored as trimmed text, not turned into a boolean like the three
            // flags below.
            String tauthoritative = registro.get("authoritative") == null ? " " : registro.get("authoritative").toString().trim();
            String tduid = registro.get("duid") == null ? " " : registro.get("duid").toString().trim();
            // Boolean.valueOf returns true only for "true", ignoring case, so any other text or a
            // missing key leaves the flag false.
            boolean tdynamic = registro.get("dynamic") == null ? false : Boolean.valueOf(registro.get("dynamic"));
            boolean tdisabled = registro.get("disabled") == null ? false : Boolean.valueOf(registro.get("disabled"));
            boolean tinvalid = registro.get("invalid") == null ? false : Boolean.valueOf(registro.get("invalid"));

            datos.add(new IPv6DHCPServer(tID, tname, tinterface, taddresspool, tleasetime, tauthoritative, tduid, tdynamic, tdisabled, tinvalid));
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

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getAddresspool() {
        return addresspool;
    }

    public void setAddresspool(String addresspool) {
        this.addresspool = addresspool;
    }

    public String getLeasetime() {
        return leasetime;
    }

    public void setLeasetime(String leasetime) {
        this.leasetime = leasetime;
    }

    public String getAuthoritative() {
        return authoritative;
    }

    public void setAuthoritative(String authoritative) {
        this.authoritative = authoritative;
    }

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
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

    /**
     * Replaces the parsed flag; nothing re-reads the record later.
     */
    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }
}
