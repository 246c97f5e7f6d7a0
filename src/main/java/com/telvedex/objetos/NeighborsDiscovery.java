package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A neighbor-discovery entry with id, name and a disabled flag.
 */
public class NeighborsDiscovery {
	private String id,name;
	private boolean disabled;
	// Constructor
	public NeighborsDiscovery(String id, String name,boolean disabled) {
		this.id = id;
		this.name = name;
		this.disabled = disabled;
	}
	// Metodo para extraer parametros de la lista de mapas
	public static ArrayList<NeighborsDiscovery> analizarNeighborsDiscovery(List<Map<String, String>> maps){
		ArrayList<NeighborsDiscovery> datos = new ArrayList<NeighborsDiscovery>();
		for (Map<String, String> row : maps) {
            String tID = row.get(".id").toString().trim(), tname;
            boolean tdisabled;
            // A missing name becomes an empty string here, unlike the single space used by the
            // other parsers.
            if (row.get("name")==null)
            	tname = "";
            else
                tname = row.get("name").toString().trim();
            // "discover" wins over "disabled" when both are present; an interface that does not
            // discover is shown as disabled. Only the text "true", in any case, counts as on.
            if (row.get("discover")==null){
            	if (row.get("disabled")==null)
            		tdisabled = false;
            	else
                	tdisabled = Boolean.valueOf(row.get("disabled"));
            }
            else
            	tdisabled = !Boolean.valueOf(row.get("discover"));
            datos.add(new NeighborsDiscovery(tID, tname, tdisabled));
        }
		return datos;
	}
	// Getters
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public boolean isDisabled() {
		return disabled;
	}
	// Setters
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	// Metodo para recibir todos los campos del elemento de neighbors
	public String getAll(){
		return name;
	}
}
