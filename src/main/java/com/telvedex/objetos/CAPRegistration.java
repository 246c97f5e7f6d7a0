/*
 * Holds one registration entry as text and turns a list of key-value records into such entries.
 * analizarCAPRegistration walks each map in order, reads fixed keys, trims present values, fills
 * defaults for absent ones, and then builds one object per map through the full constructor.
 * Fields it never reads stay null. getAll joins four of the filled fields into one space-separated
 * line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPRegistration {
    
    private String id;
    private String interfa;
    private String bytes;
    private String txsignal;
    private String rxsignal;
    private String txrate;
    private String rxrate;
    private String uptime;
    private String packets;
    private String ssid;
    private String macaddress;
    
    /**
     * Parameter order differs from field order: bytes, the two signals, the two rates, uptime and
     * packets come before interfa, ssid and macaddress, so positional calls must follow this list
     * rather than the field declarations.
     */
    public CAPRegistration(String id, String bytes, String txsignal, String rxsignal, String txrate, String rxrate, String uptime, String packets, String interfa, String ssid, String macaddress) {
        this.id = id;
        this.bytes = bytes;
        this.txsignal = txsignal;
        this.rxsignal = rxsignal;
        this.txrate = txrate;
        this.rxrate = rxrate;
        this.uptime = uptime;
        this.packets = packets;
        this.interfa = interfa;
        this.ssid = ssid;
        this.macaddress = macaddress;
    }

    /**
     * Returns a new list with one entry per input map, in input order, and an empty list for an
     * empty input; duplicate maps give duplicate entries. Each map must hold ".id", since its
     * value is dereferenced without a null check and a missing key throws NullPointerException.
     */
    public static ArrayList<CAPRegistration> analizarCAPRegistration(List<Map<String, String>> registros) {

        String tID;
        String tinterfa;
        String tssid;
        String tmacaddress;
        String ttxsignal;
        String trxsignal;
        String tuptime;
        ArrayList<CAPRegistration> datos = new ArrayList<CAPRegistration>();
        for (Map<String, String> r : registros) {
            tID = r.get(".id").toString().trim();
            // An absent text key becomes a single space, while a present but blank value trims to
            // the empty string, so " " and "" tell the two cases apart.
            if(r.get("interface")==null){
                tinterfa = " ";
            }else{
                tinterfa = r.get("interface").toString().trim();
            }
            if(r.get("ssid")==null){
                tssid = " ";
            }else{
                tssid = r.get("ssid").toString().trim();
            }
            if(r.get("mac-address")==null){
                tmacaddress = " ";
            }else{
                tmacaddress = r.get("mac-address").toString().trim();
            }
            // An absent signal key defaults to "0" instead of a space, so both signal fields
            // always hold some text.
            if(r.get("tx-signal")==null){
                ttxsignal = "0";
            }else{
                ttxsignal = r.get("tx-signal").toString().trim();
            }
            if(r.get("rx-signal")==null){
                trxsignal = "0";
            }else{
                trxsignal = r.get("rx-signal").toString().trim();
            }            
            if(r.get("uptime")==null){
                tuptime = " ";
            }else{
                tuptime = r.get("uptime").toString().trim();
            }    
            
            // Bytes, both rates and packets are passed as null, so their getters return null for
            // every parsed entry.
            datos.add(new CAPRegistration(tID, null, ttxsignal, trxsignal, null, null, tuptime, null, tinterfa, tssid, tmacaddress ));
        }
        return datos;
    }
    

    public String getTxsignal() {
        return txsignal;
    }

    public void setTxsignal(String txsignal) {
        this.txsignal = txsignal;
    }

    
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBytes() {
        return bytes;
    }

    public void setBytes(String bytes) {
        this.bytes = bytes;
    }

    public String getRxsignal() {
        return rxsignal;
    }

    public void setRxsignal(String rxsignal) {
        this.rxsignal = rxsignal;
    }

    public String getTxrate() {
        return txrate;
    }

    public void setTxrate(String txrate) {
        this.txrate = txrate;
    }

    public String getRxrate() {
        return rxrate;
    }

    public void setRxrate(String rxrate) {
        this.rxrate = rxrate;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getPackets() {
        return packets;
    }

    public void setPackets(String packets) {
        this.packets = packets;
    }

    public String getInterfa() {
        return interfa;
    }

    public void setInterfa(String interfa) {
        this.interfa = interfa;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }
    
    /**
     * Joins interface, SSID, MAC and uptime with single spaces, and defaults add extra spaces:
     * interfa "wlan1", a missing ssid, macaddress "m1" and uptime "1h" give "wlan1   m1 1h".
     */
    public String getAll(){
        return interfa + " " + ssid + " " + macaddress + " "+ uptime;
    }
}
