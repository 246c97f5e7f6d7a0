/*
 * Turns a list of key/value records, each a map from hyphenated attribute names to string values,
 * into WConnectList objects holding 27 string values and one disabled flag. analizarWConnectList
 * is the entry point. It reads every known key from each map, trims present values and replaces
 * absent ones with a single space, then passes all 28 values in a fixed order to the all-arguments
 * constructor. Getters and setters expose each field without checks, and getAll joins nine of the
 * fields into one space-separated line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The class is mutable and does no validation, so a setter can store null, which getAll would then
 * print as the text null.
 */
public class WConnectList {
	
	/**
	 * Read from the .id key, the only key the parser requires. Every other string field falls back
	 * to a single space when its key is absent.
	 */
	private String id;
	private String comentario;
	private String interfaces;
	private String connect;
	private String macaddress;
	private String ssid;
	private String signalrange;
	private String areaprefix;
	private String securityprofile;
	private String wirelessprotocol;
	private String interworking;
	private String iwnetworktype;
	private String iwvenue;
	private String iwhessid;
	private String iwinternet;
	private String iwasra;
	private String iwesr;
	private String iwuesa;
	private String iwhotspot20;
	private String iwhotspot20dgaf;
	private String iwroamingois;
	private String iwauthenticationtypes;
	private String iwipv4availability;
	private String iwipv6availability;
	private String iwrealms;
	private String gpp;
	private String iwconnectioncapabilities;
	/**
	 * False when the disabled key is absent. Otherwise it comes from Boolean.valueOf, so only the
	 * text true in any letter case sets it.
	 */
	private boolean disabled;
	
	/**
	 * Stores each argument exactly as given, with no trimming or null checks. The parameter order
	 * must match the call in analizarWConnectList. Because 27 of the parameters are Strings,
	 * swapping two of them still compiles and silently moves data into the wrong field.
	 */
	public WConnectList(String id, String comentario, String interfaces, String connect, String macaddress, String ssid,
			String signalrange, String areaprefix, String securityprofile, String wirelessprotocol,
			String interworking, String iwnetworktype, String iwvenue, String iwhessid, String iwinternet,
			String iwasra, String iwesr, String iwuesa, String iwhotspot20, String iwhotspot20dgaf,
			String iwroamingois, String iwauthenticationtypes, String iwipv4availability, String iwipv6availability,
			String iwrealms, String gpp, String iwconnectioncapabilities, boolean disabled) {
		super();
		this.id = id;
		this.comentario = comentario;
		this.interfaces = interfaces;
		this.connect = connect;
		this.macaddress = macaddress;
		this.ssid = ssid;
		this.signalrange = signalrange;
		this.areaprefix = areaprefix;
		this.securityprofile = securityprofile;
		this.wirelessprotocol = wirelessprotocol;
		this.interworking = interworking;
		this.iwnetworktype = iwnetworktype;
		this.iwvenue = iwvenue;
		this.iwhessid = iwhessid;
		this.iwinternet = iwinternet;
		this.iwasra = iwasra;
		this.iwesr = iwesr;
		this.iwuesa = iwuesa;
		this.iwhotspot20 = iwhotspot20;
		this.iwhotspot20dgaf = iwhotspot20dgaf;
		this.iwroamingois = iwroamingois;
		this.iwauthenticationtypes = iwauthenticationtypes;
		this.iwipv4availability = iwipv4availability;
		this.iwipv6availability = iwipv6availability;
		this.iwrealms = iwrealms;
		this.gpp = gpp;
		this.iwconnectioncapabilities = iwconnectioncapabilities;
		this.disabled = disabled;
	}
	
