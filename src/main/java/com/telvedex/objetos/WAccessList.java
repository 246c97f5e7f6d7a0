/*
 * Converts a list of string-keyed rows into WAccessList objects, one per row, and offers a short
 * space-joined summary of each. analizarWAccessList reads seventeen keys from each row, trims the
 * values it finds, picks a default for each absent key, and passes the results by position to the
 * constructor. Most absent text keys default to a single space, "authentication" and "forwarding"
 * default to "no", "disabled" defaults to false, and "vlan-mode" and "vlan-id" default to null.
 * Getters and setters expose the stored values without checks, and getAll joins only four of them.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each instance holds one row's values as strings, except disabled, which is already parsed to a
 * boolean.
 */
public class WAccessList {
	
	private String id;
	private String comentario;
	private String macaddress;
	private String interfaces; 	
	private String signalrange;
	private String authentication;
	private String forwarding;
	private String aptxlimit;
	private String clienttxlimit;
	private String privatealgo;
	private String privatekey;
	private String privatepresharedkey;
	private String time;
	private String managementprotectionkey;
	/**
	 * True only when the row's "disabled" text equals "true" in any letter case.
	 */
	private boolean disabled;
	/**
	 * Unlike most text fields, this one and vlanID stay null when the row lacks the key, so
	 * callers must null-check them before use.
	 */
	private String vlanMode;
	private String vlanID;
	
	
	/**
	 * Stores every argument as given, with no trimming, defaults or validation, so any caller
	 * other than analizarWAccessList must supply its own placeholders.
	 */
	public WAccessList(String id, String comentario, String macaddress, String interfaces, String signalrange,
			String authentication, String forwarding, String aptxlimit, String clienttxlimit, String privatealgo,
			String privatekey, String privatepresharedkey, String time, String managementprotectionkey,
			boolean disabled, String vlanMode, String vlanID) {
		this.id = id;
		this.comentario = comentario;
		this.macaddress = macaddress;
		this.interfaces = interfaces;
		this.signalrange = signalrange;
		this.authentication = authentication;
		this.forwarding = forwarding;
		this.aptxlimit = aptxlimit;
		this.clienttxlimit = clienttxlimit;
		this.privatealgo = privatealgo;
		this.privatekey = privatekey;
		this.privatepresharedkey = privatepresharedkey;
		this.time = time;
		this.managementprotectionkey = managementprotectionkey;
		this.disabled = disabled;
		this.vlanMode = vlanMode;
		this.vlanID = vlanID;
	}
	
	/**
	 * Returns a new list in input order, and an empty input list gives an empty result.
	 */
	public static ArrayList<WAccessList> analizarWAccessList(List<Map<String, String>> results){

		ArrayList<WAccessList> D = new ArrayList<>();
		for (Map<String, String> row : results) {
			// ".id" is the only key read without a null check, so a row lacking it throws
			// NullPointerException on toString and the whole conversion stops.
			String tID = row.get(".id").toString().trim();
			String tCom;
			String tmacaddress;
			String tinterfaces;
			String tsignalrange;
			String tauthentication; 	
			String tforwarding;
			String taptxlimit;
			String tclienttxlimit;
			String tprivatealgo;
			String tprivatekey;
			String tprivatepresharedkey;
			String ttime;
			String tmanagementprotectionkey;
			boolean tdisabled;
			String tvlanMode;
			String tvlanID;
			
			// An absent key becomes a single space rather than null, which keeps getAll from
			// printing "null". A present value is trimmed, so "  x " becomes "x".
			if(row.get("comment") == null)
				tCom = " ";
			else
				tCom = row.get("comment").toString().trim();
				
			if(row.get("mac-address") == null)
				tmacaddress = " ";
			else
				tmacaddress = row.get("mac-address").toString().trim();
			
			if(row.get("interface") == null)
				tinterfaces = " ";
			else
				tinterfaces = row.get("interface").toString().trim();
			
			if(row.get("signal-range") == null)
				tsignalrange = " ";
			else
				tsignalrange = row.get("signal-range").toString().trim();
			
			// An absent "authentication" becomes "no" instead of the usual space placeholder, and
			// the same holds for "forwarding" below.
			if(row.get("authentication") == null)
				tauthentication = "no";
			else
				tauthentication = row.get("authentication").toString().trim();
			
			if(row.get("forwarding") == null)
				tforwarding = "no";
			else
				tforwarding = row.get("forwarding").toString().trim();

			if(row.get("ap-tx-limit") == null)
				taptxlimit = " ";
			else
				taptxlimit = row.get("ap-tx-limit").toString().trim();

			if(row.get("client-tx-limit") == null)
				tclienttxlimit = " ";
			else
				tclienttxlimit = row.get("client-tx-limit").toString().trim();

			
			if(row.get("private-algo") == null)
				tprivatealgo = " ";
			else
				tprivatealgo = row.get("private-algo").toString().trim();
			
			if(row.get("private-key") == null)
				tprivatekey = " ";
			else
				tprivatekey = row.get("private-key").toString().trim();
			
			if(row.get("private-pre-shared-key") == null)
				tprivatepresharedkey = " ";
			else
				tprivatepresharedkey = row.get("private-pre-shared-key").toString().trim();
			
			if(row.get("time") == null)
				ttime = " ";
			else
				ttime = row.get("time").toString().trim();
			
			if(row.get("management-protection-key") == null)
				tmanagementprotectionkey = " ";
			else
				tmanagementprotectionkey = row.get("management-protection-key").toString().trim();
			
			// Boolean.valueOf returns true only for "true" ignoring case. "yes", "1" or " true"
			// with spaces around it give false, because this value is not trimmed.
			if(row.get("disabled") == null)
				tdisabled = false;
			else
				tdisabled = Boolean.valueOf(row.get("disabled"));
			
			// These two keys default to null, not a space, so getVlanMode and getVlanID can return
			// null.
			if(row.get("vlan-mode") == null)
				tvlanMode = null;
			else
				tvlanMode = row.get("vlan-mode").toString().trim();
			
			if(row.get("vlan-id") == null)
				tvlanID = null;
			else
				tvlanID = row.get("vlan-id").toString().trim();
			
			// Arguments are positional and sixteen of the seventeen are Strings, so swapping two
			// of them still compiles. Keep this order matched to the constructor's parameter list.
			D.add(new WAccessList(tID,tCom,tmacaddress,tinterfaces,tsignalrange,tauthentication,tforwarding,taptxlimit,tclienttxlimit,tprivatealgo,tprivatekey,tprivatepresharedkey,ttime,tmanagementprotectionkey,tdisabled,tvlanMode,tvlanID));
		}
		
		// The list is created fresh on each call, so changing it does not affect other calls.
		return D;		
	}

	
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the comentario
	 */
	public String getComentario() {
		return comentario;
	}

