/*
 * Turns a list of string-keyed records, one per wireless security profile, into plain Java objects
 * and then serves their values back one by one. analizarWSecurityProfiles walks each map, reads a
 * fixed set of hyphenated keys, normalises every value, and hands them positionally to the single
 * constructor. The resulting objects hold only Strings with no validation, so later getters and
 * setters pass values through unchanged. getAll joins a subset of those values into one
 * space-separated line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each instance mirrors one record; a field's name is its source key with the hyphens dropped, for
 * example "authentication-types" becomes authenticationtypes, while id comes from the ".id" key.
 */
public class WSecurityProfiles {

    /**
     * Every field is a String, including numeric or list-like settings, so callers must parse
     * values themselves; a value built by the parser is never null, but one set through the
     * constructor or a setter can be.
     */
    private String  id,
    name,
    mode,
    authenticationtypes,
    unicastciphers,
    groupciphers,
    wpapresharedkey,
    wpa2presharedkey,
    supplicantidentity,
    eapmethods,
    tlsmode,
    tlscertificate,
    mschapv2username,
    mschapv2password,
    staticalgo0,
    statickey0,
    staticalgo1,
    statickey1,
    staticalgo2,
    statickey2,
    staticalgo3,
    statickey3,
    statictransmitkey,
    staticstaprivatealgo,
    staticstaprivatekey,
    radiusmacauthentication,
    radiusmacaccounting,
    radiuseapaccounting,
    interimupdate,
    radiusmacformat,
    radiusmacmode,
    radiusmaccaching,
    groupkeyupdate,
    managementprotection,
    managementprotectionkey;

    /**
     * Arguments are positional and all share the type String, so swapping two of them still
     * compiles and silently stores a value under the wrong field; the parser's call below must
     * keep exactly this order.
     */
    public WSecurityProfiles(String id, String name, String mode, String authenticationtypes, String unicastciphers, String groupciphers, String wpapresharedkey, String wpa2presharedkey, String supplicantidentity, String eapmethods, String tlsmode, String tlscertificate, String mschapv2username, String mschapv2password, String staticalgo0, String statickey0, String staticalgo1, String statickey1, String staticalgo2, String statickey2, String staticalgo3, String statickey3, String statictransmitkey, String staticstaprivatealgo, String staticstaprivatekey, String radiusmacauthentication, String radiusmacaccounting, String radiuseapaccounting, String interimupdate, String radiusmacformat, String radiusmacmode, String radiusmaccaching, String groupkeyupdate, String managementprotection, String managementprotectionkey) {
        this.id = id;
        this.name = name;
        this.mode = mode;
        this.authenticationtypes = authenticationtypes;
        this.unicastciphers = unicastciphers;
        this.groupciphers = groupciphers;
        this.wpapresharedkey = wpapresharedkey;
        this.wpa2presharedkey = wpa2presharedkey;
        this.supplicantidentity = supplicantidentity;
        this.eapmethods = eapmethods;
        this.tlsmode = tlsmode;
        this.tlscertificate = tlscertificate;
        this.mschapv2username = mschapv2username;
        this.mschapv2password = mschapv2password;
        this.staticalgo0 = staticalgo0;
        this.statickey0 = statickey0;
        this.staticalgo1 = staticalgo1;
        this.statickey1 = statickey1;
        this.staticalgo2 = staticalgo2;
        this.statickey2 = statickey2;
        this.staticalgo3 = staticalgo3;
        this.statickey3 = statickey3;
        this.statictransmitkey = statictransmitkey;
        this.staticstaprivatealgo = staticstaprivatealgo;
        this.staticstaprivatekey = staticstaprivatekey;
        this.radiusmacauthentication = radiusmacauthentication;
        this.radiusmacaccounting = radiusmacaccounting;
        this.radiuseapaccounting = radiuseapaccounting;
        this.interimupdate = interimupdate;
        this.radiusmacformat = radiusmacformat;
        this.radiusmacmode = radiusmacmode;
        this.radiusmaccaching = radiusmaccaching;
        this.groupkeyupdate = groupkeyupdate;
        this.managementprotection = managementprotection;
        this.managementprotectionkey = managementprotectionkey;
    }


