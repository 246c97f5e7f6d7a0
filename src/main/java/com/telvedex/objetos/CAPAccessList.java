/*
 * Turns a list of key/value records, one map per access-list entry, into CAPAccessList objects
 * held as mutable beans. analizarCAPAccessList walks the records in order and reads a fixed set of
 * hyphenated keys from each. It trims present values, substitutes a single space for absent ones,
 * and passes everything positionally to the constructor. The getters and setters expose each field
 * unchanged, and getAll joins a subset of the fields into one space-separated line. No state is
 * shared between instances or between calls.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPAccessList {

    /**
     * Taken from the record's .id key, the only key the parser reads without a null check.
     */
    private String id;
    private String comment;
    private String macaddress;
    private String macaddressmask;
    private String interfa;
    private String signalrange;
    private String ssidregexp;
    private String time;
    private String action;
    private String aptxlimit;
    private String clienttxlimit;
    private String privatepassphrase;
    private String radiusaccounting;
    private String clienttoclientforwarding;
    private String vlanmode;
    private String vlanid;
    /**
     * The only non-text field; the parser yields false for an absent key or for any text other
     * than true in some letter case.
     */
    private boolean disabled;

    /**
     * Stores each argument as given, with no trimming or null replacement; the parser does that
     * work before calling. Arguments are positional and nearly all String, so a swapped pair still
     * compiles.
     */
    public CAPAccessList(String id, String comment, String macaddress, String macaddressmask, String interfa, String signalrange, String ssidregexp, String time, String action, String aptxlimit, String clienttxlimit, String privatepassphrase, String radiusaccounting, String clienttoclientforwarding, String vlanmode, String vlanid, boolean disabled) {
        this.id = id;
        this.comment = comment;
        this.macaddress = macaddress;
        this.macaddressmask = macaddressmask;
        this.interfa = interfa;
        this.signalrange = signalrange;
        this.ssidregexp = ssidregexp;
        this.time = time;
        this.action = action;
        this.aptxlimit = aptxlimit;
        this.clienttxlimit = clienttxlimit;
        this.privatepassphrase = privatepassphrase;
        this.radiusaccounting = radiusaccounting;
        this.clienttoclientforwarding = clienttoclientforwarding;
        this.vlanmode = vlanmode;
        this.vlanid = vlanid;
        this.disabled = disabled;
    }

    /**
     * Builds one object per record and keeps the input order, so the result has the same size as
     * registros; an empty list gives an empty result. Each record is read on its own and none is
     * skipped.
     */
    public static ArrayList<CAPAccessList> analizarCAPAccessList(List<Map<String, String>> registros) {

        ArrayList<CAPAccessList> datos = new ArrayList<CAPAccessList>();



        for (Map<String, String> registro : registros) {

            // A record without .id makes get return null and toString throw NullPointerException,
            // which ends the whole parse with nothing returned.
            String tID = registro.get(".id").toString().trim();
            // Each following block reads one key: when the map has no value it stores a single
            // space, otherwise the trimmed text. A missing comment therefore becomes " ", while a
            // comment of "  " trims to the empty string, so the two cases stay distinguishable.
            String tcomment;
            if (registro.get("comment") == null) {
                tcomment = " ";
            } else {
                tcomment = registro.get("comment").toString().trim();
            }
            String tmacaddress;
            if (registro.get("mac-address") == null) {
                tmacaddress = " ";
            } else {
                tmacaddress = registro.get("mac-address").toString().trim();
            }
            String tmacaddressmask;
            if (registro.get("mac-address-mask") == null) {
                tmacaddressmask = " ";
            } else {
                tmacaddressmask = registro.get("mac-address-mask").toString().trim();
            }
            String tinterfa;
            if (registro.get("interface") == null) {
                tinterfa = " ";
            } else {
                tinterfa = registro.get("interface").toString().trim();
            }
            String tsignalrange;
            if (registro.get("signal-range") == null) {
                tsignalrange = " ";
            } else {
                tsignalrange = registro.get("signal-range").toString().trim();
            }
            String tssidregexp;
            if (registro.get("ssid-regexp") == null) {
                tssidregexp = " ";
            } else {
                tssidregexp = registro.get("ssid-regexp").toString().trim();
            }
            String ttime;
            if (registro.get("time") == null) {
                ttime = " ";
            } else {
                ttime= registro.get("time").toString().trim();
            }
            String taction;
            if (registro.get("action") == null) {
                taction = " ";
            } else {
                taction = registro.get("action").toString().trim();
            }
            String taptxlimit;
            if (registro.get("ap-tx-limit") == null) {
                taptxlimit = " ";
            } else {
                taptxlimit = registro.get("ap-tx-limit").toString().trim();
            }
            String tclienttxlimit;
            if (registro.get("client-tx-limit") == null) {
                tclienttxlimit = " ";
            } else {
                tclienttxlimit = registro.get("client-tx-limit").toString().trim();
            }
            String tprivatepassphrase;
            // The passphrase is read and stored as text like the other keys, but getAll leaves it
            // out of its output.
            if (registro.get("private-passphrase") == null) {
                tprivatepassphrase = " ";
            } else {
                tprivatepassphrase = registro.get("private-passphrase").toString().trim();
            }
            String tradiusaccounting;
            if (registro.get("radius-accounting") == null) {
                tradiusaccounting = " ";
            } else {
                tradiusaccounting = registro.get("radius-accounting").toString().trim();
            }
            String tclienttoclientforwarding;
            if (registro.get("client-to-client-forwarding") == null) {
                tclienttoclientforwarding = " ";
            } else {
                tclienttoclientforwarding = registro.get("client-to-client-forwarding").toString().trim();
            }
            String tvlanmode;
            if (registro.get("vlan-mode") == null) {
                tvlanmode = " ";
            } else {
                tvlanmode = registro.get("vlan-mode").toString().trim();
            }
            String tvlanid;
            if (registro.get("vlan-id") == null) {
                tvlanid = " ";
            } else {
                tvlanid = registro.get("vlan-id").toString().trim();
            }
            // Boolean.valueOf accepts true in any letter case; "yes", "1" or " true" with a
            // leading space all give false, since this value is not trimmed first.
            boolean disabledValue = registro.get("disabled") == null ? false : Boolean.valueOf(registro.get("disabled")).booleanValue();





            // Arguments follow the constructor's parameter order exactly, so adding a field means
            // changing both lists in step.
            datos.add(new CAPAccessList(tID,
                    tcomment,
                    tmacaddress,
                    tmacaddressmask,
                    tinterfa,
                    tsignalrange,
                    tssidregexp,
                    ttime,
                    taction,
                    taptxlimit,
                    tclienttxlimit,
                    tprivatepassphrase,
                    tradiusaccounting,
                    tclienttoclientforwarding,
                    tvlanmode,
                    tvlanid,
                    disabledValue));
        }

        // The list is newly built on each call and is not kept by the class.
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getMacaddressmask() {
        return macaddressmask;
    }

    public void setMacaddressmask(String macaddressmask) {
        this.macaddressmask = macaddressmask;
    }

    public String getInterfa() {
        return interfa;
    }

    public void setInterfa(String interfa) {
        this.interfa = interfa;
    }

    public String getSignalrange() {
        return signalrange;
    }

    public void setSignalrange(String signalrange) {
        this.signalrange = signalrange;
    }

    public String getSsidregexp() {
        return ssidregexp;
    }

    public void setSsidregexp(String ssidregexp) {
        this.ssidregexp = ssidregexp;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAptxlimit() {
        return aptxlimit;
    }

    public void setAptxlimit(String aptxlimit) {
        this.aptxlimit = aptxlimit;
    }

    public String getClienttxlimit() {
        return clienttxlimit;
    }

    public void setClienttxlimit(String clienttxlimit) {
        this.clienttxlimit = clienttxlimit;
    }

    public String getPrivatepassphrase() {
        return privatepassphrase;
    }

    public void setPrivatepassphrase(String privatepassphrase) {
        this.privatepassphrase = privatepassphrase;
    }

    public String getRadiusaccounting() {
        return radiusaccounting;
    }

    public void setRadiusaccounting(String radiusaccounting) {
        this.radiusaccounting = radiusaccounting;
    }

    public String getClienttoclientforwarding() {
        return clienttoclientforwarding;
    }

    public void setClienttoclientforwarding(String clienttoclientforwarding) {
        this.clienttoclientforwarding = clienttoclientforwarding;
    }

    public String getVlanmode() {
        return vlanmode;
    }

    public void setVlanmode(String vlanmode) {
        this.vlanmode = vlanmode;
    }

    public String getVlanid() {
        return vlanid;
    }

    public void setVlanid(String vlanid) {
        this.vlanid = vlanid;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
    /**
     * Joins eight fields with single spaces, in an order that differs from field order, and leaves
     * out id, ssidregexp, time, both tx limits, the passphrase, the radius and forwarding settings
     * and disabled. Missing values arrive as " ", so with mac-address "AA", no mask and interface
     * "w1" the text starts "AA   w1" with three spaces. A field set to null through a setter
     * appears as the text null.
     */
    public String getAll(){
        return macaddress + " " +
                macaddressmask + " " +
                interfa + " " +
                signalrange + " " +
                action + " " +
                vlanmode + " " +
                vlanid + " " +
                comment;
    }
}
