/*
 * Converts rows of string keys and values, in the shape of the sample note further down (".id",
 * "name", "running" and so on), into ILEthernet objects. Each object holds one interface's id,
 * name, MAC address, master port, comment and three state flags. analizarILEthernet walks the rows
 * in order, trims each text value that is present, fills a default for each absent key and builds
 * one object per row. The getters and setters then expose the fields, and getAll joins four of
 * them into one space-separated line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ILEthernet {

    private String id; //".id"
    private String name; //"name"
    private String macAddress; //"mac-address"
    /**
     * Holds the row's "master-port" text, or the word "none" when the row has no such key.
     */
    private String marterPort; //"master-port"
    private String comentario;
    private boolean running;
    private boolean disabled;
    private boolean slave;

    public ILEthernet(String id, String name, String macAddress, String marterPort, String comentario, boolean running, boolean disabled, boolean slave) {
        this.id = id;
        this.name = name;
        this.macAddress = macAddress;
        this.marterPort = marterPort;
        this.comentario = comentario;
        this.running = running;
        this.disabled = disabled;
        this.slave = slave;
    }

    /*
     * ".id":"*1",
     * "default-name":"ether1",
     * "arp":"enabled",
     * "mtu":"1500",
     * "l2mtu":"1592",
     * "max-l2mtu":"1592",
     * "name":"ether1",
     * "type":"ether",
     * "running":"true"
    */

    public static ArrayList<ILEthernet> analizarILEthernet(List<Map<String, String>> datosMikrotik) {
        // Returns one object per input row, in input order; an empty input list gives an empty
        // result list.
        ArrayList<ILEthernet> datos = new ArrayList<>();
        String tID;
        String tname;
        String tMac;
        String tMP;
        String tCom;
        boolean trunning;
        boolean tdisabled;
        boolean tslave;
        for (Map<String, String> row : datosMikrotik) {
            // Every row must carry ".id": this key is read without a null check, so if it is
            // absent, get returns null, toString throws NullPointerException and the whole parse
            // stops.
            tID = row.get(".id").toString().trim();
            if (row.get("name") == null){
                tname = " ";
            } else {
                tname = row.get("name").toString().trim();
            }
            if (row.get("mac-address") == null) {
                tMac = " ";
            } else {
                tMac = row.get("mac-address").toString().trim();
            }
            // Unlike name, MAC address and comment, which default to a single space, an absent
            // master port becomes "none".
            if (row.get("master-port") == null) {
                tMP = "none";
            } else {
                tMP = row.get("master-port").toString().trim();
            }
            if (row.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = row.get("comment").toString().trim();
            }
            if (row.get("running") == null) {
                trunning = false;
            } else {
                // Boolean.valueOf gives true only for "true" in any letter case; "yes", "1" or an
                // empty value all give false, the same as an absent key.
                trunning = Boolean.valueOf(row.get("running"));
            }
            if (row.get("disabled") == null) {
                tdisabled = false;
            } else {
                tdisabled = Boolean.valueOf(row.get("disabled"));
            }
            if (row.get("slave") == null) {
                tslave = false;
            } else {
                tslave = Boolean.valueOf(row.get("slave"));
            }
            datos.add(new ILEthernet(tID, tname, tMac, tMP, tCom, trunning, tdisabled, tslave));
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

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMarterPort() {
        return marterPort;
    }

    public void setMarterPort(String marterPort) {
        this.marterPort = marterPort;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isSlave() {
        return slave;
    }

    public void setSlave(boolean slave) {
        this.slave = slave;
    }

    /**
     * Joins with single spaces and keeps the defaults, so a row holding only name "ether1" gives
     * "ether1   none  ": the name, a blank MAC, "none" and a blank comment.
     */
    public String getAll(){
        return name+" "+macAddress+" "+marterPort+" "+comentario;
    }
}
