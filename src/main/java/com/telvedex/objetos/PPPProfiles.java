/*
 * Converts key/value rows into PPPProfiles records, each a named profile with local and remote
 * addresses, a rate limit and a comment. analizarPPPProfiles yields one mutable record per row in
 * input order, and getAll joins every field except id.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PPPProfiles {

    private String id;
    private String name;
    private String localAddress;
    private String remoteAddress;
    /**
     * The rate limit is kept as the row's raw text; nothing splits or checks it.
     */
    private String rateLimit;
    private String comentario;

    public PPPProfiles(String id, String name, String localAddress, String remoteAddress, String rateLimit, String comentario) {
        this.id = id;
        this.name = name;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.rateLimit = rateLimit;
        this.comentario = comentario;
    }

    /**
     * Requires ".id" in each row, or NullPointerException is thrown. Other missing keys become a
     * single space, present values are trimmed, and an empty input gives an empty list.
     */
    public static ArrayList<PPPProfiles> analizarPPPProfiles(List<Map<String, String>> filas) {
        ArrayList<PPPProfiles> datos = new ArrayList<>();
        for( Map<String, String> fila : filas ) {
            String tID = fila.get(".id").toString().trim();
            String tname = fila.get("name")==null?" ": fila.get("name").toString().trim();
            String tLA = fila.get("local-address")==null?" ": fila.get("local-address").toString().trim();
            String tRA = fila.get("remote-address")==null?" ": fila.get("remote-address").toString().trim();
            String tRate = fila.get("rate-limit")==null?" ": fila.get("rate-limit").toString().trim();
            String tcomentario = fila.get("comment")==null?" ": fila.get("comment").toString().trim();
            datos.add(new PPPProfiles(tID, tname, tLA, tRA, tRate, tcomentario));
        }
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

    public String getRateLimit() {
        return rateLimit;
    }

    public void setRateLimit(String rateLimit) {
        this.rateLimit = rateLimit;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    /**
     * Joins name, local address, remote address, rate limit and comment. Name "p1" with only rate
     * limit "10M/10M" gives "p1", five spaces, "10M/10M" and two spaces, because each absent field
     * adds one space between the separators.
     */
    public String getAll() {
        return this.name + " " + this.localAddress + " " + this.remoteAddress + " " + this.rateLimit + " " + this.comentario;
    }


}
