/*
 * Represents one interface graphing rule and converts router rows, maps from field name to text,
 * into a list of these objects through analizarGRAInterfaceR. Text fields are trimmed, two flags
 * are parsed from text, and getAll joins the text fields into one space-separated string.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One graphing interface rule (/tool/graphing/interface).
 */
public class GRAInterfaceR {

    private String id; //".id"
    private String interfaces; //"interface"
    private String allowAddress; //"allow-address"
    private String comment; //"comment"
    private boolean storeOnDisk; //"store-on-disk"
    private boolean disabled; //"disabled"

    public GRAInterfaceR(String id, String interfaces, String allowAddress, String comment, boolean storeOnDisk, boolean disabled) {
        this.id = id;
        this.interfaces = interfaces;
        this.allowAddress = allowAddress;
        this.comment = comment;
        this.storeOnDisk = storeOnDisk;
        this.disabled = disabled;
    }

    /**
     * One object per row, in input order. A row without ".id" throws NullPointerException.
     * Absent text keys give " " and absent flags false.
     */
    public static ArrayList<GRAInterfaceR> analizarGRAInterfaceR(List<Map<String, String>> filas) {
        ArrayList<GRAInterfaceR> datos = new ArrayList<>();
        for (Map<String, String> fila : filas) {
            String tID = fila.get(".id").toString().trim();
            String tinterfaces = fila.get("interface") == null ? " " : fila.get("interface").toString().trim();
            String tallowAddress = fila.get("allow-address") == null ? " " : fila.get("allow-address").toString().trim();
            String tcomment = fila.get("comment") == null ? " " : fila.get("comment").toString().trim();
            // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "" read
            // as false, just like an absent key.
            boolean tstoreOnDisk = fila.get("store-on-disk") == null ? false : Boolean.valueOf(fila.get("store-on-disk"));
            boolean tdisabled = fila.get("disabled") == null ? false : Boolean.valueOf(fila.get("disabled"));
            datos.add(new GRAInterfaceR(tID, tinterfaces, tallowAddress, tcomment, tstoreOnDisk, tdisabled));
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

    public String getAllowAddress() {
        return allowAddress;
    }

    public String getComment() {
        return comment;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * The fields are joined with one space between them; because absent ones hold " ", a rule with
     * only its interface set yields that name followed by four spaces.
     */
    public String getAll() {
        return interfaces + " " + allowAddress + " " + comment;
    }
}
