/*
 * Represents one bridge host entry and converts raw key/value rows into BriHosts objects.
 * analizarBriHosts maps each input map to one object, in order. Missing text keys become a single
 * space, present values are trimmed, and both flags default to false.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BriHosts {
    private String id;
    private String macAddress;
    private String onInterface;
    private String bridge;
    private boolean local;
    private boolean externalFdb;

    public BriHosts(String id, String macAddress, String onInterface, String bridge, boolean local, boolean externalFdb) {
        this.id = id;
        this.macAddress = macAddress;
        this.onInterface = onInterface;
        this.bridge = bridge;
        this.local = local;
        this.externalFdb = externalFdb;
    }

    public static ArrayList<BriHosts> analizarBriHosts (List<Map<String,String>> registros){
        ArrayList<BriHosts> datos = new ArrayList<>();

        for (Map<String,String> fila : registros){

            // A missing ".id" makes toString throw NullPointerException, which ends the
            // conversion.
            String tID = fila.get(".id").toString().trim();

            // Missing "mac-address" stores " "; a present value is trimmed. "on-interface" and
            // "bridge" follow the same rule.
            String tmacAddress;
            if (fila.get("mac-address")==null){
                tmacAddress = " ";
            }else{
                tmacAddress = fila.get("mac-address").toString().trim();
            }

            String tonInterface;
            if (fila.get("on-interface")==null){
                tonInterface = " ";
            }else{
                tonInterface = fila.get("on-interface").toString().trim();
            }

            String tbridge;
            if (fila.get("bridge")==null){
                tbridge = " ";
            }else{
                tbridge = fila.get("bridge").toString().trim();
            }

            // Only "true", in any letter case, yields true; other text and a missing key both give
            // false.
            boolean tlocal;
            if (fila.get("local")==null){
                tlocal = false;
            }else{
                tlocal = Boolean.valueOf(fila.get("local"));
            }

            // Here "external-fdb" becomes a boolean, while BriPorts keeps the same key as text.
            boolean texternalFdb = (fila.get("external-fdb")==null)?false:Boolean.valueOf(fila.get("external-fdb"));

            datos.add(new BriHosts(tID,tmacAddress,tonInterface,tbridge,tlocal,texternalFdb));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getOnInterface() {
        return onInterface;
    }

    public void setOnInterface(String onInterface) {
        this.onInterface = onInterface;
    }

    public String getBridge() {
        return bridge;
    }

    public void setBridge(String bridge) {
        this.bridge = bridge;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isExternalFdb() {
        return externalFdb;
    }

    public void setExternalFdb(boolean externalFdb) {
        this.externalFdb = externalFdb;
    }

    /**
     * Joins MAC address, interface and bridge with spaces; a missing field shows as an extra
     * blank.
     */
    public String getAll(){
        return macAddress+" "+onInterface+" "+bridge;
    }
}