	/**
	 * Builds one object per map and keeps the input order. An empty list yields an empty
	 * ArrayList, and a null list throws NullPointerException when the loop starts.
	 */
	public static ArrayList<WConnectList> analizarWConnectList(List<Map<String, String>> registros) {
		ArrayList<WConnectList> datos = new ArrayList<>();
    	
    	for (Map<String, String> registro: registros) {
    		// This key has no null guard. A map without .id makes toString throw
    		// NullPointerException, which ends the whole parse and discards the objects already
    		// built for earlier maps.
    		String tID = registro.get(".id").toString().trim();
    		// This pattern repeats for each optional key below. An absent key becomes a single
    		// space and a present value is trimmed at both ends, so a comment of " office " is
    		// stored as "office".
    		String tCom = (registro.get("comment")==null)?" ":registro.get("comment").toString().trim();
    		String tinterfaces = (registro.get("interface")==null)?" ":registro.get("interface").toString().trim();
    		String tconnect = (registro.get("connect")==null)?" ":registro.get("connect").toString().trim();
    		String tmacaddress = (registro.get("mac-address")==null)?" ":registro.get("mac-address").toString().trim();
    		String tssid = (registro.get("ssid")==null)?" ":registro.get("ssid").toString().trim();
    		String tsignalrange = (registro.get("signal-range")==null)?" ":registro.get("signal-range").toString().trim();
    		String tareaprefix = (registro.get("area-prefix")==null)?" ":registro.get("area-prefix").toString().trim();
    		String tsecurityprofile = (registro.get("security-profile")==null)?" ":registro.get("security-profile").toString().trim();
    		String twirelessprotocol = (registro.get("wireless-protocol")==null)?" ":registro.get("wireless-protocol").toString().trim();
    		String tinterworking = (registro.get("interworking")==null)?" ":registro.get("interworking").toString().trim();
    		String tiwnetworktype = (registro.get("iw-network-type")==null)?" ":registro.get("iw-network-type").toString().trim();
    		String tiwvenue = (registro.get("iw-venue")==null)?" ":registro.get("iw-venue").toString().trim();
    		String tiwhessid = (registro.get("iw-hessid")==null)?" ":registro.get("iw-hessid").toString().trim();
    		String tiwinternet = (registro.get("iw-internet")==null)?" ":registro.get("iw-internet").toString().trim();
    		String tiwasra = (registro.get("iw-asra")==null)?" ":registro.get("iw-asra").toString().trim();
    		String tiwesr = (registro.get("iw-esr")==null)?" ":registro.get("iw-esr").toString().trim();
    		String tiwuesa = (registro.get("iw-uesa")==null)?" ":registro.get("iw-uesa").toString().trim();
    		String tiwhotspot20 = (registro.get("iw-hotspot20")==null)?" ":registro.get("iw-hotspot20").toString().trim();
    		String tiwhotspot20dgaf = (registro.get("iw-hotspot20-dgaf")==null)?" ":registro.get("iw-hotspot20-dgaf").toString().trim();    		
    		String tiwroamingois = (registro.get("iw-roaming-ois")==null)?" ":registro.get("iw-roaming-ois").toString().trim();    		
    		String tiwauthenticationtypes = (registro.get("iw-authentication-types")==null)?" ":registro.get("iw-authentication-types").toString().trim();    		
    		String tiwipv4availability = (registro.get("iw-ipv4-availability")==null)?" ":registro.get("iw-ipv4-availability").toString().trim();    		
    		String tiwipv6availability = (registro.get("iw-ipv6-availability")==null)?" ":registro.get("iw-ipv6-availability").toString().trim();    		
    		String tiwrealms = (registro.get("iw-realms")==null)?" ":registro.get("iw-realms").toString().trim();
    		// The source key starts with a digit, which a Java identifier cannot do, so the value
    		// is stored under the name gpp.
    		String tgpp = (registro.get("3gpp")==null)?" ":registro.get("3gpp").toString().trim();    	
    		String tiwconnectioncapabilities = (registro.get("iw-connection-capabilities")==null)?" ":registro.get("iw-connection-capabilities").toString().trim();
    		// Boolean.valueOf returns true only for "true" ignoring case, so "yes" gives false.
    		// This value is not trimmed, so " true" with a leading space also gives false.
    		boolean disabled = (registro.get("disabled")==null)?false: Boolean.valueOf(registro.get("disabled"));  
    		
    		// The 28 arguments are listed in the same order as the constructor parameters, and any
    		// new field has to be inserted at the same position in both.
    		datos.add(new WConnectList(tID, tCom, tinterfaces, tconnect, tmacaddress, tssid, tsignalrange, tareaprefix, tsecurityprofile, twirelessprotocol, tinterworking, tiwnetworktype, tiwvenue, tiwhessid, tiwinternet, tiwasra, tiwesr, tiwuesa, tiwhotspot20, tiwhotspot20dgaf, tiwroamingois, tiwauthenticationtypes, tiwipv4availability, tiwipv6availability, tiwrealms, tgpp, tiwconnectioncapabilities, disabled));
    		
    	}
    
		return datos;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	public String getInterfaces() {
		return interfaces;
	}

	public void setInterfaces(String interfaces) {
		this.interfaces = interfaces;
	}

	public String getConnect() {
		return connect;
	}

	public void setConnect(String connect) {
		this.connect = connect;
	}

	public String getMacaddress() {
		return macaddress;
	}

	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getSignalrange() {
		return signalrange;
	}

	public void setSignalrange(String signalrange) {
		this.signalrange = signalrange;
	}

	public String getAreaprefix() {
		return areaprefix;
	}

	public void setAreaprefix(String areaprefix) {
		this.areaprefix = areaprefix;
	}

	public String getSecurityprofile() {
		return securityprofile;
	}

	public void setSecurityprofile(String securityprofile) {
		this.securityprofile = securityprofile;
	}

	public String getWirelessprotocol() {
		return wirelessprotocol;
	}

	public void setWirelessprotocol(String wirelessprotocol) {
		this.wirelessprotocol = wirelessprotocol;
	}

	public String getInterworking() {
		return interworking;
	}

	public void setInterworking(String interworking) {
		this.interworking = interworking;
	}

	public String getIwnetworktype() {
		return iwnetworktype;
	}

	public void setIwnetworktype(String iwnetworktype) {
		this.iwnetworktype = iwnetworktype;
	}

	public String getIwvenue() {
		return iwvenue;
	}

	public void setIwvenue(String iwvenue) {
		this.iwvenue = iwvenue;
	}

	public String getIwhessid() {
		return iwhessid;
	}

	public void setIwhessid(String iwhessid) {
		this.iwhessid = iwhessid;
	}

	public String getIwinternet() {
		return iwinternet;
	}

	public void setIwinternet(String iwinternet) {
		this.iwinternet = iwinternet;
	}

	public String getIwasra() {
		return iwasra;
	}

	public void setIwasra(String iwasra) {
		this.iwasra = iwasra;
	}

	public String getIwesr() {
		return iwesr;
	}

	public void setIwesr(String iwesr) {
		this.iwesr = iwesr;
	}

	public String getIwuesa() {
		return iwuesa;
	}

	public void setIwuesa(String iwuesa) {
		this.iwuesa = iwuesa;
	}

	public String getIwhotspot20() {
		return iwhotspot20;
	}

	public void setIwhotspot20(String iwhotspot20) {
		this.iwhotspot20 = iwhotspot20;
	}

	public String getIwhotspot20dgaf() {
		return iwhotspot20dgaf;
	}

	public void setIwhotspot20dgaf(String iwhotspot20dgaf) {
		this.iwhotspot20dgaf = iwhotspot20dgaf;
	}

	public String getIwroamingois() {
		return iwroamingois;
	}

	public void setIwroamingois(String iwroamingois) {
		this.iwroamingois = iwroamingois;
	}

	public String getIwauthenticationtypes() {
		return iwauthenticationtypes;
	}

	public void setIwauthenticationtypes(String iwauthenticationtypes) {
		this.iwauthenticationtypes = iwauthenticationtypes;
	}

	public String getIwipv4availability() {
		return iwipv4availability;
	}

	public void setIwipv4availability(String iwipv4availability) {
		this.iwipv4availability = iwipv4availability;
	}

	public String getIwipv6availability() {
		return iwipv6availability;
	}

	public void setIwipv6availability(String iwipv6availability) {
		this.iwipv6availability = iwipv6availability;
	}

	public String getIwrealms() {
		return iwrealms;
	}

	public void setIwrealms(String iwrealms) {
		this.iwrealms = iwrealms;
	}

	public String getGpp() {
		return gpp;
	}

	public void setGpp(String gpp) {
		this.gpp = gpp;
	}

	public String getIwconnectioncapabilities() {
		return iwconnectioncapabilities;
	}

	public void setIwconnectioncapabilities(String iwconnectioncapabilities) {
		this.iwconnectioncapabilities = iwconnectioncapabilities;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * Joins nine fields with single spaces, in an order that differs from the field order and
	 * leaves out id and all interworking fields. Absent fields hold a space, so extra spaces
	 * appear. For example, connect "yes", a missing ssid and area prefix "x" produce "yes   x",
	 * with three spaces between them.
	 */
	public String getAll() {
		return interfaces + " " + macaddress + " " + connect + " " + ssid + " " + areaprefix + " " + signalrange + " " + wirelessprotocol + " " + securityprofile + " " + comentario;
	}	

}
