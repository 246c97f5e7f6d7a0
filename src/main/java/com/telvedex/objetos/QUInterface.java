/*
 * Maps string-keyed records of per-interface queue settings to QUInterface objects.
 * analizarQUInterface reads "interface", "queue", "default-queue" and "dynamic" from each map,
 * trims the text, substitutes a single space for a missing key and derives the dynamic flag. It
 * then builds one object per map, and the accessors and getAll only read and write the stored
 * fields.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QUInterface {


    private String id;
    private String name;
    private String queue;
    private String defaultQueue;
    private boolean dynamic;

    public QUInterface(String id, String name, String queue, String defaultQueue, boolean dynamic) {
        this.id = id;
        this.name = name;
        this.queue = queue;
        this.defaultQueue = defaultQueue;
        this.dynamic = dynamic;
    }

    /**
     * Each map must contain ".id", or a NullPointerException ends the parse; an empty list returns
     * an empty list.
     */
    public static ArrayList<QUInterface> analizarQUInterface(List<Map<String, String>> lista) {

        ArrayList<QUInterface> datos = new ArrayList<>();

        for (Map<String, String> r : lista) {


            String tID = r.get(".id").toString().trim();

            // The name field is filled from the "interface" key, not from a "name" key.
            String tName;
            if (r.get("interface") == null) {
                tName = " ";
            } else {
                tName = r.get("interface").toString().trim();
            }

            String tQU;
            if (r.get("queue") == null) {
                tQU = " ";
            } else {
                tQU = r.get("queue").toString().trim();
            }

            String tDQU;
            if (r.get("default-queue") == null) {
                tDQU = " ";
            } else {
                tDQU = r.get("default-queue").toString().trim();
            }

            // Only "true", ignoring case, sets dynamic; absence or any other text leaves it false.
            boolean dynamicFlag = r.get("dynamic") != null && Boolean.valueOf(r.get("dynamic"));

            datos.add(new QUInterface(tID, tName, tQU, tDQU, dynamicFlag));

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


    public String getQueue() {
        return queue;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }


    public String getDefaultQueue() {
        return defaultQueue;
    }

    public void setDefaultQueue(String defaultQueue) {
        this.defaultQueue = defaultQueue;
    }


    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    /**
     * Joins name, queue and default queue with single spaces.
     */
    public String getAll() {
        return name + " " + queue + " " + defaultQueue;
    }


}
