/*
 * Maps rows describing keys, given as string-valued maps, to IPSecKeys objects with id, name, key
 * size and two flags; analizarIPSecKeys builds one object per row in the same order, and the
 * accessors then expose each field.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecKeys {

    /**
     * keysize is kept as text, so a value such as "2048" is never checked as a number, and a
     * missing one is a single space.
     */
    private String id, name, keysize; //3
    private boolean privatekey, rsa; // 2

    //Funcion del Constructor

    public IPSecKeys(String id, String name, String keysize, boolean privatekey, boolean rsa){
        this.id = id;
        this.name = name;
        this.keysize = keysize;
        this.privatekey = privatekey;
        this.rsa = rsa;
    }

    //Funcion para analizar la lista de Llaves
    public static ArrayList<IPSecKeys> analizarIPSecKeys(List<Map<String, String>> entrada){

        ArrayList<IPSecKeys> datos = new ArrayList<IPSecKeys>();

        for (Map<String, String> fila : entrada) {
            String tID, tname, tkeysize;
            boolean tprivatekey, trsa;

            // ".id" must be present in every row or a NullPointerException ends the parse; other
            // absent text keys give a single space.
            tID = fila.get(".id").toString().trim();
            tname = (fila.get("name") == null) ? " " : fila.get("name").toString().trim();
            tkeysize = (fila.get("key-size") == null) ? " " : fila.get("key-size").toString().trim();
            // Both flags default to false when absent and are true only for the string "true"
            // ignoring case.
            tprivatekey = (fila.get("private-key") == null) ? false : Boolean.valueOf(fila.get("private-key"));
            trsa = (fila.get("rsa") == null) ? false : Boolean.valueOf(fila.get("rsa"));

            datos.add(new IPSecKeys(tID, tname, tkeysize, tprivatekey, trsa));

        }

        return datos;
    }

    //*************************************** Getter & Setter *****************************************************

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

    public String getKeysize() {
        return keysize;
    }

    public void setKeysize(String keysize) {
        this.keysize = keysize;
    }

    public boolean isPrivatekey() {
        return privatekey;
    }

    public void setPrivatekey(boolean privatekey) {
        this.privatekey = privatekey;
    }

    public boolean isRsa() {
        return rsa;
    }

    public void setRsa(boolean rsa) {
        this.rsa = rsa;
    }
}
