/*
 * Holds one connection entry as plain data: host, puerto, user, note, clave, group, ssl, keep and
 * anonymous flags, rb, ultimaCone, a record id and puertogra. Nothing here parses or validates
 * input. All fields are set at once by the constructor and then read or changed one at a time
 * through the getters and setters.
 */
package com.telvedex.objetos;

public class Hosts {

    private String host;
    /**
     * puerto is stored as text while puertogra is an int, and nothing in this class converts
     * between them.
     */
    private String puerto;
    private String usuario;
    private String note;
    private String clave;
    private String group;
    private boolean ssl;
    private boolean keep;
    private boolean anonymous;
    private String rb;
    private String ultimaCone;
    private int idRegistro;
    private int puertogra;

    /**
     * The argument order differs from the field order. group comes ninth, after the three booleans
     * ssl, keep and anonymous, so positional calls must follow this signature rather than the
     * field list.
     */
    public Hosts(String host, String puerto, String usuario, String note, String clave, boolean ssl, boolean keep, boolean anonymous, String group, String rb, String ultimaCone, int idRegistro, int puertogra) {
        this.host = host;
        this.puerto = puerto;
        this.usuario = usuario;
        this.note = note;
        this.clave = clave;
        this.group = group;
        this.ssl = ssl;
        this.keep = keep;
        this.anonymous = anonymous;
        this.rb = rb;
        this.ultimaCone = ultimaCone;
        this.idRegistro = idRegistro;
        this.puertogra = puertogra;
    }

    public boolean isKeep() {
        return keep;
    }

    public void setKeep(boolean keep) {
        this.keep = keep;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public int getPuertogra() {
        return puertogra;
    }

    public void setPuertogra(int puertogra) {
        this.puertogra = puertogra;
    }

    public int getIdRegistro() {
        return idRegistro;
    }

    public void setIdRegistro(int idRegistro) {
        this.idRegistro = idRegistro;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    public String getHost() {
        return host;
    }

    public String getPuerto() {
        return puerto;
    }

    public void setPuerto(String puerto) {
        this.puerto = puerto;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getRb() {
        return rb;
    }

    public void setRb(String rb) {
        this.rb = rb;
    }

    public String getUltimaCone() {
        return ultimaCone;
    }

    public void setUltimaCone(String ultimaCone) {
        this.ultimaCone = ultimaCone;
    }

}
