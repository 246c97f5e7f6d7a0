/*
 * Turns a list of key-to-text maps into ILEoIPTunel objects with an id, name, remote address,
 * tunnel id, comment, and running and disabled flags. analizarILEoIPTunel reads each map once,
 * trimming text and filling defaults for absent keys. Getters and setters then expose each value,
 * and getAll joins the text fields into one line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ILEoIPTunel {

    private String id;
    private String name;
    private String remoteAddress;
    private String tunnelId;
    private String comentario;
    private boolean running;
    private boolean disabled;

    public ILEoIPTunel(String id, String name, String remoteAddress, String tunnelId, String comentario, boolean running, boolean disabled) {
        this.id = id;
        this.name = name;
        this.remoteAddress = remoteAddress;
        this.tunnelId = tunnelId;
        this.comentario = comentario;
        this.running = running;
        this.disabled = disabled;
    }

    /**
     * Returns one tunnel per map, in list order; an empty list gives an empty result. Unlike the
     * other parsers here, the id is trimmed. A map without ".id" still throws NullPointerException
     * from toString.
     */
    public static ArrayList<ILEoIPTunel> analizarILEoIPTunel(List<Map<String, String>> source) {

        ArrayList<ILEoIPTunel> datos = new ArrayList();
        for (Map<String, String> x : source) {
            String tID = x.get(".id").toString().trim();
            String tRA;
            String tTID;
            String tCom;
            String tname;
            boolean trunning;
            boolean tdisabled;
            boolean tslave;

            // name, remote-address, tunnel-id and comment are trimmed when present and default to
            // a single space when absent, so no text field is ever empty.
            if (x.get("name") == null) {
                tname = " ";
            } else {
                tname = x.get("name").toString().trim();
            }
            if (x.get("remote-address") == null) {
                tRA = " ";
            } else {
                tRA = x.get("remote-address").toString().trim();
            }
            if (x.get("tunnel-id") == null) {
                tTID = " ";
            } else {
                tTID = x.get("tunnel-id").toString().trim();
            }
            if (x.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = x.get("comment").toString().trim();
            }
            // running and disabled default to false. Boolean.valueOf gives true only for "true" in
            // any letter case, so "yes" also yields false.
            if (x.get("running") == null) {
                trunning = false;
            } else {
                trunning = Boolean.valueOf(x.get("running"));
            }
            if (x.get("disabled") == null) {
                tdisabled = false;
            } else {
                tdisabled = Boolean.valueOf(x.get("disabled"));
            }

            if (x.get("slave") == null) {
                tslave = false;
            } else {
                tslave = Boolean.valueOf(x.get("slave"));
            }
            datos.add(new ILEoIPTunel(tID, tname, tRA, tTID, tCom, trunning, tdisabled));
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

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public String getTunnelId() {
        return tunnelId;
    }

    public void setTunnelId(String tunnelId) {
        this.tunnelId = tunnelId;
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

    /**
     * Omits id and both flags. When all four text keys are missing, the four single-space defaults
     * plus three separators give seven spaces.
     */
    public String getAll() {
        return name + " " + remoteAddress + " " + tunnelId + " " + comentario;
    }
}
