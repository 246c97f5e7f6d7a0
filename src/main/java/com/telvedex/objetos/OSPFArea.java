/*
 * Converts rows of field-name-to-text maps into OSPFArea objects that hold the area's settings and
 * status flags. analizarOSPFArea reads each known key in turn, trims the values and puts a default
 * in place of any missing key. It then passes all fifteen values, in the constructor's argument
 * order, to build one object per row. The getters and setters read or replace single fields, and
 * getAll joins a few of them into one display line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFArea {
	/**
	 * Every setting is kept as the text it was read as, so cost and id values are never parsed or
	 * range-checked.
	 */
	private String id,name,instance,type,areaid,translatorrole,defaultcost,injectsummarylsas,comentario,interfaces,activeinterfaces,neighbors;
	/**
	 * defaults is filled from the row key "default", and the other two flags come from keys of the
	 * same name.
	 */
	private boolean disabled,invalid,defaults;
	// Constructor
	public OSPFArea(String id, String name, String instance, String type, String areaid, String translatorrole,
			String defaultcost, String injectsummarylsas, boolean disabled, boolean invalid, boolean defaults,
			String comentario, String interfaces, String activeinterfaces, String neighbors) {
		this.id = id;
		this.name = name;
		this.instance = instance;
		this.type = type;
		this.areaid = areaid;
		this.translatorrole = translatorrole;
		this.defaultcost = defaultcost;
		this.injectsummarylsas = injectsummarylsas;
		this.disabled = disabled;
		this.invalid = invalid;
		this.defaults = defaults;
		this.comentario = comentario;
		this.interfaces = interfaces;
		this.activeinterfaces = activeinterfaces;
		this.neighbors = neighbors;
	}
	// Metodo definido para extraer simultaneamente los parametros de un linea
	public static ArrayList<OSPFArea> analizarOSPFArea(List<Map<String, String>> maps){
		ArrayList<OSPFArea> datos = new ArrayList<OSPFArea>();
		// Rows are handled in list order, and the output keeps that order. An empty input list
		// gives an empty result.
		for (Map<String, String> row : maps) {
			// A row without ".id" throws a NullPointerException from toString, and the rows
			// already read are lost.
			String tID = row.get(".id").toString().trim(), tname, tinstance, ttype, tareaid, ttranslatorrole, tdefaultcost, tinjectsummarylsas,tcomentario, tinterfaces, tactiveinterfaces, tneighbors;
	        boolean tdisabled, tinvalid, tdefaults;
	        // Each missing text field becomes a single space rather than null, so later string
	        // joins and getters never see null for it.
	        if (row.get("name")==null)
	            tname = " ";
	        else
	            tname = row.get("name").toString().trim();
	        if (row.get("instance")==null)
	            tinstance = " ";
	        else
	            tinstance = row.get("instance").toString().trim();
	        if (row.get("type")==null)
	            ttype = " ";
	        else
	            ttype = row.get("type").toString().trim();
	        // Row keys are hyphenated and map to field names without hyphens, for example
	        // "area-id" to areaid and "inject-summary-lsas" to injectsummarylsas.
	        if (row.get("area-id")==null)
	            tareaid = " ";
	        else
	            tareaid = row.get("area-id").toString().trim();
	        if (row.get("translator-role")==null)
	            ttranslatorrole = " ";
	        else
	            ttranslatorrole = row.get("translator-role").toString().trim();
	        if (row.get("default-cost")==null)
	            tdefaultcost = " ";
	        else
	            tdefaultcost = row.get("default-cost").toString().trim();
	        if (row.get("inject-summary-lsas")==null)
	            tinjectsummarylsas = " ";
	        else
	            tinjectsummarylsas = row.get("inject-summary-lsas").toString().trim();
	        // Boolean.valueOf is true only for "true" in any letter case. "yes", "false" or any
	        // other text gives false, and so does a missing key.
	        if (row.get("disabled")==null)
	        	tdisabled = false;
	        else
	        	tdisabled = Boolean.valueOf(row.get("disabled"));
	        if (row.get("invalid")==null)
	        	tinvalid = false;
	        else
	        	tinvalid = Boolean.valueOf(row.get("invalid"));
	        // The row key is "default", while the field and its getter are named defaults.
	        if (row.get("default")==null)
	        	tdefaults = false;
	        else
	        	tdefaults = Boolean.valueOf(row.get("default"));
	        // The row key "comment" is stored in the comentario field.
	        if (row.get("comment")==null)
	            tcomentario = " ";
	        else
	            tcomentario = row.get("comment").toString().trim();
	        if (row.get("interfaces")==null)
	        	tinterfaces = " ";
	        else
	        	tinterfaces = row.get("interfaces").toString().trim();
	        if (row.get("active-interfaces")==null)
	        	tactiveinterfaces = " ";
	        else
	        	tactiveinterfaces = row.get("active-interfaces").toString().trim();
	        if (row.get("neighbors")==null)
	        	tneighbors = " ";
	        else
	        	tneighbors = row.get("neighbors").toString().trim();
	        // Se crea el objeto con cada linea de parametros y se agrega al array
	        datos.add(new OSPFArea(tID, tname, tinstance, ttype, tareaid, ttranslatorrole, tdefaultcost, tinjectsummarylsas, tdisabled, tinvalid, tdefaults, tcomentario, tinterfaces, tactiveinterfaces, tneighbors));
		}
		// The list holds exactly one object per input row. No row is skipped or merged.
		return datos;
	}
	// Getters
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getInstance() {
		return instance;
	}
	public String getType() {
		return type;
	}
	public String getAreaid() {
		return areaid;
	}
	public String getTranslatorrole() {
		return translatorrole;
	}
	public String getDefaultcost() {
		return defaultcost;
	}
	public String getInjectsummarylsas() {
		return injectsummarylsas;
	}
	public boolean isDisabled() {
		return disabled;
	}
	public boolean isInvalid() {
		return invalid;
	}
	public boolean isDefaults() {
		return defaults;
	}
	public String getComentario() {
		return comentario;
	}
	public String getInterfaces() {
		return interfaces;
	}
	public String getActiveinterfaces() {
		return activeinterfaces;
	}
	public String getNeighbors() {
		return neighbors;
	}
	// Setters
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setInstance(String instance) {
		this.instance = instance;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}
	public void setTranslatorrole(String translatorrole) {
		this.translatorrole = translatorrole;
	}
	public void setDefaultcost(String defaultcost) {
		this.defaultcost = defaultcost;
	}
	public void setInjectsummarylsas(String injectsummarylsas) {
		this.injectsummarylsas = injectsummarylsas;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	public void setInvalid(boolean invalid) {
		this.invalid = invalid;
	}
	public void setDefaults(boolean defaults) {
		this.defaults = defaults;
	}
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}
	public void setInterfaces(String interfaces) {
		this.interfaces = interfaces;
	}
	public void setActiveinterfaces(String activeinterfaces) {
		this.activeinterfaces = activeinterfaces;
	}
	public void setNeighbors(String neighbors) {
		this.neighbors = neighbors;
	}
	// Metodo para recibir todos los campos del elemento de area
	public String getAll(){
		// The order is name, instance, areaid, type, comentario, so areaid comes before type. The
		// flags, cost, interfaces and neighbors are left out.
		return name+" "+instance+" "+areaid+" "+type+" "+comentario;
	}
}
