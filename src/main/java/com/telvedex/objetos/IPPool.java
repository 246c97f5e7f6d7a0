/*
 * Turns a list of string-keyed rows into IPPool objects, one per row in input order, holding each
 * pool's id, name, address ranges and next pool as display-ready text. Only the static parser
 * cleans data: it trims values, fills absent keys with defaults and reformats ranges, while the
 * constructor and setters store what they receive.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPPool {

    private String id;
    private String name;
    private String ranges;
    private String nextPool;

    public IPPool(String id, String name, String ranges, String nextPool){
        this.id=id;
        this.name=name;
        this.ranges=ranges;
        this.nextPool=nextPool;
    }

    /**
     * A row without the .id key throws NullPointerException and no list is returned; an empty
     * input list gives an empty result.
     */
    public static ArrayList<IPPool> analizarIPPool(List<Map<String, String>> rows){
        ArrayList<IPPool> datos=new ArrayList<>();

        for(Map<String, String> row : rows)
        {
            String tID,tName,tranges,nextPool;
            tID=row.get(".id").toString().trim();

            if(row.get("name")==null){tName="";}
            else{ tName=row.get("name").toString().trim();}
            if(row.get("ranges")==null){tranges="";}
            else{ tranges=row.get("ranges").toString().trim().replace(",",",\n").replace("-","-\n");}
            // Both branches add three leading spaces, so an absent next-pool reads "   none".
            if(row.get("next-pool")==null){nextPool="   none";}
            else{ nextPool="   "+row.get("next-pool").toString().trim();}

            datos.add(new IPPool(tID,tName,tranges,nextPool));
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

    public String getRanges() {
        return ranges;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }

    public String getNextPool() {
        return nextPool;
    }

    public void setNextPool(String nextPool) {
        this.nextPool = nextPool;
    }

    /**
     * Since nextPool starts with three spaces, four spaces precede it here.
     */
    public String getAll(){
        return name+" "+ranges+" "+nextPool;
    }

}
