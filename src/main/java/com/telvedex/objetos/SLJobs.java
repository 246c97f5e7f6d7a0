/*
 * Turns a list of string-keyed rows into SLJobs objects and gives a space-joined summary of each.
 * analizarSLJobs reads ".id", "started", "owner", "policy" and "type" from each row, trims the
 * values it finds, and puts a single space in place of any absent key. The getters, setters and
 * getAll then only expose those stored strings.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SLJobs {
	
	private String id;
	private String started;
	private String owner;
	private String policy;
	private String type;

	public SLJobs(String id, String started, String owner, String policy,String type) {
		this.id = id;
		this.started = started;
		this.owner = owner;
		this.policy = policy;
		this.type = type;
	}
	
	/**
	 * Builds one SLJobs per row, in input order, and an empty list gives an empty result.
	 */
	public static ArrayList<SLJobs> analizarSLJobs(List<Map<String, String>> results){

		ArrayList<SLJobs> D = new ArrayList<>();
		
		for (Map<String, String> row : results) {
			// ".id" is read without a null check, so a row lacking it throws NullPointerException
			// on toString and the whole conversion stops.
			String tid = row.get(".id").toString().trim();
			String tstarted;
			String towner;
			String tpolicy;
			String ttype;

			
			// A missing key becomes " " rather than null, so getAll never prints "null" for a key
			// the row lacked.
			if(row.get("started") == null)
				tstarted = " ";
			else
				tstarted = row.get("started").toString().trim();
			
			if(row.get("owner") == null)
				towner = " ";
			else
				towner = row.get("owner").toString().trim();
				
			if(row.get("policy") == null)
				tpolicy = " ";
			else
				tpolicy = row.get("policy").toString().trim();
			
			if(row.get("type") == null)
				ttype = " ";
			else
				ttype = row.get("type").toString().trim();
			
			
			
			D.add(new SLJobs(tid,tstarted,towner,tpolicy,ttype));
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
	 * @return the started
	 */
	public String getStarted() {
		return started;
	}

	/**
	 * @param started the started to set
	 */
	public void setStarted(String started) {
		this.started = started;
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
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	public String getAll(){
		// With owner "admin", policy absent, started "x" and type "y", this yields "admin   x y",
		// because the placeholder space adds two extra separators.
		return this.owner + " " + this.policy + " " + this.started + " " + this.type;
	}
}
