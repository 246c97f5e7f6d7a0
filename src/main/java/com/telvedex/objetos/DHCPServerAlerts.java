/*
 * Turns a list of key/value records into DHCPServerAlerts objects that hold six trimmed text
 * fields and two flags. analizarDHCPServerAlerts reads fixed keys from each map, substitutes
 * defaults for missing ones and passes the values to the constructor. After that, the getters and
 * setters read and replace fields with no checks, and getAll joins three of the fields into one
 * line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHCPServerAlerts {
    private String
            id,
            interfaces,
            validServer,
            onAlert,
            alertTimeout,
            unknownServer;
    private boolean
            invalid,
            disabled;
    
    public DHCPServerAlerts(String id, String interfaces, String validServer, String onAlert, String alertTimeout, String unknownServer, boolean invalid, boolean disabled) {
        this.id           = id;
        this.interfaces   = interfaces;
        this.validServer  = validServer;
        this.onAlert      = onAlert;
        this.alertTimeout = alertTimeout;
        this.unknownServer= unknownServer;
        this.invalid      = invalid;
        this.disabled     = disabled;
    }

    
    /**
     * Builds one object per map, in list order, and returns an empty list for empty input. Each
     * map must hold ".id": r.get(".id").toString() throws NullPointerException when that key is
     * absent, so the whole call fails and no partial list is returned.
     */
    public static ArrayList<DHCPServerAlerts> analizarDHCPServerAlerts(List<Map<String, String>> entries){
        ArrayList<DHCPServerAlerts> datos = new ArrayList<>();
        
        for (Map<String, String> r : entries) {
            // A missing key becomes "" rather than null, so objects built here never hold null
            // text. Present values are trimmed, so " ether1 " is stored as "ether1".
            String tID          = r.get(".id"           ).toString().trim(),
                   tinterfaces  =(r.get("interfaces"    )==null)?"":r.get("interfaces"    ).toString().trim(),
                   tvalidServer =(r.get("valid-server"  )==null)?"":r.get("valid-server"  ).toString().trim(),
                   tonAlert     =(r.get("on-alert"      )==null)?"":r.get("on-alert"      ).toString().trim(),
                   talertTimeout=(r.get("alert-timeout" )==null)?"":r.get("alert-timeout" ).toString().trim(),
                   tunknownServer=(r.get("unknown-server")==null)?"":r.get("unknown-server" ).toString().trim();
            
            // Boolean.valueOf returns true only for "true" in any letter case, so "yes" or "1"
            // gives false, the same as a missing key.
            boolean tinvalid  =(r.get("invalid")==null)?false:Boolean.valueOf(r.get("invalid")),
                    tdisabled =(r.get("disabled")==null)?false:Boolean.valueOf(r.get("disabled"));

            datos.add(new DHCPServerAlerts(tID,tinterfaces,tvalidServer,tonAlert,talertTimeout,tunknownServer,tinvalid,tdisabled));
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

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getValidServer() {
        return validServer;
    }

    public void setValidServer(String validServer) {
        this.validServer = validServer;
    }

    public String getOnAlert() {
        return onAlert;
    }

    public void setOnAlert(String onAlert) {
        this.onAlert = onAlert;
    }

    public String getAlertTimeout() {
        return alertTimeout;
    }

    public void setAlertTimeout(String alertTimeout) {
        this.alertTimeout = alertTimeout;
    }

    public String getUnknownServer() {
        return unknownServer;
    }

    public void setUnknownServer(String unknownServer) {
        this.unknownServer = unknownServer;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
    
    /**
     * Joins the fields with single spaces, keeping a separator even when a field is empty:
     * interfaces "ether1", validServer "" and onAlert "x" give "ether1  x". A field set to null
     * through a setter shows up as the text "null".
     */
    public String getAll (){
        return interfaces+" "+validServer+" "+onAlert;
    }

}
