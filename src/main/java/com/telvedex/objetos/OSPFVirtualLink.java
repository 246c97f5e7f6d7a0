/*
 * Reads key/value rows into OSPFVirtualLink records. Each record describes a link to a neighbor
 * through a transit area, with authentication settings, an instance id, a use-bfd setting and two
 * flags. analizarOSPFVirtualLink builds one record per row in order; every text field is trimmed,
 * or set to one space when absent. The records are plain mutable holders, and getAll is the only
 * method that combines fields.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFVirtualLink {

    private String id;
    private String neighborid;
    private String transitarea;
    private String authentication;
    /**
     * Holds the row's authentication-key text as given, trimmed. getAll does not include it.
     */
    private String authenticationkey;
    private String authenticationkeyid;
    private String instanceid;
    /**
     * Kept as text rather than a boolean, so a row value such as "yes" is stored unchanged instead
     * of being folded to false as the flags are.
     */
    private String usebfd;
    private boolean disabled;
    private boolean invalid;

    public OSPFVirtualLink(String id, String neighborid, String transitarea, String authentication, String authenticationkey, String authenticationkeyid, String instanceid, String usebfd, boolean disabled, boolean invalid) {
        this.id = id;
        this.neighborid = neighborid;
        this.transitarea = transitarea;
        this.authentication = authentication;
        this.authenticationkey = authenticationkey;
        this.authenticationkeyid = authenticationkeyid;
        this.instanceid = instanceid;
        this.usebfd = usebfd;
        this.disabled = disabled;
        this.invalid = invalid;
    }

    /**
     * Each row must carry ".id"; without it the toString() call throws NullPointerException and
     * the method returns nothing. Rows are processed in order, and an empty list yields an empty
     * result.
     */
    public static ArrayList<OSPFVirtualLink> analizarOSPFVirtualLink(List<Map<String, String>> filas) {
        ArrayList<OSPFVirtualLink> datos = new ArrayList<>();
        for( Map<String, String> fila : filas ) {
            String tID = fila.get(".id").toString().trim();
            String tneighborid = fila.get("neighbor-id")==null?" ": fila.get("neighbor-id").toString().trim();
            String ttransitarea = fila.get("transit-area")==null?" ": fila.get("transit-area").toString().trim();
            String tauthentication = fila.get("authentication")==null?" ": fila.get("authentication").toString().trim();
            String tauthenticationkey = fila.get("authentication-key")==null?" ": fila.get("authentication-key").toString().trim();
            String tauthenticationkeyid = fila.get("authentication-key-id")==null?" ": fila.get("authentication-key-id").toString().trim();
            String tinstanceid = fila.get("instance-id")==null?" ": fila.get("instance-id").toString().trim();
            String tusebfd = fila.get("use-bfd")==null?" ": fila.get("use-bfd").toString().trim();
            // Only "true" in any letter case sets a flag. An absent key or any other text gives
            // false.
            boolean tdisabled = fila.get("disabled")==null?false: Boolean.valueOf(fila.get("disabled"));
            boolean tinvalid = fila.get("invalid")==null?false: Boolean.valueOf(fila.get("invalid"));
            // Arguments are positional and eight of them are strings, so swapping two would still
            // compile. The order here matches the constructor signature.
            datos.add(new OSPFVirtualLink(tID, tneighborid, ttransitarea, tauthentication, tauthenticationkey, tauthenticationkeyid, tinstanceid, tusebfd, tdisabled, tinvalid));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNeighborid() {
        return neighborid;
    }

    public void setNeighborid(String neighborid) {
        this.neighborid = neighborid;
    }

    public String getTransitarea() {
        return transitarea;
    }

    public void setTransitarea(String transitarea) {
        this.transitarea = transitarea;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getAuthenticationkey() {
        return authenticationkey;
    }

    public void setAuthenticationkey(String authenticationkey) {
        this.authenticationkey = authenticationkey;
    }

    public String getAuthenticationkeyid() {
        return authenticationkeyid;
    }

    public void setAuthenticationkeyid(String authenticationkeyid) {
        this.authenticationkeyid = authenticationkeyid;
    }

    public String getInstanceid() {
        return instanceid;
    }

    public void setInstanceid(String instanceid) {
        this.instanceid = instanceid;
    }

    public String getUsebfd() {
        return usebfd;
    }

    public void setUsebfd(String usebfd) {
        this.usebfd = usebfd;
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

    public String getAll() {
        return this.neighborid + " " + this.transitarea + " " + this.authentication;
    }

}