    /**
     * Builds one object per record in the order the records arrive; an empty list yields an empty
     * result, and a null list or a null record throws a NullPointerException when it is iterated
     * or read.
     */
    public static ArrayList<WSecurityProfiles> analizarWSecurityProfiles(List<Map<String, String>> registros) {

        // A fresh list is created on each call, so the caller owns the result and later calls
        // never share or append to it.
        ArrayList<WSecurityProfiles> datos = new ArrayList<WSecurityProfiles>();
        for (Map<String, String> registro : registros) {
            // ".id" is read without a null check, so every record must contain that key or a
            // NullPointerException stops the whole parse; every other key is optional and, when
            // absent, becomes a single space " " rather than null or an empty string.
            String  tid = registro.get(".id").toString().trim(),
                    tname = registro.get("name") == null ?  " " : registro.get("name").toString().trim(),
                    tmode = registro.get("mode") == null ?  " " : registro.get("mode").toString().trim(),
                    tauthenticationtypes = registro.get("authentication-types") == null ?  " " : registro.get("authentication-types").toString().trim(),
                    tunicastciphers = registro.get("unicast-ciphers") == null ?  " " : registro.get("unicast-ciphers").toString().trim(),
                    tgroupciphers = registro.get("group-ciphers") == null ?  " " : registro.get("group-ciphers").toString().trim(),
                    twpapresharedkey = registro.get("wpa-pre-shared-key") == null ?  " " : registro.get("wpa-pre-shared-key").toString().trim(),
                    twpa2presharedkey = registro.get("wpa2-pre-shared-key") == null ?  " " : registro.get("wpa2-pre-shared-key").toString().trim(),
                    tsupplicantidentity = registro.get("supplicant-identity") == null ?  " " : registro.get("supplicant-identity").toString().trim(),
                    teapmethods = registro.get("eap-methods") == null ?  " " : registro.get("eap-methods").toString().trim(),
                    ttlsmode = registro.get("tls-mode") == null ?  " " : registro.get("tls-mode").toString().trim(),
                    ttlscertificate = registro.get("tls-certificate") == null ?  " " : registro.get("tls-certificate").toString().trim(),
                    tmschapv2username = registro.get("mschapv2-username") == null ?  " " : registro.get("mschapv2-username").toString().trim(),
                    tmschapv2password = registro.get("mschapv2-password") == null ?  " " : registro.get("mschapv2-password").toString().trim(),
                    tstaticalgo0 = registro.get("static-algo-0") == null ?  " " : registro.get("static-algo-0").toString().trim(),
                    tstatickey0 = registro.get("static-key-0") == null ?  " " : registro.get("static-key-0").toString().trim(),
                    tstaticalgo1 = registro.get("static-algo-1") == null ?  " " : registro.get("static-algo-1").toString().trim(),
                    tstatickey1 = registro.get("static-key-1") == null ?  " " : registro.get("static-key-1").toString().trim(),
                    tstaticalgo2 = registro.get("static-algo-2") == null ?  " " : registro.get("static-algo-2").toString().trim(),
                    tstatickey2 = registro.get("static-key-2") == null ?  " " : registro.get("static-key-2").toString().trim(),
                    tstaticalgo3 = registro.get("static-algo-3") == null ?  " " : registro.get("static-algo-3").toString().trim(),
                    tstatickey3 = registro.get("static-key-3") == null ?  " " : registro.get("static-key-3").toString().trim(),
                    tstatictransmitkey = registro.get("static-transmit-key") == null ?  " " : registro.get("static-transmit-key").toString().trim(),
                    tstaticstaprivatealgo = registro.get("static-sta-private-algo") == null ?  " " : registro.get("static-sta-private-algo").toString().trim(),
                    tstaticstaprivatekey = registro.get("static-sta-private-key") == null ?  " " : registro.get("static-sta-private-key").toString().trim(),
                    tradiusmacauthentication = registro.get("radius-mac-authentication") == null ?  " " : registro.get("radius-mac-authentication").toString().trim(),
                    tradiusmacaccounting = registro.get("radius-mac-accounting") == null ?  " " : registro.get("radius-mac-accounting").toString().trim(),
                    tradiuseapaccounting = registro.get("radius-eap-accounting") == null ?  " " : registro.get("radius-eap-accounting").toString().trim(),
                    tinterimupdate = registro.get("interim-update") == null ?  " " : registro.get("interim-update").toString().trim(),
                    tradiusmacformat = registro.get("radius-mac-format") == null ?  " " : registro.get("radius-mac-format").toString().trim(),
                    tradiusmacmode = registro.get("radius-mac-mode") == null ?  " " : registro.get("radius-mac-mode").toString().trim(),
                    tradiusmaccaching = registro.get("radius-mac-caching") == null ?  " " : registro.get("radius-mac-caching").toString().trim(),
                    tgroupkeyupdate = registro.get("group-key-update") == null ?  " " : registro.get("group-key-update").toString().trim(),
                    tmanagementprotection = registro.get("management-protection") == null ?  " " : registro.get("management-protection").toString().trim(),
                    tmanagementprotectionkey = registro.get("management-protection-key") == null ?  " " : registro.get("management-protection-key").toString().trim();

            // The 35 values are passed in the same order as the constructor parameters, so a key
            // added above must also be added at the matching position here and in the constructor.
            datos.add(new WSecurityProfiles(tid, tname, tmode, tauthenticationtypes, tunicastciphers, tgroupciphers, twpapresharedkey, twpa2presharedkey, tsupplicantidentity, teapmethods, ttlsmode, ttlscertificate, tmschapv2username, tmschapv2password, tstaticalgo0, tstatickey0, tstaticalgo1, tstatickey1, tstaticalgo2, tstatickey2, tstaticalgo3, tstatickey3, tstatictransmitkey, tstaticstaprivatealgo, tstaticstaprivatekey, tradiusmacauthentication, tradiusmacaccounting, tradiuseapaccounting, tinterimupdate, tradiusmacformat, tradiusmacmode, tradiusmaccaching, tgroupkeyupdate, tmanagementprotection, tmanagementprotectionkey));
        }
        // The returned list is ordered like the input, so index i of the result corresponds to
        // record i of registros.
        return datos;
    }

