/*
 * Turns rows of key/value text, one map per OSPF interface entry, into OSPFInterface objects that
 * hold each entry's fields. The static analizarOSPFInterface walks the rows in order, reads each
 * known key, fills in a default where a key is absent, and passes the values to the constructor.
 * The getters and setters then read or replace single fields with no checks. getAll builds a
 * one-line, space-separated summary from a subset of the fields, and objects share no state with
 * each other.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*******************************************************************************************
 * Clase OSPFInterface se centra en la lista producida por la ruta OSPF routing interfaces*
*******************************************************************************************/
public class OSPFInterface {
    /**
     * Row identifier copied from the ".id" key; unlike every other field it has no fallback, so it
     * is the one value each row must carry.
     */
    private String id;
    /**
     * Text settings read from the row; when built by analizarOSPFInterface, each holds the trimmed
     * value or a single space if its key was absent, never null. interfaces is filled from the
     * singular "interface" key.
     */
    private String interfaces, cost, priority, authentication, authenticationkey, authenticationkeyid, networktype, instanceid, retransmitinterval, transmitdelay, hellointerval, deadinterval, usebfd;
    /**
     * Flags parsed with Boolean.valueOf, so only the text "true" in any letter case gives true; a
     * missing key, "false", "yes", or " true" with a leading space all give false.
     */
    private boolean disabled, inactive, dynamic, passive;
    /**
     * Unlike the fields above, these fall back to named defaults when absent: instance "default",
     * area "unknown", neighbors "0", state "down". neighbors stays text, so "0" is a string and
     * not a count.
     */
    private String instance, area, neighbors, state;

    /**
     * Stores every argument as given, with no trimming, defaulting or null checks. Most parameters
     * are String, so a swapped argument in a caller compiles without error and silently lands in
     * the wrong field.
     */
    public OSPFInterface(String id, String interfaces, String cost, String priority, String authentication, String authenticationkey, String authenticationkeyid, String networktype, String instanceid, String retransmitinterval, String transmitdelay, String hellointerval, String deadinterval, String usebfd, boolean disabled, boolean inactive, boolean dynamic, boolean passive, String instance, String area, String neighbors, String state) {
        this.id = id;
        this.interfaces = interfaces;
        this.cost = cost;
        this.priority = priority;
        this.authentication = authentication;
        this.authenticationkey = authenticationkey;
        this.authenticationkeyid = authenticationkeyid;
        this.networktype = networktype;
        this.instanceid = instanceid;
        this.retransmitinterval = retransmitinterval;
        this.transmitdelay = transmitdelay;
        this.hellointerval = hellointerval;
        this.deadinterval = deadinterval;
        this.usebfd = usebfd;
        this.disabled = disabled;
        this.inactive = inactive;
        this.dynamic = dynamic;
        this.passive = passive;
        this.instance = instance;
        this.area = area;
        this.neighbors = neighbors;
        this.state = state;
    }

