/*
 * Converts rows of string key/value pairs into CAPRadio objects. analizarCAPRadio reads each row
 * in order, trims the four text values or stores " " when a key is absent, and parses "local" and
 * "provisioned" with Boolean.valueOf, defaulting them to false. The objects are mutable holders,
 * and getAll joins the four text fields into one line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPRadio {
	private String id;
	private String radiomac;
	private String remotecapname;
	private String remotecapidentity;
	private String interfa;
	private boolean local;
	private boolean provisioned;

	public CAPRadio(String id, String radiomac, String remotecapname, String remotecapidentity, String interfa, boolean local, boolean provisioned) {
		super();
		this.id = id;
		this.radiomac = radiomac;
		this.remotecapname = remotecapname;
		this.remotecapidentity = remotecapidentity;
		this.interfa = interfa;
		this.local = local;
		this.provisioned = provisioned;
	}

	/**
	 * Returns a new list with one object per input row, in input order, and an empty input gives
	 * an empty list. The "interface" key is stored in the field interfa.
	 */
	public static ArrayList<CAPRadio> analizarCAPRadio(List<Map<String, String>> maps){
		ArrayList<CAPRadio> datos = new ArrayList<CAPRadio>();
		for(Map<String,String> row: maps){
			// ".id" is read without a null check, so a row missing it throws NullPointerException.
			String tID = (row.get(".id")).toString().trim();
			String tradiomac;
			if(row.get("radio-mac") == null){tradiomac = " ";}else{tradiomac = (row.get("radio-mac")).toString().trim();}
			String tremotecapname;
			if(row.get("remote-cap-name") == null){tremotecapname = " ";}else{tremotecapname = (row.get("remote-cap-name")).toString().trim();}
			String tremotecapidentity;
			if(row.get("remote-cap-identity") == null){tremotecapidentity = " ";}else{tremotecapidentity = (row.get("remote-cap-identity")).toString().trim();}
			String tinterfa;
			if(row.get("interface") == null){tinterfa = " ";}else{tinterfa = (row.get("interface")).toString().trim();}
			// Neither flag is trimmed before parsing. Only "true" in any letter case gives true,
			// and an absent key or any other text gives false.
			boolean tlocal;		if(row.get("local") == null){tlocal = false;}else{tlocal = Boolean.valueOf(row.get("local"));}
			boolean tprovisioned;	if(row.get("provisioned") == null){tprovisioned = false;}else{tprovisioned = Boolean.valueOf(row.get("provisioned"));}
			datos.add(new CAPRadio(tID, tradiomac, tremotecapname, tremotecapidentity, tinterfa, tlocal, tprovisioned));
		}
		return datos;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRadiomac() {
		return radiomac;
	}

	public void setRadiomac(String radiomac) {
		this.radiomac = radiomac;
	}

	public String getRemotecapname() {
		return remotecapname;
	}

	public void setRemotecapname(String remotecapname) {
		this.remotecapname = remotecapname;
	}

	public String getRemotecapidentity() {
		return remotecapidentity;
	}

	public void setRemotecapidentity(String remotecapidentity) {
		this.remotecapidentity = remotecapidentity;
	}

	public String getInterfa() {
		return interfa;
	}

	public void setInterfa(String interfa) {
		this.interfa = interfa;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	public boolean isProvisioned() {
		return provisioned;
	}

	public void setProvisioned(boolean provisioned) {
		this.provisioned = provisioned;
	}
	
	/**
	 * Leaves out id and both flags. A radio with MAC "aa" and no remote name gives "aa" followed
	 * by three spaces before the identity: the separator, the stored " ", and the next separator.
	 */
	public String getAll(){
		return radiomac+" "+remotecapname+" "+remotecapidentity+" "+interfa;
	}
}
