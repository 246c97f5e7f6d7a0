/*
 * Converts a list of string-keyed records, one per PPP secret, into PPPSecrets objects and holds
 * each one's fields as plain mutable properties. The static analizarPPPSecrets reads each map by
 * fixed hyphenated keys, trims the values and substitutes placeholders for absent keys before
 * calling the constructor, so every text field of a parsed object is non-null. Getters and setters
 * expose the fields with no validation, and getAll joins a subset of them into one space-separated
 * string. Neither the parser nor the instances share any state between calls.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One PPP secret; the byte limits and the last-logged-out value stay text exactly as read, with no
 * numeric or date conversion.
 */
public class PPPSecrets {

    private String id;
    private String name;
    private String password;
    private String service;
    private String profile;
    private String callerId;
    private String localAddress;
    private String remoteAddress;
    private String routes;
    private String limitBytesIn;
    private String limitBytesOut;
    private String lastloggedout;
    private String comentario;
    private boolean disabled;

    /**
     * Stores the arguments as given, without null checks; only objects built by analizarPPPSecrets
     * are known to have non-null text fields.
     */
    public PPPSecrets(String id, String name, String password, String service, String profile,
                      String callerId, String localAddress, String remoteAddress, String routes,
                      String limitBytesIn, String limitBytesOut, String lastloggedout, String comentario,
                      boolean disabled) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.service = service;
        this.profile = profile;
        this.callerId = callerId;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.routes = routes;
        this.limitBytesIn = limitBytesIn;
        this.limitBytesOut = limitBytesOut;
        this.lastloggedout = lastloggedout;
        this.comentario = comentario;
        this.disabled = disabled;
    }

    /**
     * Builds one PPPSecrets per map, in list order, and returns a new list; an empty input list
     * gives an empty result. Each map must contain ".id": when it is absent, r.get(".id") is null,
     * calling toString on it throws NullPointerException, and the whole call ends with no partial
     * result.
     */
    public static ArrayList<PPPSecrets> analizarPPPSecrets(List<Map<String, String>> lista) {

        ArrayList<PPPSecrets> datos = new ArrayList<>();

        for (Map<String, String> r : lista) {

            // ".id" is trimmed like every other value but, unlike them, has no placeholder.
            String tID = r.get(".id").toString().trim();

            String tname;
            // A missing key becomes a single space rather than null, so getters never return null
            // on parsed objects; a present but blank value trims to "", which differs from the
            // placeholder.
            if (r.get("name") == null) {
                tname = " ";
            } else {
                tname = r.get("name").toString().trim();
            }

            String tpassword;
            if (r.get("password") == null) {
                tpassword = " ";
            } else {
                tpassword = r.get("password").toString().trim();
            }

            String tSer;
            if (r.get("service") == null) {
                tSer = " ";
            } else {
                tSer = r.get("service").toString().trim();
            }

            String tProfile;
            // Profile alone falls back to the literal "default" instead of the space placeholder.
            if (r.get("profile") == null) {
                tProfile = "default";
            } else {
                tProfile = r.get("profile").toString().trim();
            }

            String tcallerId;
            if (r.get("caller-id") == null) {
                tcallerId = " ";
            } else {
                tcallerId = r.get("caller-id").toString().trim();
            }

            String tlocalAddress;
            if (r.get("local-address") == null) {
                tlocalAddress = " ";
            } else {
                tlocalAddress = r.get("local-address").toString().trim();
            }

            String tremoteAddress;
            if (r.get("remote-address") == null) {
                tremoteAddress = " ";
            } else {
                tremoteAddress = r.get("remote-address").toString().trim();
            }

            String troutes;
            if (r.get("routes") == null) {
                troutes = " ";
            } else {
                troutes = r.get("routes").toString().trim();
            }

            String tlimitBytesIn;
            if (r.get("limit-bytes-in") == null) {
                tlimitBytesIn = " ";
            } else {
                tlimitBytesIn = r.get("limit-bytes-in").toString().trim();
            }

            String tlimitBytesOut;
            if (r.get("limit-bytes-out") == null) {
                tlimitBytesOut = " ";
            } else {
                tlimitBytesOut = r.get("limit-bytes-out").toString().trim();
            }

            String tlastloggedout;
            if (r.get("last-logged-out") == null) {
                tlastloggedout = " ";
            } else {
                tlastloggedout = r.get("last-logged-out").toString().trim();
            }

            String tCom;
            if (r.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = r.get("comment").toString().trim();
            }

            // Only the text "true", in any letter case, yields true; an absent key, "false", "yes"
            // or any other text yields false.
            boolean disabledFlag = r.get("disabled") != null && Boolean.valueOf(r.get("disabled"));

            // Arguments must follow the constructor's parameter order exactly: all but the last
            // are Strings, so a swapped pair would still compile.
            datos.add(new PPPSecrets(tID, tname, tpassword, tSer, tProfile, tcallerId, tlocalAddress,
                    tremoteAddress, troutes, tlimitBytesIn, tlimitBytesOut, tlastloggedout, tCom, disabledFlag));

        }
        return datos;
    }

    public String getRoutes() {
        return routes;
    }

    public void setRoutes(String routes) {
        this.routes = routes;
    }

    public String getLimitBytesIn() {
        return limitBytesIn;
    }

    public void setLimitBytesIn(String limitBytesIn) {
        this.limitBytesIn = limitBytesIn;
    }

    public String getLimitBytesOut() {
        return limitBytesOut;
    }

    public void setLimitBytesOut(String limitBytesOut) {
        this.limitBytesOut = limitBytesOut;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public String getLastloggedout() {
        return lastloggedout;
    }

    public void setLastloggedout(String lastloggedout) {
        this.lastloggedout = lastloggedout;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Joins name, comment, password, service, remote address, local address, caller id and routes
     * with single spaces, in that order; id, profile, byte limits, last-logged-out and disabled
     * are left out. Placeholders show up as extra spaces: a secret with name "ana" and no other
     * keys gives "ana" followed by fourteen spaces, seven separators plus seven placeholders. A
     * field set to null prints as "null".
     */
    public String getAll() {
        return name + " " + this.comentario + " " + this.password + " " + this.service + " " + this.remoteAddress + " " + this.localAddress + " " + this.callerId + " " + this.routes;
    }
}
