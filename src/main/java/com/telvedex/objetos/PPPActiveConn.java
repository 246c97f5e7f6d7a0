/*
 * Builds PPPActiveConn records from key/value rows, one per row. Each holds a name, service,
 * caller id, address, uptime, encoding and a radius flag. analizarPPPActiveConn does the
 * conversion in input order, and getAll joins the text fields into one string; the other members
 * are plain getters and setters.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PPPActiveConn {

    private String id;
    private String name;
    private String service;
    private String callerID;
    private boolean radius;
    private String address;
    /**
     * Uptime is stored as the row's text, not parsed into a duration.
     */
    private String uptime;
    private String encoding;

    public PPPActiveConn(String id, String name, String service, String callerID, boolean radius, String address, String uptime, String encoding) {
        this.id = id;
        this.name = name;
        this.service = service;
        this.callerID = callerID;
        this.radius = radius;
        this.address = address;
        this.uptime = uptime;
        this.encoding = encoding;
    }

    /**
     * A row without ".id" throws NullPointerException and stops the parse. An empty input returns
     * an empty list.
     */
    public static ArrayList<PPPActiveConn> analizarPPPActiveConn(List<Map<String, String>> filas) {
        ArrayList<PPPActiveConn> datos = new ArrayList<>();
        for( Map<String, String> fila : filas ) {
            String tID = fila.get(".id").toString().trim();
            String tname = fila.get("name")==null?" ": fila.get("name").toString().trim();
            String tSer = fila.get("service")==null?" ": fila.get("service").toString().trim();
            String tCallID = fila.get("caller-id")==null?" ": fila.get("caller-id").toString().trim();
            // Radius is true only when the row holds "true" in any letter case. An absent key or
            // any other text leaves it false.
            boolean tRadius = fila.get("radius")==null?false: Boolean.valueOf(fila.get("radius"));
            String tAddress = fila.get("address")==null?" ": fila.get("address").toString().trim();
            String tuptime = fila.get("uptime")==null?" ": fila.get("uptime").toString().trim();
            String tencoding = fila.get("encoding")==null?" ": fila.get("encoding").toString().trim();
            datos.add(new PPPActiveConn(tID, tname, tSer, tCallID, tRadius, tAddress, tuptime, tencoding));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getCallerID() {
        return callerID;
    }

    public void setCallerID(String callerID) {
        this.callerID = callerID;
    }

    public boolean isRadius() {
        return radius;
    }

    public void setRadius(boolean radius) {
        this.radius = radius;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getAll() {
        return this.name + " " + this.service + " " + this.callerID + " " + this.encoding + " " + this.address + " " + this.uptime;
    }

}