    /**
     * Accessors return and store the exact reference given; unlike the parser, setters neither
     * trim nor substitute " " for null, so a null set here later appears as the text "null" in
     * getAll.
     */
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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getAuthenticationtypes() {
        return authenticationtypes;
    }

    public void setAuthenticationtypes(String authenticationtypes) {
        this.authenticationtypes = authenticationtypes;
    }

    public String getUnicastciphers() {
        return unicastciphers;
    }

    public void setUnicastciphers(String unicastciphers) {
        this.unicastciphers = unicastciphers;
    }

    public String getGroupciphers() {
        return groupciphers;
    }

    public void setGroupciphers(String groupciphers) {
        this.groupciphers = groupciphers;
    }

    /**
     * This value and the WPA2 one below are among the seven fields that getAll prints, so whatever
     * is stored here appears in that output as-is.
     */
    public String getWpapresharedkey() {
        return wpapresharedkey;
    }

    public void setWpapresharedkey(String wpapresharedkey) {
        this.wpapresharedkey = wpapresharedkey;
    }

    public String getWpa2presharedkey() {
        return wpa2presharedkey;
    }

    public void setWpa2presharedkey(String wpa2presharedkey) {
        this.wpa2presharedkey = wpa2presharedkey;
    }

    public String getSupplicantidentity() {
        return supplicantidentity;
    }

    public void setSupplicantidentity(String supplicantidentity) {
        this.supplicantidentity = supplicantidentity;
    }

    public String getEapmethods() {
        return eapmethods;
    }

    public void setEapmethods(String eapmethods) {
        this.eapmethods = eapmethods;
    }

    public String getTlsmode() {
        return tlsmode;
    }

    public void setTlsmode(String tlsmode) {
        this.tlsmode = tlsmode;
    }

    public String getTlscertificate() {
        return tlscertificate;
    }

    public void setTlscertificate(String tlscertificate) {
        this.tlscertificate = tlscertificate;
    }

    public String getMschapv2username() {
        return mschapv2username;
    }

    public void setMschapv2username(String mschapv2username) {
        this.mschapv2username = mschapv2username;
    }

    public String getMschapv2password() {
        return mschapv2password;
    }

    public void setMschapv2password(String mschapv2password) {
        this.mschapv2password = mschapv2password;
    }

    /**
     * The four algorithm and key pairs use suffixes 0 to 3 matching the source keys
     * "static-algo-0" to "static-key-3"; each algo field pairs with the key field of the same
     * suffix, and none of the eight feeds into getAll.
     */
    public String getStaticalgo0() {
        return staticalgo0;
    }

    public void setStaticalgo0(String staticalgo0) {
        this.staticalgo0 = staticalgo0;
    }

    public String getStatickey0() {
        return statickey0;
    }

    public void setStatickey0(String statickey0) {
        this.statickey0 = statickey0;
    }

    public String getStaticalgo1() {
        return staticalgo1;
    }

    public void setStaticalgo1(String staticalgo1) {
        this.staticalgo1 = staticalgo1;
    }

    public String getStatickey1() {
        return statickey1;
    }

    public void setStatickey1(String statickey1) {
        this.statickey1 = statickey1;
    }

