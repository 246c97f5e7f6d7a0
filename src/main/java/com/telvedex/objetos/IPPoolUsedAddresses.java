/*
 * Converts string-keyed rows into IPPoolUsedAddresses objects, one per row in input order, each
 * holding the id, pool, address, owner and info of one used pool address. The static parser trims
 * every value and swaps each absent optional key for an empty string, so parsed objects carry no
 * null fields; the constructor and setters store values exactly as passed.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPPoolUsedAddresses {
    private String id;
    private String pool;
    private String address;
    private String owner;
    private String info;

    public IPPoolUsedAddresses(String id,String pool,String address,String owner,String info){
        this.id=id;
        this.pool=pool;
        this.address=address;
        this.owner=owner;
        this.info=info;
    }

    /**
     * The .id key is required: a row without it throws NullPointerException, discarding rows
     * already parsed. An empty input list yields an empty result.
     */
    public static ArrayList<IPPoolUsedAddresses> analizarIPPoolUsedAddresses(List<Map<String, String>> rows){
        ArrayList<IPPoolUsedAddresses> datos=new ArrayList<>();

        for(Map<String, String> row : rows)
        {
            String tID,tpool,taddress,towner,tinfo;

            tID=row.get(".id").toString().trim();

            // Absent keys become the empty string, unlike the single space the route parsers in
            // this package use.
            if(row.get("pool")==null){tpool="";}
            else{ tpool=row.get("pool").toString().trim();}
            if(row.get("address")==null){taddress="";}
            else{ taddress=row.get("address").toString().trim();}
            if(row.get("owner")==null){towner="";}
            else{ towner=row.get("owner").toString().trim();}
            if(row.get("info")==null){tinfo="";}
            else{ tinfo=row.get("info").toString().trim();}

            datos.add(new IPPoolUsedAddresses(tID,tpool,taddress,towner,tinfo));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Joins address, info, owner and pool in that order, which differs from the field order; a row
     * with only an address gives the address followed by three spaces.
     */
    public String getAll(){
        return address+" "+info+" "+owner+" "+pool;
    }
}
