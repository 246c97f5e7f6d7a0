/*
 * Converts rows of string key/value pairs into CAPInterfaces objects, each holding twelve text
 * fields and six flags. analizarCAPInterfaces reads each row in list order. It trims present text
 * values and stores " " for absent ones, parses the flag keys with Boolean.valueOf and defaults
 * missing flags to false, then builds one object per row. Afterwards the objects are mutable
 * holders with a getter and setter per field, and getAll gives a one-line summary of five text
 * fields.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPInterfaces {
	private String id;
	private String name;
	private String comment;
	private String l2mtu;
	private String macaddress;
	private String radiomac;
	private String masterinterface;
	private String configuration;
	private String currentstate;
	private String currentchannel;
	private String currentrateset;
	private String currentbasicrateset;
	/**
	 * The six flags hold false both when the row said false and when the row did not mention the
	 * key, so false alone cannot tell those cases apart.
	 */
	private boolean master;
	private boolean dynamic;
	private boolean bound;
	private boolean disabled;
	private boolean inactive;
	private boolean running;
	
	public CAPInterfaces(String id, String name, String comment, String l2mtu, String macaddress, String radiomac, String masterinterface, String configuration, String currentstate, String currentchannel,
			String currentrateset, String currentbasicrateset, boolean master, boolean dynamic, boolean bound, boolean disabled, boolean inactive, boolean running) {
		super();
		this.id = id;
		this.name = name;
		this.comment = comment;
		this.l2mtu = l2mtu;
		this.macaddress = macaddress;
		this.radiomac = radiomac;
		this.masterinterface = masterinterface;
		this.configuration = configuration;
		this.currentstate = currentstate;
		this.currentchannel = currentchannel;
		this.currentrateset = currentrateset;
		this.currentbasicrateset = currentbasicrateset;
		this.master = master;
		this.dynamic = dynamic;
		this.bound = bound;
		this.disabled = disabled;
		this.inactive = inactive;
		this.running = running;
	}

	/**
	 * Produces a new list holding exactly one object per input row, in the same order. An empty
	 * list yields an empty result. A null list or a null row throws NullPointerException as soon
	 * as it is iterated or queried.
	 */
	public static ArrayList<CAPInterfaces> analizarCAPInterfaces(List<Map<String, String>> maps){
		ArrayList<CAPInterfaces> datos = new ArrayList<CAPInterfaces>();
		for(Map<String,String> row: maps){
			// The id is the one key read without a null check, so a row without ".id" throws
			// NullPointerException and stops the conversion of every later row.
			String tID = (row.get(".id")).toString().trim();
			String tname;
			// Text fields follow one pattern: missing means a single space, present means trimmed.
			// So "wlan1 " becomes "wlan1", while a value of only spaces becomes the empty string
			// rather than " ".
			if(row.get("name") == null){tname = " ";}else{tname = (row.get("name")).toString().trim();}
			String tCom;
			if(row.get("comment") == null){tCom = " ";}else{tCom = (row.get("comment")).toString().trim();}
			String tl2mtu;
			if(row.get("l2mtu") == null){tl2mtu = " ";}else{tl2mtu = (row.get("l2mtu")).toString().trim();}
			String tmacaddress;
			if(row.get("mac-address") == null){tmacaddress = " ";}else{tmacaddress = (row.get("mac-address")).toString().trim();}
			String tradiomac;
			if(row.get("radio-mac") == null){tradiomac = " ";}else{tradiomac = (row.get("radio-mac")).toString().trim();}
			String tmasterinterface;
			if(row.get("master-interface") == null){tmasterinterface = " ";}else{tmasterinterface = (row.get("master-interface")).toString().trim();}
			String tconfiguration;
			if(row.get("configuration") == null){tconfiguration = " ";}else{tconfiguration = (row.get("configuration")).toString().trim();}
			String tcurrentstate;
			if(row.get("current-state") == null){tcurrentstate = " ";}else{tcurrentstate = (row.get("current-state")).toString().trim();}
			String tcurrentchannel;
			if(row.get("current-channel") == null){tcurrentchannel = " ";}else{tcurrentchannel = (row.get("current-channel")).toString().trim();}
			String tcurrentrateset;
			if(row.get("current-rate-set") == null){tcurrentrateset = " ";}else{tcurrentrateset = (row.get("current-rate-set")).toString().trim();}
			String tcurrentbasicrateset;
			if(row.get("current-basic-rate-set") == null){tcurrentbasicrateset = " ";}else{tcurrentbasicrateset = (row.get("current-basic-rate-set")).toString().trim();}
			// Flags are not trimmed before parsing. Boolean.valueOf gives true only for "true" in
			// any letter case, so "yes", "1" or " true" with a leading space all yield false. The
			// Boolean result is unboxed into the primitive.
			boolean tmaster;				if(row.get("master") == null){tmaster = false;}else{tmaster = Boolean.valueOf(row.get("master"));}
			boolean tdynamic;				if(row.get("dynamic") == null){tdynamic = false;}else{tdynamic = Boolean.valueOf(row.get("dynamic"));}
			boolean tbound;					if(row.get("bound") == null){tbound = false;}else{tbound = Boolean.valueOf(row.get("bound"));}
			boolean tdisabled;				if(row.get("disabled") == null){tdisabled = false;}else{tdisabled = Boolean.valueOf(row.get("disabled"));}
			boolean tinactive;				if(row.get("inactive") == null){tinactive = false;}else{tinactive = Boolean.valueOf(row.get("inactive"));}
			boolean trunning;				if(row.get("running") == null){trunning = false;}else{trunning = Boolean.valueOf(row.get("running"));}

			// Arguments go positionally: twelve strings, then the six booleans as master, dynamic,
			// bound, disabled, inactive, running. Because same-typed arguments can be swapped
			// without a compile error, the order here must match the constructor exactly.
			datos.add(new CAPInterfaces(tID, tname, tCom, tl2mtu, tmacaddress, tradiomac, tmasterinterface, tconfiguration, tcurrentstate, tcurrentchannel, tcurrentrateset, tcurrentbasicrateset, tmaster, tdynamic, tbound, tdisabled, tinactive, trunning));
		}
		return datos;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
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

	public String getL2mtu() {
		return l2mtu;
	}

	public void setL2mtu(String l2mtu) {
		this.l2mtu = l2mtu;
	}

	public String getMacaddress() {
		return macaddress;
	}

	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}

	public String getRadiomac() {
		return radiomac;
	}

	public void setRadiomac(String radiomac) {
		this.radiomac = radiomac;
	}

	public String getMasterinterface() {
		return masterinterface;
	}

	public void setMasterinterface(String masterinterface) {
		this.masterinterface = masterinterface;
	}

	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	public String getCurrentstate() {
		return currentstate;
	}

	public void setCurrentstate(String currentstate) {
		this.currentstate = currentstate;
	}

	public String getCurrentchannel() {
		return currentchannel;
	}

	public void setCurrentchannel(String currentchannel) {
		this.currentchannel = currentchannel;
	}

	public String getCurrentrateset() {
		return currentrateset;
	}

	public void setCurrentrateset(String currentrateset) {
		this.currentrateset = currentrateset;
	}

	public String getCurrentbasicrateset() {
		return currentbasicrateset;
	}

	public void setCurrentbasicrateset(String currentbasicrateset) {
		this.currentbasicrateset = currentbasicrateset;
	}

	public boolean isMaster() {
		return master;
	}

	public void setMaster(boolean master) {
		this.master = master;
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}

	public boolean isBound() {
		return bound;
	}

	public void setBound(boolean bound) {
		this.bound = bound;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isInactive() {
		return inactive;
	}

	public void setInactive(boolean inactive) {
		this.inactive = inactive;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
	
	/**
	 * Joins name, configuration, MAC address, radio MAC and comment with single spaces, ignoring
	 * every flag. For example, name "cap1" with no configuration gives "cap1" followed by three
	 * spaces before the MAC address, since the missing value was stored as " ".
	 */
	public String getAll(){
		return name+" "+configuration+" "+macaddress+" "+radiomac+" "+comment;
	}
}
