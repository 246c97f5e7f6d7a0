/*
 * Builds IPRouteRoutes objects from string-keyed rows describing routing table entries, one object
 * per row in input order. Each object carries ten text fields and twelve flags; the static parser
 * trims text values, puts a single space in place of each absent text key, and turns each flag key
 * into a boolean, treating absence as false. getAll joins six of the text fields into one string,
 * and the getters and setters read or replace single fields without any of the parser's
 * normalisation.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPRouteRoutes {

    private String id;
    private String dstAddress;
    private String gateway;
    private String gatewayStatus;
    private String checkGateway;
    private String distance;
    private String routingMark;
    private String type;
    private String prefSrc;
    /**
     * Filled from the row key comment.
     */
    private String comentario;
    /**
     * Twelve route flags; each is true only when its key is present and holds the text true in any
     * letter case, so an absent key and any other value both read as false.
     */
    private boolean disabled;
    private boolean active;
    private boolean dynamic;
    private boolean connect;
    /**
     * Filled from the row key static, whose name differs from the field.
     */
    private boolean statics;
    private boolean rip;
    private boolean bgp;
    private boolean ospf;
    private boolean mme;
    private boolean blackhole;
    private boolean unreachable;
    private boolean prohibit;

    /**
     * Takes ten strings and then twelve booleans by position; since arguments of one type can be
     * swapped without a compile error, callers must keep the order disabled, active, dynamic,
     * connect, statics, rip, bgp, ospf, mme, blackhole, unreachable, prohibit.
     */
    public IPRouteRoutes(String id,String dstAddress,String gateway,String gatewayStatus,String checkGateway,
                         String distance,String routingMark,String type,String prefSrc,String comentario,
                         boolean disabled,boolean active,boolean dynamic,boolean connect,boolean statics,boolean rip,boolean bgp,boolean ospf,boolean mme,boolean blackhole,boolean unreachable,boolean prohibit
    ){
        this.id=id;
        this.dstAddress=dstAddress;
        this.gateway=gateway;
        this.gatewayStatus=gatewayStatus;
        this.checkGateway=checkGateway;
        this.distance=distance;
        this.routingMark=routingMark;
        this.type=type;
        this.prefSrc=prefSrc;
        this.comentario=comentario;
        this.disabled=disabled;
        this.active=active;
        this.dynamic=dynamic;
        this.connect=connect;
        this.statics=statics;
        this.rip=rip;
        this.bgp=bgp;
        this.ospf=ospf;
        this.mme=mme;
        this.blackhole=blackhole;
        this.unreachable=unreachable;
        this.prohibit=prohibit;
    }

    /**
     * Every row needs .id: its absence throws NullPointerException and no partial list is
     * returned. An empty input list yields an empty result, and rows keep their input order.
     */
    public static ArrayList<IPRouteRoutes> analizarIPRouteRoutes(List<Map<String, String>> rows){
        ArrayList<IPRouteRoutes> datos=new ArrayList<>();

        for(Map<String, String> row : rows)
        {
            String tid,tdstAddress,tgateway,tgatewayStatus,tcheckGateway,tdistance,troutingMark,ttype,tprefSrc,tCom;
            boolean tdisabled,tactive,tdynamic,tconnect,tstatics,trip,tbgp,tospf,tmme,tblackhole,tunreachable,tprohibit;

            tid=row.get(".id").toString().trim();

            // Each absent text key becomes a single space, so no text field is null; a present
            // value is trimmed, so whitespace-only text becomes the empty string.
            if(row.get("dst-address")==null){tdstAddress=" ";}else{ tdstAddress=row.get("dst-address").toString().trim();}
            if(row.get("gateway")==null){tgateway=" ";}else{ tgateway=row.get("gateway").toString().trim();}
            if(row.get("gateway-status")==null){tgatewayStatus=" ";}else{ tgatewayStatus=row.get("gateway-status").toString().trim();}
            if(row.get("check-gateway")==null){tcheckGateway=" ";}else{ tcheckGateway=row.get("check-gateway").toString().trim();}
            // Distance stays text and is not parsed as a number, so a value such as 1 is kept as
            // the string "1".
            if(row.get("distance")==null){tdistance=" ";}else{ tdistance=row.get("distance").toString().trim();}
            if(row.get("routing-mark")==null){troutingMark=" ";}else{ troutingMark=row.get("routing-mark").toString().trim();}
            if(row.get("type")==null){ttype=" ";}else{ ttype=row.get("type").toString().trim();}
            if(row.get("pref-src")==null){tprefSrc=" ";}else{ tprefSrc=row.get("pref-src").toString().trim();}
            if(row.get("comment")==null){ tCom=" ";}else{ tCom=row.get("comment").toString().trim();}

            // Boolean.valueOf returns true only for "true" ignoring case; "yes" or "1" yield
            // false, and values are not trimmed, so " true" is false too. The null check gives
            // false for a missing key as well.
            if(row.get("disabled")==null){ tdisabled=false;}else{ tdisabled=Boolean.valueOf(row.get("disabled"));}
            if(row.get("active")==null){ tactive=false;}else{ tactive=Boolean.valueOf(row.get("active"));}
            if(row.get("dynamic")==null){ tdynamic=false;}else{ tdynamic=Boolean.valueOf(row.get("dynamic"));}
            if(row.get("connect")==null){ tconnect=false;}else{ tconnect=Boolean.valueOf(row.get("connect"));}
            if(row.get("static")==null){ tstatics=false;}else{ tstatics=Boolean.valueOf(row.get("static"));}
            if(row.get("rip")==null){ trip=false;}else{ trip=Boolean.valueOf(row.get("rip"));}
            if(row.get("bgp")==null){ tbgp=false;}else{ tbgp=Boolean.valueOf(row.get("bgp"));}
            if(row.get("ospf")==null){ tospf=false;}else{ tospf=Boolean.valueOf(row.get("ospf"));}
            if(row.get("mme")==null){ tmme=false;}else{ tmme=Boolean.valueOf(row.get("mme"));}
            if(row.get("blackhole")==null){ tblackhole=false;}else{ tblackhole=Boolean.valueOf(row.get("blackhole"));}
            if(row.get("unreachable")==null){ tunreachable=false;}else{ tunreachable=Boolean.valueOf(row.get("unreachable"));}
            if(row.get("prohibit")==null){ tprohibit=false;}else{ tprohibit=Boolean.valueOf(row.get("prohibit"));}

            // The arguments must follow the constructor's parameter order exactly, ten strings and
            // then the twelve flags in declaration order.
            datos.add(new IPRouteRoutes(tid,tdstAddress,tgateway,tgatewayStatus,tcheckGateway,
                                        tdistance,troutingMark,ttype,tprefSrc,tCom,tdisabled,tactive,
                                        tdynamic,tconnect,tstatics,trip,tbgp,tospf,tmme,tblackhole,
                                        tunreachable,tprohibit));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDstAddress() {
        return dstAddress;
    }

    public void setDstAddress(String dstAddress) {
        this.dstAddress = dstAddress;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getGatewayStatus() {
        return gatewayStatus;
    }

    public void setGatewayStatus(String gatewayStatus) {
        this.gatewayStatus = gatewayStatus;
    }

    public String getCheckGateway() {
        return checkGateway;
    }

    public void setCheckGateway(String checkGateway) {
        this.checkGateway = checkGateway;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRoutingMark() {
        return routingMark;
    }

    public void setRoutingMark(String routingMark) {
        this.routingMark = routingMark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrefSrc() {
        return prefSrc;
    }

    public void setPrefSrc(String prefSrc) {
        this.prefSrc = prefSrc;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public boolean isStatics() {
        return statics;
    }

    public void setStatics(boolean statics) {
        this.statics = statics;
    }

    public boolean isRip() {
        return rip;
    }

    public void setRip(boolean rip) {
        this.rip = rip;
    }

    public boolean isBgp() {
        return bgp;
    }

    public void setBgp(boolean bgp) {
        this.bgp = bgp;
    }

    public boolean isOspf() {
        return ospf;
    }

    public void setOspf(boolean ospf) {
        this.ospf = ospf;
    }

    public boolean isMme() {
        return mme;
    }

    public void setMme(boolean mme) {
        this.mme = mme;
    }

    public boolean isBlackhole() {
        return blackhole;
    }

    public void setBlackhole(boolean blackhole) {
        this.blackhole = blackhole;
    }

    public boolean isUnreachable() {
        return unreachable;
    }

    public void setUnreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }

    public boolean isProhibit() {
        return prohibit;
    }

    public void setProhibit(boolean prohibit) {
        this.prohibit = prohibit;
    }

   public String getAll(){
        return dstAddress+" "+gateway+" "+gatewayStatus+" "+prefSrc+" "+routingMark+" "+comentario;
   }

}
