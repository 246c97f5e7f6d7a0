/*
 * Converts rows of key/value text, one map per OSPF non-broadcast neighbor entry, into
 * OSPFNBMANeighbor objects. analizarOSPFNBMANeighbor walks the rows in order and calls the
 * constructor with trimmed or defaulted values. The accessors read or replace fields with no
 * validation, and getAll prints a one-line summary.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/******************************************************************************************************************
 * Clase OSPFNBMANeighbor se centra en la lista producida por Routing OSPF Non-Broadcast Multi-Access Neighbors  *
******************************************************************************************************************/
public class OSPFNBMANeighbor {
    private String id;
    private String instance, address, pollinterval, priority;
    /**
     * Parsed with Boolean.valueOf, so only "true" in any letter case gives true; an absent key or
     * any other text gives false.
     */
    private boolean disabled;
    /**
     * Filled from the row's "comment" key, or holds one space when that key is absent.
     */
    private String comentario;

    public OSPFNBMANeighbor(String id, String instance, String address, String pollinterval, String priority, boolean disabled, String comentario) {
        this.id = id;
        this.instance = instance;
        this.address = address;
        this.pollinterval = pollinterval;
        this.priority = priority;
        this.disabled = disabled;
        this.comentario = comentario;
    }

    /**
     * Produces one object per row, in order, and empty input gives an empty list. Every row must
     * carry ".id", or a NullPointerException ends the call.
     */
    public static ArrayList<OSPFNBMANeighbor> analizarOSPFNBMANeighbor(List<Map<String, String>> rows) {
        String tID, tinstance, taddress, tpollinterval, tpriority, tcomentario;
        boolean tdisabled;
        ArrayList<OSPFNBMANeighbor> datos = new ArrayList<OSPFNBMANeighbor>();

        for (Map<String, String> row : rows) {
            tID = row.get(".id").toString().trim();
            tinstance = (row.get("instance") == null ? " " : row.get("instance").toString().trim());
            taddress = (row.get("address") == null ? " " : row.get("address").toString().trim());
            // Missing string keys give a single space, and present ones are trimmed of surrounding
            // whitespace.
            tpollinterval = (row.get("poll-interval") == null ? " " : row.get("poll-interval").toString().trim());
            tpriority = (row.get("priority") == null ? " " : row.get("priority").toString().trim());
            // The disabled text is not trimmed, so " true" with a leading space parses to false.
            tdisabled = (row.get("disabled") == null ? false : Boolean.valueOf(row.get("disabled")));
            tcomentario = (row.get("comment") == null ? " " : row.get("comment").toString().trim());
            datos.add(new OSPFNBMANeighbor(tID, tinstance, taddress, tpollinterval, tpriority, tdisabled, tcomentario));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPollinterval() {
        return pollinterval;
    }

    public void setPollinterval(String pollinterval) {
        this.pollinterval = pollinterval;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    /**
     * Joins instance, address, poll interval, priority and comment with spaces, leaving out id and
     * disabled. A missing comment makes the text end with the separator space followed by the
     * stored single space.
     */
    public String getAll() {
        return instance + " " +address + " " + pollinterval + " " + priority + " " + comentario;
    }
}
