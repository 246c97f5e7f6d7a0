/*
 * Converts string-keyed rows into IPSecRemotePeers objects, each holding an id plus local and
 * remote address text, one per row in input order. The remaining members read and replace those
 * three fields directly.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecRemotePeers {
    
    private String id, localAddress, remoteAddress;

    public IPSecRemotePeers(String id, String localAddress, String remoteAddress) {
        this.id = id;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
    }
    
    public static ArrayList<IPSecRemotePeers> analizarIPSecRemotePeers(List<Map<String, String>> rows){
		
        ArrayList<IPSecRemotePeers> datos = new ArrayList<IPSecRemotePeers>();
        

        String tID = "", tlocalAddress = "", tremoteAddress = "";
        
        for (Map<String, String> row : rows) {
            
            // A missing .id throws NullPointerException and aborts the call. Absent address keys
            // become " ", while present ones are trimmed.
            tID = row.get(".id").toString().trim();
            if (row.get("local-address")==null) tlocalAddress = " "; else tlocalAddress = row.get("local-address").toString().trim();
            if (row.get("remote-address")==null) tremoteAddress = " "; else tremoteAddress = row.get("remote-address").toString().trim();
            
            datos.add(new IPSecRemotePeers(tID, tlocalAddress, tremoteAddress));
	}
		
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

}
