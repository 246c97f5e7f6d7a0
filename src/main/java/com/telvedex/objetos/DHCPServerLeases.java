/*
 * Converts key/value records that carry keys such as address, mac-address, host-name and
 * expires-after into DHCPServerLeases objects, each holding eleven text fields and four flags.
 * analizarDHCPServerLeases reads fixed keys from each map, trims the values that are present,
 * fills in defaults for missing ones and passes everything to the constructor by position. The
 * getters and setters give direct access with no validation. getAll flattens most of the text
 * fields into one space-separated line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHCPServerLeases {
    /**
     * status and expiresAfter are stored exactly as the record's text (after trimming). Nothing
     * here parses them into times or enumerations.
     */
    private String
            id, 
            comentario,
            address,
            macAddress,
            clientId, 
            server,
            activeAddress,
            activeMacAddress,
            hostName,
            status,
            expiresAfter; 
    private boolean
            disabled, 
            radius,   
            dynamic,  
            blocked; 

    
    /**
     * Almost all parameters are Strings, so swapping two of them still compiles. The call in
     * analizarDHCPServerLeases relies on this exact order, with the comment second, right after
     * id.
     */
    public DHCPServerLeases(
            String id, String comentario, String address, String macAddress, String clientId, String server, String activeAddress, String activeMacAddress, String hostName, String status, String expiresAfter, boolean disabled, boolean radius, boolean dynamic, boolean blocked) {
        this.id               = id;
        this.comentario       = comentario;
        this.address          = address;
        this.macAddress       = macAddress;
        this.clientId         = clientId;
        this.server           = server;
        this.activeAddress    = activeAddress;
        this.activeMacAddress = activeMacAddress;
        this.hostName         = hostName;
        this.status           = status;
        this.expiresAfter     = expiresAfter;
        this.disabled         = disabled;
        this.radius           = radius;
        this.dynamic          = dynamic;
        this.blocked          = blocked;
    }

    
    /**
     * Produces one object per map, in input order, and an empty list for empty input. Every map
     * must contain ".id". Without it, toString() on the null result throws NullPointerException
     * and the call returns nothing.
     */
    public static ArrayList<DHCPServerLeases> analizarDHCPServerLeases(List<Map<String, String>> entries){
        ArrayList<DHCPServerLeases> datos = new ArrayList<>();
        
        for (Map<String, String> r : entries) {
            // A missing text key becomes a single space " ", not "" as in DHCPServerAlerts. So
            // isEmpty() is false for a missing value, and a caller must trim() first to detect
            // one.
            String 
                    tID              = r.get(".id"              ).toString().trim(),
                    tCom             =(r.get("comment"          )==null)?" ":r.get("comment"          ).toString().trim(),
                    taddress         =(r.get("address"          )==null)?" ":r.get("address"          ).toString().trim(),
                    tmacAddress      =(r.get("mac-address"      )==null)?" ":r.get("mac-address"      ).toString().trim(),
                    tclientId        =(r.get("client-id"        )==null)?" ":r.get("client-id"        ).toString().trim(),
                    tserver          =(r.get("server"           )==null)?" ":r.get("server"           ).toString().trim(),
                    tactiveAddress   =(r.get("active-address"   )==null)?" ":r.get("active-address"   ).toString().trim(),
                    tactiveMacAddress=(r.get("active-mac-address")==null)?" ":r.get("active-mac-address").toString().trim(),
                    thostName        =(r.get("host-name"        )==null)?" ":r.get("host-name"        ).toString().trim(),
                    tstatus          =(r.get("status"           )==null)?" ":r.get("status"           ).toString().trim(),
                    texpiresAfter    =(r.get("expires-after"    )==null)?" ":r.get("expires-after"    ).toString().trim();
            // Boolean.valueOf yields true only for "true" in any letter case. Any other text, and
            // a missing key, gives false.
            boolean 
                    tdisabled        =(r.get("disabled"         )==null)?false:Boolean.valueOf(r.get("disabled")),
                    tradius          =(r.get("radius"           )==null)?false:Boolean.valueOf(r.get("radius")),
                    tdynamic         =(r.get("dynamic"          )==null)?false:Boolean.valueOf(r.get("dynamic")),
                    tblocked         =(r.get("blocked"          )==null)?false:Boolean.valueOf(r.get("blocked"));


            // The arguments must follow the constructor's order. Swapping two adjacent Strings,
            // such as address and macAddress, would compile and silently store the values in the
            // wrong fields.
            datos.add(new DHCPServerLeases(
                        tID             ,
                        tCom            ,
                        taddress        ,
                        tmacAddress     ,
                        tclientId       ,
                        tserver         ,
                        tactiveAddress  ,
                        tactiveMacAddress,
                        thostName       ,
                        tstatus         ,
                        texpiresAfter   ,
                        tdisabled       ,
                        tradius         ,
                        tdynamic        ,
                        tblocked 
            ));
        }
        
        return datos;
    }

    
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getActiveAddress() {
        return activeAddress;
    }

    public void setActiveAddress(String activeAddress) {
        this.activeAddress = activeAddress;
    }

    public String getActiveMacAddress() {
        return activeMacAddress;
    }

    public void setActiveMacAddress(String activeMacAddress) {
        this.activeMacAddress = activeMacAddress;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpiresAfter() {
        return expiresAfter;
    }

    public void setExpiresAfter(String expiresAfter) {
        this.expiresAfter = expiresAfter;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isRadius() {
        return radius;
    }

    public void setRadius(boolean radius) {
        this.radius = radius;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
    
    
    /**
     * Joins nine fields with single spaces, ending with the comment. id, expiresAfter and the four
     * flags are left out. For a record whose only key besides ".id" is address "a", each of the
     * eight defaulted fields adds a separator plus its own space, so the result is "a" followed by
     * 16 spaces.
     */
    public String getAll (){
        return address+" "+macAddress+" "+clientId+" "+server+" "+activeAddress+" "+activeMacAddress+" "+hostName+" "+status+" "+comentario;
    }
    
}
