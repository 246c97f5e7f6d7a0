/*
 * Represents one IPsec user entry and builds a list of them from router rows given as maps from
 * field name to text, trimming present values and using a single space for absent ones.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One IPsec XAuth user (/ip/ipsec/user).
 */
public class IPSecUsers {

    private String id; //".id"
    private String name; //"name"
    private String password; //"password"

    public IPSecUsers(String id, String name, String password) {
        this.id = id;
        this.name = name;
        this.password = password;
    }

    /**
     * One object per row, in input order. A row without ".id" throws NullPointerException.
     * Absent text keys give " ".
     */
    public static ArrayList<IPSecUsers> analizarIPSecUsers(List<Map<String, String>> filas) {
        ArrayList<IPSecUsers> datos = new ArrayList<>();
        for (Map<String, String> fila : filas) {
            String tID = fila.get(".id").toString().trim();
            String tname = fila.get("name") == null ? " " : fila.get("name").toString().trim();
            // The password is stored trimmed, so blanks around it are lost; an absent password
            // becomes " ", not an empty string.
            String tpassword = fila.get("password") == null ? " " : fila.get("password").toString().trim();
            datos.add(new IPSecUsers(tID, tname, tpassword));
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

    public String getPassword() {
        return password;
    }
}
