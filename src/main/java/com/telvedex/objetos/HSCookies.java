/*
 * Represents one hotspot cookie and builds a list of them from router rows given as maps from
 * field name to text. analizarHSCookies trims each present field and puts a single space in for
 * each absent one. getAll joins the four descriptive fields into one space-separated string.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One hotspot cookie row (/ip/hotspot/cookie).
 */
public class HSCookies {

    private String id; //".id"
    private String user; //"user"
    private String domain; //"domain"
    private String macAddress; //"mac-address"
    private String expiresIn; //"expires-in"

    public HSCookies(String id, String user, String domain, String macAddress, String expiresIn) {
        this.id = id;
        this.user = user;
        this.domain = domain;
        this.macAddress = macAddress;
        this.expiresIn = expiresIn;
    }

    /**
     * One object per row, in input order. A row without ".id" throws NullPointerException.
     * Absent text keys give " ".
     */
    public static ArrayList<HSCookies> analizarHSCookies(List<Map<String, String>> filas) {
        ArrayList<HSCookies> datos = new ArrayList<>();
        for (Map<String, String> fila : filas) {
            String tID = fila.get(".id").toString().trim();
            String tuser = fila.get("user") == null ? " " : fila.get("user").toString().trim();
            String tdomain = fila.get("domain") == null ? " " : fila.get("domain").toString().trim();
            String tmacAddress = fila.get("mac-address") == null ? " " : fila.get("mac-address").toString().trim();
            // The expiry is kept as the trimmed text the row carries and is not parsed into a time
            // value.
            String texpiresIn = fila.get("expires-in") == null ? " " : fila.get("expires-in").toString().trim();
            datos.add(new HSCookies(tID, tuser, tdomain, tmacAddress, texpiresIn));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public String getDomain() {
        return domain;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    /**
     * Each absent field adds a single space, so a cookie with only a user yields that name
     * followed by six spaces.
     */
    public String getAll() {
        return user + " " + domain + " " + macAddress + " " + expiresIn;
    }
}
