/*
 * Parses string-keyed rows describing routing rules into IPRouteRule objects, one per row in input
 * order, each with eight text fields and two flags. The static parser trims text, substitutes a
 * single space for each absent text key, and reads disabled and inactive as booleans that default
 * to false. The constructor, getters and setters pass values through untouched, and getAll
 * concatenates seven of the text fields.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPRouteRule {

    private String id;
    /**
     * Filled from the row key comment; interfaces below is filled from the key interface.
     */
    private String comentario;
    private String srcAddress;
    private String dstAddress;
    private String routingMark;
    private String interfaces;
    private String action;
    private String table;
    /**
     * Each flag is true only for the text true in any letter case; absence and any other text read
     * as false.
     */
    private boolean disabled;
    private boolean inactive;

    /**
     * Parameter order is id, comment, source, destination, routing mark, interface, action, table,
     * then the two flags; the parser passes its locals in this same order.
     */
    public IPRouteRule(String id,String comentario,String srcAddress,String dstAddress,String routingMark,String interfaces,String action,String table,boolean disabled,boolean inactive){
        this.id=id;
        this.comentario=comentario;
        this.srcAddress=srcAddress;
        this.dstAddress=dstAddress;
        this.routingMark=routingMark;
        this.interfaces=interfaces;
        this.action=action;
        this.table=table;
        this.disabled=disabled;
        this.inactive=inactive;
    }

    /**
     * A row with no .id key throws NullPointerException and nothing is returned; other keys are
     * optional, and an empty input gives an empty list.
     */
    public static ArrayList<IPRouteRule> analizarIPRouteRule(List<Map<String, String>> rows){
        ArrayList<IPRouteRule> datos=new ArrayList<>();

        for(Map<String, String> row : rows)
        {
            String tid,tcomentario,tsrcAddress,tdstAddress,troutingMark,tinterfaces,taction,ttable;
            boolean tdisabled,tinactive;
            tid=row.get(".id").toString().trim();
            // Absent text keys become one space, never null; present values are trimmed, so a
            // whitespace-only value becomes empty.
            if(row.get("comment")==null){tcomentario=" ";}else{ tcomentario=row.get("comment").toString().trim();}
            if(row.get("src-address")==null){tsrcAddress=" ";}else{ tsrcAddress=row.get("src-address").toString().trim();}
            if(row.get("dst-address")==null){tdstAddress=" ";}else{ tdstAddress=row.get("dst-address").toString().trim();}
            if(row.get("routing-mark")==null){troutingMark=" ";}else{ troutingMark=row.get("routing-mark").toString().trim();}
            if(row.get("interface")==null){tinterfaces=" ";}else{ tinterfaces=row.get("interface").toString().trim();}
            if(row.get("action")==null){taction=" ";}else{ taction=row.get("action").toString().trim();}
            if(row.get("table")==null){ttable=" ";}else{ ttable=row.get("table").toString().trim();}

            // Boolean.valueOf gives true only for "true" ignoring case and untrimmed, so "TRUE" is
            // true while "yes" or " true" is false.
            if(row.get("disabled")==null){ tdisabled=false;}else{ tdisabled=Boolean.valueOf(row.get("disabled"));}
            if(row.get("inactive")==null){ tinactive=false;}else{ tinactive=Boolean.valueOf(row.get("inactive"));}

            datos.add(new IPRouteRule(tid,tcomentario,tsrcAddress,tdstAddress,troutingMark,tinterfaces,taction,ttable,tdisabled,tinactive));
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

    public String getSrcAddress() {
        return srcAddress;
    }

    public void setSrcAddress(String srcAddress) {
        this.srcAddress = srcAddress;
    }

    public String getDstAddress() {
        return dstAddress;
    }

    public void setDstAddress(String dstAddress) {
        this.dstAddress = dstAddress;
    }

    public String getRoutingMark() {
        return routingMark;
    }

    public void setRoutingMark(String routingMark) {
        this.routingMark = routingMark;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    /**
     * Joins srcAddress, dstAddress, routingMark, interfaces, action, table and comentario, leaving
     * out id and both flags. A rule with only action lookup and table main gives eight spaces,
     * then "lookup main", then two spaces.
     */
    public String getAll(){
        return srcAddress+" "+dstAddress+" "+routingMark+" "+interfaces+" "+action+" "+table+" "+comentario;
    }

}
