/*
 * Turns a list of key-to-text maps, one map per record, into HSServerProfiles objects holding an
 * id, name, DNS name, HTML directory and rate limit. analizarHSServerProfiles walks the list once
 * and fills each field from a fixed key, putting a placeholder where a key is absent. The getters
 * and setters then expose the values, and getAll joins three of them into one line of text.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSServerProfiles {

    private String id;
    private String name;
    private String dnsName;
    private String htmlDirectory;
    private String rateLimit;

    public HSServerProfiles(String id, String name, String dnsName, String htmlDirectory, String rateLimit) {
        this.id = id;
        this.name = name;
        this.dnsName = dnsName;
        this.htmlDirectory = htmlDirectory;
        this.rateLimit = rateLimit;
    }

    /**
     * Returns one profile per map, in list order; an empty list gives an empty result. Each map
     * must hold ".id", because a missing entry makes toString throw NullPointerException and stops
     * the whole parse.
     */
    public static ArrayList<HSServerProfiles> analizarHSServerProfiles(List<Map<String, String>> source) {
        ArrayList<HSServerProfiles> datos = new ArrayList();
        for (Map<String, String> x : source) {
            String tID = x.get(".id").toString();
            String tName;
            String tDnsName;
            String tHtmlD;
            String tRateLimit;

            // Only name is trimmed, and it defaults to an empty string. The other three fields
            // keep their text as given and default to a single space.
            if (x.get("name") == null) {
                tName = "";
            } else {
                tName = x.get("name").toString().trim();
            }

            if (x.get("dns-name") == null) {
                tDnsName = " ";
            } else {
                tDnsName = x.get("dns-name").toString();
            }
            if (x.get("html-directory") == null) {
                tHtmlD = " ";
            } else {
                tHtmlD = x.get("html-directory").toString();
            }

            if (x.get("rate-limit") == null) {
                tRateLimit = " ";
            } else {
                tRateLimit = x.get("rate-limit").toString();
            }
            datos.add(new HSServerProfiles(tID, tName, tDnsName, tHtmlD, tRateLimit));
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

    public String getDnsName() {
        return dnsName;
    }

    public void setDnsName(String dnsName) {
        this.dnsName = dnsName;
    }

    public String getHtmlDirectory() {
        return htmlDirectory;
    }

    public void setHtmlDirectory(String htmlDirectory) {
        this.htmlDirectory = htmlDirectory;
    }

    public String getRateLimit() {
        return rateLimit;
    }

    public void setRateLimit(String rateLimit) {
        this.rateLimit = rateLimit;
    }

    /**
     * Leaves out id and rateLimit. For a map with only ".id" and name "a", the result is "a"
     * followed by four spaces, because each missing field contributes its own single-space
     * default.
     */
    public String getAll() {
        return name + " " + dnsName + " " + htmlDirectory;
    }

}
