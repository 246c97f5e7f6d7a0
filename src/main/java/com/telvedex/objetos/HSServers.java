/*
 * Turns a list of key-to-text maps, one per record, into HSServers objects holding id, name,
 * interface, address pool, profile, addresses-per-mac and a disabled flag. analizarHSServers makes
 * one pass over the list and reads each field from a fixed key, using a default when the key is
 * absent. The getters and setters then give plain access, and getAll joins the text fields into
 * one line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSServers {

    private String id;
    private String name;
    private String interfaces;
    private String addressPool;
    private String profile;
    private String addressespermac;
    private boolean disabled;

    public HSServers(String id, String name, String interfaces, String addressPool, String profile, String addressespermac, boolean disabled) {
        this.id = id;
        this.name = name;
        this.interfaces = interfaces;
        this.addressPool = addressPool;
        this.profile = profile;
        this.addressespermac = addressespermac;
        this.disabled = disabled;
    }

    /**
     * Yields one HSServers per map, in the same order; an empty list yields an empty result. ".id"
     * must be present in every map, or toString throws NullPointerException and no result is
     * returned.
     */
    public static ArrayList<HSServers> analizarHSServers(List<Map<String, String>> source) {
        ArrayList<HSServers> datos = new ArrayList();
        for (Map<String, String> x : source) {
            String tID = x.get(".id").toString();
            String tName;
            String tInter;
            String tAddr;
            String tProf;
            String taddressespermac;
            boolean tdisabled;

            // Every text field is trimmed and falls back to an empty string when its key is
            // missing, so no String field of a parsed entry is null.
            if (x.get("name") == null) {
                tName = "";
            } else {
                tName = x.get("name").toString().trim();
            }

            if (x.get("interface") == null) {
                tInter = "";
            } else {
                tInter = x.get("interface").toString().trim();
            }

            if (x.get("address-pool") == null) {
                tAddr = "";
            } else {
                tAddr = x.get("address-pool").toString().trim();
            }

            if (x.get("profile") == null) {
                tProf = "";
            } else {
                tProf = x.get("profile").toString().trim();
            }

            if (x.get("addresses-per-mac") == null) {
                taddressespermac = "";
            } else {
                taddressespermac = x.get("addresses-per-mac").toString().trim();
            }

            // Boolean.valueOf is true only for "true" in any letter case. "TRUE" gives true, while
            // "yes" or "1" give false, the same as a missing key.
            if (x.get("disabled") == null) {
                tdisabled = false;
            } else {
                tdisabled = Boolean.valueOf(x.get("disabled"));
            }

            datos.add(new HSServers(tID, tName, tInter, tAddr, tProf, taddressespermac, tdisabled));
        }
        return datos;
    }

    public String getAddressespermac() {
        return addressespermac;
    }

    public void setAddressespermac(String addressespermac) {
        this.addressespermac = addressespermac;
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

    public String getAddressPool() {
        return addressPool;
    }

    public void setAddressPool(String addressPool) {
        this.addressPool = addressPool;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Omits id and disabled, and lists the fields in a different order from the constructor: name,
     * interfaces, profile, addressPool, then addressespermac.
     */
    public String getAll() {
        return name + " " + interfaces + " " + profile + " " + addressPool + " " + addressespermac;
    }

}
