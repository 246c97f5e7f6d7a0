/*
 * Builds ILVLAN objects from rows keyed ".id", "name", "interface", "vlan-id", "mtu", "l2mtu",
 * "mac-address", "arp", "use-service-tag" and "comment", plus three flag keys, one object per row
 * in input order. analizarILVLAN trims each present value, fills defaults for absent ones, parses
 * the running, disabled and slave flags, and passes everything to the constructor, whose parameter
 * order differs from the field order. Accessors expose each field, and getAll joins name, parent
 * interface, VLAN id and comment.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ILVLAN {
    private String id; //".id"
    private String name; //"name"
    /**
     * Holds the row's "interface" text, the interface the VLAN sits on; it is an empty string when
     * the key is absent.
     */
    private String interfaces; //"interface"
    private String vLANId; //"vlan-id"
    private String mtu; //"mtu"
    private String l2mtu; //"l2mtu"
    private String macAddress; //"mac-address"
    private String arp; //"arp"
    /**
     * Keeps "use-service-tag" as raw text; it is not parsed into a boolean like the flags below.
     */
    private String tag; //"use-service-tag"
    private String comentario;
    private boolean running;
    private boolean disabled;
    private boolean slave;

    /**
     * The parameters run id, name, interfaces, mtu, l2mtu, macAddress, arp, tag, then vLANId and
     * comentario. vLANId is ninth here but fourth among the fields, so callers must follow this
     * signature, as analizarILVLAN does.
     */
    public ILVLAN(String id, String name, String interfaces, String mtu, String l2mtu, String macAddress, String arp, String tag, String vLANId, String comentario, boolean running, boolean disabled, boolean slave) {
        this.id = id;
        this.name = name;
        this.interfaces = interfaces;
        this.vLANId = vLANId;
        this.mtu = mtu;
        this.l2mtu = l2mtu;
        this.macAddress = macAddress;
        this.arp = arp;
        this.tag = tag;
        this.comentario = comentario;
        this.running = running;
        this.disabled = disabled;
        this.slave = slave;
    }

    public static ArrayList<ILVLAN> analizarILVLAN(List<Map<String, String>> datosMikrotik){
        // An empty input list yields an empty result; otherwise each row adds exactly one object,
        // in the same order.
        ArrayList<ILVLAN> datos = new ArrayList<>();
        String tID;
        String tname;
        String tInter;
        String tVlanID;
        String tmtu;
        String tl2mtu;
        String tmacAddress;
        String tarp;
        String ttag;
        String tCom;
        boolean trunning;
        boolean tdisabled;
        boolean tslave;
        for (Map<String, String> row : datosMikrotik) {
            // Every row must carry ".id": it is read without a null check, and an absent key makes
            // toString throw NullPointerException, ending the parse.
            tID = row.get(".id").toString().trim();
            if (row.get("name") == null){
                tname = " ";
            } else {
                tname = row.get("name").toString().trim();
            }
            // Two default styles apply: interface, mtu, l2mtu, mac-address, arp and
            // use-service-tag fall back to an empty string, while name, vlan-id and comment fall
            // back to a single space.
            if (row.get("interface") == null){
                tInter = "";
            } else {
                tInter = row.get("interface").toString().trim();
            }
            if (row.get("mtu") == null){
                tmtu = "";
            } else {
                tmtu = row.get("mtu").toString().trim();
            }
            if (row.get("l2mtu") == null){
                tl2mtu = "";
            } else {
                tl2mtu = row.get("l2mtu").toString().trim();
            }
            if (row.get("mac-address") == null){
                tmacAddress = "";
            } else {
                tmacAddress = row.get("mac-address").toString().trim();
            }
            if (row.get("arp") == null){
                tarp = "";
            } else {
                tarp = row.get("arp").toString().trim();
            }
            if (row.get("use-service-tag") == null){
                ttag = "";
            } else {
                ttag = row.get("use-service-tag").toString().trim();
            }
            // The VLAN id stays text; it is not checked or converted to a number, so any value the
            // row holds is kept as is, after trimming.
            if (row.get("vlan-id") == null) {
                tVlanID = " ";
            } else {
                tVlanID = row.get("vlan-id").toString().trim();
            }
            if (row.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = row.get("comment").toString().trim();
            }
            if (row.get("running") == null) {
                trunning = false;
            } else {
                // Boolean.valueOf returns true only for "true" in any letter case; anything else,
                // like an absent key, leaves the flag false.
                trunning = Boolean.valueOf(row.get("running"));
            }
            if (row.get("disabled") == null) {
                tdisabled = false;
            } else {
                tdisabled = Boolean.valueOf(row.get("disabled"));
            }
            if (row.get("slave") == null) {
                tslave = false;
            } else {
                tslave = Boolean.valueOf(row.get("slave"));
            }
            // The argument order matches the constructor signature, with tVlanID placed after
            // ttag, not after tInter.
            datos.add(new ILVLAN(tID, tname, tInter, tmtu, tl2mtu, tmacAddress, tarp, ttag, tVlanID, tCom, trunning, tdisabled, tslave));
        }

        return datos;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getArp() {
        return arp;
    }

    public void setArp(String arp) {
        this.arp = arp;
    }

    public String getMtu() {
        return mtu;
    }

    public void setMtu(String mtu) {
        this.mtu = mtu;
    }

    public String getL2mtu() {
        return l2mtu;
    }

    public void setL2mtu(String l2mtu) {
        this.l2mtu = l2mtu;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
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

    public String getvLANId() {
        return vLANId;
    }

    public void setvLANId(String vLANId) {
        this.vLANId = vLANId;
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

    public boolean isSlave() {
        return slave;
    }

    public void setSlave(boolean slave) {
        this.slave = slave;
    }

    /**
     * Example: name "vlan10", interface "ether2", vlan-id "10" and no comment give "vlan10 ether2
     * 10  ", the last two spaces being the separator and the single-space comment default.
     */
    public String getAll(){
        return name+" "+interfaces+" "+vLANId+" "+comentario;
    }
}
