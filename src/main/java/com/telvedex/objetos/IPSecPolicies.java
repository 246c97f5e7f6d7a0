/*
 * Converts string-keyed attribute rows into IPSecPolicies objects, one per row in input order,
 * each with fifteen text settings and five flags. analizarIPSecPolicies trims each present value,
 * fills absent ones with a placeholder and calls the constructor by position. The remaining
 * members are plain accessors over each object's own fields. Most missing text fields become a
 * single space, but action, level and tunnel fall back to fixed words instead.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecPolicies {
    
    /**
     * tunnel is kept as text, not a boolean. It holds whatever string the row carried, or "false"
     * when the key was absent, and is never parsed.
     */
    private String id, srcaddress, srcport, dstaddress, dstport, protocol, action, level, ipsecprotocols, tunnel, sasrcaddress, sadstaddress, proposal, priority, comment;
    /**
     * defaults is filled from the row key "default". All five flags are true only when the row
     * text is "true" in some letter case.
     */
    private boolean template, disabled, dynamic, inactive, defaults;

    /**
     * Parameters are positional and must line up with the call in analizarIPSecPolicies. Most are
     * Strings, so a swap compiles silently. No validation is done, and nulls are stored as given.
     */
    public IPSecPolicies(String id, String srcaddress, String srcport, String dstaddress, String dstport, String protocol, String action, 
                            String level, String ipsecprotocols, String tunnel, String sasrcaddress, String sadstaddress, String proposal, 
                            String priority, String comment, boolean template, boolean disabled, boolean dynamic, boolean inactive, boolean defaults) {
        this.id = id;
        this.srcaddress = srcaddress;
        this.srcport = srcport;
        this.dstaddress = dstaddress;
        this.dstport = dstport;
        this.protocol = protocol;
        this.action = action;
        this.level = level;
        this.ipsecprotocols = ipsecprotocols;
        this.tunnel = tunnel;
        this.sasrcaddress = sasrcaddress;
        this.sadstaddress = sadstaddress;
        this.proposal = proposal;
        this.priority = priority;
        this.comment = comment;
        this.template = template;
        this.disabled = disabled;
        this.dynamic = dynamic;
        this.inactive = inactive;
        this.defaults = defaults;
    }
    
    /**
     * Builds a new list with one entry per row, in row order. An empty list gives an empty result,
     * and a null argument throws NullPointerException at the loop.
     */
    public static ArrayList<IPSecPolicies> analizarIPSecPolicies (List<Map<String, String>> rows) {

        ArrayList<IPSecPolicies> datos = new ArrayList<IPSecPolicies>();
        

        // Every scratch value is reassigned on each pass before use, so no value from one row
        // leaks into the next.
        String tID = "", tsrcaddress = "", tsrcport = "", tdstaddress = "", tdstport = "", tprotocol = "", taction = "", tlevel = "", tipsecprotocols = "", 
                ttunnel = "", tsasrcaddress = "", tsadstaddress = "", tproposal = "", tpriority = "", tcomment = "";
        
        boolean ttemplate = false, tdisabled = false, tdynamic = false, tinactive = false, tdefaults = false;

        for (Map<String, String> row : rows) {

            // .id has no null check, so a row without it throws NullPointerException from toString
            // and the whole call fails.
            tID = row.get(".id").toString().trim();
            if (row.get("src-address")==null) tsrcaddress = " "; else tsrcaddress = row.get("src-address").toString().trim();
            if (row.get("src-port")==null) tsrcport = " "; else tsrcport = row.get("src-port").toString().trim();
            if (row.get("dst-address")==null) tdstaddress = " "; else tdstaddress = row.get("dst-address").toString().trim();
            if (row.get("dst-port")==null) tdstport = " "; else tdstport = row.get("dst-port").toString().trim();
            if (row.get("protocol")==null) tprotocol = " "; else tprotocol = row.get("protocol").toString().trim();
            // When action is missing, the object records "encrypt", and when level is missing, it
            // records "require". Afterwards a missing value cannot be told apart from one
            // explicitly set to those words.
            if (row.get("action")==null) taction = "encrypt"; else taction = row.get("action").toString().trim();
            if (row.get("level")==null) tlevel = "require"; else tlevel = row.get("level").toString().trim();
            if (row.get("ipsec-protocols")==null) tipsecprotocols = " "; else tipsecprotocols = row.get("ipsec-protocols").toString().trim();
            // A missing tunnel becomes the string "false", not the single-space placeholder the
            // other text fields get.
            if (row.get("tunnel")==null) ttunnel = "false"; else ttunnel = row.get("tunnel").toString().trim();
            if (row.get("sa-src-address")==null) tsasrcaddress = " "; else tsasrcaddress = row.get("sa-src-address").toString().trim();
            if (row.get("sa-dst-address")==null) tsadstaddress = " "; else tsadstaddress = row.get("sa-dst-address").toString().trim();
            if (row.get("proposal")==null) tproposal = " "; else tproposal = row.get("proposal").toString().trim();
            if (row.get("priority")==null) tpriority = " "; else tpriority = row.get("priority").toString().trim();
            if (row.get("comment")==null) tcomment = " "; else tcomment = row.get("comment").toString().trim();
            // Boolean.valueOf does not trim, so " true" or "yes" give false, just as a missing key
            // does.
            if (row.get("template")==null) ttemplate = false; else ttemplate = Boolean.valueOf(row.get("template"));
            if (row.get("disabled")==null) tdisabled = false; else tdisabled = Boolean.valueOf(row.get("disabled"));
            if (row.get("dynamic")==null) tdynamic = false; else tdynamic = Boolean.valueOf(row.get("dynamic"));
            if (row.get("inactive")==null) tinactive = false; else tinactive = Boolean.valueOf(row.get("inactive"));
            // The source key is "default", while the field and accessors use "defaults".
            if (row.get("default")==null) tdefaults = false; else tdefaults = Boolean.valueOf(row.get("default"));
            
            datos.add(new IPSecPolicies(tID, tsrcaddress, tsrcport, tdstaddress, tdstport, tprotocol, taction, 
                    tlevel, tipsecprotocols, ttunnel, tsasrcaddress, tsadstaddress, tproposal, 
                    tpriority, tcomment, ttemplate, tdisabled, tdynamic, tinactive, tdefaults));
        }
        
        return datos;
    }

    /**
     * Setters store values as given, bypassing the trimming and fallbacks applied by
     * analizarIPSecPolicies.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrcaddress() {
        return srcaddress;
    }

    public void setSrcaddress(String srcaddress) {
        this.srcaddress = srcaddress;
    }

    public String getSrcport() {
        return srcport;
    }

    public void setSrcport(String srcport) {
        this.srcport = srcport;
    }

    public String getDstaddress() {
        return dstaddress;
    }

    public void setDstaddress(String dstaddress) {
        this.dstaddress = dstaddress;
    }

    public String getDstport() {
        return dstport;
    }

    public void setDstport(String dstport) {
        this.dstport = dstport;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIpsecprotocols() {
        return ipsecprotocols;
    }

    public void setIpsecprotocols(String ipsecprotocols) {
        this.ipsecprotocols = ipsecprotocols;
    }

    public String getTunnel() {
        return tunnel;
    }

    public void setTunnel(String tunnel) {
        this.tunnel = tunnel;
    }

    public String getSasrcaddress() {
        return sasrcaddress;
    }

    public void setSasrcaddress(String sasrcaddress) {
        this.sasrcaddress = sasrcaddress;
    }

    public String getSadstaddress() {
        return sadstaddress;
    }

    public void setSadstaddress(String sadstaddress) {
        this.sadstaddress = sadstaddress;
    }

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isTemplate() {
        return template;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public boolean isDefaults() {
        return defaults;
    }

    public void setDefaults(boolean defaults) {
        this.defaults = defaults;
    }

}
