/*
 * Turns a list of key-to-text maps into HSUserProfiles objects with an id, name, shared-users
 * value and rate limit. analizarHSUserProfiles reads each map once, applying defaults for absent
 * keys. Getters, setters and getAll then expose the values.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSUserProfiles {

    private String id;
    private String name;
    private String sharedUsers;
    private String rateLimit;

    public HSUserProfiles(String id, String name, String sharedUsers, String rateLimit) {
        this.id = id;
        this.name = name;
        this.sharedUsers = sharedUsers;
        this.rateLimit = rateLimit;
    }

    /**
     * Gives one entry per map, in input order. A map without ".id" throws NullPointerException
     * from toString.
     */
    public static ArrayList<HSUserProfiles> analizarHSUserProfiles(List<Map<String, String>> source) {
        ArrayList<HSUserProfiles> datos = new ArrayList();
        for (Map<String, String> x : source) {
            String tID = x.get(".id").toString();
            String tName;
            String tsUsers;
            String tRateLimit;

            if (x.get("name") == null) {
                tName = "";
            } else {
                tName = x.get("name").toString().trim();
            }

            // A missing key and the value "unlimited" (after trimming) both become a single space,
            // so a blank sharedUsers cannot tell the two apart. Any other value is stored
            // untrimmed, so " 5" stays " 5".
            if (x.get("shared-users") == null) {
                tsUsers = " ";
            } else if (x.get("shared-users").toString().trim().equals("unlimited")) {
                tsUsers = " ";
            } else {
                tsUsers = x.get("shared-users").toString();
            }

            if (x.get("rate-limit") == null) {
                tRateLimit = " ";
            } else {
                tRateLimit = x.get("rate-limit").toString();
            }

            datos.add(new HSUserProfiles(tID, tName, tsUsers, tRateLimit));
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

    public String getSharedUsers() {
        return sharedUsers;
    }

    public void setSharedUsers(String sharedUsers) {
        this.sharedUsers = sharedUsers;
    }

    public String getRateLimit() {
        return rateLimit;
    }

    public void setRateLimit(String rateLimit) {
        this.rateLimit = rateLimit;
    }

    public String getAll() {
        return name + " " + sharedUsers + " " + rateLimit;
    }

}
