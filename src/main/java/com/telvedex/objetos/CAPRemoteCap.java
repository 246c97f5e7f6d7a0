/*
 * Represents one remote entry with ten text fields and builds a list of them from key-value
 * records. analizarCAPRemoteCap reads each map in input order, trims the value of every known key,
 * substitutes a single space for any absent key, and hands the results to the constructor in its
 * parameter order. Every field of a parsed entry is therefore non-null. getAll flattens most
 * fields into one space-separated line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPRemoteCap {
    
    private String id;
    private String state;
    private String name;
    private String radios;
    private String address;
    private String board;
    private String serial;
    private String basemac;
    private String version;
    private String identity;

    public CAPRemoteCap(String id, String state, String name, String radios, String address, String board, String serial, String basemac, String version, String identity) {
        this.id = id;
        this.state = state;
        this.name = name;
        this.radios = radios;
        this.address = address;
        this.board = board;
        this.serial = serial;
        this.basemac = basemac;
        this.version = version;
        this.identity = identity;
    }
  
    /**
     * Returns one entry per map, kept in input order; an empty list in gives an empty list out.
     * The ".id" key is required, because its value is dereferenced directly, and a missing one
     * makes the whole call fail with NullPointerException.
     */
    public static ArrayList<CAPRemoteCap> analizarCAPRemoteCap(List<Map<String, String>> registros) {

        String tID;
        String tstate;
        String tname;
        String tradios;
        String taddress;
        String tboard;
        String tserial;
        String tbasemac;
        String tversion;
        String tidentity;
        ArrayList<CAPRemoteCap> datos = new ArrayList<CAPRemoteCap>();
        for (Map<String, String> r : registros) {
            tID = r.get(".id").toString().trim();
            // Each optional key follows the same rule: an absent key gives " " and a present one
            // is trimmed, so a blank value becomes "" and stays distinguishable from a missing
            // one.
            if(r.get("state")==null){
                tstate = " ";
            }else{
                tstate = r.get("state").toString().trim();
            }
            if(r.get("name")==null){
                tname = " ";
            }else{
                tname = r.get("name").toString().trim();
            }
            if(r.get("radios")==null){
                tradios = " ";
            }else{
                tradios = r.get("radios").toString().trim();
            }
            if(r.get("address")==null){
                taddress = " ";
            }else{
                taddress = r.get("address").toString().trim();
            }
            if(r.get("board")==null){
                tboard = " ";
            }else{
                tboard = r.get("board").toString().trim();
            }
            if(r.get("serial")==null){
                tserial = " ";
            }else{
                tserial = r.get("serial").toString().trim();
            }            
            // The map key is "base-mac", with a hyphen, while the field is basemac.
            if(r.get("base-mac")==null){
                tbasemac = " ";
            }else{
                tbasemac = r.get("base-mac").toString().trim();
            }    
            if(r.get("version")==null){
                tversion = " ";
            }else{
                tversion = r.get("version").toString().trim();
            }        
            if(r.get("identity")==null){
                tidentity = " ";
            }else{
                tidentity = r.get("identity").toString().trim();
            }            
            // Argument order here must match the constructor: id, state, name, radios, address,
            // board, serial, basemac, version, identity.
            datos.add(new CAPRemoteCap(tID, tstate, tname, tradios, taddress, tboard, tserial, tbasemac, tversion, tidentity ));
        }
        return datos;
    }  
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRadios() {
        return radios;
    }

    public void setRadios(String radios) {
        this.radios = radios;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getBasemac() {
        return basemac;
    }

    public void setBasemac(String basemac) {
        this.basemac = basemac;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
    
    /**
     * Joins address, name, board, serial, version, identity, base MAC and state with single
     * spaces, leaving out id and radios. With only address "a1" and name "n1" present and the rest
     * defaulted to " ", the result is "a1 n1" followed by twelve spaces.
     */
    public String getAll(){
        return address + " " + name + " "+ board + " " + serial + " "+ version + " " + identity + " " + basemac + " " + state;
    }
}
