/*
 * Builds DNSStatic objects from key/value records with keys name, address, ttl and comment plus
 * three flags. analizarDNSStatic reads each map, trims present text, defaults missing text to " "
 * and missing flags to false, then calls the constructor. The accessors give unchecked access
 * afterwards, and getAll joins the four text fields.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DNSStatic {
    private String
            id,    
            name,  
            address, 
            ttl,   
            comentario;
    private boolean
            dynamic,  
            disabled,
            regexp;   

    /**
     * The Strings are taken by position; analizarDNSStatic passes them in exactly this order.
     */
    public DNSStatic(String id, String name, String address, String ttl, String comentario, boolean dynamic, boolean disabled, boolean regexp) {
        this.id          = id;
        this.name        = name;
        this.address     = address;
        this.ttl         = ttl;
        this.comentario  = comentario;
        this.dynamic     = dynamic;
        this.disabled    = disabled;
        this.regexp      = regexp;
    }
    
    /**
     * Returns one object per input map, preserving order. Each map must contain ".id", or
     * toString() on null throws NullPointerException.
     */
    public static ArrayList<DNSStatic> analizarDNSStatic(List<Map<String, String>> entries){
        ArrayList<DNSStatic> datos = new ArrayList<>();
        
        for (Map<String, String> r : entries) {
            // ttl stays text exactly as given after trimming and is not converted to a number. A
            // missing value for any of these keys is stored as a single space.
            String 
                    tID          = r.get(".id"   ).toString().trim(),
                    tname        =(r.get("name"      )==null)?" ":r.get("name"      ).toString().trim(),
                    taddress     =(r.get("address"   )==null)?" ":r.get("address"   ).toString().trim(),
                    tttl         =(r.get("ttl"       )==null)?" ":r.get("ttl"       ).toString().trim(),
                    tCom         =(r.get("comment"   )==null)?" ":r.get("comment"   ).toString().trim();
            // Each flag is true only when its value is "true" in any letter case. A missing key
            // also gives false.
            boolean 
                    tdynamic     =(r.get("dynamic"   )==null)?false:Boolean.valueOf(r.get("dynamic")),
                    tdisabled    =(r.get("disabled"  )==null)?false:Boolean.valueOf(r.get("disabled")),
                    tregexp      =(r.get("regexp"    )==null)?false:Boolean.valueOf(r.get("regexp"));

            datos.add(new DNSStatic(tID,tname,taddress,tttl,tCom,tdynamic,tdisabled,tregexp));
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTtl() {
        return ttl;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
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

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isRegexp() {
        return regexp;
    }

    public void setRegexp(boolean regexp) {
        this.regexp = regexp;
    }
    
    /**
     * Joins the fields with single spaces. With name "host" and the other three fields defaulted,
     * each adds a separator and its own space, giving "host" followed by 6 spaces.
     */
    public String getAll(){
        return name+" "+address+" "+ttl+" "+comentario;
    }

}
