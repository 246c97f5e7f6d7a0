/*
 * Maps string-keyed rows describing route next hops into IPRouteNexthop objects, one per row in
 * input order. Only the static parser normalises data: it trims each present value and substitutes
 * a single space for each absent key, so absent keys never leave a field null. The getters and
 * setters expose the eight fields individually without that normalisation, and getAll joins four
 * of them into one space-separated string.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPRouteNexthop {
    private String id;
    private String address;
    private String gwState;
    private String forwardingNexthop;
    /**
     * Filled from the row key interface, singular.
     */
    private String interfaces;
    private String scope;
    private String checkGateway;
    private String table;

    public IPRouteNexthop(String id,String address,String gwState,String forwardingNexthop,String interfaces,String scope,String checkGateway,String table){
        this.id=id;
        this.address=address;
        this.gwState=gwState;
        this.forwardingNexthop=forwardingNexthop;
        this.interfaces=interfaces;
        this.scope=scope;
        this.checkGateway=checkGateway;
        this.table=table;
    }

    /**
     * The .id key is required: without it the call throws NullPointerException and the rows
     * already parsed are lost. Every other key is optional, and an empty input list gives an empty
     * result.
     */
    public static ArrayList<IPRouteNexthop> analizarIPRouteNexthop(List<Map<String, String>> rows){
        ArrayList<IPRouteNexthop> datos=new ArrayList<>();

        for(Map<String, String> row : rows)
        {
            String tid,taddress,tgwState,tforwardingNexthop,tinterfaces,tscope,tcheckGateway,table;
            tid=row.get(".id").toString().trim();
            // A missing key gives " " (one space) rather than an empty string, so a check with
            // isEmpty() sees a value; a present key whose value is only whitespace trims to ""
            // instead.
            if(row.get("address")==null){taddress=" ";}else{ taddress=row.get("address").toString().trim();}
            if(row.get("gw-state")==null){tgwState=" ";}else{ tgwState=row.get("gw-state").toString().trim();}
            if(row.get("forwarding-nexthop")==null){tforwardingNexthop=" ";}else{ tforwardingNexthop=row.get("forwarding-nexthop").toString().trim();}
            if(row.get("interface")==null){tinterfaces=" ";}else{ tinterfaces=row.get("interface").toString().trim();}
            if(row.get("scope")==null){tscope=" ";}else{ tscope=row.get("scope").toString().trim();}
            if(row.get("check-gateway")==null){tcheckGateway=" ";}else{ tcheckGateway=row.get("check-gateway").toString().trim();}
            if(row.get("table")==null){table=" ";}else{ table=row.get("table").toString().trim();}

            datos.add(new IPRouteNexthop(tid,taddress,tgwState,tforwardingNexthop,tinterfaces,tscope,tcheckGateway,table));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGwState() {
        return gwState;
    }

    public void setGwState(String gwState) {
        this.gwState = gwState;
    }

    public String getForwardingNexthop() {
        return forwardingNexthop;
    }

    public void setForwardingNexthop(String forwardingNexthop) {
        this.forwardingNexthop = forwardingNexthop;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCheckGateway() {
        return checkGateway;
    }

    public void setCheckGateway(String checkGateway) {
        this.checkGateway = checkGateway;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getAll(){
        // Joins address, interfaces, table and gwState, leaving out id, forwardingNexthop, scope
        // and checkGateway. With only address present in the row, each absent field is one space
        // plus its separator, so the result is the address followed by six spaces.
        return address+" "+interfaces+" "+table+" "+gwState;
    }
}
