/*
 * Converts key/value records into CAPChannels objects, one per record, held as mutable beans.
 * analizarCAPChannels reads name, comment, frequency, width, band, extension-channel and tx-power
 * from each map. It trims present values, puts a single space in place of absent ones, and calls
 * the constructor positionally. getAll then joins those seven fields into one line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPChannels {

    private String id;
    private String name;
    private String comment;
    private String frequency;
    private String width;
    private String band;
    private String extensionchannel;
    private String txpower;

    public CAPChannels(String id, String name, String comment, String frequency, String width, String band, String extensionchannel, String txpower) {
        this.id = id;
        this.name = name;
        this.comment = comment;
        this.frequency = frequency;
        this.width = width;
        this.band = band;
        this.extensionchannel = extensionchannel;
        this.txpower = txpower;
    }

    /**
     * Processes records in input order and returns a new list of equal length; an empty input
     * gives an empty list. A record lacking .id throws NullPointerException at toString and aborts
     * the call.
     */
    public static ArrayList<CAPChannels> analizarCAPChannels(List<Map<String, String>> registros) {
        ArrayList<CAPChannels> datos = new ArrayList<CAPChannels>();


        for (Map<String, String> registro : registros) {
            String tID = registro.get(".id").toString().trim();
            String tname;
            if (registro.get("name") == null) {
                tname = " ";
            } else {
                tname = registro.get("name").toString().trim();
            }
            // The comment is read second here but passed third to the constructor and printed last
            // by getAll.
            String tCom;
            if (registro.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = registro.get("comment").toString().trim();
            }
            String tfrequency;
            if (registro.get("frequency") == null) {
                tfrequency = " ";
            } else {
                tfrequency = registro.get("frequency").toString().trim();
            }
            String twidth;
            if (registro.get("width") == null) {
                twidth = " ";
            } else {
                twidth = registro.get("width").toString().trim();
            }
            String tband;
            if (registro.get("band") == null) {
                tband = " ";
            } else {
                tband = registro.get("band").toString().trim();
            }
            String textensionchannel;
            if (registro.get("extension-channel") == null) {
                textensionchannel = " ";
            } else {
                textensionchannel = registro.get("extension-channel").toString().trim();
            }
            // Same rule as the blocks above in ternary form: an absent tx-power becomes " " and a
            // present one is trimmed, so " 17 " is stored as "17".
            String ttxpower = registro.get("tx-power") == null ? " " : registro.get("tx-power").toString().trim();
            // Positional call whose order must match the constructor's parameter list; all eight
            // are String, so a swap would still compile.
            datos.add(new CAPChannels(
                    tID,
                    tname,
                    tCom,
                    tfrequency,
                    twidth,
                    tband,
                    textensionchannel,
                    ttxpower
            ));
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getExtensionchannel() {
        return extensionchannel;
    }

    public void setExtensionchannel(String extensionchannel) {
        this.extensionchannel = extensionchannel;
    }

    public String getTxpower() {
        return txpower;
    }

    public void setTxpower(String txpower) {
        this.txpower = txpower;
    }

    /**
     * Leaves out id and puts comment last. With name "c1", no frequency and width "20", the text
     * starts "c1   20", because the missing value is itself a space between two separators.
     */
    public String getAll(){
        return name + " " +
                frequency + " " +
                width + " " +
                band + " " +
                extensionchannel + " " +
                txpower + " " +
                comment;
    }
}
