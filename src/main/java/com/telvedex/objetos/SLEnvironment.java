/*
 * Turns router rows, each a map from field name to text, into environment objects in the same
 * order, trimming every field; the objects then serve their fields through getters, and getAll
 * joins name and value for display.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One global script variable (/system/script/environment).
 */
public class SLEnvironment {

    private String id; //".id"
    private String name; //"name"
    private String value; //"value"

    public SLEnvironment(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    /**
     * One object per row, in input order. A row without ".id" throws NullPointerException.
     * Absent text keys give " ".
     */
    public static ArrayList<SLEnvironment> analizarSLEnvironment(List<Map<String, String>> filas) {
        ArrayList<SLEnvironment> datos = new ArrayList<>();
        for (Map<String, String> fila : filas) {
            // The ".id" key is read with no null check, so every row must carry it, while a
            // missing name or value is replaced instead.
            String tID = fila.get(".id").toString().trim();
            String tname = fila.get("name") == null ? " " : fila.get("name").toString().trim();
            String tvalue = fila.get("value") == null ? " " : fila.get("value").toString().trim();
            datos.add(new SLEnvironment(tID, tname, tvalue));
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

    public String getValue() {
        return value;
    }

    public String getAll() {
        // Example: name "x" and value "5" give "x 5"; a row with no name key stored " ", so the
        // result is "  5" with two spaces.
        return name + " " + value;
    }
}
