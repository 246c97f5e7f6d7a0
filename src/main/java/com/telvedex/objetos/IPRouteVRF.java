/*
 * Turns a list of rows, each a map from attribute name to string value, into VRF route entries
 * held as mutable beans. The static analizarIPRouteVRF walks the rows in order, normalises each
 * value and calls the constructor once per row, so the result has the same size and order as the
 * input. Getters and setters then read or replace single fields, and getAll joins the text fields
 * into one space-separated string.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each instance is a plain holder with no validation, so any string, including the single-space
 * placeholder set by the parser, can reach these fields.
 */
public class IPRouteVRF {

    private String id, comentario, routingMark, interfaces, routeDistinguisher, importRouteTargets, exportRouteTargets;
    private boolean disabled, inactive;

    /**
     * Stores the arguments exactly as given, with no trimming or null checks; only
     * analizarIPRouteVRF applies defaults.
     */
    public IPRouteVRF(String id, String comentario, String routingMark, String interfaces, String routeDistinguisher, String importRouteTargets, String exportRouteTargets, boolean disabled, boolean inactive){
        this.id = id;
        this.comentario = comentario;
        this.routingMark = routingMark;
        this.interfaces = interfaces;
        this.routeDistinguisher = routeDistinguisher;
        this.importRouteTargets = importRouteTargets;
        this.exportRouteTargets = exportRouteTargets;
        this.disabled = disabled;
        this.inactive = inactive;
    }

    //Metodo para analizar los datos de Ip Route VRF
    public static ArrayList<IPRouteVRF> analizarIPRouteVRF (List<Map<String, String>> entrada){

        ArrayList<IPRouteVRF> datos = new ArrayList<IPRouteVRF>();

        // An empty input list yields an empty result, while a null list throws
        // NullPointerException when the loop starts.
        for (Map<String, String> fila : entrada) {
            String tid, tcomentario, troutingMark, tinterfaces, trouteDistinguisher, timportRouteTargets, texportRouteTargets;
            boolean tdisabled, tinactive;

            // ".id" is required: a row without it makes get return null and toString throw
            // NullPointerException, so the call fails and returns no partial list.
            tid = fila.get(".id").toString().trim();

            // An absent optional text attribute becomes a single space rather than null or an
            // empty string, so objects built here hold no null text fields; present values are
            // trimmed, so " x " becomes "x".
            tcomentario = (fila.get("comment") == null) ? " " : fila.get("comment").toString().trim();
            troutingMark = (fila.get("routing-mark") == null) ? " " : fila.get("routing-mark").toString().trim();
            tinterfaces = (fila.get("interfaces") == null) ? " " : fila.get("interfaces").toString().trim();
            trouteDistinguisher = (fila.get("route-distinguisher") == null) ? " " : fila.get("route-distinguisher").toString().trim();
            timportRouteTargets = (fila.get("import-route-targets") == null) ? " " : fila.get("import-route-targets").toString().trim();
            texportRouteTargets = (fila.get("export-route-targets") == null) ? " " : fila.get("export-route-targets").toString().trim();

            // Boolean.valueOf gives true only for "true" in any letter case, so "yes", "1" or a
            // value with surrounding spaces gives false, and an absent key also gives false.
            tdisabled = (fila.get("disabled") == null) ? false : Boolean.valueOf(fila.get("disabled"));
            tinactive = (fila.get("inactive") == null) ? false : Boolean.valueOf(fila.get("inactive"));

            datos.add(new IPRouteVRF(tid, tcomentario, troutingMark,tinterfaces, trouteDistinguisher,timportRouteTargets,texportRouteTargets, tdisabled,tinactive));

        }

        return datos;
    }


    //*************************************************** Getter & Setter **************************************************************

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getRoutingMark() {
        return routingMark;
    }

    public void setRoutingMark(String routingMark) {
        this.routingMark = routingMark;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getRouteDistinguisher() {
        return routeDistinguisher;
    }

    public void setRouteDistinguisher(String routeDistinguisher) {
        this.routeDistinguisher = routeDistinguisher;
    }

    public String getImportRouteTargets() {
        return importRouteTargets;
    }

    public void setImportRouteTargets(String importRouteTargets) {
        this.importRouteTargets = importRouteTargets;
    }

    public String getExportRouteTargets() {
        return exportRouteTargets;
    }

    public void setExportRouteTargets(String exportRouteTargets) {
        this.exportRouteTargets = exportRouteTargets;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    /**
     * Joins comment, routing mark, route distinguisher and the import and export targets with one
     * space each, leaving out id, interfaces and both flags; a row with no comment and routing
     * mark "m1" starts with the placeholder space plus the separator, giving "  m1 ...".
     */
    public String getAll() {
        return comentario + " " +
                routingMark + " " +
                routeDistinguisher + " " +
                importRouteTargets + " " +
                exportRouteTargets;
    }
}
