/*
 * Represents one discovered neighbor and builds a list of them from router rows, maps from field
 * name to text, through analizarNeighbors. Every field is text: present values are trimmed and
 * absent ones become a single space. getAll joins every field except the id and age into one
 * space-separated string.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One discovered neighbor (/ip/neighbor).
 */
public class Neighbors {

    private String id; //".id"
    private String interfaces; //"interface"
    private String address; //"address"
    private String macAddress; //"mac-address"
    private String identity; //"identity"
    private String platform; //"platform"
    private String version; //"version"
    private String board; //"board"
    private String uptime; //"uptime"
    private String age; //"age"

    /**
     * Stores the values as given; trimming and defaulting happen only in analizarNeighbors.
     */
    public Neighbors(String id, String interfaces, String address, String macAddress, String identity, String platform, String version, String board, String uptime, String age) {
        this.id = id;
        this.interfaces = interfaces;
        this.address = address;
        this.macAddress = macAddress;
        this.identity = identity;
        this.platform = platform;
        this.version = version;
        this.board = board;
        this.uptime = uptime;
        this.age = age;
    }

    /**
     * One object per row, in input order. A row without ".id" throws NullPointerException.
     * Absent text keys give " ".
     */
    public static ArrayList<Neighbors> analizarNeighbors(List<Map<String, String>> filas) {
        ArrayList<Neighbors> datos = new ArrayList<>();
        for (Map<String, String> fila : filas) {
            String tID = fila.get(".id").toString().trim();
            String tinterfaces = fila.get("interface") == null ? " " : fila.get("interface").toString().trim();
            // Address and MAC address are kept as plain text with no format check, so whatever the
            // row carries is what the getters return.
            String taddress = fila.get("address") == null ? " " : fila.get("address").toString().trim();
            String tmacAddress = fila.get("mac-address") == null ? " " : fila.get("mac-address").toString().trim();
            String tidentity = fila.get("identity") == null ? " " : fila.get("identity").toString().trim();
            String tplatform = fila.get("platform") == null ? " " : fila.get("platform").toString().trim();
            String tversion = fila.get("version") == null ? " " : fila.get("version").toString().trim();
            String tboard = fila.get("board") == null ? " " : fila.get("board").toString().trim();
            String tuptime = fila.get("uptime") == null ? " " : fila.get("uptime").toString().trim();
            // Uptime and age stay as the row's text and are not converted to a duration.
            String tage = fila.get("age") == null ? " " : fila.get("age").toString().trim();
            datos.add(new Neighbors(tID, tinterfaces, taddress, tmacAddress, tidentity, tplatform, tversion, tboard, tuptime, tage));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public String getAddress() {
        return address;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getIdentity() {
        return identity;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Next to setId, this is the only setter, so version is the one field besides the id that can
     * change after parsing.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public String getBoard() {
        return board;
    }

    public String getUptime() {
        return uptime;
    }

    /**
     * Joins eight fields, the id and age excluded; a neighbor with only an interface yields that
     * name followed by fourteen spaces.
     */
    public String getAll() {
        return interfaces + " " + address + " " + macAddress + " " + identity + " " + platform + " " + version + " " + board + " " + uptime;
    }
}
