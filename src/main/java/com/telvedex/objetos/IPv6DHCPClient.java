/*
 * Turns string-keyed records into IPv6DHCPClient objects, one per map, and lets callers read or
 * replace each field. analizarIPv6DHCPClient reads fixed keys in list order, sets missing text to
 * a single space and missing flags to false, then calls the positional constructor. getAll joins
 * the interface, pool name and status.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPv6DHCPClient {
    private String id;
    /**
     * Holds the value of the "interface" key.
     */
    private String interfaces;
    private String poolname;
    private String poolprefixlength;
    private String status;
    private String duid;
    private String adddefaultroute;
    private boolean dynamic;
    private boolean disabled;
    private boolean invalid;

    /**
     * Seven strings come first, then the booleans in the order dynamic, disabled, invalid. Two
     * same-typed arguments swapped by mistake compile silently.
     */
    public IPv6DHCPClient(String id, String interfaces, String poolname, String poolprefixlength, String status, String duid, String adddefaultroute, boolean dynamic, boolean disabled, boolean invalid) {
        this.id = id;
        this.interfaces = interfaces;
        this.poolname = poolname;
        this.poolprefixlength = poolprefixlength;
        this.status = status;
        this.duid = duid;
        this.adddefaultroute = adddefaultroute;
        this.dynamic = dynamic;
        this.disabled = disabled;
        this.invalid = invalid;
    }

    /**
     * Produces a new list that follows input order and keeps duplicates, and is empty for empty
     * input. A map without ".id" throws NullPointerException, because toString is called on the
     * null result.
     */
    public static ArrayList<IPv6DHCPClient> analizarIPv6DHCPClient(List<Map<String, String>> registros) {
        ArrayList<IPv6DHCPClient> datos = new ArrayList<>();
        for (Map<String, String> registro : registros) {
            String tID = registro.get(".id").toString().trim();
            // A missing key yields a single space, which stays untrimmed. Present values are
            // trimmed before they are stored.
            String tinterface = registro.get("interface") == null ? " " : registro.get("interface").toString().trim();
            String tpoolname = registro.get("pool-name") == null ? " " : registro.get("pool-name").toString().trim();
            // The prefix length stays text: "64" is stored as the string "64", with no numeric
            // parsing or range check.
            String tpoolprefixlength = registro.get("pool-prefix-length") == null ? " " : registro.get("pool-prefix-length").toString().trim();
            String tstatus = registro.get("status") == null ? " " : registro.get("status").toString().trim();
            String tduid = registro.get("duid") == null ? " " : registro.get("duid").toString().trim();
            // "add-default-route" is kept as trimmed text rather than converted to a boolean like
            // the flags below.
            String tadddefaultroute = registro.get("add-default-route") == null ? " " : registro.get("add-default-route").toString().trim();
            // Only "true", in any case, gives true. Any other value, or a missing key, gives
            // false.
            boolean tdynamic = registro.get("dynamic") == null ? false : Boolean.valueOf(registro.get("dynamic"));
            boolean tdisabled = registro.get("disabled") == null ? false : Boolean.valueOf(registro.get("disabled"));
            boolean tinvalid = registro.get("invalid") == null ? false : Boolean.valueOf(registro.get("invalid"));

            datos.add(new IPv6DHCPClient(tID, tinterface, tpoolname, tpoolprefixlength, tstatus, tduid, tadddefaultroute, tdynamic, tdisabled, tinvalid));
        }
        return datos;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getPoolname() {
        return poolname;
    }

    public void setPoolname(String poolname) {
        this.poolname = poolname;
    }

    public String getPoolprefixlength() {
        return poolprefixlength;
    }

    public void setPoolprefixlength(String poolprefixlength) {
        this.poolprefixlength = poolprefixlength;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public String getAdddefaultroute() {
        return adddefaultroute;
    }

    public void setAdddefaultroute(String adddefaultroute) {
        this.adddefaultroute = adddefaultroute;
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

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getAll(){
        // With interface "ether1", no "pool-name" and status "bound", the result is "ether1
        // bound": the single-space default sits between two separators.
        return this.interfaces+" "+
                this.poolname+" "+
                this.status;

    }

}
