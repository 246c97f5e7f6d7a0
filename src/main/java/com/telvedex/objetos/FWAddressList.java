/*
 * Converts key/value records with keys list, address and comment into FWAddressList objects with
 * four text fields and two flags. analizarFWAddressList trims the present values, defaults missing
 * text to " " and missing flags to false, and calls the constructor in its parameter order. getAll
 * joins list, address and comment.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FWAddressList {
    private String
            id,
            list,
            address,
            comentario;
    private boolean
            dynamic,
            disabled;

    public FWAddressList(String id, String list, String address, String comentario, boolean dynamic, boolean disabled) {
        this.id=id;
        this.list=list;
        this.address=address;
        this.comentario=comentario;
        this.dynamic=dynamic;
        this.disabled=disabled;
    }
    
    /**
     * Produces one object per map, in order. Every map must contain ".id"; a missing one throws
     * NullPointerException and the whole call fails.
     */
    public static ArrayList<FWAddressList> analizarFWAddressList(List<Map<String, String>> entries){
        ArrayList<FWAddressList> datos = new ArrayList<>();
        
        for (Map<String, String> r : entries) {
            // A missing value is stored as a single space, so trim() is needed before testing for
            // emptiness.
            String tID  = r.get(".id").toString().trim(),
                   tLis = (r.get("list")==null?" ":r.get("list").toString().trim()),
                   tAdd = (r.get("address")==null?" ":r.get("address").toString().trim()),
                   tCom = (r.get("comment")==null?" ":r.get("comment").toString().trim());
            // Boolean.valueOf accepts only "true", in any letter case, as true.
            boolean tdynamic  =(r.get("dynamic")==null)?false:Boolean.valueOf(r.get("dynamic")),
                    tdisabled =(r.get("disabled")==null)?false:Boolean.valueOf(r.get("disabled"));

            datos.add(new FWAddressList(tID,tLis,tAdd,tCom,tdynamic,tdisabled));
        }
        
        return datos;
    }
      
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
    
    /**
     * With list "L1", address "a1" and a missing comment, this returns "L1 a1" followed by 2
     * spaces.
     */
    public String getAll(){
      return ""+list+" "+address+" "+comentario;
    }
}
