/*
 * Turns key/value records into CAPConfigurations objects, although parsing fills only eight of the
 * thirty-five fields. analizarCAPConfigurations reads .id, name, comment, ssid, channel, datapath,
 * datapath.bridge and security from each map. It trims present values, substitutes a single space
 * for absent ones, and passes null for every other constructor parameter. Those null fields stay
 * null until a setter assigns them. getAll prints only parsed fields, so for parsed objects it
 * shows the text null only after a setter has stored one.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPConfigurations {

    /**
     * Filled from .id, which the parser reads without a null check.
     */
    private String id;
    private String name;
    private String comment;
    /**
     * From mode through loadbalancinggroup, the parser passes null for every field except ssid.
     */
    private String mode;
    private String ssid;
    private String hidessid;
    private String maxstacount;
    private String multicasthelper;
    private String txchains;
    private String rxchains;
    private String guardinterval;
    private String country;
    private String loadbalancinggroup;
    /**
     * Security is parsed from its own key; the security detail fields that follow are null after
     * parsing.
     */
    private String security;
    private String securityauthenticationtypes;
    private String securityencryption;
    private String securitygroupencryption;
    private String securitypassphrase;
    private String securityeapmethods;
    private String securitytlsmode;
    private String securitytlscertificate;
    /**
     * Datapath and datapathbridge are the only datapath fields the parser fills, and bridge comes
     * from the dotted key datapath.bridge.
     */
    private String datapath;
    private String datapathclienttoclientforwarding;
    private String datapathbridge;
    private String datapathbridgecost;
    private String datapathbridgehorizon;
    private String datapathlocalforwarding;
    private String datapathvlanmode;
    private String datapathvlanid;
    /**
     * Channel is parsed; the channel detail fields after it are left null by the parser.
     */
    private String channel;
    private String channelfrequency;
    private String channelwidth;
    private String channelband;
    private String channelextensionchannel;
    private String channeltxpower;

    /**
     * Stores all thirty-five arguments as given; nothing is trimmed or defaulted here, so null
     * arguments remain null in the fields.
     */
    public CAPConfigurations(String id, String name, String comment, String mode, String ssid, String hidessid, String maxstacount, String multicasthelper, String txchains, String rxchains, String guardinterval, String country, String loadbalancinggroup, String security, String securityauthenticationtypes, String securityencryption, String securitygroupencryption, String securitypassphrase, String securityeapmethods, String securitytlsmode, String securitytlscertificate, String datapath, String datapathclienttoclientforwarding, String datapathbridge, String datapathbridgecost, String datapathbridgehorizon, String datapathlocalforwarding, String datapathvlanmode, String datapathvlanid, String channel, String channelfrequency, String channelwidth, String channelband, String channelextensionchannel, String channeltxpower) {
        this.id = id;
        this.name = name;
        this.comment = comment;
        this.mode = mode;
        this.ssid = ssid;
        this.hidessid = hidessid;
        this.maxstacount = maxstacount;
        this.multicasthelper = multicasthelper;
        this.txchains = txchains;
        this.rxchains = rxchains;
        this.guardinterval = guardinterval;
        this.country = country;
        this.loadbalancinggroup = loadbalancinggroup;
        this.security = security;
        this.securityauthenticationtypes = securityauthenticationtypes;
        this.securityencryption = securityencryption;
        this.securitygroupencryption = securitygroupencryption;
        this.securitypassphrase = securitypassphrase;
        this.securityeapmethods = securityeapmethods;
        this.securitytlsmode = securitytlsmode;
        this.securitytlscertificate = securitytlscertificate;
        this.datapath = datapath;
        this.datapathclienttoclientforwarding = datapathclienttoclientforwarding;
        this.datapathbridge = datapathbridge;
        this.datapathbridgecost = datapathbridgecost;
        this.datapathbridgehorizon = datapathbridgehorizon;
        this.datapathlocalforwarding = datapathlocalforwarding;
        this.datapathvlanmode = datapathvlanmode;
        this.datapathvlanid = datapathvlanid;
        this.channel = channel;
        this.channelfrequency = channelfrequency;
        this.channelwidth = channelwidth;
        this.channelband = channelband;
        this.channelextensionchannel = channelextensionchannel;
        this.channeltxpower = channeltxpower;
    }
    /**
     * Processes records in order and returns one object per record in a new list; an empty input
     * gives an empty list. Unlike the other keys, .id has no null check, so a record without it
     * throws NullPointerException and the whole call fails.
     */
    public static ArrayList<CAPConfigurations> analizarCAPConfigurations(List<Map<String, String>> registros) {
        ArrayList<CAPConfigurations> datos = new ArrayList<CAPConfigurations>();



        for (Map<String, String> registro : registros) {
            String tID = registro.get(".id").toString().trim();
            // Each block maps an absent key to a single space and a present key to its trimmed
            // text, so later code can tell a missing name (" ") from a blank one ("").
            String tname;
            if (registro.get("name") == null) {
                tname = " ";
            } else {
                tname = registro.get("name").toString().trim();
            }
            String tCom;
            if (registro.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = registro.get("comment").toString().trim();
            }
            String tssid;
            if (registro.get("ssid") == null) {
                tssid = " ";
            } else {
                tssid = registro.get("ssid").toString().trim();
            }
            String tchannel;
            if (registro.get("channel") == null) {
                tchannel = " ";
            } else {
                tchannel = registro.get("channel").toString().trim();
            }
            String tdatapath;
            if (registro.get("datapath") == null) {
                tdatapath = " ";
            } else {
                tdatapath = registro.get("datapath").toString().trim();
            }
            // The dotted key is looked up literally as one string; the map is not treated as
            // nested.
            String tdatapathbridge;
            if (registro.get("datapath.bridge") == null) {
                tdatapathbridge = " ";
            } else {
                tdatapathbridge = registro.get("datapath.bridge").toString().trim();
            }
            String tsecurity;
            if (registro.get("security") == null) {
                tsecurity = " ";
            } else {
                tsecurity= registro.get("security").toString().trim();
            }






            // Positional call with thirty-five arguments, in which the eight parsed values sit at
            // positions 1, 2, 3, 5, 14, 22, 24 and 30, matching id, name, comment, ssid, security,
            // datapath, datapathbridge and channel. Shifting a null by one slot moves a value into
            // the wrong field without a compile error, because every parameter is a String.
            datos.add(new CAPConfigurations(tID,
                    tname,
                    tCom,
                    null,
                    tssid,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    tsecurity,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    tdatapath,
                    null,
                    tdatapathbridge,
                    null,
                    null,
                    null,
                    null,
                    null,
                    tchannel,
                    null,
                    null,
                    null,
                    null,
                    null
                    ));
        }

        // The returned list is built fresh on each call and is not kept by the class.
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * For parsed objects this returns null, since the parser passes null for mode.
     */
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getHidessid() {
        return hidessid;
    }

    public void setHidessid(String hidessid) {
        this.hidessid = hidessid;
    }

    public String getMaxstacount() {
        return maxstacount;
    }

    public void setMaxstacount(String maxstacount) {
        this.maxstacount = maxstacount;
    }

    public String getMulticasthelper() {
        return multicasthelper;
    }

    public void setMulticasthelper(String multicasthelper) {
        this.multicasthelper = multicasthelper;
    }

    public String getTxchains() {
        return txchains;
    }

    public void setTxchains(String txchains) {
        this.txchains = txchains;
    }

    public String getRxchains() {
        return rxchains;
    }

    public void setRxchains(String rxchains) {
        this.rxchains = rxchains;
    }

    public String getGuardinterval() {
        return guardinterval;
    }

    public void setGuardinterval(String guardinterval) {
        this.guardinterval = guardinterval;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLoadbalancinggroup() {
        return loadbalancinggroup;
    }

    public void setLoadbalancinggroup(String loadbalancinggroup) {
        this.loadbalancinggroup = loadbalancinggroup;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getSecurityauthenticationtypes() {
        return securityauthenticationtypes;
    }

    public void setSecurityauthenticationtypes(String securityauthenticationtypes) {
        this.securityauthenticationtypes = securityauthenticationtypes;
    }

    public String getSecurityencryption() {
        return securityencryption;
    }

    public void setSecurityencryption(String securityencryption) {
        this.securityencryption = securityencryption;
    }

    public String getSecuritygroupencryption() {
        return securitygroupencryption;
    }

    public void setSecuritygroupencryption(String securitygroupencryption) {
        this.securitygroupencryption = securitygroupencryption;
    }

    public String getSecuritypassphrase() {
        return securitypassphrase;
    }

    /**
     * The passphrase is never parsed, so this setter is the only way the field gets a value.
     */
    public void setSecuritypassphrase(String securitypassphrase) {
        this.securitypassphrase = securitypassphrase;
    }

    public String getSecurityeapmethods() {
        return securityeapmethods;
    }

    public void setSecurityeapmethods(String securityeapmethods) {
        this.securityeapmethods = securityeapmethods;
    }

    public String getSecuritytlsmode() {
        return securitytlsmode;
    }

    public void setSecuritytlsmode(String securitytlsmode) {
        this.securitytlsmode = securitytlsmode;
    }

    public String getSecuritytlscertificate() {
        return securitytlscertificate;
    }

    public void setSecuritytlscertificate(String securitytlscertificate) {
        this.securitytlscertificate = securitytlscertificate;
    }

    public String getDatapath() {
        return datapath;
    }

    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    public String getDatapathclienttoclientforwarding() {
        return datapathclienttoclientforwarding;
    }

    public void setDatapathclienttoclientforwarding(String datapathclienttoclientforwarding) {
        this.datapathclienttoclientforwarding = datapathclienttoclientforwarding;
    }

    public String getDatapathbridge() {
        return datapathbridge;
    }

    public void setDatapathbridge(String datapathbridge) {
        this.datapathbridge = datapathbridge;
    }

    public String getDatapathbridgecost() {
        return datapathbridgecost;
    }

    public void setDatapathbridgecost(String datapathbridgecost) {
        this.datapathbridgecost = datapathbridgecost;
    }

    public String getDatapathbridgehorizon() {
        return datapathbridgehorizon;
    }

    public void setDatapathbridgehorizon(String datapathbridgehorizon) {
        this.datapathbridgehorizon = datapathbridgehorizon;
    }

    public String getDatapathlocalforwarding() {
        return datapathlocalforwarding;
    }

    public void setDatapathlocalforwarding(String datapathlocalforwarding) {
        this.datapathlocalforwarding = datapathlocalforwarding;
    }

    public String getDatapathvlanmode() {
        return datapathvlanmode;
    }

    public void setDatapathvlanmode(String datapathvlanmode) {
        this.datapathvlanmode = datapathvlanmode;
    }

    public String getDatapathvlanid() {
        return datapathvlanid;
    }

    public void setDatapathvlanid(String datapathvlanid) {
        this.datapathvlanid = datapathvlanid;
    }

    /**
     * For parsed objects this is the trimmed channel value or a single space, never null.
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelfrequency() {
        return channelfrequency;
    }

    public void setChannelfrequency(String channelfrequency) {
        this.channelfrequency = channelfrequency;
    }

    public String getChannelwidth() {
        return channelwidth;
    }

    public void setChannelwidth(String channelwidth) {
        this.channelwidth = channelwidth;
    }

    public String getChannelband() {
        return channelband;
    }

    public void setChannelband(String channelband) {
        this.channelband = channelband;
    }

    public String getChannelextensionchannel() {
        return channelextensionchannel;
    }

    public void setChannelextensionchannel(String channelextensionchannel) {
        this.channelextensionchannel = channelextensionchannel;
    }

    public String getChanneltxpower() {
        return channeltxpower;
    }

    public void setChanneltxpower(String channeltxpower) {
        this.channeltxpower = channeltxpower;
    }

    /**
     * Joins seven fields with single spaces in the order name, ssid, channel, datapath,
     * datapathbridge, security, comment, and leaves out id and every unparsed field. For a record
     * with only name "cfg" and ssid "net", the text starts "cfg net   ", because each absent value
     * adds its own space between separators. A field set to null by a setter prints as null.
     */
    public String getAll(){
        return name + " " +
                ssid + " " +
                channel + " " +
                datapath + " " +
                datapathbridge + " " +
                security + " " +
                comment;
    }
}
