/*
 * Converts string-keyed attribute rows into IPSecProposals objects, one per row and in input
 * order, each with six text settings and two flags. analizarIPSecProposals trims present values,
 * stores a single space for absent ones and parses the flags with Boolean.valueOf. The rest of the
 * class is plain accessors.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecProposals {
    /**
     * Algorithm lists, lifetime and pfsgroup stay as raw trimmed text and are never split or
     * converted.
     */
    private String id, name, authalgorithms, encalgorithms, lifetime, pfsgroup;
    /**
     * defaults comes from the row key "default".
     */
    private boolean disabled, defaults;

    /**
     * Values are stored as given, with no checks, and must be passed in the positional order used
     * by the parser.
     */
    public IPSecProposals(String id, String name, String authalgorithms, String encalgorithms, String lifetime, 
                                String pfsgroup, boolean disabled, boolean defaults) {
        this.id = id;
        this.name = name;
        this.authalgorithms = authalgorithms;
        this.encalgorithms = encalgorithms;
        this.lifetime = lifetime;
        this.pfsgroup = pfsgroup;
        this.disabled = disabled;
        this.defaults = defaults;
    }
    
    /**
     * Returns a new list in row order, and an empty list for empty input.
     */
    public static ArrayList<IPSecProposals> analizarIPSecProposals(List<Map<String, String>> rows){
		
        ArrayList<IPSecProposals> datos = new ArrayList<IPSecProposals>();
	

        String tID = "", tname = "", tauthalgorithms = "", tencalgorithms = "", tlifetime = "", tpfsgroup = "";
        
        boolean tdisabled = false, tdefaults = false;
        
        for (Map<String, String> row : rows) {
            // A row missing .id throws NullPointerException here and ends the whole call.
            tID = row.get(".id").toString().trim();
            // An absent key gives " ", while a present value is trimmed, so an all-space name
            // gives "" instead.
            if (row.get("name")==null) tname = " "; else tname = row.get("name").toString().trim();
            if (row.get("auth-algorithms")==null) tauthalgorithms = " "; else tauthalgorithms = row.get("auth-algorithms").toString().trim();
            if (row.get("enc-algorithms")==null) tencalgorithms = " "; else tencalgorithms = row.get("enc-algorithms").toString().trim();
            if (row.get("lifetime")==null) tlifetime = " "; else tlifetime = row.get("lifetime").toString().trim();
            if (row.get("pfs-group")==null) tpfsgroup = " "; else tpfsgroup = row.get("pfs-group").toString().trim();
            // Only "true" in some letter case, with no surrounding spaces, gives true. A missing
            // key or any other text gives false.
            if (row.get("disabled")==null) tdisabled = false; else tdisabled = Boolean.valueOf(row.get("disabled"));
            if (row.get("default")==null) tdefaults = false; else tdefaults = Boolean.valueOf(row.get("default"));

            datos.add(new IPSecProposals(tID, tname, tauthalgorithms, tencalgorithms, tlifetime, 
                                tpfsgroup, tdisabled, tdefaults));
	}
		
        return datos;
    }

    /**
     * Setters bypass the parser's trimming and placeholder rules.
     */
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

    public String getAuthalgorithms() {
        return authalgorithms;
    }

    public void setAuthalgorithms(String authalgorithms) {
        this.authalgorithms = authalgorithms;
    }

    public String getEncalgorithms() {
        return encalgorithms;
    }

    public void setEncalgorithms(String encalgorithms) {
        this.encalgorithms = encalgorithms;
    }

    public String getLifetime() {
        return lifetime;
    }

    public void setLifetime(String lifetime) {
        this.lifetime = lifetime;
    }

    public String getPfsgroup() {
        return pfsgroup;
    }

    public void setPfsgroup(String pfsgroup) {
        this.pfsgroup = pfsgroup;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDefaults() {
        return defaults;
    }

    public void setDefaults(boolean defaults) {
        this.defaults = defaults;
    }

}
