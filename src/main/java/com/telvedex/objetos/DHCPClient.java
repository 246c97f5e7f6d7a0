/*
 * Holds one DHCP client entry, with twelve text fields and two flags, and builds a list of them
 * from key-value records. analizarDHCPClient steps through the maps in input order, trims each
 * present text value, uses a single space for each absent one, derives invalid and disabled from
 * text, and passes the fourteen values positionally to the constructor. The comment key is stored
 * in comentario and the interface key in interfaces. getAll renders eight of the fields as one
 * space-separated line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHCPClient {

    private String id;
    private String address;
    private String interfaces;
    private String comentario;
    private boolean invalid;
    private boolean disabled;
    private String addDefaultRoute;
    /**
     * Filled from the constructor parameter defaultRouteDistance and exposed through
     * getDefaultRoutetDistance and setDefaultRoutetDistance under this spelling.
     */
    private String defaultRoutetDistance;
    private String usePeerDns;
    private String gateway;
    private String dhcpServer;
    private String primaryDns;
    private String secondaryDns;
    private String status;

    /**
     * Takes twelve String parameters and two booleans. Swapping two String arguments still
     * compiles, so callers must follow this exact order.
     */
    public DHCPClient(String id, String address, String interfaces, String comentario, boolean invalid, boolean disabled, String addDefaultRoute, String defaultRouteDistance, String usePeerDns, String gateway, String dhcpServer, String primaryDns, String secondaryDns, String status) {
        this.id = id;
        this.address = address;
        this.interfaces = interfaces;
        this.comentario = comentario;
        this.invalid = invalid;
        this.disabled = disabled;
        this.addDefaultRoute = addDefaultRoute;
        this.defaultRoutetDistance = defaultRouteDistance;
        this.usePeerDns = usePeerDns;
        this.gateway = gateway;
        this.dhcpServer = dhcpServer;
        this.primaryDns = primaryDns;
        this.secondaryDns = secondaryDns;
        this.status = status;
    }

    /**
     * Returns a new list with one client per map, in the same order; an empty input gives an empty
     * list. Every map needs an ".id" entry, since its value is dereferenced without a check, and a
     * missing key throws NullPointerException, which aborts the whole call.
     */
    public static ArrayList<DHCPClient> analizarDHCPClient(List<Map<String, String>> registros) {

        String tID;
        String tadd;
        String tInter;
        String tCom;
        boolean tinvalid;
        boolean tdisabled;
        String tdr;
        String tdrd;
        String tusePeerDns;
        String tgateway;
        String tdhcpServer;
        String tprimaryDns;
        String tsecondaryDns;
        String tstatus;

        ArrayList<DHCPClient> datos = new ArrayList<DHCPClient>();
        for (Map<String, String> r : registros) {
            tID = r.get(".id").toString().trim();
            // Text keys share one rule: an absent key becomes " " and a present one is trimmed, so
            // a whitespace-only value becomes "" and differs from a missing one.
            if(r.get("address")==null){
                tadd = " ";
            }else{
                tadd = r.get("address").toString().trim();
            }  
            if(r.get("interface")==null){
                tInter = " ";
            }else{
                tInter = r.get("interface").toString().trim();
            }
            if(r.get("comment")==null){
                tCom = " ";
            }else{
                tCom = r.get("comment").toString().trim();
            }            
            // Flags come from Boolean.valueOf, which returns true only for "true", ignoring case.
            // Any other text, such as "yes", and a missing key both give false.
            if(r.get("invalid")==null){
                tinvalid = false;
            }else{
                tinvalid = Boolean.valueOf(r.get("invalid"));
            }
            if(r.get("disabled")==null){
                tdisabled = false;
            }else{
                tdisabled = Boolean.valueOf(r.get("disabled"));
            }
            if(r.get("add-default-route")==null){
                tdr = " ";
            }else{
                tdr = r.get("add-default-route").toString().trim();
            }            
            // The distance stays as text; it is not parsed as a number, so a non-numeric value
            // passes through unchanged apart from trimming.
            if(r.get("default-route-distance")==null){
                tdrd = " ";
            }else{
                tdrd = r.get("default-route-distance").toString().trim();
            }  
            if(r.get("use-peer-dns")==null){
                tusePeerDns = " ";
            }else{
                tusePeerDns = r.get("use-peer-dns").toString().trim();
            }
            if(r.get("gateway")==null){
                tgateway = " ";
            }else{
                tgateway = r.get("gateway").toString().trim();
            }  
            if(r.get("dhcp-server")==null){
                tdhcpServer = " ";
            }else{
                tdhcpServer = r.get("dhcp-server").toString().trim();
            }
            if(r.get("primary-dns")==null){
                tprimaryDns = " ";
            }else{
                tprimaryDns = r.get("primary-dns").toString().trim();
            }
            if(r.get("secondary-dns")==null){
                tsecondaryDns = " ";
            }else{
                tsecondaryDns = r.get("secondary-dns").toString().trim();
            }            
            if(r.get("status")==null){
                tstatus = " ";
            }else{
                tstatus = r.get("status").toString().trim();
            }
            // Argument order must match the constructor exactly: id, address, interface, comment,
            // invalid, disabled, then add-default-route, distance, use-peer-dns, gateway,
            // dhcp-server, primary and secondary DNS, and status.
            datos.add(new DHCPClient(tID, tadd, tInter, tCom, tinvalid, tdisabled, tdr, tdrd, tusePeerDns, tgateway, tdhcpServer, tprimaryDns, tsecondaryDns, tstatus ));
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

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getAddDefaultRoute() {
        return addDefaultRoute;
    }

    public void setAddDefaultRoute(String addDefaultRoute) {
        this.addDefaultRoute = addDefaultRoute;
    }

    public String getDefaultRoutetDistance() {
        return defaultRoutetDistance;
    }

    public void setDefaultRoutetDistance(String defaultRoutetDistance) {
        this.defaultRoutetDistance = defaultRoutetDistance;
    }

    public String getUsePeerDns() {
        return usePeerDns;
    }

    public void setUsePeerDns(String usePeerDns) {
        this.usePeerDns = usePeerDns;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDhcpServer() {
        return dhcpServer;
    }

    public void setDhcpServer(String dhcpServer) {
        this.dhcpServer = dhcpServer;
    }

    public String getPrimaryDns() {
        return primaryDns;
    }

    public void setPrimaryDns(String primaryDns) {
        this.primaryDns = primaryDns;
    }

    public String getSecondaryDns() {
        return secondaryDns;
    }

    public void setSecondaryDns(String secondaryDns) {
        this.secondaryDns = secondaryDns;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    
    /**
     * Joins interfaces, address, status, gateway, primary and secondary DNS, DHCP server and
     * comment with single spaces; id, the flags, the route settings and use-peer-dns are left out.
     * For example, interfaces "ether1", status "bound" and everything else absent give "ether1
     * bound" followed by ten spaces.
     */
    public String getAll(){
        return interfaces + " " + address + " "+ status + " " + gateway + " "+ primaryDns + " "+ secondaryDns + " " + dhcpServer + " " + comentario;
    }
}
