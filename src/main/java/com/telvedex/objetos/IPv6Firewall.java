/*
 * Converts string-keyed records into IPv6Firewall objects, one per map, each holding thirteen text
 * fields and three flags. analizarIPv6Firewall reads hyphenated keys such as "src-address" and
 * "connection-state" in list order, defaults missing text to a single space and missing flags to
 * false, then builds each object with the positional constructor. Getters and setters expose every
 * field with no validation.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPv6Firewall {

    private String id;
    private String chain;
    private String action;
    private String protocol;
    /**
     * Address, port, interface and connection fields keep the record's text unchanged apart from
     * trimming; nothing parses them.
     */
    private String srcaddress;
    private String dstaddress;
    private String connectionstate;
    private String ininterface;
    private String outinterface;
    private String srcport;
    private String dstport;
    private String connectiontype;
    /**
     * Filled from the record's "comment" key.
     */
    private String comentario;
    private boolean dynamic;
    private boolean disabled;
    private boolean invalid;

    /**
     * Takes thirteen strings in field order, then dynamic, disabled and invalid. With this many
     * same-typed parameters, a misplaced argument compiles and silently fills the wrong field.
     */
    public IPv6Firewall(String id, String chain, String action, String protocol, String srcaddress, String dstaddress, String connectionstate, String ininterface, String outinterface, String srcport, String dstport, String connectiontype, String comentario, boolean dynamic, boolean disabled, boolean invalid) {
        this.id = id;
        this.chain = chain;
        this.action = action;
        this.protocol = protocol;
        this.srcaddress = srcaddress;
        this.dstaddress = dstaddress;
        this.connectionstate = connectionstate;
        this.ininterface = ininterface;
        this.outinterface = outinterface;
        this.srcport = srcport;
        this.dstport = dstport;
        this.connectiontype = connectiontype;
        this.comentario = comentario;
        this.dynamic = dynamic;
        this.disabled = disabled;
        this.invalid = invalid;
    }

    /**
     * Returns a new list in input order, empty when the input is empty, and keeps duplicate
     * records. Each map must contain ".id", because its value is dereferenced without a null
     * check.
     */
    public static ArrayList<IPv6Firewall> analizarIPv6Firewall(List<Map<String, String>> registros) {
        ArrayList<IPv6Firewall> datos = new ArrayList<>();
        for (Map<String, String> registro : registros) {
            String tID = registro.get(".id").toString().trim();
            // A missing key becomes one space and is not trimmed. A present value such as " input
            // " is stored as "input".
            String tchain = registro.get("chain") == null ? " " : registro.get("chain").toString().trim();
            String taction = registro.get("action") == null ? " " : registro.get("action").toString().trim();
            String tprotocol = registro.get("protocol") == null ? " " : registro.get("protocol").toString().trim();
            String tsrcaddress = registro.get("src-address") == null ? " " : registro.get("src-address").toString().trim();
            String tdstaddress = registro.get("dst-address") == null ? " " : registro.get("dst-address").toString().trim();
            String tconnectionstate = registro.get("connection-state") == null ? " " : registro.get("connection-state").toString().trim();
            // "in-interface" and "out-interface" fill ininterface and outinterface.
            String tininterface = registro.get("in-interface") == null ? " " : registro.get("in-interface").toString().trim();
            String toutinterface = registro.get("out-interface") == null ? " " : registro.get("out-interface").toString().trim();
            // Port values stay text, so a value like "80,443" is stored as is, with no split or
            // range check.
            String tsrcport = registro.get("src-port") == null ? " " : registro.get("src-port").toString().trim();
            String tdstport = registro.get("dst-port") == null ? " " : registro.get("dst-port").toString().trim();
            String tconnectiontype = registro.get("connection-type") == null ? " " : registro.get("connection-type").toString().trim();
            // The "comment" key feeds the comentario field.
            String tcomentario = registro.get("comment") == null ? " " : registro.get("comment").toString().trim();

            // Each flag is true only for the text "true" in any case. Other text, or an absent
            // key, gives false.
            boolean tdynamic = registro.get("dynamic") == null ? false : Boolean.valueOf(registro.get("dynamic"));
            boolean tdisabled = registro.get("disabled") == null ? false : Boolean.valueOf(registro.get("disabled"));
            boolean tinvalid = registro.get("invalid") == null ? false : Boolean.valueOf(registro.get("invalid"));

            // Argument order must match the constructor exactly. For example, tsrcport and
            // tdstport are both strings, so swapping them here would compile.
            datos.add(new IPv6Firewall(tID, tchain, taction, tprotocol, tsrcaddress, tdstaddress, tconnectionstate, tininterface, toutinterface, tsrcport, tdstport, tconnectiontype, tcomentario, tdynamic, tdisabled, tinvalid));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getSrcaddress() {
        return srcaddress;
    }

    public void setSrcaddress(String srcaddress) {
        this.srcaddress = srcaddress;
    }

    public String getDstaddress() {
        return dstaddress;
    }

    public void setDstaddress(String dstaddress) {
        this.dstaddress = dstaddress;
    }

    public String getConnectionstate() {
        return connectionstate;
    }

    public void setConnectionstate(String connectionstate) {
        this.connectionstate = connectionstate;
    }

    public String getIninterface() {
        return ininterface;
    }

    public void setIninterface(String ininterface) {
        this.ininterface = ininterface;
    }

    public String getOutinterface() {
        return outinterface;
    }

    public void setOutinterface(String outinterface) {
        this.outinterface = outinterface;
    }

    public String getSrcport() {
        return srcport;
    }

    public void setSrcport(String srcport) {
        this.srcport = srcport;
    }

    public String getDstport() {
        return dstport;
    }

    public void setDstport(String dstport) {
        this.dstport = dstport;
    }

    public String getConnectiontype() {
        return connectiontype;
    }

    public void setConnectiontype(String connectiontype) {
        this.connectiontype = connectiontype;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Overwrites the value parsed from "disabled"; the object keeps no link to its source map.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInvalid() {
        return invalid;
    }

    /**
     * Sets the flag directly, with no recomputation from the record.
     */
    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }
}
