/*
 * Turns ARP table rows keyed ".id", "comment", "address", "mac-address", "interface" and five flag
 * keys into IPARPList objects, one per row in input order. analizarIPARPList trims each text value
 * that is present, defaults absent text to an empty string and absent flags to false, and parses
 * flags with Boolean.valueOf. The getters and setters expose each field, and getAll joins address,
 * MAC address, interface and comment into one line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPARPList {

    private String id; //".id"
    private String comment; //"comment"
    private String address; //"address"
    private String macAddress; //"mac-address"
    private String interfaces; //"interface"
    private boolean disabled;
    private boolean invalid;
    /**
     * Filled from the row key spelled "DHCP" in capitals, the only key here read in that form.
     */
    private boolean DHCP;
    private boolean dynamic;
    private boolean published;

    public IPARPList(String id, String comment, String address, String macAddress, String interfaces, boolean disabled, boolean invalid, boolean DHCP, boolean dynamic, boolean published) {
        this.id = id;
        this.comment = comment;
        this.address = address;
        this.macAddress = macAddress;
        this.interfaces = interfaces;
        this.disabled = disabled;
        this.invalid = invalid;
        this.DHCP = DHCP;
        this.dynamic = dynamic;
        this.published = published;
    }

    /**
     * Returns a new list with one entry per input row, in the same order; an empty input list
     * gives an empty result.
     */
    public static ArrayList<IPARPList> analizarIPARPList(List<Map<String, String>> datosMikrotik) {
        ArrayList<IPARPList> datos = new ArrayList<>();
        String tID;
        String tcomment;
        String taddress;
        String tmacAddress;
        String tinterfaces;
        boolean tdisabled;
        boolean tinvalid;
        boolean tDHCP;
        boolean tdynamic;
        boolean tpublished;

        for (Map<String, String> fila : datosMikrotik) {
            // ".id" is the only key read without a null check, so each row must contain it or
            // NullPointerException stops the parse.
            tID = fila.get(".id").toString().trim();
            // Text defaults here are empty strings, so an entry without a comment stores "" rather
            // than the single space used by the interface classes.
            if (fila.get("comment") == null){
                tcomment = "";
            } else {
                tcomment = fila.get("comment").toString().trim();
            }
            if (fila.get("address") == null) {
                taddress = "";
            } else {
                taddress = fila.get("address").toString().trim();
            }
            if (fila.get("mac-address") == null) {
                tmacAddress = "";
            } else {
                tmacAddress = fila.get("mac-address").toString().trim();
            }
            if (fila.get("interface") == null) {
                tinterfaces = "";
            } else {
                tinterfaces = fila.get("interface").toString().trim();
            }
            if (fila.get("disabled") == null) {
                tdisabled = false;
            } else {
                // Boolean.valueOf yields true only for "true", ignoring case; any other text, like
                // an absent key, gives false.
                tdisabled = Boolean.valueOf(fila.get("disabled"));
            }
            if (fila.get("invalid") == null) {
                tinvalid = false;
            } else {
                tinvalid = Boolean.valueOf(fila.get("invalid"));
            }
            // The lookup uses the capitalised key "DHCP"; the value is parsed the same way as the
            // other flags.
            if (fila.get("DHCP") == null) {
                tDHCP = false;
            } else {
                tDHCP = Boolean.valueOf(fila.get("DHCP"));
            }
            if (fila.get("dynamic") == null) {
                tdynamic = false;
            } else {
                tdynamic = Boolean.valueOf(fila.get("dynamic"));
            }
            if (fila.get("published") == null) {
                tpublished = false;
            } else {
                tpublished = Boolean.valueOf(fila.get("published"));
            }
            datos.add(new IPARPList(tID, tcomment, taddress, tmacAddress, tinterfaces, tdisabled, tinvalid, tDHCP, tdynamic, tpublished));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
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

    public boolean isDHCP() {
        return DHCP;
    }

    public void setDHCP(boolean DHCP) {
        this.DHCP = DHCP;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    /**
     * Joins with single spaces even around empty fields, so an entry with only address and
     * interface set shows two spaces between them and one trailing space.
     */
    public String getAll(){
        return address+" "+macAddress+" "+interfaces+" "+comment;
    }
}
