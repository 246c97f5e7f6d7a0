/*
 * Parses rows of string maps into FWNat records and offers a one-line text form of each.
 * analizarFWNat follows the same per-row steps as the other rule parsers: trim or default each
 * value, read the flags as booleans and map the protocol through a local table. Here the
 * constructor takes outInterface just after protocol and inInterface last. The stored object never
 * changes after parsing unless a setter is called. getAll builds its string fresh on each call.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Record of one entry: strings for addresses, ports, interfaces and text, plus three flags. The
 * parser has no other side effects.
 */
public class FWNat {
    
        private String id;
        private String action;
        private String chain;
        private String comentario;
        /**
         * Holds a label like "47 (gre)" when built by the parser, or "" for an absent or unlisted
         * name.
         */
        private String protocol;
        private String outInterface;
        private boolean dynamic;
        private boolean invalid;
        private boolean disabled;
        private String srcAddress;
        private String dstAddress;
        private String srcPort;
        private String dstPort;
        private String inInterface;

        /**
         * Parameter order is outInterface after protocol and inInterface as the final argument.
         * That is the reverse placement of the two interfaces compared with FWMangle, so each call
         * site must match this signature exactly.
         */
        public FWNat(String id, String action, String chain, String comentario, String protocol, String outInterface, boolean dynamic, boolean invalid, boolean disabled, String srcAddress, String dstAddress, String srcPort, String dstPort, String inInterface) {
            this.id = id;
            this.action = action;
            this.chain = chain;
            this.comentario = comentario;
            this.protocol = protocol;
            this.outInterface = outInterface;
            this.dynamic = dynamic;
            this.invalid = invalid;
            this.disabled = disabled;
            this.srcAddress = srcAddress;
            this.dstAddress = dstAddress;
            this.srcPort = srcPort;
            this.dstPort = dstPort;
            this.inInterface = inInterface;
        }
        
        /**
         * Each row yields exactly one object, kept in input order. The result is a new list that
         * the caller owns.
         */
        public static ArrayList<FWNat> analizarFWNat(List<Map<String, String>> rows) {
            ArrayList<FWNat> datos = new ArrayList<>();

            // Built anew per call; keys are lower-case and must match exactly. "ospf" gives "89
            // (ospf)", while "OSPF" gives "".
            Map<String,String> prot = new HashMap<>();
                prot.put("tcp","6 (tcp)");
                prot.put("udp","17 (udp)");
                prot.put("ipsec-esp","50 (ipsec-esp)");
                prot.put("icmp","1 (icmp)");
                prot.put("igmp","2 (igmp)");
                prot.put("ggp","3 (ggp)");
                prot.put("ip-encap","4 (ip-encap)");
                prot.put("st","5 (st)");
                prot.put("egp","8 (egp)");
                prot.put("pup","12 (pup)");
                prot.put("hmp","20 (hmp)");
                prot.put("xns-idp","22 (xns-idp)");
                prot.put("rdp","27 (rdp)");
                prot.put("iso-tp4","29 (iso-tp4)");
                prot.put("xtp","36 (xtp)");
                prot.put("ddp","37 (ddp)");
                prot.put("idpr-cmtp","39 (idpr-cmtp)");
                prot.put("gre","47 (gre)");
                prot.put("ipsec-ah","51 (ipsec-ah)");
                prot.put("rspf","73 (rspf)");
                prot.put("vmtp","81 (vmtp)");
                prot.put("ospf","89 (ospf)");
                prot.put("ipip","94 (ipip)");
                prot.put("encap","98 (encap)");
                prot.put("vrrp","112 (vrrp)");

            for (Map<String, String> row : rows) {

                // ".id" is required. A row without that key throws NullPointerException before any
                // object is built for it, and the call ends with no result.
                String tID = row.get(".id").toString().trim();
                String tAct = (row.get("action") == null) ? " " : row.get("action").toString().trim();
                String tCha = (row.get("chain") == null) ? " " : row.get("chain").toString().trim();
                String tCom = (row.get("comment") == null) ? " " : row.get("comment").toString().trim();
                String tPro = (row.get("protocol") == null) ? " " : row.get("protocol").toString().trim();
                // out-interface is read early to match the constructor's argument order. An absent
                // key still becomes " ".
                String tOInter = (row.get("out-interface") == null) ? " " : row.get("out-interface").toString().trim();
                // Only the text "true", ignoring case, makes a flag true. Any other value, or no
                // key, gives false.
                boolean tdynamic = (row.get("dynamic") == null) ? false : Boolean.valueOf(row.get("dynamic"));
                boolean tinvalid = (row.get("invalid") == null) ? false : Boolean.valueOf(row.get("invalid"));
                boolean tdisabled = (row.get("disabled") == null) ? false : Boolean.valueOf(row.get("disabled"));
                String tsrcAddress = (row.get("src-address") == null) ? " " : row.get("src-address").toString().trim();
                String tdstAddress = (row.get("dst-address") == null) ? " " : row.get("dst-address").toString().trim();
                String tsrcPort = (row.get("src-port") == null) ? " " : row.get("src-port").toString().trim();
                String tdstPort = (row.get("dst-port") == null) ? " " : row.get("dst-port").toString().trim();
                // in-interface is read last because it is the last constructor argument. An absent
                // value is " ".
                String tinInterface = (row.get("in-interface") == null) ? " " : row.get("in-interface").toString().trim();

                // Protocol is replaced by its table label, or "" when the trimmed name is " " or
                // not listed. inInterface is passed last to fit the constructor.
                datos.add(new FWNat(tID,tAct,tCha,tCom,(prot.get(tPro)) == null ? "" : prot.get(tPro),tOInter,tdynamic,tinvalid,tdisabled,tsrcAddress,tdstAddress,tsrcPort,tdstPort,tinInterface));

            }
            return datos;
            
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getChain() {
            return chain;
        }

        public void setChain(String chain) {
            this.chain = chain;
        }

        public String getComentario() {
            return comentario;
        }

        public void setComentario(String comentario) {
            this.comentario = comentario;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getOutInterface() {
            return outInterface;
        }

        public void setOutInterface(String outInterface) {
            this.outInterface = outInterface;
        }

        public boolean isDynamic() {
            return dynamic;
        }

        public void setDynamic(boolean dynamic) {
            this.dynamic = dynamic;
        }

        public boolean isInvalid() {
            return invalid;
        }

        public void setInvalid(boolean invalid) {
            this.invalid = invalid;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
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

        public String getSrcPort() {
            return srcPort;
        }

        public void setSrcPort(String srcPort) {
            this.srcPort = srcPort;
        }

        public String getDstPort() {
            return dstPort;
        }

        public void setDstPort(String dstPort) {
            this.dstPort = dstPort;
        }

        public String getInInterface() {
            return inInterface;
        }

        public void setInInterface(String inInterface) {
            this.inInterface = inInterface;
        }

        /**
         * Prints inInterface before outInterface, even though the constructor takes them in the
         * opposite places; id and the flags are omitted. Each absent field contributes an extra
         * space, so the output has runs of spaces.
         */
        public String getAll(){
            return action+" "+chain+" "+srcAddress+" "+dstAddress+" "+protocol+" "+srcPort+" "+dstPort+" "+inInterface+" "+outInterface+" "+comentario;
        }
    
}
