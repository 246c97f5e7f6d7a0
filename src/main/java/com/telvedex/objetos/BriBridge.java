/*
 * Models a bridge record with nineteen attributes and converts raw key/value rows into BriBridge
 * objects. analizarBriBridge reads each map key by key, trims the values that are present and puts
 * a single space in place of missing text values. Missing flags become false. The traffic field is
 * never read from a row; it starts fixed and can only change through setTrafico. getAll builds a
 * space-separated string from four of the fields.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BriBridge {

    private String id;
    private String comentario;
    private String name;
    private String mtu;
    private String trafico;
    private String l2mtu;
    private String priority;
    private String admin_mac;
    private String max_message_age;
    private String forward_delay;
    private String transmit_hold_count;
    private String ageing_time;

    /**
     * The row's "mac-address" value; it is kept apart from admin_mac, which comes from the
     * separate "admin-mac" key.
     */
    private String macaddress;
    private String interfacetype;
    private String protocolMode;
    private String arp;
    private boolean disabled;
    private boolean running;
    private String actual_mtu;

    /**
     * Parameter order does not match field declaration order: actual_mtu comes last, after the two
     * flags. Callers must follow this signature, because most arguments are Strings and a swap
     * still compiles.
     */
    public BriBridge(String id, String comentario, String name, String mtu, String trafico, String l2mtu,
                     String priority, String admin_mac, String max_message_age, String forward_delay,
                     String transmit_hold_count, String ageing_time, String macaddress,
                     String interfacetype, String protocolMode, String arp, boolean disabled, boolean running,
                     String actual_mtu) {
        this.id = id;
        this.comentario = comentario;
        this.name = name;
        this.mtu = mtu;
        this.trafico = trafico;
        this.l2mtu = l2mtu;
        this.priority = priority;
        this.admin_mac = admin_mac;
        this.max_message_age = max_message_age;
        this.forward_delay = forward_delay;
        this.transmit_hold_count = transmit_hold_count;
        this.ageing_time = ageing_time;
        this.macaddress = macaddress;
        this.interfacetype = interfacetype;
        this.protocolMode = protocolMode;
        this.arp = arp;
        this.disabled = disabled;
        this.running = running;
        this.actual_mtu = actual_mtu;
    }



    /**
     * Produces one bridge per input map, in input order. An empty list returns an empty list, and
     * a null list throws NullPointerException at the loop.
     */
    public static ArrayList<BriBridge> analizarBriBridge (List<Map<String,String>> registros){
            ArrayList<BriBridge> datos = new ArrayList<>();

            for (Map<String, String> fila : registros) {

                // The only mandatory key. If ".id" is absent, toString on null throws and no list
                // is returned, even for rows already converted.
                String tID = fila.get(".id").toString().trim();

                // Every text key below uses this pattern: a missing key gives " ", and a present
                // value is stored trimmed.
                String tCom;
                if (fila.get("comment") == null) {
                    tCom = " ";
                } else {
                    tCom = fila.get("comment").toString().trim();
                }
                String tname;
                if (fila.get("name") == null) {
                    tname = " ";
                } else {
                    tname = fila.get("name").toString().trim();
                }

                String tmtu;
                 if (fila.get("mtu") == null) {
                    tmtu = " ";
                } else {
                    tmtu = fila.get("mtu").toString().trim();
                }

                // "actual-mtu" is read separately from "mtu", and both are kept, so a bridge with
                // mtu "auto" and actual-mtu "1500" stores each value in its own field.
                String tactual_mtu;
                if (fila.get("actual-mtu") == null) {
                    tactual_mtu = " ";
                } else {
                    tactual_mtu = fila.get("actual-mtu").toString().trim();
                }

                // traffic is not part of the record; it starts as "0/0"
                String ttrafico = "0/0";

                String tl2mtu;
                if (fila.get("l2mtu") == null) {
                    tl2mtu = " ";
                } else {
                    tl2mtu = fila.get("l2mtu").toString().trim();
                }

                String tpriority;
                if (fila.get("priority") == null) {
                    tpriority = " ";
                } else {
                    tpriority = fila.get("priority").toString().trim();
                }

                String tmacaddress;
                 if (fila.get("mac-address") == null) {
                    tmacaddress = " ";
                } else {
                    tmacaddress = fila.get("mac-address").toString().trim();
                }


                String tadmin_mac;
                if (fila.get("admin-mac") == null) {
                    tadmin_mac = " ";
                } else {
                    tadmin_mac = fila.get("admin-mac").toString().trim();
                }

                String tmax_message_age;
                if (fila.get("max-message-age") == null) {
                    tmax_message_age = " ";
                } else {
                    tmax_message_age = fila.get("max-message-age").toString().trim();
                }

                String tforward_delay;
                if (fila.get("forward-delay") == null) {
                    tforward_delay = " ";
                } else {
                    tforward_delay = fila.get("forward-delay").toString().trim();
                }

                String ttransmit_hold_count;
                if (fila.get("transmit-hold-count") == null) {
                    ttransmit_hold_count = " ";
                } else {
                    ttransmit_hold_count = fila.get("transmit-hold-count").toString().trim();
                }

                String tageing_time;
                if (fila.get("ageing-time") == null) {
                    tageing_time = " ";
                } else {
                    tageing_time = fila.get("ageing-time").toString().trim();
                }

                String tinterfacetype;
                if (fila.get("interface-type") == null) {
                    tinterfacetype = " ";
                } else {
                    tinterfacetype = fila.get("interface-type").toString().trim();
                }

                String tprotocolMode;
                if (fila.get("protocol-mode") == null) {
                    tprotocolMode = " ";
                } else {
                    tprotocolMode = fila.get("protocol-mode").toString().trim();
                }

                String tarp;
                 if (fila.get("arp") == null) {
                    tarp = " ";
                } else {
                    tarp = fila.get("arp").toString().trim();
                }

                // Boolean.valueOf accepts "true" in any letter case; any other text gives false,
                // as does a missing key.
                boolean tdisabled;
                if (fila.get("disabled") == null) {
                    tdisabled = false;
                } else {
                    tdisabled = Boolean.valueOf(fila.get("disabled"));
                }

                // Same conversion for "running", written as a ternary.
                boolean trunning = (fila.get("running") == null)?false:Boolean.valueOf(fila.get("running"));

                // Arguments are passed in constructor order, not in the order they were read.
                // tactual_mtu goes last and ttrafico fifth, and a misplaced String would still
                // compile.
                datos.add(new BriBridge(tID,tCom,tname,tmtu,ttrafico,tl2mtu,tpriority,tadmin_mac,tmax_message_age,tforward_delay,ttransmit_hold_count,tageing_time,tmacaddress,tinterfacetype,tprotocolMode,tarp,tdisabled,trunning,tactual_mtu));
            }
            return datos;
        }


    public String getActual_mtu() {
        return actual_mtu;
    }

    public void setActual_mtu(String actual_mtu) {
        this.actual_mtu = actual_mtu;
    }

    /**
     * Returns "0/0" for any object built by analizarBriBridge until setTrafico stores another
     * value.
     */
    public String getTrafico() {
        return trafico;
    }

    public void setTrafico(String trafico) {
        this.trafico = trafico;
    }

    public String getL2mtu() {
        return l2mtu;
    }

    public void setL2mtu(String l2mtu) {
        this.l2mtu = l2mtu;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getAdmin_mac() {
        return admin_mac;
    }

    public void setAdmin_mac(String admin_mac) {
        this.admin_mac = admin_mac;
    }

    public String getMax_message_age() {
        return max_message_age;
    }

    public void setMax_message_age(String max_message_age) {
        this.max_message_age = max_message_age;
    }

    public String getForward_delay() {
        return forward_delay;
    }

    public void setForward_delay(String forward_delay) {
        this.forward_delay = forward_delay;
    }

    public String getTransmit_hold_count() {
        return transmit_hold_count;
    }

    public void setTransmit_hold_count(String transmit_hold_count) {
        this.transmit_hold_count = transmit_hold_count;
    }

    public String getAgeing_time() {
        return ageing_time;
    }

    public void setAgeing_time(String ageing_time) {
        this.ageing_time = ageing_time;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMtu() {
        return mtu;
    }

    public void setMtu(String mtu) {
        this.mtu = mtu;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getInterfacetype() {
        return interfacetype;
    }

    public void setInterfacetype(String interfacetype) {
        this.interfacetype = interfacetype;
    }

    public String getProtocolMode() {
        return protocolMode;
    }

    public void setProtocolMode(String protocolMode) {
        this.protocolMode = protocolMode;
    }

    public String getArp() {
        return arp;
    }

    public void setArp(String arp) {
        this.arp = arp;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Joins name, MAC address, protocol mode and comment. Fields that defaulted to " " add extra
     * blanks, so name "bridge1" with nothing else present gives "bridge1" followed by six spaces.
     */
    public String getAll(){
        return name+" "+macaddress+" "+protocolMode+" "+comentario;
    }

}
