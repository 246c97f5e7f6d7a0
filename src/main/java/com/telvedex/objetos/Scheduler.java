package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds one scheduler entry read from a key-value row. Every field except disabled keeps the
 * trimmed text it was read as.
 */
public class Scheduler {

	private String id;
	private String name;
	private String startDate;
	private String startTime;
	private String interval;
	private String onEvent;
	private String owner;
	private String runCount;
	private String nextRun;
	private boolean disabled;
	private String comentario;

	
	public Scheduler(String id, String name, String startDate, String startTime, String interval, String onEvent,
			String owner, String runCount, String nextRun, boolean disabled,String comentario) {
		this.id = id;
		this.name = name;
		this.startDate = startDate;
		this.startTime = startTime;
		this.interval = interval;
		this.onEvent = onEvent;
		this.owner = owner;
		this.runCount = runCount;
		this.nextRun = nextRun;
		this.disabled = disabled;
		this.comentario = comentario;
	}
	
	/**
	 * Builds one Scheduler per row, in input order, and an empty list gives an empty result. Each
	 * row must hold ".id", or toString() throws NullPointerException.
	 */
	public static ArrayList<Scheduler> analizarScheduler(List<Map<String, String>> results){

		ArrayList<Scheduler> D = new ArrayList<>();
		
		for (Map<String, String> row : results) {
			String tid = row.get(".id").toString().trim();
			String tname;
			String tstartDate;
			String tstartTime;
			String tinterval;
			String tonEvent;
			String towner;
			String trunCount;
			String tnextRun;
			String tCom;
			boolean tdisabled;
			
			// Each absent key becomes a single space, while a present value is trimmed. A present
			// blank value therefore becomes "", not " ".
			if(row.get("name") == null)
				tname = " ";
			else
				tname = row.get("name").toString().trim();
				
			if(row.get("start-date") == null)
				tstartDate = " ";
			else
				tstartDate = row.get("start-date").toString().trim();
			
			if(row.get("start-time") == null)
				tstartTime = " ";
			else
				tstartTime = row.get("start-time").toString().trim();
			
			if(row.get("interval") == null)
				tinterval = " ";
			else
				tinterval = row.get("interval").toString().trim();
						
			if(row.get("on-event") == null)
				tonEvent = " ";
			else
				tonEvent = row.get("on-event").toString().trim();
			
			if(row.get("owner") == null)
				towner = " ";
			else
				towner = row.get("owner").toString().trim();
			
			if(row.get("run-count") == null)
				trunCount = " ";
			else
				trunCount = row.get("run-count").toString().trim();
						
			if(row.get("next-run") == null)
				tnextRun = " ";
			else
				tnextRun = row.get("next-run").toString().trim();
						
			// The "comment" key is stored in comentario, which is the last constructor argument
			// and comes after disabled.
			if(row.get("comment") == null)
				tCom = " ";
			else
				tCom = row.get("comment").toString().trim();
				
			
			// Only "true" in any letter case gives true. An absent key and any other text,
			// including an untrimmed " true", give false.
			tdisabled = row.get("disabled") == null ? false : Boolean.valueOf(row.get("disabled")).booleanValue();
			
			
			
			
			// The ten text arguments share one type, so this order must match the constructor by
			// position. A swap still compiles.
			D.add(new Scheduler(tid,tname,tstartDate,tstartTime,tinterval,tonEvent,towner,trunCount,tnextRun,tdisabled,tCom));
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
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime the startTime to set
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return the interval
	 */
	public String getInterval() {
		return interval;
	}

	/**
	 * @param interval the interval to set
	 */
	public void setInterval(String interval) {
		this.interval = interval;
	}

	/**
	 * @return the onEvent
	 */
	public String getOnEvent() {
		return onEvent;
	}

	/**
	 * @param onEvent the onEvent to set
	 */
	public void setOnEvent(String onEvent) {
		this.onEvent = onEvent;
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
	 * @return the nextRun
	 */
	public String getNextRun() {
		return nextRun;
	}

	/**
	 * @param nextRun the nextRun to set
	 */
	public void setNextRun(String nextRun) {
		this.nextRun = nextRun;
	}

	/**
	 * @return the disabled
	 */
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * @param disabled the disabled to set
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}



	/**
	 * @return the comentario
	 */
	public String getComentario() {
		return comentario;
	}


	/**
	 * @param comentario the comentario to set
	 */
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	/**
	 * The order here differs from the constructor, and id and disabled are omitted. For example,
	 * name "backup" and interval "1d" with the rest absent give "backup 1d" followed by fourteen
	 * spaces.
	 */
	public String getAll(){
		return this.name + " " + this.interval + " " + this.nextRun + " " + this.onEvent + " " + this.owner + " " + this.runCount + " "+ this.startDate + " " + this.startTime + " " + this.comentario;
	}
	

}
