/*
 * Builds IPSecGroups objects, each an id, a name and a default flag, from a list of string-keyed
 * rows; analizarIPSecGroups creates one object per row in input order, and the accessors then read
 * or replace single fields.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecGroups {

    private String id, name;
    private boolean defaults; // 3

    public IPSecGroups(String id, String name, boolean defaults){
     this.id = id;
     this.name = name;
     this.defaults = defaults;
    }

    //Funcion para leer de una lista <Map>
    public static ArrayList<IPSecGroups> analizarIPSecGroups (List<Map<String, String>> entrada) {

        ArrayList<IPSecGroups> datos = new ArrayList<IPSecGroups>();

        for (Map<String, String> fila : entrada) {
            String tID, tname;
            boolean tdefaults;

            // A row lacking ".id" throws NullPointerException and aborts the parse; a missing name
            // becomes a single space.
            tID = fila.get(".id").toString().trim();
            tname = (fila.get("name") == null) ? " " : fila.get("name").toString().trim();
            // The flag is read from the key "default" and is true only when that value equals
            // "true" ignoring case.
            tdefaults = (fila.get("default") == null) ? false : Boolean.valueOf(fila.get("default"));

            datos.add(new IPSecGroups(tID, tname, tdefaults));
        }

        return datos;
    }

    //**************************************** Getter & Setter *****************************************************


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

    public boolean isDefaults() {
        return defaults;
    }

    public void setDefaults(boolean defaults) {
        this.defaults = defaults;
    }
}
