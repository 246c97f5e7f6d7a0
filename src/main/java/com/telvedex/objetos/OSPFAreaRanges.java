/*
 * Builds OSPFAreaRanges objects from rows of field-name-to-text maps, one object per row and in
 * row order. The values are trimmed, missing keys get defaults, and the advertise value is
 * rewritten partly into yes/no form before the constructor is called.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFAreaRanges {
	private String id, area, range,cost,advertise,comentario;
	private boolean disabled;
	// Constructor
	public OSPFAreaRanges(String id, String area, String range, String cost, String advertise, boolean disabled,String comentario) {
		this.id = id;
		this.area = area;
		this.range = range;
		this.cost = cost;
		this.advertise = advertise;
		this.disabled = disabled;
		this.comentario = comentario;
	}
	// Metodo para extraer parametros de la lista de mapas
	public static ArrayList<OSPFAreaRanges> analizarOSPFAreaRanges(List<Map<String, String>> maps){
		ArrayList<OSPFAreaRanges> datos = new ArrayList<OSPFAreaRanges>();
		for (Map<String, String> row : maps) {
			// Each row must contain ".id", or a NullPointerException ends the whole call.
			String tID = row.get(".id").toString().trim(), tarea, trange, tcost, tadvertise, tcomentario;
	        boolean tdisabled;
	        if (row.get("area")==null)
	            tarea = " ";
	        else
	            tarea = row.get("area").toString().trim();
	        if (row.get("range")==null)
	            trange = " ";
	        else
	            trange = row.get("range").toString().trim();
	        if (row.get("cost")==null)
	            tcost = " ";
	        else
	            tcost = row.get("cost").toString().trim();
	        // A missing advertise value is stored as "no", not as the single space used for the
	        // other text fields.
	        if (row.get("advertise")==null)
	            tadvertise = "no";
	        else
	            tadvertise = row.get("advertise").toString().trim();
	        // Only the exact lowercase "true" becomes "yes". A missing key gives "no", and
	        // anything else, such as "false" or "TRUE", is kept unchanged, so advertise can hold
	        // yes/no or the raw text.
	        if (tadvertise.trim().equals("true"))
	        	tadvertise = "yes";
	        // Only "true" in any letter case sets disabled. A missing key or other text leaves it
	        // false.
	        if (row.get("disabled")==null)
	        	tdisabled = false;
	        else
	        	tdisabled = Boolean.valueOf(row.get("disabled"));
	        if (row.get("comment")==null)
	            tcomentario = " ";
	        else
	            tcomentario = row.get("comment").toString().trim();
	        datos.add(new OSPFAreaRanges(tID, tarea, trange, tcost, tadvertise, tdisabled, tcomentario));
		}
		return datos;
	}
	// Getters
	public String getId() {
		return id;
	}
	public String getArea() {
		return area;
	}
	public String getRange() {
		return range;
	}
	public String getCost() {
		return cost;
	}
	public String getAdvertise() {
		return advertise;
	}
	public boolean isDisabled() {
		return disabled;
	}
	public String getComentario() {
		return comentario;
	}
	// Setters
	public void setId(String id) {
		this.id = id;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setRange(String range) {
		this.range = range;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public void setAdvertise(String advertise) {
		this.advertise = advertise;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}
	// Metodo para recibir todos los campos del elemento de range
	public String getAll(){
		// Joins area, range, cost and comment with spaces. The advertise and disabled values are
		// not included, and a missing field shows up as an extra space.
		return area+" "+range+" "+cost+" "+comentario;
	}
}
