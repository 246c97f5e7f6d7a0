/*
 * Represents one DHCP entry with six text fields and two flags, and builds a list of them from
 * key-value records. analizarDHCP reads each map in input order, trims present text values, uses
 * the empty string for absent ones, parses the two flags from text, and creates one entry per map.
 * getAll joins the text fields other than id into a single line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHCP {

    private String id;
    private String name;
    private String interfaces;
    private String leaseTime;
    private String addressPool;
    private String addArp;
    private boolean invalid;
    private boolean disabled;

    public DHCP(String id, String name, String interfaces, String leaseTime, String addressPool, String addArp, boolean invalid, boolean disabled) {
        this.id = id;
        this.name = name;
        this.interfaces = interfaces;
        this.leaseTime = leaseTime;
        this.addressPool = addressPool;
        this.addArp = addArp;
        this.invalid = invalid;
        this.disabled = disabled;
    }
    
    /**
     * Returns one entry per map in the order given, or an empty list for empty input. The ".id"
     * value is dereferenced directly, so every map must contain it or the call throws
     * NullPointerException.
     */
    public static ArrayList<DHCP> analizarDHCP(List<Map<String, String>> registros) {

        String tID;
        String tName;
        String tInter;
        String tleaseTime;
        String taddressPool;
        String taddArp;
        boolean tinvalid;
        boolean tdisabled;

        ArrayList<DHCP> datos = new ArrayList<DHCP>();
        for (Map<String, String> r : registros) {
            tID = r.get(".id").toString().trim();
            // Unlike the single-space default in the other parsers, an absent text key here
            // becomes "", so a missing value and a blank one look the same after trimming.
            if(r.get("name")==null){
                tName = "";
            }else{
                tName = r.get("name").toString().trim();
            }            
            if(r.get("interface")==null){
                tInter = "";
            }else{
                tInter = r.get("interface").toString().trim();
            }
            if(r.get("lease-time")==null){
                tleaseTime = "";
            }else{
                tleaseTime = r.get("lease-time").toString().trim();
            }
            if(r.get("address-pool")==null){
                taddressPool = "";
            }else{
                taddressPool = r.get("address-pool").toString().trim();
            }            
            if(r.get("add-arp")==null){
                taddArp = "";
            }else{
                taddArp = r.get("add-arp").toString().trim();
            }            
            // Boolean.valueOf(String) yields true only for "true" in any letter case. "yes", "1"
            // and " true" with a leading space all give false, and an absent key also gives false.
            if(r.get("invalid")==null){
                tinvalid = false;
            }else{
                tinvalid = Boolean.valueOf(r.get("invalid"));
            }
            if(r.get("disabled")==null){
                tdisabled = false;
            }else{
                tdisabled = Boolean.valueOf(r.get("disabled"));
            }         
            datos.add(new DHCP(tID, tName, tInter, tleaseTime, taddressPool, taddArp, tinvalid, tdisabled));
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

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getLeaseTime() {
        return leaseTime;
    }

    public void setLeaseTime(String leaseTime) {
        this.leaseTime = leaseTime;
    }

    public String getAddressPool() {
        return addressPool;
    }

    public void setAddressPool(String addressPool) {
        this.addressPool = addressPool;
    }

    public String getAddArp() {
        return addArp;
    }

    public void setAddArp(String addArp) {
        this.addArp = addArp;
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
     * Joins name, interfaces, lease time, address pool and add-arp with single spaces, leaving out
     * id and both flags. With only name "d1" set, the result is "d1" followed by four spaces.
     */
    public String getAll(){
        return name+ " " + interfaces + " "+ leaseTime + " " + addressPool + " " + addArp;
    }
}
