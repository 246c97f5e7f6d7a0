/*
 * Turns a list of key-to-text maps, one per user record, into HSUsers objects that carry identity,
 * login, network, usage and limit fields. analizarHSUsers reads every field from a fixed key with
 * a default for absent keys. It turns the byte counters into scaled display text, such as a number
 * followed by KiB or MiB, and keeps the raw counts as Double values next to them. Getters and
 * setters give plain access afterwards, and getAll joins the identifying text fields into one
 * line.
 */
package com.telvedex.objetos;

import com.telvedex.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSUsers {

    private String id;
    private String name;
    private String pass;
    private String server;
    private String comentario;
    private String profile;
    private String address;
    private String macAddress;
    private String router;
    private String email;
    private String uptime;
    private String bytesIn;
    private String bytesOut;
    private String packetsIn;
    private String packetsOut;
    private boolean disabled;
    private boolean dynamic;
    private String limitUptime;
    private String limitBytesIn;
    private String limitBytesOut;
    private String limitBytesTotal;
    /**
     * These hold the raw byte counts as numbers, unlike bytesIn and bytesOut, which hold the
     * scaled display text built in analizarHSUsers.
     */
    private Double bytesInDouble;
    private Double bytesOutDouble;

    public HSUsers(String id, String name, String pass, String server, String comentario, String profile, String address, String macAddress, String router, String email, String uptime, String bytesIn, String bytesOut, String packetsIn, String packetsOut, boolean disabled, boolean dynamic, String limitUptime, String limitBytesIn, String limitBytesOut, String limitBytesTotal, Double bytesInDouble, Double bytesOutDouble) {
        this.id = id;
        this.name = name;
        this.pass = pass;
        this.server = server;
        this.comentario = comentario;
        this.profile = profile;
        this.address = address;
        this.macAddress = macAddress;
        this.router = router;
        this.email = email;
        this.uptime = uptime;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.packetsIn = packetsIn;
        this.packetsOut = packetsOut;
        this.disabled = disabled;
        this.dynamic = dynamic;
        this.limitUptime = limitUptime;
        this.limitBytesIn = limitBytesIn;
        this.limitBytesOut = limitBytesOut;
        this.limitBytesTotal = limitBytesTotal;
        this.bytesInDouble = bytesInDouble;
        this.bytesOutDouble = bytesOutDouble;
    }

    /**
     * Builds one HSUsers per map, in list order; an empty list gives an empty result. Each map
     * needs ".id", or toString throws NullPointerException. A bytes-in or bytes-out value that is
     * present but not numeric makes Double.valueOf throw NumberFormatException, which ends the
     * whole parse.
     */
    public static ArrayList<HSUsers> analizarHSUsers(List<Map<String, String>> source) {
        ArrayList<HSUsers> datos = new ArrayList();
        for (Map<String, String> x : source) {
            String tID = x.get(".id").toString();
            String tName;
            String tPass;
            String tSer;
            String tCom;
            String tProf;
            String taddress;
            String tmacAddress;
            String trouter;
            String temail;
            String tuptime;
            String tbytesIn;
            String tbytesInD;
            String tbytesOut;
            String tbytesOutD;
            String tpacketIn;
            String tpacketOut;
            // This starting value is always replaced by the disabled check further down.
            boolean tdisabled = true;
            boolean tdynamic;
            String tlimitUptime;
            String tlimitBytesIn;
            String tlimitBytesOut;
            String tlimitBytesTotal;
            Double tbytesInDouble;

            if (x.get("name") == null) {
                tName = "";
            } else {
                tName = x.get("name").toString().trim();
            }

            if (x.get("password") == null) {
                tPass = "";
            } else {
                tPass = x.get("password").toString().trim();
            }

            // An absent server becomes "all" and an absent comment a single space. Most other text
            // fields default to an empty string.
            if (x.get("server") == null) {
                tSer = "all";
            } else {
                tSer = x.get("server").toString().trim();
            }

            if (x.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = x.get("comment").toString().trim();
            }

            if (x.get("profile") == null) {
                tProf = "";
            } else {
                tProf = x.get("profile").toString().trim();
            }
            //address
            if (x.get("address") == null) {
                taddress = "";
            } else {
                taddress = x.get("address").toString().trim();
            }
            //mac-address
            if (x.get("mac-address") == null) {
                tmacAddress = "";
            } else {
                tmacAddress = x.get("mac-address").toString().trim();
            }
            //routes
            if (x.get("routes") == null) {
                trouter = "";
            } else {
                trouter = x.get("routes").toString().trim();
            }
            //email
            if (x.get("email") == null) {
                temail = "";
            } else {
                temail = x.get("email").toString().trim();
            }
            //uptime
            if (x.get("uptime") == null) {
                tuptime = "";
            } else {
                tuptime = x.get("uptime").toString().trim();
            }
            //bytes-in
            if (x.get("bytes-in") == null) {
                tbytesIn = "";
            } else {
                tbytesIn = x.get("bytes-in").toString().trim();
            }
            // A second copy of the raw bytes-in text is kept because tbytesIn is later overwritten
            // with the formatted display string. This copy becomes bytesInDouble.
            if (x.get("bytes-in") == null) {
                tbytesInD = "";
            } else {
                tbytesInD = x.get("bytes-in").toString().trim();
            }

            //bytes-out
            if (x.get("bytes-out") == null) {
                tbytesOut = "";
            } else {
                tbytesOut = x.get("bytes-out").toString().trim();
            }
            // Kept for the same reason as the bytes-in copy; it becomes bytesOutDouble.
            if (x.get("bytes-out") == null) {
                tbytesOutD = "";
            } else {
                tbytesOutD = x.get("bytes-out").toString().trim();
            }
            //packets-in
            if (x.get("packets-in") == null) {
                tpacketIn = "";
            } else {
                tpacketIn = x.get("packets-in").toString().trim();
            }
            //packets-out
            if (x.get("packets-out") == null) {
                tpacketOut = "";
            } else {
                tpacketOut = x.get("packets-out").toString().trim();
            }

            // Transformamos bytes de descarga en MiB o Kib;
            if (tbytesIn.equals("")) {
                tbytesIn = "0";
            }
            Double bytesIn = Double.valueOf(tbytesIn);

            if (tbytesOut.equals("")) {
                tbytesOut = "0";
            }
            Double bytesOut = Double.valueOf(tbytesOut);
            String unidad = "";
            // Divides by 1024 at most twice, so MiB is the largest unit. For 1572864 bytes:
            // 1572864 > 1024 gives 1536 and "KiB ", then 1536 > 1024 gives 1.5 and "MiB ". Because
            // the test is strict, exactly 1024 stays unscaled with no unit.
            if (bytesIn > 1024) {
                bytesIn = bytesIn / 1024;
                unidad = "KiB ";
                if (bytesIn > 1024) {
                    bytesIn = bytesIn / 1024;
                    unidad = "MiB ";
                }
            }
            // The text is the Parametros.round result with 2, one space, then the unit. The unit
            // already ends in a space, so a scaled value ends in two characters after the number,
            // and an unscaled one like 500 ends in a single trailing space.
            tbytesIn = Parametros.round(bytesIn, 2) + " " + unidad;

            unidad = "";
            if (bytesOut > 1024) {
                bytesOut = bytesOut / 1024;
                unidad = "KiB ";
                if (bytesOut > 1024) {
                    bytesOut = bytesOut / 1024;
                    unidad = "MiB ";
                }
            }
            tbytesOut = Parametros.round(bytesOut, 2) + " " + unidad;

            //disabled
            if (x.get("disabled") == null) {
                tdisabled = true;
            } else {
                tdisabled = Boolean.valueOf(x.get("disabled"));
            }
            //dynamic
            if (x.get("dynamic") == null) {
                tdynamic = true;
            } else {
                tdynamic = Boolean.valueOf(x.get("dynamic"));
            }
            //limit-uptime
            if (x.get("limit-uptime") == null) {
                tlimitUptime = "";
            } else {
                tlimitUptime = x.get("limit-uptime").toString().trim();
            }
            //limit-bytes-in
            if (x.get("limit-bytes-in") == null) {
                tlimitBytesIn = "";
            } else {
                tlimitBytesIn = x.get("limit-bytes-in").toString().trim();
            }
            //limit-bytes-out
            if (x.get("limit-bytes-out") == null) {
                tlimitBytesOut = "";
            } else {
                tlimitBytesOut = x.get("limit-bytes-out").toString().trim();
            }
            //limit-bytes-total
            if (x.get("limit-bytes-total") == null) {
                tlimitBytesTotal = "";
            } else {
                tlimitBytesTotal = x.get("limit-bytes-total").toString().trim();
            }

            // Missing counters make bytesInDouble and bytesOutDouble equal 0.0 rather than
            // throwing.
            if (tbytesInD.equals("")) {
                tbytesInD = "0";
            }
            tbytesInDouble = Double.valueOf(tbytesInD);
            if (tbytesOutD.equals("")) {
                tbytesOutD = "0";
            }

            // Arguments are positional and must follow the constructor's parameter order exactly.
            // bytesOutDouble is converted inline here.
            datos.add(new HSUsers(tID, tName, tPass, tSer, tCom, tProf, taddress,
                    tmacAddress, trouter, temail, tuptime, tbytesIn, tbytesOut,
                    tpacketIn, tpacketOut, tdisabled, tdynamic, tlimitUptime,
                    tlimitBytesIn, tlimitBytesOut, tlimitBytesTotal, tbytesInDouble, Double.valueOf(tbytesOutD)));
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

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getBytesIn() {
        return bytesIn;
    }

    public void setBytesIn(String bytesIn) {
        this.bytesIn = bytesIn;
    }

    public String getBytesOut() {
        return bytesOut;
    }

    public void setBytesOut(String bytesOut) {
        this.bytesOut = bytesOut;
    }

    public String getPacketsIn() {
        return packetsIn;
    }

    public void setPacketsIn(String packetsIn) {
        this.packetsIn = packetsIn;
    }

    public String getPacketsOut() {
        return packetsOut;
    }

    public void setPacketsOut(String packetsOut) {
        this.packetsOut = packetsOut;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public String getLimitUptime() {
        return limitUptime;
    }

    public void setLimitUptime(String limitUptime) {
        this.limitUptime = limitUptime;
    }

    public String getLimitBytesIn() {
        return limitBytesIn;
    }

    public void setLimitBytesIn(String limitBytesIn) {
        this.limitBytesIn = limitBytesIn;
    }

    public String getLimitBytesOut() {
        return limitBytesOut;
    }

    public void setLimitBytesOut(String limitBytesOut) {
        this.limitBytesOut = limitBytesOut;
    }

    public String getLimitBytesTotal() {
        return limitBytesTotal;
    }

    public void setLimitBytesTotal(String limitBytesTotal) {
        this.limitBytesTotal = limitBytesTotal;
    }

    public Double getBytesInDouble() {
        return bytesInDouble;
    }

    public void setBytesInDouble(Double bytesInDouble) {
        this.bytesInDouble = bytesInDouble;
    }

    public Double getBytesOutDouble() {
        return bytesOutDouble;
    }

    public void setBytesOutDouble(Double bytesOutDouble) {
        this.bytesOutDouble = bytesOutDouble;
    }

    /**
     * Includes pass, and omits the byte, packet and limit fields.
     */
    public String getAll() {
        return server + " " + name + " " + pass + " " + address + " " + macAddress + " " + profile + " " + uptime + " " + comentario;
    }
}
