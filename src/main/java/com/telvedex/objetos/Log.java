/*
 * Turns a list of rows into Log objects, where each row is a map of field name to text, and joins
 * the fields back into one line for display. analizarLog is the only place that builds objects
 * from rows. The getters, setters and getAll then read or change one object at a time.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Log {
	private String time, id;
	private String topics, message;
	// Constructor
	public Log(String id, String time, String topics, String message) {
		this.id = id;
		this.time = time;
		this.topics = topics;
		this.message = message;
	}
	// Metodo para extraer parametros de la lista de mapas
	public static ArrayList<Log> analizarLog(List<Map<String, String>> maps){
		ArrayList<Log> datos = new ArrayList<Log>();
		for (Map<String, String> row : maps) {
            // Every row must hold ".id", or toString throws a NullPointerException and the whole
            // call fails. Any missing optional field becomes a single space.
            String tID = row.get(".id").toString().trim(), ttime, ttopics, tmessage;
            if (row.get("time")==null)
                ttime = " ";
            else {
            	// A trimmed time exactly 8 characters long gets an "a" in front, so "12:34:56" is
            	// stored as "a12:34:56". A time of any other length is kept as it is.
            	if (row.get("time").toString().trim().length()==8)
            		ttime = "a" + row.get("time").toString().trim();
            	else
            		ttime = row.get("time").toString().trim();
                
            }
            if (row.get("topics")==null)
            	ttopics = " ";
            else
                ttopics = row.get("topics").toString().trim();
            if (row.get("message")==null)
                tmessage = " ";
            else
                tmessage = row.get("message").toString().trim();
            datos.add(new Log(tID, ttime, ttopics, tmessage));
        }
		return datos;
	}
	// Getters y setters
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getTopics() {
		return topics;
	}
	public void setTopics(String topics) {
		this.topics = topics;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	// Metodo para recibir todos los campos del elemento de log
	public String getAll(){
		// Missing fields show up as single spaces here. For example, time "a12:00:00" with no
		// topics or message gives "a12:00:00" followed by five spaces.
		return time+" "+topics+" "+message;
	}
}
