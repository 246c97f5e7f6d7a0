/*
 * Builds OSPFNetwork records from key/value rows, one record per row, and exposes them through
 * getters, setters and a space-joined summary. The records are mutable, and nothing checks the
 * network or area text.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFNetwork {

    private String id;
    private String network;
    private String area;
    private boolean disabled;
    private boolean invalid;
    private String comentario;

    public OSPFNetwork(String id, String network, String area, boolean disabled, boolean invalid, String comentario) {
        this.id = id;
        this.network = network;
        this.area = area;
        this.disabled = disabled;
        this.invalid = invalid;
        this.comentario = comentario;
    }

    /**
     * Each row must hold ".id", or the toString() call throws NullPointerException and no list is
     * returned. An empty input gives an empty list, and the output keeps the input order.
     */
    public static ArrayList<OSPFNetwork> analizarOSPFNetwork(List<Map<String, String>> filas) {
        ArrayList<OSPFNetwork> datos = new ArrayList<>();
        for( Map<String, String> fila : filas ) {
            String tID = fila.get(".id").toString().trim();
            // An absent key yields a single space rather than null. Present values are trimmed.
            String tnetwork = fila.get("network")==null?" ": fila.get("network").toString().trim();
            String tarea = fila.get("area")==null?" ": fila.get("area").toString().trim();
            // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or an absent
            // key gives false.
            boolean tdisabled = fila.get("disabled")==null?false: Boolean.valueOf(fila.get("disabled"));
            boolean tinvalid = fila.get("invalid")==null?false: Boolean.valueOf(fila.get("invalid"));
            String tcomentario = fila.get("comment")==null?" ": fila.get("comment").toString().trim();
            datos.add(new OSPFNetwork(tID, tnetwork, tarea, tdisabled, tinvalid, tcomentario));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getAll() {
        return this.network + " " + this.area + " " + this.comentario;
    }

}
