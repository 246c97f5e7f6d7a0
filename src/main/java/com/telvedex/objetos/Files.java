/*
 * Holds one router file entry and builds a list of them from router rows, each row a map from
 * field name to text. analizarFiles turns each map into an object holding the trimmed text, and
 * the getters hand it back. Only the id has a setter.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One file of the router (/file).
 */
public class Files {

    private String id; //".id"
    private String name; //"name"
    private String type; //"type"
    private String size; //"size"
    private String creationTime; //"creation-time"

    public Files(String id, String name, String type, String size, String creationTime) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.size = size;
        this.creationTime = creationTime;
    }

    /**
     * One object per row, in input order. A row without ".id" throws NullPointerException.
     * Absent text keys give " ".
     */
    public static ArrayList<Files> analizarFiles(List<Map<String, String>> filas) {
        ArrayList<Files> datos = new ArrayList<>();
        for (Map<String, String> fila : filas) {
            String tID = fila.get(".id").toString().trim();
            // Absent keys get a single space, not an empty string, so a missing name is told apart
            // from a present but empty one, which trims to "".
            String tname = fila.get("name") == null ? " " : fila.get("name").toString().trim();
            String ttype = fila.get("type") == null ? " " : fila.get("type").toString().trim();
            String tsize = fila.get("size") == null ? " " : fila.get("size").toString().trim();
            String tcreationTime = fila.get("creation-time") == null ? " " : fila.get("creation-time").toString().trim();
            datos.add(new Files(tID, tname, ttype, tsize, tcreationTime));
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

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getCreationTime() {
        return creationTime;
    }
}
