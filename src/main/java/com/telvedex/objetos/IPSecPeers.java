/*
 * Converts a list of string-keyed attribute rows into IPSecPeers objects, one per row and in the
 * same order, each holding twenty-one text settings and two boolean flags. analizarIPSecPeers
 * looks up each attribute by its hyphenated key. It trims values that are present and stores a
 * single space for absent ones, parses the two flags with Boolean.valueOf, and hands everything to
 * the constructor by position. Instances share no state. The remaining members only read and
 * replace each object's own fields.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecPeers {

    /**
     * Text settings are stored exactly as the parser produced them: a trimmed value, or a single
     * space when the row lacked the key. Numeric-looking fields such as port, lifetime, lifebytes
     * or dpdinterval are therefore never converted or range-checked here.
     */
    private String id, address, localaddress, passive, port, authmethod, secret, generatepolicy, policytemplategroup, exchangemode, sendinitialcontact, nattraversal, proposalcheck, hashalgorithm, 
            encalgorithm, dhgroup, lifetime, lifebytes, dpdinterval, dpdmaximumfailures, comment;
    /**
     * Both flags end up false unless the row held the text "true" in some letter case.
     */
    private boolean disabled, dynamic;

    /**
     * Arguments are positional and must follow the order used in analizarIPSecPeers. Nearly all
     * are Strings, so swapping two still compiles but files values under the wrong field. Nothing
     * is validated, and a null argument is stored as null.
     */
    public IPSecPeers(String id, String address, String localaddress, String passive, String port, String authmethod, String secret, 
                        String generatepolicy, String policytemplategroup, String exchangemode, String sendinitialcontact, String nattraversal, 
                        String proposalcheck, String hashalgorithm, String encalgorithm, String dhgroup, String lifetime, String lifebytes, 
                        String dpdinterval, String dpdmaximumfailures, String comment, boolean disabled, boolean dynamic) {
        this.id = id;
        this.address = address;
        this.localaddress = localaddress;
        this.passive = passive;
        this.port = port;
        this.authmethod = authmethod;
        this.secret = secret;
        this.generatepolicy = generatepolicy;
        this.policytemplategroup = policytemplategroup;
        this.exchangemode = exchangemode;
        this.sendinitialcontact = sendinitialcontact;
        this.nattraversal = nattraversal;
        this.proposalcheck = proposalcheck;
        this.hashalgorithm = hashalgorithm;
        this.encalgorithm = encalgorithm;
        this.dhgroup = dhgroup;
        this.lifetime = lifetime;
        this.lifebytes = lifebytes;
        this.dpdinterval = dpdinterval;
        this.dpdmaximumfailures = dpdmaximumfailures;
        this.comment = comment;
        this.disabled = disabled;
        this.dynamic = dynamic;
    }
    
    /**
     * Returns a new list with one IPSecPeers per row, in row order. An empty rows list gives an
     * empty result, and a null rows list throws NullPointerException when the loop starts.
     */
    public static ArrayList<IPSecPeers> analizarIPSecPeers(List<Map<String, String>> rows){
		
        ArrayList<IPSecPeers> datos = new ArrayList<IPSecPeers>();
        
        
        // These scratch values are declared outside the loop, but every one is reassigned on each
        // pass, so nothing carries over from one row to the next. The empty-string starting values
        // are never read.
        String tID = "", taddress = "", tlocaladdress = "", tpassive = "", tport = "", tauthmethod = "", tsecret = "", tgeneratepolicy = "", tpolicytemplategroup = "", texchangemode = "", 
                tsendinitialcontact = "", tnattraversal = "", tproposalcheck = "", thashalgorithm = "", tencalgorithm = "", tdhgroup = "", tlifetime = "", tlifebytes = "", 
                tdpdinterval = "", tdpdmaximumfailures = "", tcomment = "";
        
        // The false starting values are overwritten for every row before use, like the strings
        // above.
        boolean tdisabled = false, tdynamic = false;
        
        for (Map<String, String> row : rows) {
            
            // .id is read without a null check. A row lacking it, or holding null there, makes
            // toString throw NullPointerException, which aborts the whole call and discards the
            // peers already built.
            tID = row.get(".id").toString().trim();
            if (row.get("address")==null) taddress = " "; else taddress = row.get("address").toString().trim();
            if (row.get("local-address")==null) tlocaladdress = " "; else tlocaladdress = row.get("local-address").toString().trim();
            if (row.get("passive")==null) tpassive = " "; else tpassive = row.get("passive").toString().trim();
            if (row.get("port")==null) tport = " "; else tport = row.get("port").toString().trim();
            if (row.get("auth-method")==null) tauthmethod = " "; else tauthmethod = row.get("auth-method").toString().trim();
            if (row.get("secret")==null) tsecret = " "; else tsecret = row.get("secret").toString().trim();
            if (row.get("generate-policy")==null) tgeneratepolicy = " "; else tgeneratepolicy = row.get("generate-policy").toString().trim();
            if (row.get("policy-template-group")==null) tpolicytemplategroup = " "; else tpolicytemplategroup = row.get("policy-template-group").toString().trim();
            if (row.get("exchange-mode")==null) texchangemode = " "; else texchangemode = row.get("exchange-mode").toString().trim();
            if (row.get("send-initial-contact")==null) tsendinitialcontact = " "; else tsendinitialcontact = row.get("send-initial-contact").toString().trim();
            if (row.get("nat-traversal")==null) tnattraversal = " "; else tnattraversal = row.get("nat-traversal").toString().trim();
            if (row.get("proposal-check")==null) tproposalcheck = " "; else tproposalcheck = row.get("proposal-check").toString().trim();
            if (row.get("hash-algorithm")==null) thashalgorithm = " "; else thashalgorithm = row.get("hash-algorithm").toString().trim();
            if (row.get("enc-algorithm")==null) tencalgorithm = " "; else tencalgorithm = row.get("enc-algorithm").toString().trim();
            if (row.get("dh-group")==null) tdhgroup = " "; else tdhgroup = row.get("dh-group").toString().trim();
            if (row.get("lifetime")==null) tlifetime = " "; else tlifetime = row.get("lifetime").toString().trim();
            if (row.get("lifebytes")==null) tlifebytes = " "; else tlifebytes = row.get("lifebytes").toString().trim();
            if (row.get("dpd-interval")==null) tdpdinterval = " "; else tdpdinterval = row.get("dpd-interval").toString().trim();
            if (row.get("dpd-maximum-failures")==null) tdpdmaximumfailures = " "; else tdpdmaximumfailures = row.get("dpd-maximum-failures").toString().trim();
            if (row.get("comment")==null) tcomment = " "; else tcomment = row.get("comment").toString().trim();
            // Boolean.valueOf gives true only for "true" ignoring case, so "yes", "1" or " true"
            // all give false. Unlike the text fields, the flag text is not trimmed first, so
            // surrounding spaces also make it false.
            if (row.get("disabled")==null) tdisabled = false; else tdisabled = Boolean.valueOf(row.get("disabled"));
            // The same rule applies to dynamic: a missing key and any text other than "true" both
            // give false.
            if (row.get("dynamic")==null) tdynamic = false; else tdynamic = Boolean.valueOf(row.get("dynamic"));
            
            // Argument order mirrors the constructor: comment comes last among the strings, then
            // disabled, then dynamic. The new object is appended, so output order matches input
            // order.
            datos.add(new IPSecPeers(tID, taddress, tlocaladdress, tpassive, tport, tauthmethod, tsecret, 
                        tgeneratepolicy, tpolicytemplategroup, texchangemode, tsendinitialcontact, tnattraversal, 
                        tproposalcheck, thashalgorithm, tencalgorithm, tdhgroup, tlifetime, tlifebytes, 
                        tdpdinterval, tdpdmaximumfailures, tcomment, tdisabled, tdynamic));
	}
		
        return datos;
    }

    /**
     * Accessors read and write fields directly. The setters skip the trimming and blank-to-space
     * substitution done in analizarIPSecPeers, so values set through them may be null or carry
     * surrounding spaces.
     */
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

    public String getLocaladdress() {
        return localaddress;
    }

    public void setLocaladdress(String localaddress) {
        this.localaddress = localaddress;
    }

    public String getPassive() {
        return passive;
    }

    public void setPassive(String passive) {
        this.passive = passive;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getAuthmethod() {
        return authmethod;
    }

    public void setAuthmethod(String authmethod) {
        this.authmethod = authmethod;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getGeneratepolicy() {
        return generatepolicy;
    }

    public void setGeneratepolicy(String generatepolicy) {
        this.generatepolicy = generatepolicy;
    }

    public String getPolicytemplategroup() {
        return policytemplategroup;
    }

    public void setPolicytemplategroup(String policytemplategroup) {
        this.policytemplategroup = policytemplategroup;
    }

    public String getExchangemode() {
        return exchangemode;
    }

    public void setExchangemode(String exchangemode) {
        this.exchangemode = exchangemode;
    }

    public String getSendinitialcontact() {
        return sendinitialcontact;
    }

    public void setSendinitialcontact(String sendinitialcontact) {
        this.sendinitialcontact = sendinitialcontact;
    }

    public String getNattraversal() {
        return nattraversal;
    }

    public void setNattraversal(String nattraversal) {
        this.nattraversal = nattraversal;
    }

    public String getProposalcheck() {
        return proposalcheck;
    }

    public void setProposalcheck(String proposalcheck) {
        this.proposalcheck = proposalcheck;
    }

    public String getHashalgorithm() {
        return hashalgorithm;
    }

    public void setHashalgorithm(String hashalgorithm) {
        this.hashalgorithm = hashalgorithm;
    }

    public String getEncalgorithm() {
        return encalgorithm;
    }

    public void setEncalgorithm(String encalgorithm) {
        this.encalgorithm = encalgorithm;
    }

    public String getDhgroup() {
        return dhgroup;
    }

    public void setDhgroup(String dhgroup) {
        this.dhgroup = dhgroup;
    }

    public String getLifetime() {
        return lifetime;
    }

    public void setLifetime(String lifetime) {
        this.lifetime = lifetime;
    }

    public String getLifebytes() {
        return lifebytes;
    }

    public void setLifebytes(String lifebytes) {
        this.lifebytes = lifebytes;
    }

    public String getDpdinterval() {
        return dpdinterval;
    }

    public void setDpdinterval(String dpdinterval) {
        this.dpdinterval = dpdinterval;
    }

    public String getDpdmaximumfailures() {
        return dpdmaximumfailures;
    }

    public void setDpdmaximumfailures(String dpdmaximumfailures) {
        this.dpdmaximumfailures = dpdmaximumfailures;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

}
