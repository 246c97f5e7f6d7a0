/*
 * Represents one hotspot host and converts router rows, maps from field name to text, into a list
 * of these objects through analizarHSHosts. Each present text field is trimmed and each of the
 * four flags is parsed from text. The getters hand the stored values back, and getAll joins the
 * descriptive text into one space-separated string.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One hotspot host row (/ip/hotspot/host). Byte counters are kept as the router sends them.
 */
public class HSHosts {

    private String id; //".id"
    private String macAddress; //"mac-address"
    private String address; //"address"
    private String toAddress; //"to-address"
    private String server; //"server"
    private String bridgePort; //"bridge-port"
    private String uptime; //"uptime"
    private String idleTime; //"idle-time"
    private String bytesIn; //"bytes-in"
    private String bytesOut; //"bytes-out"
    private String foundBy; //"found-by"
    private boolean authorized; //"authorized"
    private boolean bypassed; //"bypassed"
    private boolean DHCP; //"DHCP"
    private boolean dynamic; //"dynamic"

    /**
     * Stores the values as given and does no trimming or defaulting, so callers other than
     * analizarHSHosts must pass them already in that form.
     */
    public HSHosts(String id, String macAddress, String address, String toAddress, String server, String bridgePort, String uptime, String idleTime, String bytesIn, String bytesOut, String foundBy, boolean authorized, boolean bypassed, boolean DHCP, boolean dynamic) {
        this.id = id;
        this.macAddress = macAddress;
        this.address = address;
        this.toAddress = toAddress;
        this.server = server;
        this.bridgePort = bridgePort;
        this.uptime = uptime;
        this.idleTime = idleTime;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.foundBy = foundBy;
        this.authorized = authorized;
        this.bypassed = bypassed;
        this.DHCP = DHCP;
        this.dynamic = dynamic;
    }

    /**
     * One object per row, in input order. A row without ".id" throws NullPointerException.
     * Absent text keys give " " and absent flags false.
     */
    public static ArrayList<HSHosts> analizarHSHosts(List<Map<String, String>> filas) {
        ArrayList<HSHosts> datos = new ArrayList<>();
        for (Map<String, String> fila : filas) {
            String tID = fila.get(".id").toString().trim();
            String tmacAddress = fila.get("mac-address") == null ? " " : fila.get("mac-address").toString().trim();
            String taddress = fila.get("address") == null ? " " : fila.get("address").toString().trim();
            String ttoAddress = fila.get("to-address") == null ? " " : fila.get("to-address").toString().trim();
            String tserver = fila.get("server") == null ? " " : fila.get("server").toString().trim();
            String tbridgePort = fila.get("bridge-port") == null ? " " : fila.get("bridge-port").toString().trim();
            String tuptime = fila.get("uptime") == null ? " " : fila.get("uptime").toString().trim();
            String tidleTime = fila.get("idle-time") == null ? " " : fila.get("idle-time").toString().trim();
            // Unlike HSActive, the counters are neither scaled nor parsed here, so a non-numeric
            // value cannot throw; an absent one holds " ".
            String tbytesIn = fila.get("bytes-in") == null ? " " : fila.get("bytes-in").toString().trim();
            String tbytesOut = fila.get("bytes-out") == null ? " " : fila.get("bytes-out").toString().trim();
            String tfoundBy = fila.get("found-by") == null ? " " : fila.get("found-by").toString().trim();
            // Boolean.valueOf yields true only for "true" in any case, so other text such as "yes"
            // gives false, as an absent key does.
            boolean tauthorized = fila.get("authorized") == null ? false : Boolean.valueOf(fila.get("authorized"));
            boolean tbypassed = fila.get("bypassed") == null ? false : Boolean.valueOf(fila.get("bypassed"));
            // The lookup uses the key "DHCP" in capitals; with a map that compares keys by equals,
            // a row keyed "dhcp" leaves this flag false.
            boolean tDHCP = fila.get("DHCP") == null ? false : Boolean.valueOf(fila.get("DHCP"));
            boolean tdynamic = fila.get("dynamic") == null ? false : Boolean.valueOf(fila.get("dynamic"));
            datos.add(new HSHosts(tID, tmacAddress, taddress, ttoAddress, tserver, tbridgePort, tuptime, tidleTime, tbytesIn, tbytesOut, tfoundBy, tauthorized, tbypassed, tDHCP, tdynamic));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    /**
     * The only setter, so the id is the one field that can change after parsing.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getServer() {
        return server;
    }

    public String getUptime() {
        return uptime;
    }

    public String getBytesIn() {
        return bytesIn;
    }

    public String getBytesOut() {
        return bytesOut;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public boolean isBypassed() {
        return bypassed;
    }

    public boolean isDHCP() {
        return DHCP;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    /**
     * Byte counters, idle time and the four flags are left out; each absent part adds a single
     * space, so a host with only a MAC address ends in twelve spaces.
     */
    public String getAll() {
        return macAddress + " " + address + " " + toAddress + " " + server + " " + bridgePort + " " + uptime + " " + foundBy;
    }
}