    /**
     * Builds one OSPFInterface per row and keeps the input order, so the result always has the
     * same size as rows and an empty list yields an empty result. A null list or null row throws
     * NullPointerException.
     */
    public static ArrayList<OSPFInterface> analizarOSPFInterface(List<Map<String, String>> rows) {
        String tID, tinterfaces, tcost, tpriority, tauthentication, tauthenticationkey, tauthenticationkeyid, tnetworktype, tinstanceid, tretransmitinterval, ttransmitdelay, thellointerval, tdeadinterval, tusebfd;
        boolean tdisabled, tinactive, tdynamic, tpassive;
        String tinstance, tarea, tneighbors, tstate;

        ArrayList<OSPFInterface> datos = new ArrayList<OSPFInterface>();
        for (Map<String, String> row : rows) {
            // There is no null guard here: a row without ".id" makes get return null and toString
            // throw NullPointerException, which ends the whole call without returning a partial
            // list.
            tID = row.get(".id").toString().trim();
            // Pattern for the string fields: a missing key gives " " (one space), and a present
            // value is trimmed, so " ether1 " becomes "ether1". Callers testing for a missing
            // value must compare with a single space.
            tinterfaces = (row.get("interface") == null ? " " : row.get("interface").toString().trim());
            tcost = (row.get("cost") == null ? " " : row.get("cost").toString().trim());
            tpriority = (row.get("priority") == null ? " " : row.get("priority").toString().trim());
            tauthentication = (row.get("authentication") == null ? " " : row.get("authentication").toString().trim());
            tauthenticationkey = (row.get("authentication-key") == null ? " " : row.get("authentication-key").toString().trim());
            tauthenticationkeyid = (row.get("authentication-key-id") == null ? " " : row.get("authentication-key-id").toString().trim());
            tnetworktype = (row.get("network-type") == null ? " " : row.get("network-type").toString().trim());
            tinstanceid = (row.get("instance-id") == null ? " " : row.get("instance-id").toString().trim());
            tretransmitinterval = (row.get("retransmit-interval") == null ? " " : row.get("retransmit-interval").toString().trim());
            ttransmitdelay = (row.get("transmit-delay") == null ? " " : row.get("transmit-delay").toString().trim());
            thellointerval = (row.get("hello-interval") == null ? " " : row.get("hello-interval").toString().trim());
            tdeadinterval = (row.get("dead-interval") == null ? " " : row.get("dead-interval").toString().trim());
            tusebfd = (row.get("use-bfd") == null ? " " : row.get("use-bfd").toString().trim());
            // Boolean text is not trimmed before parsing, so surrounding spaces turn "true" into
            // false. The null check only supplies false directly, which Boolean.valueOf would also
            // return for null.
            tdisabled = (row.get("disabled") == null ? false : Boolean.valueOf(row.get("disabled")));
            tinactive = (row.get("inactive") == null ? false : Boolean.valueOf(row.get("inactive")));
            tdynamic = (row.get("dynamic") == null ? false : Boolean.valueOf(row.get("dynamic")));
            tpassive = (row.get("passive") == null ? false : Boolean.valueOf(row.get("passive")));
            // From here on, keys use specific defaults instead of a space, so an interface with no
            // reported state reads as "down" and one with no area reads as "unknown".
            tinstance = (row.get("instance") == null ? "default" : row.get("instance").toString().trim());
            tarea = (row.get("area") == null ? "unknown" : row.get("area").toString().trim());
            tneighbors = (row.get("neighbors") == null ? "0" : row.get("neighbors").toString().trim());
            tstate = (row.get("state") == null ? "down" : row.get("state").toString().trim());
            // Argument order here mirrors the constructor's parameter list exactly; keep both in
            // step when adding or moving a field.
            datos.add(new OSPFInterface(tID, tinterfaces, tcost, tpriority, tauthentication, tauthenticationkey, tauthenticationkeyid, tnetworktype, tinstanceid, tretransmitinterval, ttransmitdelay, thellointerval, tdeadinterval, tusebfd, tdisabled, tinactive, tdynamic, tpassive, tinstance, tarea, tneighbors, tstate));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getAuthenticationkey() {
        return authenticationkey;
    }

    public void setAuthenticationkey(String authenticationkey) {
        this.authenticationkey = authenticationkey;
    }

    public String getAuthenticationkeyid() {
        return authenticationkeyid;
    }

    public void setAuthenticationkeyid(String authenticationkeyid) {
        this.authenticationkeyid = authenticationkeyid;
    }

    public String getNetworktype() {
        return networktype;
    }

    public void setNetworktype(String networktype) {
        this.networktype = networktype;
    }

    public String getInstanceid() {
        return instanceid;
    }

    public void setInstanceid(String instanceid) {
        this.instanceid = instanceid;
    }

    public String getRetransmitinterval() {
        return retransmitinterval;
    }

    public void setRetransmitinterval(String retransmitinterval) {
        this.retransmitinterval = retransmitinterval;
    }

    public String getTransmitdelay() {
        return transmitdelay;
    }

    public void setTransmitdelay(String transmitdelay) {
        this.transmitdelay = transmitdelay;
    }

    public String getHellointerval() {
        return hellointerval;
    }

    public void setHellointerval(String hellointerval) {
        this.hellointerval = hellointerval;
    }

    public String getDeadinterval() {
        return deadinterval;
    }

    public void setDeadinterval(String deadinterval) {
        this.deadinterval = deadinterval;
    }

    public String getUsebfd() {
        return usebfd;
    }

    public void setUsebfd(String usebfd) {
        this.usebfd = usebfd;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isPassive() {
        return passive;
    }

    public void setPassive(boolean passive) {
        this.passive = passive;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getNeighbors() {
        return neighbors;
    }

    public void setNeighbors(String neighbors) {
        this.neighbors = neighbors;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    /**
     * Joins eight fields with single spaces and leaves out, among others, the authentication key,
     * key id, timers and flags. Missing fields stored as " " widen the gaps: with interface
     * "ether1", cost missing and priority "1", the text starts "ether1   1" with three spaces. A
     * null stored through a setter prints as "null".
     */
    public String getAll() {
        return interfaces + " " + cost + " " + priority + " " +authentication + " " + networktype + " " + instance + " " + area + " " + state ;
    }
}
