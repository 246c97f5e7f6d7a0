/*
 * Converts string-keyed records into IPV6Address objects whose fields mirror hyphenated keys such
 * as "from-pool" and "link-local". analizarIPV6Address reads each map in list order, sets missing
 * text to a single space and missing flags to false, and passes thirteen values by position to the
 * constructor. getAll joins four of the text fields for display. Setters overwrite parsed values
 * without checks.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPV6Address {
    private String id;
    private String address;
    private String from_pool;
    /**
     * Filled from the record's "interface" key, as one trimmed string.
     */
    private String interfaces;
    private String actual_interface;
    private String eui_64;
    private String advertise;
    /**
     * Filled from the "comment" key.
     */
    private String comentario;
    private boolean disabled;
    private boolean invalid;
    private boolean dynamic;
    private boolean global;
    private boolean link_local;

    /**
     * Arguments are positional: eight strings in field order, then five booleans in the order
     * disabled, invalid, dynamic, global, link_local. Swapping two arguments of the same type
     * still compiles, but the values land in the wrong fields.
     */
    public IPV6Address(String id, String address, String from_pool, String interfaces, String actual_interface, String eui_64, String advertise, String comentario, boolean disabled, boolean invalid, boolean dynamic, boolean global, boolean link_local) {
        this.id = id;
        this.address = address;
        this.from_pool = from_pool;
        this.interfaces = interfaces;
        this.actual_interface = actual_interface;
        this.eui_64 = eui_64;
        this.advertise = advertise;
        this.comentario = comentario;
        this.disabled = disabled;
        this.invalid = invalid;
        this.dynamic = dynamic;
        this.global = global;
        this.link_local = link_local;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFrom_pool() {
        return from_pool;
    }

    public void setFrom_pool(String from_pool) {
        this.from_pool = from_pool;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getActual_interface() {
        return actual_interface;
    }

    public void setActual_interface(String actual_interface) {
        this.actual_interface = actual_interface;
    }

    public String getEui_64() {
        return eui_64;
    }

    public void setEui_64(String eui_64) {
        this.eui_64 = eui_64;
    }

    public String getAdvertise() {
        return advertise;
    }

    public void setAdvertise(String advertise) {
        this.advertise = advertise;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    public boolean isLink_local() {
        return link_local;
    }

    public void setLink_local(boolean link_local) {
        this.link_local = link_local;
    }

    /**
     * Returns a fresh list with one element per map, in the same order. Duplicate records are
     * kept, and empty input gives an empty list. Every map needs ".id", whose absence throws
     * NullPointerException at toString.
     */
    public static ArrayList<IPV6Address> analizarIPV6Address(List<Map<String, String>> registros) {
        ArrayList<IPV6Address> datos = new ArrayList<>();
        for (Map<String, String> registro : registros) {
            String tID = registro.get(".id").toString().trim();
            // A missing text key defaults to one space. That space is never trimmed, because trim
            // runs only on present values. A present value "  ether1 " becomes "ether1".
            String taddress = registro.get("address") == null ? " " : registro.get("address").toString().trim();
            String tfrom_pool = registro.get("from-pool") == null ? " " : registro.get("from-pool").toString().trim();
            String tinterfaces = registro.get("interface") == null ? " " : registro.get("interface").toString().trim();
            String tactual_interface = registro.get("actual-interface") == null ? " " : registro.get("actual-interface").toString().trim();
            String teui_64 = registro.get("eui-64") == null ? " " : registro.get("eui-64").toString().trim();
            String tadvertise = registro.get("advertise") == null ? " " : registro.get("advertise").toString().trim();
            String tcomment = registro.get("comment") == null ? " " : registro.get("comment").toString().trim();

            // Each flag is true only when its text reads "true", ignoring case. Any other text, or
            // a missing key, yields false.
            boolean tdisabled = registro.get("disabled") == null ? false : Boolean.valueOf(registro.get("disabled"));
            boolean tinvalid = registro.get("invalid") == null ? false : Boolean.valueOf(registro.get("invalid"));
            boolean tdynamic = registro.get("dynamic") == null ? false : Boolean.valueOf(registro.get("dynamic"));
            boolean tglobal = registro.get("global") == null ? false : Boolean.valueOf(registro.get("global"));
            // The hyphenated key "link-local" feeds the link_local field. The other keys here are
            // single words matching their fields.
            boolean tlink_local = registro.get("link-local") == null ? false : Boolean.valueOf(registro.get("link-local"));

            // The order here must match the constructor: disabled comes before invalid, unlike the
            // order the values are read in above.
            datos.add(new IPV6Address(tID, taddress, tfrom_pool, tinterfaces, tactual_interface, teui_64, tadvertise, tcomment, tdisabled, tinvalid, tdynamic, tglobal, tlink_local));
        }
        return datos;
    }

    public String getAll(){
        // Missing values add their single-space default. For example, address "fe80::1/64", no
        // "from-pool", interface "ether1" and no comment give "fe80::1/64   ether1  ", with three
        // spaces in the middle and two at the end.
        return this.address + " "+
                this.from_pool + " "+
                this.interfaces + " "+
                this.comentario;

    }

}
