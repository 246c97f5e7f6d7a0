/*
 * Converts rows of key/value text, one map per OSPF link-state entry, into OSPFLsa objects that
 * hold each entry's fields as text. analizarOSPFLsa reads the rows in order and feeds each one to
 * the constructor. The getters and setters then access single fields without checks, and getAll
 * gives a short space-separated summary.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/************************************************************************
 * Clase OSPFLsa se centra en la lista producida por /routing ospf lsa  *
************************************************************************/
public class OSPFLsa {
    /**
     * Taken from the ".id" key, which every row must have; the other fields have defaults when
     * absent.
     */
    private String id;
    /**
     * Each field holds the trimmed row value, or one space when the key was missing. idA comes
     * from the plain "id" key and is kept apart from id, which comes from ".id".
     */
    private String instance, area, type, idA, originator, sequencenumber, age, checksum, options, body;;

    public OSPFLsa(String id, String instance, String area, String type, String idA,String originator, String sequencenumber, String age, String checksum, String options, String body) {
        this.id = id;
        this.instance = instance;
        this.area = area;
        this.type = type;
        this.idA = idA;
        this.originator = originator;
        this.sequencenumber = sequencenumber;
        this.age = age;
        this.checksum = checksum;
        this.options = options;
        this.body = body;
    }

    /**
     * Returns one object per row in input order, and an empty list gives an empty result. A row
     * lacking ".id" throws NullPointerException from toString and ends the call.
     */
    public static ArrayList<OSPFLsa> analizarOSPFLsa(List<Map<String, String>> rows) {
        String tID, tinstance, tarea, ttype, tidA, toriginator, tsequencenumber, tage, tchecksum, toptions, tbody;
        ArrayList<OSPFLsa> datos = new ArrayList<OSPFLsa>();

        for (Map<String, String> row : rows) {
            tID = row.get(".id").toString().trim();
            // Missing keys yield a single space rather than null; present values are trimmed, so "
            // backbone " becomes "backbone".
            tinstance = (row.get("instance") == null ? " " : row.get("instance").toString().trim());
            tarea = (row.get("area") == null ? " " : row.get("area").toString().trim());
            ttype = (row.get("type") == null ? " " : row.get("type").toString().trim());
            // Reads "id" without the dot, distinct from the ".id" read above; mixing the two up
            // would swap the row identifier with the entry's own id.
            tidA = (row.get("id") == null ? " " : row.get("id").toString().trim());
            toriginator = (row.get("originator") == null ? " " : row.get("originator").toString().trim());
            tsequencenumber = (row.get("sequence-number") == null ? " " : row.get("sequence-number").toString().trim());
            tage = (row.get("age") == null ? " " : row.get("age").toString().trim());
            tchecksum = (row.get("checksum") == null ? " " : row.get("checksum").toString().trim());
            toptions = (row.get("options") == null ? " " : row.get("options").toString().trim());
            tbody = (row.get("body") == null ? " " : row.get("body").toString().trim());
            // Argument order matches the constructor, where all eleven parameters are String, so a
            // reordering would compile and silently swap fields.
            datos.add(new OSPFLsa(tID, tinstance, tarea, ttype, tidA, toriginator, tsequencenumber, tage, tchecksum, toptions, tbody));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdA() {
        return idA;
    }

    public void setIdA(String idA) {
        this.idA = idA;
    }

    public String getOriginator() {
        return originator;
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public String getSequencenumber() {
        return sequencenumber;
    }

    public void setSequencenumber(String sequencenumber) {
        this.sequencenumber = sequencenumber;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Joins only instance, area, type, idA and originator with single spaces; age, sequence
     * number, checksum, options and body are left out. A missing area shows as three spaces
     * between instance and type.
     */
    public String getAll() {
        return instance + " " + area + " " + type + " " +idA + " " +originator;
    }
}
