/*
 * Converts interface rows from the device list, shaped like the sample note below, into
 * ILInterface objects, translating the raw "type" codes into readable labels. analizarILInterface
 * has two modes chosen by llamado: 0 keeps every row and labels Ethernet, PPP-family and "cap"
 * types, while 1 keeps only the twelve PPP-family server and client types and drops the others.
 * Each kept row gets defaults for absent keys, trimmed text and parsed flags, and its label goes
 * into both type and type2. getAll combines name, type2 and comment into one line.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ILInterface {
    private String id; //".id"
    private String name; //"name"
    private String type; //"type"
    /**
     * Mode 1 copies the row's "l2mtu" value here; mode 0 stores the fixed text "0 bps / 0 bps" for
     * every row.
     */
    private String l2mtu; //"l2mtu"
    private String comentario;
    private boolean dynamic;
    private boolean running;
    private boolean disabled;
    private boolean slave;
    /**
     * Receives the same label as type during parsing and is read only by the constructor and
     * getAll; it has no accessor of its own.
     */
    private String type2;

    public ILInterface(String id, String name, String type, String l2mtu, String comentario, boolean dynamic, boolean running, boolean disabled, boolean slave, String type2) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.l2mtu = l2mtu;
        this.comentario = comentario;
        this.dynamic = dynamic;
        this.running = running;
        this.disabled = disabled;
        this.slave = slave;
        this.type2 = type2;
    }

    /*
    [
        {
         ".id":"*1",
         "actual-mtu":"1500",
         "disabled":"false",
         "dynamic":"false",
         "l2mtu":"1592",
         "max-l2mtu":"1592",
         "mtu":"1500",
         "name":"ether1",
         "running":"true",
         "tx-byte":"76231199",
         "rx-byte":"76244391",
         "tx-packet":"664004",
         "rx-packet":"664075",
         "tx-drop":"0",
         "rx-drop":"0",
         "tx-queue-drop":"153",
         "rx-error":"0",
         "tx-error":"0",
         "fp-rx-byte":"76231199",
         "fp-tx-byte":"76137448",
         "fp-rx-packet":"664004",
         "fp-tx-packet":"663186",
         "slave":"false",
         "type":"ether"
        },
        {
         ".id":"*20",
         "actual-mtu":"1500",
         "disabled":"false",
         "dynamic":"false",
         "l2mtu":"1592",
         "max-l2mtu":"1592",
         "mtu":"1500",
         "name":"ether5",
         "running":"false",
         "tx-byte":"0",
         "rx-byte":"0",
         "tx-packet":"0",
         "rx-packet":"0",
         "tx-drop":"0",
         "rx-drop":"0",
         "tx-queue-drop":"0",
         "rx-error":"0",
         "tx-error":"0",
         "fp-rx-byte":"0",
         "fp-tx-byte":"0",
         "fp-rx-packet":"0",
         "fp-tx-packet":"0",
         "slave":"false",
         "type":"ether"
        },
        {
         ".id":"*21",
         "actual-mtu":"1500",
         "disabled":"false",
         "dynamic":"false",
         "l2mtu":"1592",
         "max-l2mtu":"1592",
         "mtu":"1500",
         "name":"ether6",
         "running":"true",
         "tx-byte":"76464460",
         "rx-byte":"44540622",
         "tx-packet":"663085",
         "rx-packet":"577678",
         "tx-drop":"0",
         "rx-drop":"0",
         "tx-queue-drop":"597",
         "rx-error":"0",
         "tx-error":"0",
         "fp-rx-byte":"67632766",
         "fp-tx-byte":"76376757",
         "fp-rx-packet":"550931",
         "fp-tx-packet":"662343",
         "slave":"false",
         "type":"ether"
        }
    ]
     */
    public static ArrayList<ILInterface> analizarILInterface(List<Map<String, String>> datosMikrotik, int llamado){
        // Any llamado other than 0 or 1 skips both branches and returns an empty list; otherwise
        // the list keeps input order, minus the rows that mode 1 filters out.
        ArrayList<ILInterface> datos = new ArrayList<>();
        String tID;
        String tname;
        String ttype;
        String tl2mtu;
        String tCom;
        boolean tdynamic;
        boolean trunning;
        boolean tdisabled;
        boolean tslave;
        // Mode 0 keeps every row, whatever its type.
        if (llamado == 0) {
            for (Map<String, String> row : datosMikrotik) {
                // In mode 0 every row must carry ".id"; an absent key returns null and toString
                // throws NullPointerException.
                tID = row.get(".id").toString().trim();
                if (row.get("name") == null){
                    tname = " ";
                } else {
                    tname = row.get("name").toString().trim();
                }
                // An absent type becomes " ", which matches none of the codes below, so it is
                // stored as a single space.
                if (row.get("type") == null){
                    ttype = " ";
                } else {
                    ttype = row.get("type").toString().trim();
                }
                // Known codes become labels, e.g. "pptp-out" becomes "PPTP Client" and "cap"
                // becomes "Interfaces"; any other code, such as "bridge", passes through unchanged
                // as the trimmed raw text.
                if (ttype.equals("ether")){
                    ttype = "Ethernet";
                } else if (ttype.equals("ppp-in")) {
                    ttype = "PPP Server";
                } else if (ttype.equals("ppp-out")) {
                    ttype = "PPP Client";
                } else if (ttype.equals("pptp-in")) {
                    ttype = "PPTP Server";
                } else if (ttype.equals("pptp-out")) {
                    ttype = "PPTP Client";
                } else if (ttype.equals("sstp-in")) {
                    ttype = "SSTP Server";
                } else if (ttype.equals("sstp-out")) {
                    ttype = "SSTP Client";
                } else if (ttype.equals("l2tp-in")) {
                    ttype = "L2TP Server";
                } else if (ttype.equals("l2tp-out")) {
                    ttype = "L2TP Client";
                } else if (ttype.equals("ovpn-in")) {
                    ttype = "OVPN Server";
                } else if (ttype.equals("ovpn-out")) {
                    ttype = "OVPN Client";
                } else if (ttype.equals("pppoe-in")) {
                    ttype = "PPPoE Server";
                } else if (ttype.equals("pppoe-out")) {
                    ttype = "PPPoE Client";
                } else if (ttype.equals("cap")) {
                    ttype = "Interfaces";
                }
                // The row's "l2mtu" key is not read in this mode; every object gets this same
                // fixed text.
                tl2mtu = "0 bps / 0 bps";
                if (row.get("comment") == null) {
                    tCom = " ";
                } else {
                    tCom = row.get("comment").toString().trim();
                }
                if (row.get("dynamic") == null) {
                    tdynamic = false;
                } else {
                    // Boolean.valueOf yields true only for "true" in any letter case; every other
                    // value gives false, as does an absent key.
                    tdynamic = Boolean.valueOf(row.get("dynamic"));
                }
                if (row.get("running") == null) {
                    trunning = false;
                } else {
                    trunning = Boolean.valueOf(row.get("running"));
                }
                if (row.get("disabled") == null) {
                    tdisabled = false;
                } else {
                    tdisabled = Boolean.valueOf(row.get("disabled"));
                }
                if (row.get("slave") == null) {
                    tslave = false;
                } else {
                    tslave = Boolean.valueOf(row.get("slave"));
                }
                // The label is passed twice, so type and type2 start equal.
                datos.add(new ILInterface(tID, tname, ttype, tl2mtu, tCom, tdynamic, trunning, tdisabled, tslave, ttype));
            }
        } else if ( llamado == 1 ) {
            boolean valido;
            for (Map<String, String> row : datosMikrotik) {
                if (row.get("type") == null){
                    ttype = " ";
                } else {
                    ttype = row.get("type").toString().trim();
                }
                // Reset for each row so that a match on an earlier row does not keep a later,
                // unmatched row.
                valido = false;
                 if (ttype.equals("ppp-in")) {
                    valido = true;
                    ttype = "PPP Server";
                } else if (ttype.equals("ppp-out")) {
                    valido = true;
                    ttype = "PPP Client";
                } else if (ttype.equals("pptp-in")) {
                     valido = true;
                     ttype = "PPTP Server";
                 } else if (ttype.equals("pptp-out")) {
                     valido = true;
                     ttype = "PPTP Client";
                 } else if (ttype.equals("sstp-in")) {
                     valido = true;
                     ttype = "SSTP Server";
                 } else if (ttype.equals("sstp-out")) {
                     valido = true;
                     ttype = "SSTP Client";
                 } else if (ttype.equals("l2tp-in")) {
                     valido = true;
                     ttype = "L2TP Server";
                 } else if (ttype.equals("l2tp-out")) {
                     valido = true;
                     ttype = "L2TP Client";
                 } else if (ttype.equals("ovpn-in")) {
                     valido = true;
                     ttype = "OVPN Server";
                 } else if (ttype.equals("ovpn-out")) {
                     valido = true;
                     ttype = "OVPN Client";
                 } else if (ttype.equals("pppoe-in")) {
                     valido = true;
                     ttype = "PPPoE Server";
                 } else if (ttype.equals("pppoe-out")) {
                     valido = true;
                     ttype = "PPPoE Client";
                 }
                // The ".id" and the other keys are read only after the type test passes, so a
                // skipped row can lack ".id" without raising an exception.
                if (valido) {
                    tID = row.get(".id").toString().trim();
                    if (row.get("name") == null) {
                        tname = " ";
                    } else {
                        tname = row.get("name").toString().trim();
                    }
                    // Unlike mode 0, the row's own l2mtu value is kept here, trimmed, with a
                    // single space when absent.
                    if (row.get("l2mtu") == null) {
                        tl2mtu = " ";
                    } else {
                        tl2mtu = row.get("l2mtu").toString().trim();
                    }
                    if (row.get("comment") == null) {
                        tCom = " ";
                    } else {
                        tCom = row.get("comment").toString().trim();
                    }
                    if (row.get("dynamic") == null) {
                        tdynamic = false;
                    } else {
                        tdynamic = Boolean.valueOf(row.get("dynamic"));
                    }
                    if (row.get("running") == null) {
                        trunning = false;
                    } else {
                        trunning = Boolean.valueOf(row.get("running"));
                    }
                    if (row.get("disabled") == null) {
                        tdisabled = false;
                    } else {
                        tdisabled = Boolean.valueOf(row.get("disabled"));
                    }
                    if (row.get("slave") == null) {
                        tslave = false;
                    } else {
                        tslave = Boolean.valueOf(row.get("slave"));
                    }
                    // As in mode 0, the label fills both type and type2.
                    datos.add(new ILInterface(tID, tname, ttype, tl2mtu, tCom, tdynamic, trunning, tdisabled, tslave, ttype));
                }
            }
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

    public String getType() {
        return type;
    }

    /**
     * Changes only type; getAll keeps reading type2, so its output still shows the label set
     * during parsing.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getL2mtu() {
        return l2mtu;
    }

    public void setL2mtu(String l2mtu) {
        this.l2mtu = l2mtu;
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

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isSlave() {
        return slave;
    }

    public void setSlave(boolean slave) {
        this.slave = slave;
    }

    /**
     * Example: in mode 0, a row named "ether1" with type "ether" and no comment gives "ether1
     * Ethernet  ", the name, the type2 label and a single-space comment.
     */
    public String getAll(){
        return name+" "+type2+" "+comentario;
    }
}
