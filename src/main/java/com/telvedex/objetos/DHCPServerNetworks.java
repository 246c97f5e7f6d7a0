/*
 * Maps key/value records with keys such as address, gateway, dns-server and next-server onto
 * DHCPServerNetworks objects with eight text fields. analizarDHCPServerNetworks reads fixed keys
 * from each map, trims present values, applies defaults to missing ones and calls the constructor.
 * The getters and setters expose the fields without checks, and getAll joins six of them into a
 * single line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHCPServerNetworks {
    private String
            id,
            address,
            comentario,
            gateway;

    private String
            dnsServers,
            domain,
            winsServers,
            netServer;

    
    /**
     * The parameter order differs from the field declaration order: comentario is the second
     * parameter but the third field. Callers must follow this signature, as
     * analizarDHCPServerNetworks does.
     */
    public DHCPServerNetworks(String id, String comentario, String address, String gateway, String dnsServers, String domain, String winsServers, String netServer) {
        this.id         = id;
        this.address    = address;
        this.comentario = comentario;
        this.gateway    = gateway;
        this.dnsServers = dnsServers;
        this.domain     = domain;
        this.winsServers= winsServers;
        this.netServer  = netServer;
    }

    /**
     * Creates one object per map, in input order. Each map must include ".id", or a
     * NullPointerException aborts the whole conversion.
     */
    public static ArrayList<DHCPServerNetworks> analizarDHCPServerNetworks(List<Map<String, String>> entries){
        ArrayList<DHCPServerNetworks> datos = new ArrayList<>();
        
        for (Map<String, String> r : entries) {
            // A missing comment becomes " " while every other missing key becomes "", so an
            // emptiness test behaves differently for the comment. The key names do not match the
            // field names: netServer comes from "next-server", dnsServers from "dns-server" and
            // winsServers from "wins-server".
            String 
                    tID           = r.get(".id").toString().trim(),
                    tCom          =(   r.get("comment"    ) == null)?" ":r.get("comment"    ).toString().trim(),
                    taddress      =(   r.get("address"    ) == null)?""  :r.get("address"    ).toString().trim(),
                    tgateway      =(   r.get("gateway"    ) == null)?""  :r.get("gateway"    ).toString().trim(),
                    tdnsServers   =(   r.get("dns-server" ) == null)?""  :r.get("dns-server" ).toString().trim(),
                    tdomain       =(   r.get("domain"     ) == null)?""  :r.get("domain"     ).toString().trim(),
                    twinsServers  =(   r.get("wins-server") == null)?""  :r.get("wins-server").toString().trim(),
                    tnetServer    =(   r.get("next-server") == null)?""  :r.get("next-server").toString().trim();

            datos.add(new DHCPServerNetworks(
                        tID            ,
                        tCom           ,
                        taddress       ,
                        tgateway       ,
                        tdnsServers    ,
                        tdomain        ,
                        twinsServers   ,
                        tnetServer     
            ));
        }
        return datos;
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDnsServers() {
        return dnsServers;
    }

    public void setDnsServers(String dnsServers) {
        this.dnsServers = dnsServers;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getWinsServers() {
        return winsServers;
    }

    public void setWinsServers(String winsServers) {
        this.winsServers = winsServers;
    }

    public String getNetServer() {
        return netServer;
    }

    public void setNetServer(String netServer) {
        this.netServer = netServer;
    }
    
    /**
     * Leaves out id and domain. When every field was missing, the five separators plus the
     * comment's default space give a string of 6 spaces.
     */
    public String getAll (){
        return address+" "+gateway+" "+dnsServers+" "+winsServers+" "+netServer+" "+comentario;
    }

}
