/*
 * Converts rows of string key/value pairs into CAPDatapaths objects, then lets callers read,
 * change and summarise them. analizarCAPDatapaths walks the input list in order. For each row it
 * looks up every known key, trims the values that are present and puts a single space where a key
 * is absent, then passes the ten strings to the constructor. The resulting objects are plain
 * mutable holders, and getAll joins a subset of their fields into one line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPDatapaths {
	private String id;
	private String name;
	private String comment;
	private String clienttoclientforwarding;
	private String bridge;
	private String bridgecost;
	private String bridgehorizon;
	private String localforwarding;
	private String vlanmode;
	private String vlanid;
	
	public CAPDatapaths(String id, String name, String comment,String clienttoclientforwarding, String bridge, String bridgecost, String bridgehorizon,	String localforwarding, String vlanmode, String vlanid) {
		super();
		this.id = id;
		this.name = name;
		this.comment = comment;
		this.clienttoclientforwarding = clienttoclientforwarding;
		this.bridge = bridge;
		this.bridgecost = bridgecost;
		this.bridgehorizon = bridgehorizon;
		this.localforwarding = localforwarding;
		this.vlanmode = vlanmode;
		this.vlanid = vlanid;
	}
	
	/**
	 * Returns a new list with one entry per row, in input order, and an empty input list gives an
	 * empty list. Hyphenated keys such as "client-to-client-forwarding" map to the unhyphenated
	 * fields by constructor argument position, so adding a field means adding both a lookup and a
	 * constructor argument in the matching place.
	 */
	public static ArrayList<CAPDatapaths> analizarCAPDatapaths(List<Map<String, String>> maps){
		ArrayList<CAPDatapaths> datos = new ArrayList<CAPDatapaths>();
		for(Map<String,String> row: maps){
			// ".id" is read without a null check, so a row lacking it throws NullPointerException
			// and the whole call fails with no partial list.
			String tID = (row.get(".id")).toString().trim();
			String tname;
			// An absent key gives " ", but a present value made only of whitespace trims to "".
			// For example, a missing "name" gives " ", "  " gives "" and " dp1 " gives "dp1".
			if(row.get("name") == null){tname = " ";}else{tname = (row.get("name")).toString().trim();}
			String tCom;
			if(row.get("comment") == null){tCom = " ";}else{tCom = (row.get("comment")).toString().trim();}
			String tclienttoclientforwarding;
			if(row.get("client-to-client-forwarding") == null){tclienttoclientforwarding = " ";}else{tclienttoclientforwarding = (row.get("client-to-client-forwarding")).toString().trim();}
			String tbridge;
			if(row.get("bridge") == null){tbridge = " ";}else{tbridge = (row.get("bridge")).toString().trim();}
			String tbridgecost;
			if(row.get("bridge-cost") == null){tbridgecost = " ";}else{tbridgecost = (row.get("bridge-cost")).toString().trim();}
			String tbridgehorizon;
			if(row.get("bridge-horizon") == null){tbridgehorizon = " ";}else{tbridgehorizon = (row.get("bridge-horizon")).toString().trim();}
			String tlocalforwarding;
			if(row.get("local-forwarding") == null){tlocalforwarding = " ";}else{tlocalforwarding = (row.get("local-forwarding")).toString().trim();}
			String tvlanmode;
			if(row.get("vlan-mode") == null){tvlanmode = " ";}else{tvlanmode = (row.get("vlan-mode")).toString().trim();}
			String vlanIdText;
			if(row.get("vlan-id") == null){vlanIdText = " ";}else{vlanIdText = (row.get("vlan-id")).toString().trim();}
			datos.add(new CAPDatapaths(tID, tname, tCom, tclienttoclientforwarding, tbridge, tbridgecost, tbridgehorizon, tlocalforwarding, tvlanmode, vlanIdText));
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

	public String getClienttoclientforwarding() {
		return clienttoclientforwarding;
	}

	public void setClienttoclientforwarding(String clienttoclientforwarding) {
		this.clienttoclientforwarding = clienttoclientforwarding;
	}

	public String getBridge() {
		return bridge;
	}

	public void setBridge(String bridge) {
		this.bridge = bridge;
	}

	public String getBridgecost() {
		return bridgecost;
	}

	public void setBridgecost(String bridgecost) {
		this.bridgecost = bridgecost;
	}

	public String getBridgehorizon() {
		return bridgehorizon;
	}

	public void setBridgehorizon(String bridgehorizon) {
		this.bridgehorizon = bridgehorizon;
	}

	public String getLocalforwarding() {
		return localforwarding;
	}

	public void setLocalforwarding(String localforwarding) {
		this.localforwarding = localforwarding;
	}

	public String getVlanmode() {
		return vlanmode;
	}

	public void setVlanmode(String vlanmode) {
		this.vlanmode = vlanmode;
	}

	public String getVlanid() {
		return vlanid;
	}

	public void setVlanid(String vlanid) {
		this.vlanid = vlanid;
	}
	
	/**
	 * Joins six fields with one space between each, leaving out id, client-to-client forwarding,
	 * bridge cost and bridge horizon. Because absent values were stored as " ", name "dp1" with no
	 * bridge gives "dp1" followed by three spaces and then the local forwarding value.
	 */
	public String getAll(){
		return name+" "+bridge+" "+localforwarding+" "+vlanmode+" "+vlanid+" "+comment;
	}
}