	/**
	 * @param comentario the comentario to set
	 */
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	/**
	 * @return the macaddress
	 */
	public String getMacaddress() {
		return macaddress;
	}

	/**
	 * @param macaddress the macaddress to set
	 */
	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}

	/**
	 * @return the interfaces
	 */
	public String getInterfaces() {
		return interfaces;
	}

	/**
	 * @param interfaces the interfaces to set
	 */
	public void setInterfaces(String interfaces) {
		this.interfaces = interfaces;
	}

	/**
	 * @return the signalrange
	 */
	public String getSignalrange() {
		return signalrange;
	}

	/**
	 * @param signalrange the signalrange to set
	 */
	public void setSignalrange(String signalrange) {
		this.signalrange = signalrange;
	}

	/**
	 * @return the authentication
	 */
	public String getAuthentication() {
		// Returns "no" rather than a space when the row had no "authentication" key.
		return authentication;
	}

	/**
	 * @param authentication the authentication to set
	 */
	public void setAuthentication(String authentication) {
		this.authentication = authentication;
	}

	/**
	 * @return the forwarding
	 */
	public String getForwarding() {
		return forwarding;
	}

	/**
	 * @param forwarding the forwarding to set
	 */
	public void setForwarding(String forwarding) {
		this.forwarding = forwarding;
	}
	
	/**
	 * @return the aptxlimit
	 */
	public String getAptxlimit() {
		return aptxlimit;
	}

	/**
	 * @param aptxlimit the aptxlimit to set
	 */
	public void setAptxlimit(String aptxlimit) {
		this.aptxlimit = aptxlimit;
	}

	/**
		 * @return the clienttxlimit
		 */
		public String getClienttxlimit() {
			return clienttxlimit;
		}

		/**
		 * @param clienttxlimit the clienttxlimit to set
		 */
		public void setClienttxlimit(String clienttxlimit) {
			this.clienttxlimit = clienttxlimit;
		}


	/**
	 * @return the privatealgo
	 */
	public String getPrivatealgo() {
		return privatealgo;
	}


	/**
	 * @param privatealgo the privatealgo to set
	 */
	public void setPrivatealgo(String privatealgo) {
		this.privatealgo = privatealgo;
	}


	/**
	 * @return the privatekey
	 */
	public String getPrivatekey() {
		return privatekey;
	}


	/**
	 * @param privatekey the privatekey to set
	 */
	public void setPrivatekey(String privatekey) {
		this.privatekey = privatekey;
	}


	/**
	 * @return the privatepresharedkey
	 */
	public String getPrivatepresharedkey() {
		return privatepresharedkey;
	}


	/**
	 * @param privatepresharedkey the privatepresharedkey to set
	 */
	public void setPrivatepresharedkey(String privatepresharedkey) {
		this.privatepresharedkey = privatepresharedkey;
	}


	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}


	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}


	/**
	 * @return the managementprotectionkey
	 */
	public String getManagementprotectionkey() {
		return managementprotectionkey;
	}


	/**
	 * @param managementprotectionkey the managementprotectionkey to set
	 */
	public void setManagementprotectionkey(String managementprotectionkey) {
		this.managementprotectionkey = managementprotectionkey;
	}


	/**
	 * @return the disabled
	 */
	public boolean isDisabled() {
		return disabled;
	}


	/**
	 * @param disabled the disabled to set
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}


	/**
	 * @return the vlanMode
	 */
	public String getVlanMode() {
		// May return null, unlike most getters here, when the row had no "vlan-mode" key.
		return vlanMode;
	}


	/**
	 * @param vlanMode the vlanMode to set
	 */
	public void setVlanMode(String vlanMode) {
		this.vlanMode = vlanMode;
	}


	/**
	 * @return the vlanID
	 */
	public String getVlanID() {
		return vlanID;
	}


	/**
	 * @param vlanID the vlanID to set
	 */
	public void setVlanID(String vlanID) {
		this.vlanID = vlanID;
	}



	/**
	 * Joins the "mac-address", "interface", "signal-range" and "comment" values with single spaces
	 * and leaves every other field out. With "AA", "w1", an absent signal range and "c", the
	 * result is "AA w1   c", because the placeholder space adds two extra separators.
	 */
	public String getAll(){
		return this.macaddress + " " + this.interfaces + " " + this.signalrange + " " + this.comentario;
	}
	
	
}