    public String getStaticalgo2() {
        return staticalgo2;
    }

    public void setStaticalgo2(String staticalgo2) {
        this.staticalgo2 = staticalgo2;
    }

    public String getStatickey2() {
        return statickey2;
    }

    public void setStatickey2(String statickey2) {
        this.statickey2 = statickey2;
    }

    public String getStaticalgo3() {
        return staticalgo3;
    }

    public void setStaticalgo3(String staticalgo3) {
        this.staticalgo3 = staticalgo3;
    }

    public String getStatickey3() {
        return statickey3;
    }

    public void setStatickey3(String statickey3) {
        this.statickey3 = statickey3;
    }

    /**
     * Read from "static-transmit-key" and stored as a String with no check that it names one of
     * the four key slots above.
     */
    public String getStatictransmitkey() {
        return statictransmitkey;
    }

    public void setStatictransmitkey(String statictransmitkey) {
        this.statictransmitkey = statictransmitkey;
    }

    public String getStaticstaprivatealgo() {
        return staticstaprivatealgo;
    }

    public void setStaticstaprivatealgo(String staticstaprivatealgo) {
        this.staticstaprivatealgo = staticstaprivatealgo;
    }

    public String getStaticstaprivatekey() {
        return staticstaprivatekey;
    }

    public void setStaticstaprivatekey(String staticstaprivatekey) {
        this.staticstaprivatekey = staticstaprivatekey;
    }

    /**
     * The RADIUS-related fields that follow are each read from the key with the same words joined
     * by hyphens, such as "radius-mac-format" for radiusmacformat, and are kept as strings with no
     * link between them enforced here.
     */
    public String getRadiusmacauthentication() {
        return radiusmacauthentication;
    }

    public void setRadiusmacauthentication(String radiusmacauthentication) {
        this.radiusmacauthentication = radiusmacauthentication;
    }

    public String getRadiusmacaccounting() {
        return radiusmacaccounting;
    }

    public void setRadiusmacaccounting(String radiusmacaccounting) {
        this.radiusmacaccounting = radiusmacaccounting;
    }

    public String getRadiuseapaccounting() {
        return radiuseapaccounting;
    }

    public void setRadiuseapaccounting(String radiuseapaccounting) {
        this.radiuseapaccounting = radiuseapaccounting;
    }

    /**
     * Taken from "interim-update"; any unit or number format is kept as received, since no parsing
     * happens anywhere in this class.
     */
    public String getInterimupdate() {
        return interimupdate;
    }

    public void setInterimupdate(String interimupdate) {
        this.interimupdate = interimupdate;
    }

    public String getRadiusmacformat() {
        return radiusmacformat;
    }

    public void setRadiusmacformat(String radiusmacformat) {
        this.radiusmacformat = radiusmacformat;
    }

    public String getRadiusmacmode() {
        return radiusmacmode;
    }

    public void setRadiusmacmode(String radiusmacmode) {
        this.radiusmacmode = radiusmacmode;
    }

    public String getRadiusmaccaching() {
        return radiusmaccaching;
    }

    public void setRadiusmaccaching(String radiusmaccaching) {
        this.radiusmaccaching = radiusmaccaching;
    }

    public String getGroupkeyupdate() {
        return groupkeyupdate;
    }

    public void setGroupkeyupdate(String groupkeyupdate) {
        this.groupkeyupdate = groupkeyupdate;
    }

    /**
     * Holds whatever text arrived under "management-protection"; nothing here checks it against
     * managementprotectionkey, so the two can be set independently.
     */
    public String getManagementprotection() {
        return managementprotection;
    }

    public void setManagementprotection(String managementprotection) {
        this.managementprotection = managementprotection;
    }

    public String getManagementprotectionkey() {
        return managementprotectionkey;
    }

    public void setManagementprotectionkey(String managementprotectionkey) {
        this.managementprotectionkey = managementprotectionkey;
    }

    /**
     * Only name, mode, authenticationtypes, unicastciphers, groupciphers and the two pre-shared
     * keys are included; id and the remaining fields never appear in this string.
     */
    public String getAll() {

            // Fields are joined with one space, so missing values widen the gaps: with name "p1",
            // mode "m" and the other five absent, each contributes " " plus a separator, giving
            // "p1 m" followed by ten spaces, and a null field set through a setter prints as
            // "null".
            return name + " " + mode + " " + authenticationtypes + " " + unicastciphers + " " + groupciphers + " " + wpapresharedkey + " " + wpa2presharedkey;
    }
}
