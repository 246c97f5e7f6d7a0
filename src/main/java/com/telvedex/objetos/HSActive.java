/*
 * Represents one active hotspot session and builds a list of them from router rows, maps from
 * field name to text. analizarHSActive trims the text fields, parses the two flags and passes the
 * byte counters through escalar, so those two fields hold display text rather than raw counts.
 * Packet counters stay as sent, trimmed. getAll joins the descriptive text fields and leaves
 * counters and flags out.
 */
package com.telvedex.objetos;

import com.telvedex.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One active hotspot session. Absent text keys give " ", absent flags false. bytesIn and bytesOut
 * are scaled for display as in HSUsers ("1.5 KiB ", "5.0 MiB ").
 */
public class HSActive {

    private String id;
    private String server;
    private String user;
    private String domain;
    private String address;
    private String macAddress;
    private String loginBy;
    private String uptime;
    private String sessionTimeLeft;
    private String idleTime;
    private String bytesIn;
    private String bytesOut;
    private String packetsIn;
    private String packetsOut;
    private boolean radius;
    private boolean blocked;

    public HSActive(String id, String server, String user, String domain, String address, String macAddress, String loginBy, String uptime, String sessionTimeLeft, String idleTime, String bytesIn, String bytesOut, String packetsIn, String packetsOut, boolean radius, boolean blocked) {
        this.id = id;
        this.server = server;
        this.user = user;
        this.domain = domain;
        this.address = address;
        this.macAddress = macAddress;
        this.loginBy = loginBy;
        this.uptime = uptime;
        this.sessionTimeLeft = sessionTimeLeft;
        this.idleTime = idleTime;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.packetsIn = packetsIn;
        this.packetsOut = packetsOut;
        this.radius = radius;
        this.blocked = blocked;
    }

    /**
     * One session per row, in input order. A row without ".id" throws NullPointerException, and a
     * non-numeric "bytes-in" or "bytes-out" throws NumberFormatException, as in HSUsers.
     */
    public static ArrayList<HSActive> analizarHSActive(List<Map<String, String>> filas) {
        ArrayList<HSActive> datos = new ArrayList<>();
        for (Map<String, String> fila : filas) {
            String tID = fila.get(".id").toString().trim();
            String tserver = fila.get("server") == null ? " " : fila.get("server").toString().trim();
            String tuser = fila.get("user") == null ? " " : fila.get("user").toString().trim();
            String tdomain = fila.get("domain") == null ? " " : fila.get("domain").toString().trim();
            String taddress = fila.get("address") == null ? " " : fila.get("address").toString().trim();
            String tmacAddress = fila.get("mac-address") == null ? " " : fila.get("mac-address").toString().trim();
            String tloginBy = fila.get("login-by") == null ? " " : fila.get("login-by").toString().trim();
            String tuptime = fila.get("uptime") == null ? " " : fila.get("uptime").toString().trim();
            String tsessionTimeLeft = fila.get("session-time-left") == null ? " " : fila.get("session-time-left").toString().trim();
            String tidleTime = fila.get("idle-time") == null ? " " : fila.get("idle-time").toString().trim();
            // The raw value goes to escalar untrimmed, since escalar trims it and handles the
            // absent case itself, so no null check is needed here.
            String tbytesIn = escalar(fila.get("bytes-in"));
            String tbytesOut = escalar(fila.get("bytes-out"));
            String tpacketsIn = fila.get("packets-in") == null ? " " : fila.get("packets-in").toString().trim();
            String tpacketsOut = fila.get("packets-out") == null ? " " : fila.get("packets-out").toString().trim();
            // Only the text "true", in any case, sets a flag; any other value and an absent key
            // leave it false.
            boolean tradius = fila.get("radius") == null ? false : Boolean.valueOf(fila.get("radius"));
            boolean tblocked = fila.get("blocked") == null ? false : Boolean.valueOf(fila.get("blocked"));
            datos.add(new HSActive(tID, tserver, tuser, tdomain, taddress, tmacAddress, tloginBy, tuptime, tsessionTimeLeft, tidleTime, tbytesIn, tbytesOut, tpacketsIn, tpacketsOut, tradius, tblocked));
        }
        return datos;
    }

    // Same scaling as HSUsers: KiB above 1024, MiB above 1024 KiB; absent or empty counts as 0.
    private static String escalar(String valor) {
        // Absent and blank values become "0" before parsing, so they show as zero bytes instead of
        // throwing.
        String texto = valor == null ? "" : valor.trim();
        if (texto.equals("")) {
            texto = "0";
        }
        // Double.valueOf also accepts decimal and exponent forms, so the counter need not be a
        // whole number.
        Double bytes = Double.valueOf(texto);
        String unidad = "";
        // The test is strict: exactly 1024 stays in bytes, while 1536 becomes 1.5 with the KiB
        // unit.
        if (bytes > 1024) {
            bytes = bytes / 1024;
            unidad = "KiB ";
            // The second division only runs after the first, so 1048576 bytes gives 1024 KiB, not
            // MiB, while 2097152 gives 2 MiB.
            if (bytes > 1024) {
                bytes = bytes / 1024;
                unidad = "MiB ";
            }
        }
        // The result is the rounded number, a space, and then the unit with its own trailing
        // space; plain bytes have no unit and so end in that one space.
        return Parametros.round(bytes, 2) + " " + unidad;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer() {
        return server;
    }

    public String getUser() {
        return user;
    }

    public String getDomain() {
        return domain;
    }

    public String getAddress() {
        return address;
    }

    public String getMacAddress() {
        return macAddress;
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

    public String getPacketsIn() {
        return packetsIn;
    }

    public String getPacketsOut() {
        return packetsOut;
    }

    public boolean isRadius() {
        return radius;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Byte and packet counters, session-time-left, idle-time and both flags are left out of the
     * joined text, and each absent part adds a single space.
     */
    public String getAll() {
        return server + " " + user + " " + domain + " " + address + " " + macAddress + " " + loginBy + " " + uptime;
    }
}
