/*
 * Models one security profile as ten text fields and converts key-value records into a list of
 * them. analizarCAPSecurity visits each map in order, takes the trimmed value of each known key or
 * a single space when the key is absent, and constructs one profile per map. No field of a parsed
 * profile is null, so its getters need no null checks. getAll combines seven of the fields,
 * including the passphrase, into one space-separated line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPSecurity {

    private String id;
    private String name;
    private String comment;
    private String authenticationtypes;
    private String encryption;
    private String groupencryption;
    private String passphrase;
    private String eapmethods;
    private String tlsmode;
    private String tlscertificate;

    /**
     * Parameters are taken in the same order the fields are declared, which analizarCAPSecurity
     * relies on when it passes its locals positionally.
     */
    public CAPSecurity(String id, String name, String comment, String authenticationtypes, String encryption, String groupencryption, String passphrase, String eapmethods, String tlsmode, String tlscertificate) {
        this.id = id;
        this.name = name;
        this.comment = comment;
        this.authenticationtypes = authenticationtypes;
        this.encryption = encryption;
        this.groupencryption = groupencryption;
        this.passphrase = passphrase;
        this.eapmethods = eapmethods;
        this.tlsmode = tlsmode;
        this.tlscertificate = tlscertificate;
    }
    /**
     * Produces one profile per map, in input order. An empty input returns an empty list, and a
     * null input throws NullPointerException at the loop. Each map needs an ".id" entry, because
     * that value is read without a null check.
     */
    public static ArrayList<CAPSecurity> analizarCAPSecurity(List<Map<String, String>> registros) {

        String tID;
        String tname;
        String tcomment;
        String tauthenticationtypes;
        String tencryption;
        String tgroupencryption;
        String tpassphrase;
        String teapmethods;
        String ttlsmode;
        String ttlscertificate;
        ArrayList<CAPSecurity> datos = new ArrayList<CAPSecurity>();
        for (Map<String, String> r : registros) {
            tID = r.get(".id").toString().trim();
            // For every other key, absence yields " " and presence yields the trimmed value, so a
            // value made only of whitespace ends up as "", not " ".
            if(r.get("name")==null){
                tname = " ";
            }else{
                tname = r.get("name").toString().trim();
            }          
            if(r.get("comment")==null){
                tcomment = " ";
            }else{
                tcomment = r.get("comment").toString().trim();
            }            
            // Keys are hyphenated, like "authentication-types" and "group-encryption", while the
            // matching fields drop the hyphens.
            if(r.get("authentication-types")==null){
                tauthenticationtypes = " ";
            }else{
                tauthenticationtypes = r.get("authentication-types").toString().trim();
            }
            if(r.get("encryption")==null){
                tencryption = " ";
            }else{
                tencryption = r.get("encryption").toString().trim();
            }   
            if(r.get("group-encryption")==null){
                tgroupencryption = " ";
            }else{
                tgroupencryption = r.get("group-encryption").toString().trim();
            } 
            // The passphrase is stored as trimmed text like every other field and is later
            // included in the getAll output.
            if(r.get("passphrase")==null){
                tpassphrase = " ";
            }else{
                tpassphrase = r.get("passphrase").toString().trim();
            }
            if(r.get("eap-methods")==null){
                teapmethods = " ";
            }else{
                teapmethods = r.get("eap-methods").toString().trim();
            }            
            if(r.get("tls-mode")==null){
                ttlsmode = " ";
            }else{
                ttlsmode = r.get("tls-mode").toString().trim();
            }
            if(r.get("tls-certificate")==null){
                ttlscertificate = " ";
            }else{
                ttlscertificate = r.get("tls-certificate").toString().trim();
            }
            datos.add(new CAPSecurity(tID, tname, tcomment, tauthenticationtypes, tencryption, tgroupencryption, tpassphrase, teapmethods, ttlsmode, ttlscertificate ));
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

    public String getAuthenticationtypes() {
        return authenticationtypes;
    }

    public void setAuthenticationtypes(String authenticationtypes) {
        this.authenticationtypes = authenticationtypes;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getGroupencryption() {
        return groupencryption;
    }

    public void setGroupencryption(String groupencryption) {
        this.groupencryption = groupencryption;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public String getEapmethods() {
        return eapmethods;
    }

    public void setEapmethods(String eapmethods) {
        this.eapmethods = eapmethods;
    }

    public String getTlsmode() {
        return tlsmode;
    }

    public void setTlsmode(String tlsmode) {
        this.tlsmode = tlsmode;
    }

    public String getTlscertificate() {
        return tlscertificate;
    }

    public void setTlscertificate(String tlscertificate) {
        this.tlscertificate = tlscertificate;
    }
    
    /**
     * Joins name, authentication types, encryption, group encryption, passphrase, EAP methods and
     * comment with single spaces, omitting id and both TLS fields. For example, name "p1",
     * encryption "aes" and all other keys absent give "p1   aes" followed by eight spaces.
     */
    public String getAll(){
        return name + " " + authenticationtypes + " "+ encryption + " " + groupencryption + " "+ passphrase + " " + eapmethods + " " + comment;
    }
    
    
}
