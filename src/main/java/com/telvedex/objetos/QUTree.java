/*
 * Converts string-keyed queue-tree records into QUTree objects holding a name, parent, packet
 * mark, comment and two flags. analizarQUTree reads each map by fixed keys, trims the values and
 * puts a single space where a text key is missing. It turns "invalid" and "disabled" into booleans
 * and then calls the constructor. The accessors read and write those fields directly, and getAll
 * joins the text ones.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QUTree{

    private String id;
    private String name;
    private String parent;
    private String packetMark;
    private String comentario;
    private boolean invalid;
    private boolean disabled;

    public QUTree(String id, String name, String parent, String packetMark, String comentario, boolean invalid, boolean disabled) {
        this.id = id;
        this.name = name;
        this.parent = parent;
        this.packetMark = packetMark;
        this.comentario = comentario;
        this.invalid = invalid;
        this.disabled = disabled;
    }

    /**
     * Produces one object per map, in list order; a map without ".id" makes toString on null throw
     * NullPointerException, and the call returns nothing.
     */
    public static ArrayList<QUTree> analizarQUTree(List<Map<String, String>> lista) {

        ArrayList<QUTree> datos = new ArrayList<>();

        for (Map<String, String> r : lista) {

            String tID = r.get(".id").toString().trim();

            String tName;
            if (r.get("name") == null) {
                tName = " ";
            } else {
                tName = r.get("name").toString().trim();
            }

            // A missing parent becomes " " here, unlike QUSimple, where the same key falls back to
            // "".
            String tparent;
            if (r.get("parent") == null) {
                tparent = " ";
            } else {
                tparent = r.get("parent").toString().trim();
            }

            String tpM;
            if (r.get("packet-mark") == null) {
                tpM = " ";
            } else {
                tpM = r.get("packet-mark").toString().trim();
            }

            String tCom;
            if (r.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = r.get("comment").toString().trim();
            }

            // Only "true", in any case, gives true; absence or any other text gives false, the
            // same as disabledFlag below.
            boolean tinvalid;
            if (r.get("invalid") == null) {
                tinvalid = false;
            } else {
                tinvalid = Boolean.valueOf(r.get("invalid"));
            }

            boolean disabledFlag = r.get("disabled") != null && Boolean.valueOf(r.get("disabled"));

            datos.add(new QUTree(tID, tName, tparent, tpM, tCom, tinvalid, disabledFlag));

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

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getPacketMark() {
        return packetMark;
    }

    public void setPacketMark(String packetMark) {
        this.packetMark = packetMark;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * The order is name, packet mark, parent, comment, which differs from the field order; id and
     * both flags are excluded.
     */
    public String getAll() {
        return name + " " + packetMark + " " + parent + " " + comentario;
    }
}
