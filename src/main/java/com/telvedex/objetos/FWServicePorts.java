/*
 * Converts rows of string maps into FWServicePorts entries, each holding an id, a name, a port
 * text and two flags. analizarFWServicePorts reads those keys per row and builds one entry per
 * row, in input order. getAll renders the name and port as one line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FWServicePorts {

        private String id;
        private String name;
        private String puerto;
        private boolean disabled;
        private boolean invalid;

        public FWServicePorts(String id, String name, String puerto, boolean disabled, boolean invalid) {
            this.id = id;
            this.name = name;
            this.puerto = puerto;
            this.disabled = disabled;
            this.invalid = invalid;
        }
        
        /**
         * Unlike the rule parsers, absent strings become "" here, not " ". ".id" is stored without
         * trimming.
         */
        public static ArrayList<FWServicePorts> analizarFWServicePorts(List<Map<String, String>> rows){
                ArrayList<FWServicePorts> datos = new ArrayList<>();
                for (Map<String, String> row : rows) {
                    
                    // A row lacking ".id" throws NullPointerException, which aborts the call
                    // without returning any entries.
                    String tID = row.get(".id").toString();
                    String tName = (row.get("name") == null) ? "" : row.get("name").toString().trim();
                    String tpuerto = (row.get("ports") == null) ? "" : row.get("ports").toString().trim();
                    // True only for "true" in any case; absent or other text gives false.
                    boolean tdisabled = (row.get("disabled") == null) ? false : Boolean.valueOf(row.get("disabled"));
                    boolean tinvalid = (row.get("invalid") == null) ? false : Boolean.valueOf(row.get("invalid"));
                    
                    datos.add(new FWServicePorts(tID,tName,tpuerto,tdisabled,tinvalid));
                    
                }
                return datos;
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

        public String getPuerto() {
            return puerto;
        }

        public void setPuerto(String puerto) {
            this.puerto = puerto;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public boolean isInvalid() {
            return invalid;
        }

        public void setInvalid(boolean invalid) {
            this.invalid = invalid;
        }
        
        /**
         * Name and port joined by one space; with both absent the result is a single space.
         */
        public String getAll(){
            return name+" "+puerto;
        }

}
