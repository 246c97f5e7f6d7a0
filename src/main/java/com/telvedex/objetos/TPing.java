package com.telvedex.objetos;

/**
 * One reply of the ping tool, as Ping shows it: seq (id), host, time, size (rsize), ttl and status,
 * all as the text the router sends.
 */
public class TPing {

    private String id; //"seq"
    private String host; //"host"
    private String time; //"time"
    private String rsize; //"size"
    private String ttl; //"ttl"
    private String status; //"status"

    public TPing(String id, String host, String time, String rsize, String ttl, String status) {
        this.id = id;
        this.host = host;
        this.time = time;
        this.rsize = rsize;
        this.ttl = ttl;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRsize() {
        return rsize;
    }

    public String getTtl() {
        return ttl;
    }

    public String getStatus() {
        return status;
    }
}
