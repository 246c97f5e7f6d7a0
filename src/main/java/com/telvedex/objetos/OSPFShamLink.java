/*
 * Parses key/value rows into OSPFShamLink records. Each record pairs a source and destination
 * address with an area, a cost, three flags and a comment. analizarOSPFShamLink builds one record
 * per row in input order. Getters and setters then allow free change, and getAll joins the text
 * fields.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFShamLink {

    private String id;
    private String srcaddress;
    private String dstaddress;
    private String area;
    /**
     * Cost is kept as raw text, or a single space when absent.
     */
    private String cost;
    private boolean disabled;
    private boolean invalid;
    /**
     * Like disabled and invalid, up is false both when the row says false and when the key is
     * missing, so the two cases can't be told apart after parsing.
     */
    private boolean up;
    private String comentario;

    public OSPFShamLink(String id, String srcaddress, String dstaddress, String area, String cost, boolean disabled, boolean invalid, boolean up, String comentario) {
        this.id = id;
        this.srcaddress = srcaddress;
        this.dstaddress = dstaddress;
        this.area = area;
        this.cost = cost;
        this.disabled = disabled;
        this.invalid = invalid;
        this.up = up;
        this.comentario = comentario;
    }

    /**
     * An empty row list returns an empty list. A row missing ".id" throws NullPointerException
     * before any later row is read.
     */
    public static ArrayList<OSPFShamLink> analizarOSPFShamLink(List<Map<String, String>> filas) {
        ArrayList<OSPFShamLink> datos = new ArrayList<>();
        for( Map<String, String> fila : filas ) {
            String tID = fila.get(".id").toString().trim();
            String tsrcaddress = fila.get("src-address")==null?" ": fila.get("src-address").toString().trim();
            String tdstaddress = fila.get("dst-address")==null?" ": fila.get("dst-address").toString().trim();
            String tarea = fila.get("area")==null?" ": fila.get("area").toString().trim();
            String tcost = fila.get("cost")==null?" ": fila.get("cost").toString().trim();
            boolean tdisabled = fila.get("disabled")==null?false: Boolean.valueOf(fila.get("disabled"));
            boolean tinvalid = fila.get("invalid")==null?false: Boolean.valueOf(fila.get("invalid"));
            // Boolean.valueOf ignores case, so "TRUE" counts as up, but any other text, such as
            // "yes", reads as false.
            boolean tup = fila.get("up")==null?false: Boolean.valueOf(fila.get("up"));
            String tcomentario = fila.get("comment")==null?" ": fila.get("comment").toString().trim();
            datos.add(new OSPFShamLink(tID, tsrcaddress, tdstaddress, tarea, tcost, tdisabled, tinvalid, tup, tcomentario));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrcaddress() {
        return srcaddress;
    }

    public void setSrcaddress(String srcaddress) {
        this.srcaddress = srcaddress;
    }

    public String getDstaddress() {
        return dstaddress;
    }

    public void setDstaddress(String dstaddress) {
        this.dstaddress = dstaddress;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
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

    public boolean isUp() {
        return up;
    }

    public void setUp(boolean up) {
        this.up = up;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getAll() {
        return this.srcaddress + " " + this.area + " " + this.dstaddress + " " + this.cost + " " + this.comentario;
    }

}
