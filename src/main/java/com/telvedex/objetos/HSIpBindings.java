/*
 * Represents one hotspot IP binding and converts router rows, maps from field name to text, into a
 * list of these objects through analizarHSIpBindings. The parsed values are read back one by one
 * through the getters, and getAll joins all the text fields, type and comment included, into one
 * space-separated string.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One hotspot IP binding row. Text keys default to "" as in HSUsers, except comment (" ") and
 * server ("all", the value the add form offers first).
 */
public class HSIpBindings {

    private String id; //".id"
    private String macAddress; //"mac-address"
    private String address; //"address"
    private String toAddress; //"to-address"
    private String server; //"server"
    private String type; //"type": regular, bypassed o blocked
    private String comentario; //"comment"
    private boolean disabled;
    private boolean dynamic;

    public HSIpBindings(String id, String macAddress, String address, String toAddress, String server, String type, String comentario, boolean disabled, boolean dynamic) {
        this.id = id;
        this.macAddress = macAddress;
        this.address = address;
        this.toAddress = toAddress;
        this.server = server;
        this.type = type;
        this.comentario = comentario;
        this.disabled = disabled;
        this.dynamic = dynamic;
    }

    /**
     * One binding per row, in input order. A row without ".id" throws NullPointerException.
     */
    public static ArrayList<HSIpBindings> analizarHSIpBindings(List<Map<String, String>> filas) {
        ArrayList<HSIpBindings> datos = new ArrayList<>();
        for (Map<String, String> fila : filas) {
            String tID = fila.get(".id").toString().trim();
            // The empty default, unlike the single space used by the other row classes, lets an
            // absent address field read as truly empty.
            String tmacAddress = fila.get("mac-address") == null ? "" : fila.get("mac-address").toString().trim();
            String taddress = fila.get("address") == null ? "" : fila.get("address").toString().trim();
            String ttoAddress = fila.get("to-address") == null ? "" : fila.get("to-address").toString().trim();
            // An absent server reads as "all", so such a binding shows the same server text as one
            // explicitly set to all.
            String tserver = fila.get("server") == null ? "all" : fila.get("server").toString().trim();
            String ttype = fila.get("type") == null ? "" : fila.get("type").toString().trim();
            // Comment alone keeps the single-space default, so an absent comment (" ") and a
            // present empty one ("" after trimming) end up different.
            String tcomentario = fila.get("comment") == null ? " " : fila.get("comment").toString().trim();
            // Only "true" in any case sets disabled or dynamic; other text and an absent key leave
            // them false.
            boolean tdisabled = fila.get("disabled") == null ? false : Boolean.valueOf(fila.get("disabled"));
            boolean tdynamic = fila.get("dynamic") == null ? false : Boolean.valueOf(fila.get("dynamic"));
            datos.add(new HSIpBindings(tID, tmacAddress, taddress, ttoAddress, tserver, ttype, tcomentario, tdisabled, tdynamic));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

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

    public String getType() {
        return type;
    }

    public String getComentario() {
        return comentario;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    /**
     * A binding with no text keys at all gives three spaces, then "all", then three more spaces,
     * because the empty fields still get their separators and the comment adds its own space.
     */
    public String getAll() {
        return macAddress + " " + address + " " + toAddress + " " + server + " " + type + " " + comentario;
    }
}
