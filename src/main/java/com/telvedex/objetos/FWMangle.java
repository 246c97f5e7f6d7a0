/*
 * Builds FWMangle objects from rows of string maps keyed by names such as "chain", "in-interface"
 * and "dst-port", and renders them as a single line. analizarFWMangle trims each present value and
 * fills absent ones with defaults. It also swaps the protocol name for a numbered label from a
 * local table, then passes everything to the constructor in that constructor's own argument order.
 * The constructor and setters store values as given. getAll only concatenates what is stored.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Same field set as FWFilterRule, with the interface fields declared right after protocol. Nothing
 * is checked or normalised outside the parser.
 */
public class FWMangle {
    
        private String id;
        private String action;
        private String chain;
        private String comentario;
        /**
         * Either a table label such as "17 (udp)" or "". A value set through the constructor or
         * setter directly is kept as passed.
         */
        private String protocol;
        private String inInterface;
        private String outInterface;
        private boolean dynamic;
        private boolean invalid;
        private boolean disabled;
        private String srcAddress;
        private String dstAddress;
        private String srcPort;
        private String dstPort;

        /**
         * Note the position of inInterface and outInterface, straight after protocol and before
         * the flags. Because these are adjacent String parameters, passing them in another class's
         * order compiles and silently swaps the data.
         */
        public FWMangle(String id, String action, String chain, String comentario, String protocol, String inInterface, String outInterface, boolean dynamic, boolean invalid, boolean disabled, String srcAddress, String dstAddress, String srcPort, String dstPort) {
            this.id = id;
            this.action = action;
            this.chain = chain;
            this.comentario = comentario;
            this.protocol = protocol;
            this.inInterface = inInterface;
            this.outInterface = outInterface;
            this.dynamic = dynamic;
            this.invalid = invalid;
            this.disabled = disabled;
            this.srcAddress = srcAddress;
            this.dstAddress = dstAddress;
            this.srcPort = srcPort;
            this.dstPort = dstPort;
        }
        
        /**
         * Output keeps the input order, one object per row. A null list fails on the loop, and an
         * empty one yields an empty list.
         */
        public static ArrayList<FWMangle> analizarFWMangle(List<Map<String, String>> rows) {
            ArrayList<FWMangle> datos = new ArrayList<>();

            // A fresh case-sensitive table is built per call. A name outside it, for example
            // "sctp", is stored as an empty protocol, not as the raw name.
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

                // Every row must carry ".id". Without it the call throws NullPointerException
                // here, and every row already parsed is lost with it.
                String tID = row.get(".id").toString().trim();
                String tAct = (row.get("action") == null) ? " " : row.get("action").toString().trim();
                String tCha = (row.get("chain") == null) ? " " : row.get("chain").toString().trim();
                String tCom = (row.get("comment") == null) ? " " : row.get("comment").toString().trim();
                String tPro = (row.get("protocol") == null) ? " " : row.get("protocol").toString().trim();
                // Interface values default to " " when absent, like the other string fields. An
                // empty-looking interface is therefore a single space, not "".
                String tIInter = (row.get("in-interface") == null) ? " " : row.get("in-interface").toString().trim();
                String tOInter = (row.get("out-interface") == null) ? " " : row.get("out-interface").toString().trim();
                // Absent flags count as false. A present flag is true only when its text equals
                // "true" ignoring case, so "True" is true and "on" is false.
                boolean tdynamic = (row.get("dynamic") == null) ? false : Boolean.valueOf(row.get("dynamic"));
                boolean tinvalid = (row.get("invalid") == null) ? false : Boolean.valueOf(row.get("invalid"));
                boolean tdisabled = (row.get("disabled") == null) ? false : Boolean.valueOf(row.get("disabled"));
                String tsrcAddress = (row.get("src-address") == null) ? " " : row.get("src-address").toString().trim();
                String tdstAddress = (row.get("dst-address") == null) ? " " : row.get("dst-address").toString().trim();
                String tsrcPort = (row.get("src-port") == null) ? " " : row.get("src-port").toString().trim();
                String tdstPort = (row.get("dst-port") == null) ? " " : row.get("dst-port").toString().trim();

                // Arguments follow this class's constructor order, with the interfaces straight
                // after the converted protocol. The lookup runs twice, once to test for null and
                // once for the value.
                datos.add(new FWMangle(tID,tAct,tCha,tCom,(prot.get(tPro)) == null ? "" : prot.get(tPro),tIInter,tOInter,tdynamic,tinvalid,tdisabled,tsrcAddress,tdstAddress,tsrcPort,tdstPort));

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

        public String getInInterface() {
            return inInterface;
        }

        public void setInInterface(String inInterface) {
            this.inInterface = inInterface;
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

        /**
         * The printed order puts addresses, protocol and ports before the interfaces, which
         * differs from the field order; id and the flags are left out. With protocol "tcp" and all
         * else absent, the protocol slot reads "6 (tcp)" among space-only slots.
         */
        public String getAll(){
            return action+" "+chain+" "+srcAddress+" "+dstAddress+" "+protocol+" "+srcPort+" "+dstPort+" "+inInterface+" "+outInterface+" "+comentario;
        }
    
}
