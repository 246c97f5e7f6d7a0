/*
 * Builds ILIPTunnel objects from rows keyed ".id", "name", "local-address", "remote-address",
 * "comment", "dynamic", "running" and "disabled", one object per row in input order.
 * analizarILIPTunnel trims each text value that is present, replaces absent text with a single
 * space and absent flags with false, and passes the results to the constructor. The accessors
 * expose the stored values, and getAll flattens name, remote address, local address and comment
 * into one line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ILIPTunnel {
    private String id; //".id"
    private String name; //"name"
    private String localAddress; //"local-address"
    private String remoteAddress; //"remote-address"
    private String comentario;
    /**
     * The three flags are true only when the row holds the text "true" for them, in any letter
     * case.
     */
    private boolean dynamic;
    private boolean running;
    private boolean disabled;

    public ILIPTunnel(String id, String name, String localAddress, String remoteAddress, String comentario, boolean dynamic, boolean running, boolean disabled) {
        this.id = id;
        this.name = name;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.comentario = comentario;
        this.dynamic = dynamic;
        this.running = running;
        this.disabled = disabled;
    }
    /*
    [
        {
         ".id":"*0",
         "mtu":"1280",
         "l2mtu":"65535",
         "name":"sit1"
         ,"type":"6to4",
         "running":"true"
        }
    ]*/
    public static ArrayList<ILIPTunnel> analizarILIPTunnel(List<Map<String, String>> datosMikrotik){
        // Result order follows the input list; an empty list returns an empty list, and a null
        // list throws NullPointerException when the loop starts.
        ArrayList<ILIPTunnel> datos = new ArrayList<>();
        String tID;
        String tname;
        String tLA;
        String tRA;
        String tCom;
        boolean tdynamic;
        boolean trunning;
        boolean tdisabled;
        for (Map<String, String> row : datosMikrotik) {
            // ".id" is the only key read without a null check, so each row must contain it or
            // NullPointerException ends the parse.
            tID = row.get(".id").toString().trim();
            if (row.get("name") == null){
                tname = " ";
            } else {
                tname = row.get("name").toString().trim();
            }
            if (row.get("local-address") == null) {
                tLA = " ";
            } else {
                tLA = row.get("local-address").toString().trim();
            }
            // Each absent text key, remote address included, becomes a single space, so none of
            // the stored text fields is null after parsing.
            if (row.get("remote-address") == null) {
                tRA = " ";
            } else {
                tRA = row.get("remote-address").toString().trim();
            }
            if (row.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = row.get("comment").toString().trim();
            }
            if (row.get("dynamic") == null) {
                tdynamic = false;
            } else {
                // Boolean.valueOf turns anything other than "true", ignoring case, into false, so
                // "yes" or "1" count as not dynamic.
                tdynamic = Boolean.valueOf(row.get("dynamic"));
            }
            if (row.get("running") == null) {
                trunning = false;
            } else {
                trunning = Boolean.valueOf(row.get("running"));
            }
            if (row.get("disabled") == null) {
                tdisabled = false;
            } else {
                tdisabled = Boolean.valueOf(row.get("disabled"));
            }
            datos.add(new ILIPTunnel(tID, tname, tLA, tRA, tCom, tdynamic, trunning, tdisabled));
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

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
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

    /**
     * Puts the remote address before the local one, the reverse of the field order; a tunnel named
     * "sit1" with no addresses or comment yields "sit1" followed by six spaces, three separators
     * and three single-space defaults.
     */
    public String getAll(){
        return name+" "+remoteAddress+" "+localAddress+" "+comentario;
    }
}
