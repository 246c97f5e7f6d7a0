/*
 * Converts key/value rows into OSPFRoute records, one per row, and keeps every value as text,
 * including cost. analizarOSPFRoute fills all eight fields from the row, and getAll joins every
 * field except id into one string.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFRoute {

    private String id;
    private String instance;
    private String dstaddress;
    private String state;
    private String gateway;
    private String interfaces;
    /**
     * Cost stays a string, so comparing routes by cost needs parsing first. An absent cost is a
     * single space, which Integer.parseInt would reject.
     */
    private String cost;
    private String area;

    public OSPFRoute(String id, String instance, String dstaddress, String state, String gateway, String interfaces, String cost, String area) {
        this.id = id;
        this.instance = instance;
        this.dstaddress = dstaddress;
        this.state = state;
        this.gateway = gateway;
        this.interfaces = interfaces;
        this.cost = cost;
        this.area = area;
    }

    /**
     * Walks the rows in order and appends one record for each. A row without ".id" throws
     * NullPointerException and aborts the whole list.
     */
    public static ArrayList<OSPFRoute> analizarOSPFRoute(List<Map<String, String>> filas) {
        ArrayList<OSPFRoute> datos = new ArrayList<>();
        for( Map<String, String> fila : filas ) {
            String tID = fila.get(".id").toString().trim();
            // Each text field falls back to one space when its key is absent and is trimmed
            // otherwise, so no field is null after parsing.
            String tinstance = fila.get("instance")==null?" ": fila.get("instance").toString().trim();
            String tdstaddress = fila.get("dst-address")==null?" ": fila.get("dst-address").toString().trim();
            String tstate = fila.get("state")==null?" ": fila.get("state").toString().trim();
            String tgateway = fila.get("gateway")==null?" ": fila.get("gateway").toString().trim();
            // The row key is "interface" while the field is named interfaces, so renaming either
            // side breaks this mapping.
            String tinterfaces = fila.get("interface")==null?" ": fila.get("interface").toString().trim();
            String tcost = fila.get("cost")==null?" ": fila.get("cost").toString().trim();
            String tarea = fila.get("area")==null?" ": fila.get("area").toString().trim();
            datos.add(new OSPFRoute(tID, tinstance, tdstaddress, tstate, tgateway, tinterfaces, tcost, tarea));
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

    public String getDstaddress() {
        return dstaddress;
    }

    public void setDstaddress(String dstaddress) {
        this.dstaddress = dstaddress;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAll() {
        return this.instance + " " + this.area + " " + this.dstaddress + " " + this.gateway + " " +
                this.interfaces + " " + this.cost + " " + this.state;
    }

}
