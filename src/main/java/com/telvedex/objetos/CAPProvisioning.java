/*
 * Converts rows of string key/value pairs into CAPProvisioning objects, each carrying eleven text
 * fields and one disabled flag. analizarCAPProvisioning processes the rows in order. It trims
 * present text values, stores " " for absent ones and parses "disabled" with Boolean.valueOf,
 * defaulting to false. Each row becomes one mutable holder, and getAll summarises the radio MAC,
 * match patterns, action, configurations and comment on one line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPProvisioning {

	private String id;
	private String radioMac;
	private String comment;
	private String hwSupportedModes;
	private String identityRegexp;
	private String commonNameRegexp;
	private String ipAddressRanges;
	private String action;
	private String masterConfiguration;
	private String slaveConfigurations;
	private String nameFormat;
	private String namePrefix;
	private boolean disabled;

	public CAPProvisioning(String id, String radioMac, String comment,
			String hwSupportedModes, String identityRegexp, String commonNameRegexp,
			String ipAddressRanges, String action, String masterConfiguration,	String slaveConfigurations, String nameFormat, String namePrefix,
			boolean disabled) {
		super();
		this.id = id;
		this.radioMac = radioMac;
		this.comment = comment;
		this.hwSupportedModes = hwSupportedModes;
		this.identityRegexp = identityRegexp;
		this.commonNameRegexp = commonNameRegexp;
		this.ipAddressRanges = ipAddressRanges;
		this.action = action;
		this.masterConfiguration = masterConfiguration;
		this.slaveConfigurations = slaveConfigurations;
		this.nameFormat = nameFormat;
		this.namePrefix = namePrefix;
		this.disabled = disabled;
	}

	/**
	 * Returns a fresh list whose size and order equal the input's, and an empty input gives an
	 * empty list. The hyphenated keys, for example "master-configuration", are looked up by exact
	 * name, so a differently spelled key is treated as absent and stored as " ".
	 */
	public static ArrayList<CAPProvisioning> analizarCAPProvisioning(List<Map<String, String>> maps){
		ArrayList<CAPProvisioning> datos = new ArrayList<CAPProvisioning>();
		for(Map<String,String> row: maps){
			// No null check guards ".id", so a row without it throws NullPointerException and the
			// method returns nothing.
			String tID = (row.get(".id")).toString().trim();
			String tradioMac;
			// Present values lose surrounding whitespace, and absent ones become a single space.
			// So a radio MAC given as only blanks ends up as "", which differs from the " " used
			// for a missing key.
			if(row.get("radio-mac") == null){tradioMac = " ";}else{tradioMac = (row.get("radio-mac")).toString().trim();}
			String tCom;
			if(row.get("comment") == null){tCom = " ";}else{tCom = (row.get("comment")).toString().trim();}
			String thwSupportedModes;
			if(row.get("hw-supported-modes") == null){thwSupportedModes = " ";}else{thwSupportedModes = (row.get("hw-supported-modes")).toString().trim();}
			String tidentityRegexp;
			if(row.get("identity-regexp") == null){tidentityRegexp = " ";}else{tidentityRegexp = (row.get("identity-regexp")).toString().trim();}
			String tcommonNameRegexp;
			if(row.get("common-name-regexp") == null){tcommonNameRegexp = " ";}else{tcommonNameRegexp = (row.get("common-name-regexp")).toString().trim();}
			String tipAddressRanges;
			if(row.get("ip-address-ranges") == null){tipAddressRanges = " ";}else{tipAddressRanges = (row.get("ip-address-ranges")).toString().trim();}
			String taction;
			if(row.get("action") == null){taction = " ";}else{taction = (row.get("action")).toString().trim();}
			String tmasterConfiguration;
			if(row.get("master-configuration") == null){tmasterConfiguration = " ";}else{tmasterConfiguration = (row.get("master-configuration")).toString().trim();}
			String tslaveConfigurations;
			if(row.get("slave-configurations") == null){tslaveConfigurations = " ";}else{tslaveConfigurations = (row.get("slave-configurations")).toString().trim();}
			String tnameFormat;
			if(row.get("name-format") == null){tnameFormat = " ";}else{tnameFormat = (row.get("name-format")).toString().trim();}
			String tnamePrefix;
			if(row.get("name-prefix") == null){tnamePrefix = " ";}else{tnamePrefix = (row.get("name-prefix")).toString().trim();}
			// Absent gives false. A present value must equal "true", ignoring case and without
			// trimming, to give true, so "yes" or " true" give false. The conditional yields a
			// primitive boolean.
			boolean disabled = (row.get("disabled") == null) ? false : Boolean.valueOf((row.get("disabled")));
			// Radio MAC is passed second, before comment, following the constructor's own
			// parameter order. That order has to stay aligned whenever a field is added.
			datos.add(new CAPProvisioning(tID, tradioMac, tCom, thwSupportedModes, tidentityRegexp, tcommonNameRegexp, tipAddressRanges, taction, tmasterConfiguration, tslaveConfigurations, tnameFormat, tnamePrefix, disabled));
		}
		return datos;
	}

	public boolean isDisabled() {
		return disabled;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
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

	public String getRadioMac() {
		return radioMac;
	}

	public void setRadioMac(String radioMac) {
		this.radioMac = radioMac;
	}

	public String getHwSupportedModes() {
		return hwSupportedModes;
	}

	public void setHwSupportedModes(String hwSupportedModes) {
		this.hwSupportedModes = hwSupportedModes;
	}

	public String getIdentityRegexp() {
		return identityRegexp;
	}

	public void setIdentityRegexp(String identityRegexp) {
		this.identityRegexp = identityRegexp;
	}

	public String getCommonNameRegexp() {
		return commonNameRegexp;
	}

	public void setCommonNameRegexp(String commonNameRegexp) {
		this.commonNameRegexp = commonNameRegexp;
	}

	public String getIpAddressRanges() {
		return ipAddressRanges;
	}

	public void setIpAddressRanges(String ipAddressRanges) {
		this.ipAddressRanges = ipAddressRanges;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getMasterConfiguration() {
		return masterConfiguration;
	}

	public void setMasterConfiguration(String masterConfiguration) {
		this.masterConfiguration = masterConfiguration;
	}

	public String getSlaveConfigurations() {
		return slaveConfigurations;
	}

	public void setSlaveConfigurations(String slaveConfigurations) {
		this.slaveConfigurations = slaveConfigurations;
	}

	public String getNameFormat() {
		return nameFormat;
	}

	public void setNameFormat(String nameFormat) {
		this.nameFormat = nameFormat;
	}

	public String getNamePrefix() {
		return namePrefix;
	}

	public void setNamePrefix(String namePrefix) {
		this.namePrefix = namePrefix;
	}


	/**
	 * Leaves out id, supported modes, address ranges, name format, prefix and the disabled flag.
	 * Starting with radioMac means a provisioning rule with no radio MAC and identity pattern
	 * "ap.*" begins with two spaces: the stored " " and the separator.
	 */
	public String getAll(){
		return 	radioMac+" "+identityRegexp+" "+commonNameRegexp+" "+action+" "+masterConfiguration+" "+slaveConfigurations+" "+comment;
	}

}
