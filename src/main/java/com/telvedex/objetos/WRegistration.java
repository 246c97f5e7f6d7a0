/*
 * Converts a list of string maps, one per record, into WRegistration objects holding 15 string
 * fields. analizarWRegistration reads each known key, trims present values and substitutes a
 * default for absent ones. The default is "0" for the rate, distance and both signal-strength keys
 * and a single space for the rest. Getters and setters expose the fields without checks, and
 * getAll builds a six-field space-separated summary.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WRegistration {
	private String id;
	private String radioName;
	private String routerosVersion;
	private String ap;
	private String wds;
	/**
	 * Kept as text, even though an absent rx-rate defaults to "0". Any arithmetic on it has to
	 * parse the string first.
	 */
	private String rxRate;
	private String txRate;
	private String uptime;
	private String interfaces;
	private String distance;
	private String macAddress;
	private String lastIp;
	private String signalStrength;
	private String txSignalStrength;
	private String lastActivity;
	
	
	/**
	 * Assigns all 15 Strings unchanged. Their order must match the call in analizarWRegistration,
	 * since a swap between any two still compiles.
	 */
	public WRegistration(String id, String radioName, String routerosVersion, String ap, String wds, String rxRate,
			String txRate, String uptime, String interfaces, String distance, String macAddress, String lastIp,
			String signalStrength, String txSignalStrength, String lastActivity) {
		super();
		this.id = id;
		this.radioName = radioName;
		this.routerosVersion = routerosVersion;
		this.ap = ap;
		this.wds = wds;
		this.rxRate = rxRate;
		this.txRate = txRate;
		this.uptime = uptime;
		this.interfaces = interfaces;
		this.distance = distance;
		this.macAddress = macAddress;
		this.lastIp = lastIp;
		this.signalStrength = signalStrength;
		this.txSignalStrength = txSignalStrength;
		this.lastActivity = lastActivity;
	}
	
	/**
	 * Produces one object per map, in input order. An empty list yields an empty list, and a null
	 * list throws NullPointerException at the loop.
	 */
	public static ArrayList<WRegistration> analizarWRegistration(List<Map<String, String>> registros) {
		ArrayList<WRegistration> datos = new ArrayList<WRegistration>();
    	
    	for (Map<String, String> registro: registros) {
    		// .id is required. A missing key throws NullPointerException here, and no partial list
    		// is returned.
    		String tid = registro.get(".id").toString().trim();
    		String tradioName = (registro.get("radio-name")==null)?" ":registro.get("radio-name").toString().trim();
    		String trouterosVersion = (registro.get("routeros-version")==null)?" ":registro.get("routeros-version").toString().trim();
    		String tap = (registro.get("ap")==null)?" ":registro.get("ap").toString().trim();
    		String twds = (registro.get("wds")==null)?" ":registro.get("wds").toString().trim();
    		// Absent rx-rate, tx-rate, distance, signal-strength and tx-signal-strength read as
    		// "0" rather than a space. This lets callers treat those five fields as numbers, while
    		// the other optional fields use " ".
    		String trxRate = (registro.get("rx-rate")==null)?"0":registro.get("rx-rate").toString().trim();
    		String ttxRate = (registro.get("tx-rate")==null)?"0":registro.get("tx-rate").toString().trim();
    		String tuptime = (registro.get("uptime")==null)?" ":registro.get("uptime").toString().trim();
    		String tinterfaces = (registro.get("interface")==null)?" ":registro.get("interface").toString().trim();
    		String tdistance = (registro.get("distance")==null)?"0":registro.get("distance").toString().trim();
    		String tmacAddress = (registro.get("mac-address")==null)?" ":registro.get("mac-address").toString().trim();
    		String tlastIp = (registro.get("last-ip")==null)?" ":registro.get("last-ip").toString().trim();
    		String tsignalStrength = (registro.get("signal-strength")==null)?"0":registro.get("signal-strength").toString().trim();
    		String ttxSignalStrength = (registro.get("tx-signal-strength")==null)?"0":registro.get("tx-signal-strength").toString().trim();
    		String lastActivity = (registro.get("last-activity")==null)?" ":registro.get("last-activity").toString().trim();
    		datos.add(new WRegistration(tid, tradioName, trouterosVersion, tap, twds, trxRate, ttxRate, tuptime, tinterfaces, tdistance, tmacAddress, tlastIp, tsignalStrength, ttxSignalStrength, lastActivity));
    	}
    
		return datos;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRadioName() {
		return radioName;
	}

	public void setRadioName(String radioName) {
		this.radioName = radioName;
	}

	public String getRouterosVersion() {
		return routerosVersion;
	}

	public void setRouterosVersion(String routerosVersion) {
		this.routerosVersion = routerosVersion;
	}

	public String getAp() {
		return ap;
	}

	public void setAp(String ap) {
		this.ap = ap;
	}

	public String getWds() {
		return wds;
	}

	public void setWds(String wds) {
		this.wds = wds;
	}

	public String getRxRate() {
		return rxRate;
	}

	public void setRxRate(String rxRate) {
		this.rxRate = rxRate;
	}

	public String getTxRate() {
		return txRate;
	}

	public void setTxRate(String txRate) {
		this.txRate = txRate;
	}

	public String getUptime() {
		return uptime;
	}

	public void setUptime(String uptime) {
		this.uptime = uptime;
	}

	public String getInterfaces() {
		return interfaces;
	}

	public void setInterfaces(String interfaces) {
		this.interfaces = interfaces;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getLastIp() {
		return lastIp;
	}

	public void setLastIp(String lastIp) {
		this.lastIp = lastIp;
	}

	public String getSignalStrength() {
		return signalStrength;
	}

	public void setSignalStrength(String signalStrength) {
		this.signalStrength = signalStrength;
	}

	public String getTxSignalStrength() {
		return txSignalStrength;
	}

	public void setTxSignalStrength(String txSignalStrength) {
		this.txSignalStrength = txSignalStrength;
	}

	public String getLastActivity() {
		return lastActivity;
	}

	public void setLastActivity(String lastActivity) {
		this.lastActivity = lastActivity;
	}
	/**
	 * Joins six fields with single spaces. A record with radio name "ap1" and every other optional
	 * key absent gives "ap1", then five spaces, then "0 0", then two trailing spaces, because the
	 * absent mac address, interface and uptime each contribute a space.
	 */
	public String getAll() {
		return radioName + " " + macAddress + " " + interfaces + " " + txSignalStrength + " " + txRate + " " + uptime;
	}
	
	

}
