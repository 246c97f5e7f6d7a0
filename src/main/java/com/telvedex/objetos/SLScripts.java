package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SLScripts {
	
	private String id;
	private String name;
	private String owner;
	private String policy;
	private String lastStarted;
	private String runCount;
	private String source;
	private boolean invalid;

	public SLScripts(String id, String name, String owner, String policy,String lastStarted,String runCount, String source, boolean invalid) {
		this.id = id;
		this.name = name;
		this.owner = owner;
		this.policy = policy;
		this.lastStarted = lastStarted;
		this.runCount = runCount;		
		this.source = source;
		this.invalid = invalid;
	}
	
	/**
	 * Builds one SLScripts per row, keeping the order of results. Each row must hold ".id", or
	 * toString() throws NullPointerException.
	 */
	public static ArrayList<SLScripts> analizarSLScripts(List<Map<String, String>> results){

		ArrayList<SLScripts> D = new ArrayList<>();
		
		for (Map<String, String> row : results) {
			String tid = row.get(".id").toString().trim();
			String tname;
			String towner;
			String tpolicy;
			String tlastStarted;
			String trunCount;
			String tsource;
			boolean tinvalid;
			
			// Absent keys become " " rather than null or "", so objects built here start with no
			// null text field.
			if(row.get("name") == null)
				tname = " ";
			else
				tname = row.get("name").toString().trim();
			
			if(row.get("owner") == null)
				towner = " ";
			else
				towner = row.get("owner").toString().trim();
				
			if(row.get("policy") == null)
				tpolicy = " ";
			else
				tpolicy = row.get("policy").toString().trim();
			
			if(row.get("last-started") == null)
				tlastStarted = " ";
			else
				tlastStarted = row.get("last-started").toString().trim();
			
			// run-count stays a string, so a non-numeric value is kept as it is instead of
			// failing.
			if(row.get("run-count") == null)
				trunCount = " ";
			else
				trunCount = row.get("run-count").toString().trim();
			
			// The script source is trimmed too, so its leading and trailing whitespace and line
			// breaks are dropped.
			if(row.get("source") == null)
				tsource = " ";
			else
				tsource = row.get("source").toString().trim();
						
			// Boolean.valueOf yields true only for "true" in any letter case. The value is not
			// trimmed, so any other text, " true" included, gives false.
			tinvalid = row.get("invalid") == null ? false : Boolean.valueOf(row.get("invalid")).booleanValue();
			
			
			
			
			D.add(new SLScripts(tid,tname,towner,tpolicy,tlastStarted,trunCount,tsource,tinvalid));
		}
		
		return D;		
	}

	
	
	/**
	 * @return Devuelve ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param Asignar ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the owner
	 */
	public String getOwner() {
		return owner;
	}

	/**
	 * @param owner the owner to set
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * @return the policy
	 */
	public String getPolicy() {
		return policy;
	}

	/**
	 * @param policy the policy to set
	 */
	public void setPolicy(String policy) {
		this.policy = policy;
	}

	/**
	 * @return the lastStarted
	 */
	public String getLastStarted() {
		return lastStarted;
	}

	/**
	 * @param lastStarted the lastStarted to set
	 */
	public void setLastStarted(String lastStarted) {
		this.lastStarted = lastStarted;
	}

	/**
	 * @return the runCount
	 */
	public String getRunCount() {
		return runCount;
	}

	/**
	 * @param runCount the runCount to set
	 */
	public void setRunCount(String runCount) {
		this.runCount = runCount;
	}

	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return the invalid
	 */
	public boolean isInvalid() {
		return invalid;
	}

	/**
	 * @param invalid the invalid to set
	 */
	public void setInvalid(boolean invalid) {
		this.invalid = invalid;
	}

	
	/**
	 * id and invalid are left out of this space-joined summary. An absent field still adds its "
	 * ", so absent fields show up as runs of spaces.
	 */
	public String getAll(){
		return this.name + " " + this.owner + " " + this.policy + " " + this.runCount + " " + this.source + " " + this.lastStarted ;
	}
}
