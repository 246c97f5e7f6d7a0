/*
 * Holds one address record and builds a list of them from raw key/value rows. analizarAddress
 * reads a fixed set of keys from each map, fills in defaults for missing ones and passes the
 * values to the constructor. The result has one Address per input map, in input order, and the
 * objects stay mutable through their setters.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Address {

    private String id;
    private String address;
    private String interfa;
    private String comentario;
    private String network;
    private boolean dynamic;
    private boolean invalid;
    private boolean disabled;

    /**
     * Stores the arguments as given, with no checks; trimming and defaults happen only in
     * analizarAddress.
     */
    public Address(String id, String address, String interfa, String comentario, String network, boolean dynamic, boolean invalid, boolean disabled) {
        this.id = id;
        this.address = address;
        this.interfa = interfa;
        this.comentario = comentario;
        this.network = network;
        this.dynamic = dynamic;
        this.invalid = invalid;
        this.disabled = disabled;
    }


    /**
     * An empty list returns an empty result. Rows are not deduplicated, so two maps with the same
     * ".id" produce two objects.
     */
    public static ArrayList<Address> analizarAddress (List<Map<String,String>> registros){
        ArrayList<Address> datos = new ArrayList<>();

        for (Map<String, String> fila : registros) {

            // ".id" must be present: a missing key makes get return null, toString then throws
            // NullPointerException and the whole conversion stops.
            String tID = fila.get(".id").toString().trim();


            String tadd;
            // A missing key becomes a single space, not null. A present value is trimmed, so "
            // ether1 " becomes "ether1". The next three text fields follow the same rule.
            if (fila.get("address") == null) {
                tadd = " ";
            } else {
                tadd = fila.get("address").toString().trim();
            }
            String tInter;
            if (fila.get("interface") == null) {
                tInter = " ";
            } else {
                tInter = fila.get("interface").toString().trim();
            }
            String tCom;
            if (fila.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = fila.get("comment").toString().trim();
            }
            String tNet;
            if (fila.get("network") == null) {
                tNet = " ";
            } else {
                tNet = fila.get("network").toString().trim();
            }
            boolean tdynamic;
            // Boolean.valueOf gives true only for "true" in any letter case; "yes" or "1" give
            // false, the same as a missing key.
            if (fila.get("dynamic") == null) {
                tdynamic = false;
            } else {
                tdynamic = Boolean.valueOf(fila.get("dynamic"));
            }
            boolean tinvalid;
            if (fila.get("invalid") == null) {
                tinvalid = false;
            } else {
                tinvalid = Boolean.valueOf(fila.get("invalid"));
            }
            boolean tdisabled = (fila.get("disabled") == null)?false:Boolean.valueOf(fila.get("disabled"));

            datos.add(new Address(tID,tadd,tInter,tCom,tNet,tdynamic,tinvalid,tdisabled));
        }
        return datos;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInterfa() {
        return interfa;
    }

    public void setInterfa(String interfa) {
        this.interfa = interfa;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getAll(){
        return address+" "+interfa+" "+comentario+" "+network;
    }
}
