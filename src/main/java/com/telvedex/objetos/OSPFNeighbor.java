/*
 * Converts rows of key/value text, one map per OSPF neighbor entry, into OSPFNeighbor objects
 * whose fields are all text. analizarOSPFNeighbor reads the rows in order, trims each known key or
 * substitutes a single space, and passes the values to the constructor. The getters and setters
 * then touch single fields without checks, and getAll produces a short summary of identity and
 * state. Counters such as state changes and retransmits stay strings, so callers must parse them
 * if they need numbers.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/********************************************************************************************
 * Clase OSPFNeighbor se centra en la lista producida por Routing OSPF Neighbors            *
********************************************************************************************/
public class OSPFNeighbor {
    /**
     * Row identifier from ".id"; it is the only field with no fallback, so each row must carry it.
     */
    private String id;
    /**
     * All thirteen fields hold the trimmed value or one space; interfaces is filled from the
     * singular "interface" key.
     */
    private String instance, routerid, address, interfaces, priority, draddress, backupdraddress, state, statechanges, lsretransmits, lsrequests, dbsummaries, adjacency;

    /**
     * Copies each argument unchanged. With fourteen String parameters in a row, a swapped argument
     * compiles without error.
     */
    public OSPFNeighbor(String id, String instance, String routerid, String address, String interfaces, String priority, String draddress, String backupdraddress, String state, String statechanges, String lsretransmits, String lsrequests, String dbsummaries, String adjacency) {
        this.id = id;
        this.instance = instance;
        this.routerid = routerid;
        this.address = address;
        this.interfaces = interfaces;
        this.priority = priority;
        this.draddress = draddress;
        this.backupdraddress = backupdraddress;
        this. state = state;
        this. statechanges = statechanges;
        this. lsretransmits = lsretransmits;
        this. lsrequests = lsrequests;
        this. dbsummaries = dbsummaries;
        this. adjacency = adjacency;
    }

    /**
     * Returns one object per row, preserving order, with empty output for empty input. A row
     * without ".id" throws NullPointerException at its toString call, and no list is returned.
     */
    public static ArrayList<OSPFNeighbor> analizarOSPFNeighbor(List<Map<String, String>> rows) {
        String tID, tinstance, trouterid, taddress, tinterface, tpriority, tdraddress, tbackupdraddress, tstate, tstatechanges, tlsretransmits, tlsrequests, tdbsummaries, tadjacency;

        ArrayList<OSPFNeighbor> datos = new ArrayList<OSPFNeighbor>();
        for (Map<String, String> row : rows) {
            tID = row.get(".id").toString().trim();
            tinstance = (row.get("instance") == null ? " " : row.get("instance").toString().trim());
            // Missing keys turn into " " rather than null, so getters on objects built here do not
            // return null unless a setter later stores it. Present values lose leading and
            // trailing whitespace.
            trouterid = (row.get("router-id") == null ? " " : row.get("router-id").toString().trim());
            taddress = (row.get("address") == null ? " " : row.get("address").toString().trim());
            tinterface = (row.get("interface") == null ? " " : row.get("interface").toString().trim());
            tpriority = (row.get("priority") == null ? " " : row.get("priority").toString().trim());
            tdraddress = (row.get("dr-address") == null ? " " : row.get("dr-address").toString().trim());
            tbackupdraddress = (row.get("backup-dr-address") == null ? " " : row.get("backup-dr-address").toString().trim());
            // Unlike OSPFInterface, a missing state here becomes a single space rather than
            // "down", so code handling both classes must expect both forms.
            tstate = (row.get("state") == null ? " " : row.get("state").toString().trim());
            tstatechanges = (row.get("state-changes") == null ? " " : row.get("state-changes").toString().trim());
            tlsretransmits = (row.get("ls-retransmits") == null ? " " : row.get("ls-retransmits").toString().trim());
            tlsrequests = (row.get("ls-requests") == null ? " " : row.get("ls-requests").toString().trim());
            tdbsummaries = (row.get("db-summaries") == null ? " " : row.get("db-summaries").toString().trim());
            // adjacency is kept as the raw trimmed text, with no parsing into a number or
            // duration.
            tadjacency = (row.get("adjacency") == null ? " " : row.get("adjacency").toString().trim());
            // The local tinterface is the fifth argument and lands in the interfaces field,
            // matching the constructor's parameter order.
            datos.add(new OSPFNeighbor(tID, tinstance, trouterid, taddress, tinterface, tpriority, tdraddress, tbackupdraddress, tstate, tstatechanges, tlsretransmits, tlsrequests, tdbsummaries, tadjacency));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getRouterid() {
        return routerid;
    }

    public void setRouterid(String routerid) {
        this.routerid = routerid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getDraddress() {
        return draddress;
    }

    public void setDraddress(String draddress) {
        this.draddress = draddress;
    }

    public String getBackupdraddress() {
        return backupdraddress;
    }

    public void setBackupdraddress(String backupdraddress) {
        this.backupdraddress = backupdraddress;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatechanges() {
        return statechanges;
    }

    public void setStatechanges(String statechanges) {
        this.statechanges = statechanges;
    }

    public String getLsretransmits() {
        return lsretransmits;
    }

    public void setLsretransmits(String lsretransmits) {
        this.lsretransmits = lsretransmits;
    }

    public String getLsrequests() {
        return lsrequests;
    }

    public void setLsrequests(String lsrequests) {
        this.lsrequests = lsrequests;
    }

    public String getDbsummaries() {
        return dbsummaries;
    }

    public void setDbsummaries(String dbsummaries) {
        this.dbsummaries = dbsummaries;
    }

    public String getAdjacency() {
        return adjacency;
    }

    public void setAdjacency(String adjacency) {
        this. adjacency = adjacency;
    }

    /**
     * Joins instance, router id, address, interface and state with single spaces. For a neighbor
     * whose state is missing, the result ends with two spaces: the separator plus the stored
     * single space.
     */
    public String getAll() {
        return instance + " " + routerid + " " + address + " " + interfaces + " " + state ;
    }
}
