/*
 * Models a bridge port record and converts raw key/value rows into BriPorts objects.
 * analizarBriPorts turns each map into one object, in input order. Text values are trimmed,
 * missing text keys become a single space, and the three flag keys are parsed with
 * Boolean.valueOf, defaulting to false. Settings such as edge, point-to-point, external-fdb and
 * auto-isolate stay as raw strings, so their values reach callers unchanged.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BriPorts {
    private String id;
    private String comentario;
    private String interfaces;
    private String bridge;
    private String priority;
    private String pathCost;
    private String edge;
    private String pointToPoint;
    private String externalFdb;
    private String horizon;
    private String autoIsolate;
    private boolean disabled;
    private boolean inactive;
    private boolean dynamic;

    /**
     * Parameters follow field declaration order, with the three booleans last. Eleven are Strings,
     * so a misordered call still compiles.
     */
    public BriPorts(String id, String comentario, String interfaces, String bridge, String priority, String pathCost,
                    String edge, String pointToPoint, String externalFdb, String horizon, String autoIsolate,
                    boolean disabled, boolean inactive, boolean dynamic) {
        this.id = id;
        this.comentario = comentario;
        this.interfaces = interfaces;
        this.bridge = bridge;
        this.priority = priority;
        this.pathCost = pathCost;
        this.edge = edge;
        this.pointToPoint = pointToPoint;
        this.externalFdb = externalFdb;
        this.horizon = horizon;
        this.autoIsolate = autoIsolate;
        this.disabled = disabled;
        this.inactive = inactive;
        this.dynamic = dynamic;
    }

    /**
     * An empty input gives an empty list, and duplicate ".id" values are kept as separate objects.
     */
    public static ArrayList<BriPorts> analizarBriPorts (List<Map<String,String>> registros){
        ArrayList <BriPorts> datos = new ArrayList<>();

        for (Map<String,String> fila : registros){

            // ".id" is mandatory: without it, toString on null throws NullPointerException and no
            // partial list is returned.
            String tID = fila.get(".id").toString().trim();

            // The pattern for every text key: a missing key stores " ", otherwise the trimmed
            // value. For example, " ether2 " under "interface" becomes "ether2".
            String tCom;
            if (fila.get("comment")==null){
                tCom = " ";
            }else{
                tCom = fila.get("comment").toString().trim();
            }

            String tinterfaces;
            if (fila.get("interface")==null){
                tinterfaces = " ";
            }else{
                tinterfaces = fila.get("interface").toString().trim();
            }

            String tbridge;
            if (fila.get("bridge")==null){
                tbridge = " ";
            }else{
                tbridge = fila.get("bridge").toString().trim();
            }

            String tpriority;
            if (fila.get("priority")==null){
                tpriority = " ";
            }else{
                tpriority = fila.get("priority").toString().trim();
            }

            String tpathCost;
            if (fila.get("path-cost")==null){
                tpathCost = " ";
            }else{
                tpathCost = fila.get("path-cost").toString().trim();
            }

            String tedge;
            if (fila.get("edge")==null){
                tedge = " ";
            }else{
                tedge = fila.get("edge").toString().trim();
            }

            String tpointToPoint;
            if (fila.get("point-to-point")==null){
                tpointToPoint = " ";
            }else{
                tpointToPoint = fila.get("point-to-point").toString().trim();
            }

            // Kept as text rather than parsed, so any value, including "auto", is stored as it
            // appears after trimming.
            String texternalFdb;
            if (fila.get("external-fdb")==null){
                texternalFdb = " ";
            }else{
                texternalFdb = fila.get("external-fdb").toString().trim();
            }

            String thorizon;
            if (fila.get("horizon")==null){
                thorizon = " ";
            }else{
                thorizon = fila.get("horizon").toString().trim();
            }

            String tautoIsolate;
            if (fila.get("auto-isolate")==null){
                tautoIsolate = " ";
            }else{
                tautoIsolate = fila.get("auto-isolate").toString().trim();
            }

            // Only "true", in any letter case, gives true; values like "yes" or "1" give false, as
            // does a missing key.
            boolean tdisabled;
            if (fila.get("disabled")==null){
                tdisabled = false;
            }else{
                tdisabled = Boolean.valueOf(fila.get("disabled"));
            }

            boolean tinactive;
            if (fila.get("inactive")==null){
                tinactive = false;
            }else{
                tinactive = Boolean.valueOf(fila.get("inactive"));
            }

            // Same rule for "dynamic", written as a ternary.
            boolean tdynamic = (fila.get("dynamic")==null)?false:Boolean.valueOf(fila.get("dynamic"));

            // The argument order must match the constructor exactly, since a swapped pair of
            // String values would compile and silently misplace data.
            datos.add(new BriPorts(tID,tCom,tinterfaces,tbridge,tpriority,tpathCost,tedge,tpointToPoint,texternalFdb,
                    thorizon,tautoIsolate,tdisabled,tinactive,tdynamic));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    /**
     * Holds the single trimmed value of the row's "interface" key.
     */
    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getBridge() {
        return bridge;
    }

    public void setBridge(String bridge) {
        this.bridge = bridge;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getPathCost() {
        return pathCost;
    }

    public void setPathCost(String pathCost) {
        this.pathCost = pathCost;
    }

    public String getEdge() {
        return edge;
    }

    public void setEdge(String edge) {
        this.edge = edge;
    }

    public String getPointToPoint() {
        return pointToPoint;
    }

    public void setPointToPoint(String pointToPoint) {
        this.pointToPoint = pointToPoint;
    }

    public String getExternalFdb() {
        return externalFdb;
    }

    public void setExternalFdb(String externalFdb) {
        this.externalFdb = externalFdb;
    }

    public String getHorizon() {
        return horizon;
    }

    public void setHorizon(String horizon) {
        this.horizon = horizon;
    }

    public String getAutoIsolate() {
        return autoIsolate;
    }

    public void setAutoIsolate(String autoIsolate) {
        this.autoIsolate = autoIsolate;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    /**
     * Joins comment, interface, bridge and path cost with spaces. For example, with no comment,
     * interface "ether2", bridge "bridge1" and path cost "10", the result is "  ether2 bridge1 10"
     * with two leading blanks.
     */
    public String getAll(){
        return comentario+" "+interfaces+" "+bridge+" "+pathCost;
    }

}
