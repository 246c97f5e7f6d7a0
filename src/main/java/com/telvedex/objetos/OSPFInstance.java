/*
 * Maps each row of field-name-to-text pairs onto an OSPFInstance that holds a routing instance's
 * settings: router id, redistribution choices, metrics, MPLS TE values, filters, flags and state.
 * analizarOSPFInstance trims every value and fills in a default for each missing key. It folds the
 * raw state into "yes" or "no" and calls the 23-argument constructor, whose order puts disable
 * before comentario and defaults before state. The getters and setters work on single fields
 * without checks, and getAll gives a short display line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFInstance {
	/**
	 * All of these are kept as the trimmed text from the row. Metric and router-id values are
	 * never parsed.
	 */
	private String id,name,routerid,distributedefault,redistributeconnected,redistributestatic,redistributerip,redistributebgp,
	redistributeotherospf,metricdefault,metricconnected,metricstatic,metricrip,metricbgp,metricotherospf,mplstearea,mplsterouterid,infilter,outfilter,comentario,state;
	/**
	 * disable comes from the row key "disabled" and defaults from the row key "default".
	 */
	private boolean disable, defaults;
	// Constructor
	public OSPFInstance(String id, String name, String routerid, String distributedefault,
			String redistributeconnected, String redistributestatic, String redistributerip, String redistributebgp,
			String redistributeotherospf, String metricdefault, String metricconnected, String metricstatic,
			String metricrip, String metricbgp, String metricotherospf, String mplstearea, String mplsterouterid,
			String infilter, String outfilter, boolean disable, String comentario,boolean defaults,String state) {
		this.id = id;
		this.name = name;
		this.routerid = routerid;
		this.distributedefault = distributedefault;
		this.redistributeconnected = redistributeconnected;
		this.redistributestatic = redistributestatic;
		this.redistributerip = redistributerip;
		this.redistributebgp = redistributebgp;
		this.redistributeotherospf = redistributeotherospf;
		this.metricdefault = metricdefault;
		this.metricconnected = metricconnected;
		this.metricstatic = metricstatic;
		this.metricrip = metricrip;
		this.metricbgp = metricbgp;
		this.metricotherospf = metricotherospf;
		this.mplstearea = mplstearea;
		this.mplsterouterid = mplsterouterid;
		this.infilter = infilter;
		this.outfilter = outfilter;
		this.disable = disable;
		this.disable = disable;
		this.comentario = comentario;
		this.defaults = defaults;
		// After analizarOSPFInstance this is always "yes" or "no". A direct constructor call may
		// store any text.
		this.state = state;
	}
	// Metodo para extraer parametros de la lista de mapas
	public static ArrayList<OSPFInstance> analizarOSPFInstance(List<Map<String, String>> maps){
		ArrayList<OSPFInstance> datos = new ArrayList<OSPFInstance>();
		// Rows are processed in list order, and the result keeps that order with one object per
		// row. An empty list returns an empty list.
		for (Map<String, String> row : maps) {
            // ".id" is required. Without it, toString on null throws a NullPointerException and no
            // list is returned.
            String tID = row.get(".id").toString().trim(), tname, trouterid, tdistributedefault, tredistributeconnected, tredistributestatic, tredistributerip, tredistributebgp, tredistributeotherospf, tmetricdefault, tmetricconnected, tmetricstatic, tmetricrip, tmetricbgp, tmetricotherospf, tmplstearea, tmplsterouterid, tinfilter, toutfilter, tcomentario, tstate;
            boolean tdisable, tdefaults;
            
            // Each missing text field becomes a single space, so every string field is non-null
            // after parsing.
            if (row.get("name")==null)
            	tname = " ";
            else
                tname = row.get("name").toString().trim();
            // Hyphenated row keys map to fields without hyphens, for example "router-id" to
            // routerid and "mpls-te-router-id" to mplsterouterid.
            if (row.get("router-id")==null)
            	trouterid = " ";
            else
                trouterid = row.get("router-id").toString().trim();
            if (row.get("distribute-default")==null)
            	tdistributedefault = " ";
            else
                tdistributedefault = row.get("distribute-default").toString().trim();
            if (row.get("redistribute-connected")==null)
            	tredistributeconnected = " ";
            else
                tredistributeconnected = row.get("redistribute-connected").toString().trim();
            if (row.get("redistribute-static")==null)
            	tredistributestatic = " ";
            else
                tredistributestatic = row.get("redistribute-static").toString().trim();
            if (row.get("redistribute-rip")==null)
            	tredistributerip = " ";
            else
                tredistributerip = row.get("redistribute-rip").toString().trim();
            if (row.get("redistribute-bgp")==null)
            	tredistributebgp = " ";
            else
                tredistributebgp = row.get("redistribute-bgp").toString().trim();
            // The "other-ospf" keys for redistribution and metric follow the same rule as the
            // rest. A missing key gives a space and the value is never validated.
            if (row.get("redistribute-other-ospf")==null)
            	tredistributeotherospf = " ";
            else
            	tredistributeotherospf = row.get("redistribute-other-ospf").toString().trim();
            if (row.get("metric-default")==null)
            	tmetricdefault = " ";
            else
                tmetricdefault = row.get("metric-default").toString().trim();
            if (row.get("metric-connected")==null)
            	tmetricconnected = " ";
            else
                tmetricconnected = row.get("metric-connected").toString().trim();
            if (row.get("metric-static")==null)
            	tmetricstatic = " ";
            else
                tmetricstatic = row.get("metric-static").toString().trim();
            if (row.get("metric-rip")==null)
            	tmetricrip = " ";
            else
                tmetricrip = row.get("metric-rip").toString().trim();
            if (row.get("metric-bgp")==null)
            	tmetricbgp = " ";
            else
                tmetricbgp = row.get("metric-bgp").toString().trim();
            if (row.get("metric-other-ospf")==null)
            	tmetricotherospf = " ";
            else
            	tmetricotherospf = row.get("metric-other-ospf").toString().trim();
            if (row.get("mpls-te-area")==null)
            	tmplstearea = " ";
            else
                tmplstearea = row.get("mpls-te-area").toString().trim();
            if (row.get("mpls-te-router-id")==null)
            	tmplsterouterid = " ";
            else
                tmplsterouterid = row.get("mpls-te-router-id").toString().trim();
            if (row.get("in-filter")==null)
            	tinfilter = " ";
            else
                tinfilter = row.get("in-filter").toString().trim();
            if (row.get("out-filter")==null)
            	toutfilter = " ";
            else
            	toutfilter = row.get("out-filter").toString().trim();
            // Boolean.valueOf gives true only for "true" in any letter case. A missing key, "yes"
            // or "false" all give false.
            if (row.get("disabled")==null)
            	tdisable = false;
            else
            	tdisable = Boolean.valueOf(row.get("disabled"));
            // The row key "comment" fills the comentario field.
            if (row.get("comment")==null)
            	tcomentario = " ";
            else
                tcomentario = row.get("comment").toString().trim();
            // The row key "default" sets defaults, with the same rule that only "true" counts as
            // true.
            if (row.get("default")==null)
            	tdefaults = false;
            else
            	tdefaults = Boolean.valueOf(row.get("default"));
            // A missing state is first set to a space, and the next step then decides yes or no.
            if (row.get("state")==null)
            	tstate = " ";
            else
            	tstate = row.get("state").toString().trim();
            // Only a trimmed state of exactly "down" gives "no". Every other value gives "yes",
            // including "Down", "up", an empty string and a missing state, because " " trims to
            // "", which is not "down".
            if (tstate.trim().equals("down"))
            	tstate = "no";
            else
            	tstate = "yes";
            // Se crea el objeto con cada linea de parametros y se agrega al array
            datos.add(new OSPFInstance(tID, tname, trouterid, tdistributedefault, tredistributeconnected, tredistributestatic, tredistributerip, tredistributebgp, tredistributeotherospf, tmetricdefault, tmetricconnected, tmetricstatic, tmetricrip, tmetricbgp, tmetricotherospf, tmplstearea, tmplsterouterid, tinfilter, toutfilter, tdisable, tcomentario, tdefaults, tstate));
		}
		// The list has the same size as the input, and no row is filtered out.
		return datos;
	}
	// Getters
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getRouterid() {
		return routerid;
	}
	public String getDistributedefault() {
		return distributedefault;
	}
	public String getRedistributeconnected() {
		return redistributeconnected;
	}
	public String getRedistributestatic() {
		return redistributestatic;
	}
	public String getRedistributerip() {
		return redistributerip;
	}
	public String getRedistributebgp() {
		return redistributebgp;
	}
	public String getRedistributeotherospf() {
		return redistributeotherospf;
	}
	public String getMetricdefault() {
		return metricdefault;
	}
	public String getMetricconnected() {
		return metricconnected;
	}
	public String getMetricstatic() {
		return metricstatic;
	}
	public String getMetricrip() {
		return metricrip;
	}
	public String getMetricbgp() {
		return metricbgp;
	}
	public String getMetricotherospf() {
		return metricotherospf;
	}
	public String getMplstearea() {
		return mplstearea;
	}
	public String getMplsterouterid() {
		return mplsterouterid;
	}
	public String getInfilter() {
		return infilter;
	}
	public String getOutfilter() {
		return outfilter;
	}
	/**
	 * This class names the flag isDisable, while the other classes here use isDisabled, so code
	 * that reads several of them must use each name as it stands.
	 */
	public boolean isDisable() {
		return disable;
	}
	public String getComentario() {
		return comentario;
	}
	public boolean isDefaults() {
		return defaults;
	}
	/**
	 * Returns "yes" or "no" for objects built by analizarOSPFInstance, but setState can replace it
	 * with any text.
	 */
	public String getState() {
		return state;
	}
	// Setters
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRouterid(String routerid) {
		this.routerid = routerid;
	}
	public void setDistributedefault(String distributedefault) {
		this.distributedefault = distributedefault;
	}
	public void setRedistributeconnected(String redistributeconnected) {
		this.redistributeconnected = redistributeconnected;
	}
	public void setRedistributestatic(String redistributestatic) {
		this.redistributestatic = redistributestatic;
	}
	public void setRedistributerip(String redistributerip) {
		this.redistributerip = redistributerip;
	}
	public void setRedistributebgp(String redistributebgp) {
		this.redistributebgp = redistributebgp;
	}
	public void setRedistributeotherospf(String redistributeotherospf) {
		this.redistributeotherospf = redistributeotherospf;
	}
	public void setMetricdefault(String metricdefault) {
		this.metricdefault = metricdefault;
	}
	public void setMetricconnected(String metricconnected) {
		this.metricconnected = metricconnected;
	}
	public void setMetricstatic(String metricstatic) {
		this.metricstatic = metricstatic;
	}
	public void setMetricrip(String metricrip) {
		this.metricrip = metricrip;
	}
	public void setMetricbgp(String metricbgp) {
		this.metricbgp = metricbgp;
	}
	public void setMetricotherospf(String metricotherospf) {
		this.metricotherospf = metricotherospf;
	}
	public void setMplstearea(String mplstearea) {
		this.mplstearea = mplstearea;
	}
	public void setMplsterouterid(String mplsterouterid) {
		this.mplsterouterid = mplsterouterid;
	}
	public void setInfilter(String infilter) {
		this.infilter = infilter;
	}
	public void setOutfilter(String outfilter) {
		this.outfilter = outfilter;
	}
	public void setDisable(boolean disable) {
		this.disable = disable;
	}
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}
	public void setDefaults(boolean defaults) {
		this.defaults = defaults;
	}
	/**
	 * There is no mapping here, so a caller who passes "down" stores "down" as it is instead of
	 * "no".
	 */
	public void setState(String state) {
		this.state = state;
	}
	// Metodo para recibir todos los campos del elemento de instance
	public String getAll(){
		return name+" "+routerid+" "+comentario;
	}
}
