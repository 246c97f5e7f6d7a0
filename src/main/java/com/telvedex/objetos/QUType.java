/*
 * Reads string-keyed queue-type records into QUType objects with an id, name, kind and default
 * flag. analizarQUType trims "name" and "kind", substitutes a single space for either when it is
 * missing, and derives the flag from the "default" key, building one object per map in list order.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QUType {

    private String id;
    private String name;
    private String kind;
    private boolean defaults;

    public QUType(String id, String name, String kind, boolean defaults) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.defaults = defaults;
    }

    /**
     * Each map needs ".id"; without it, toString on null throws NullPointerException. An empty
     * list yields an empty list.
     */
    public static ArrayList<QUType> analizarQUType(List<Map<String, String>> lista) {

        ArrayList<QUType> datos = new ArrayList<>();

        for (Map<String, String> r : lista) {

            String tID = r.get(".id").toString().trim();

            String tName;
            if (r.get("name") == null) {
                tName = " ";
            } else {
                tName = r.get("name").toString().trim();
            }


            String tkind;
            if (r.get("kind") == null) {
                tkind = " ";
            } else {
                tkind = r.get("kind").toString().trim();
            }


            // The map key is "default" while the field is named defaults; the flag is true only
            // for "true", in any case.
            boolean defaultFlag = r.get("default") != null && Boolean.valueOf(r.get("default"));

            datos.add(new QUType(tID, tName, tkind, defaultFlag));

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

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public boolean isDefaults() {
        return defaults;
    }

    public void setDefaults(boolean defaults) {
        this.defaults = defaults;
    }

    /**
     * Joins name and kind with one space; id and the default flag are not included.
     */
    public String getAll() {
        return name + " " + kind;
    }
}
