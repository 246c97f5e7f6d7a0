/*
 * Parses string-keyed simple-queue records into QUSimple objects and splits paired,
 * slash-separated values into two parts each. analizarQUSimple reads each map once and tries
 * alternate keys for the target and the destination. It keeps the combined max-limit string
 * alongside its two halves, while limit-at, priority and queue are stored only as halves. A
 * missing text key becomes either a single space or an empty string, depending on the key, and the
 * empty string is what skips each split. The accessors are plain, and getAll concatenates a few
 * fields.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fields ending in TU hold the text before the first slash of a paired value, and fields ending in
 * TD hold the text after it.
 */
public class QUSimple{

    private String id;
    private String name;
    private String targetAddress;
    private String maxLimit;
    private String maxLimitTU;
    private String maxLimitTD;
    private String comentario;

    private String dst;
    private String packetMarks;
    private String limitAtTU;
    private String limitAtTD;
    private String priorityTU;
    private String priorityTD;
    private String queueTU;
    private String queueTD;
    private String parent;

    private boolean dynamic;
    private boolean invalid;
    private boolean disabled;

    /**
     * Stores all nineteen arguments unchanged; their position matters, because sixteen of them are
     * Strings.
     */
    public QUSimple(String id, String name, String targetAddress, String maxLimit, String maxLimitTU, String maxLimitTD, String comentario, String dst, String packetMarks, String limitAtTU, String limitAtTD, String priorityTU, String priorityTD, String queueTU, String queueTD, String parent, boolean dynamic, boolean invalid, boolean disabled) {
        this.id = id;
        this.name = name;
        this.targetAddress = targetAddress;
        this.maxLimit = maxLimit;
        this.maxLimitTU = maxLimitTU;
        this.maxLimitTD = maxLimitTD;
        this.comentario = comentario;
        this.dst = dst;
        this.packetMarks = packetMarks;
        this.limitAtTU = limitAtTU;
        this.limitAtTD = limitAtTD;
        this.priorityTU = priorityTU;
        this.priorityTD = priorityTD;
        this.queueTU = queueTU;
        this.queueTD = queueTD;
        this.parent = parent;
        this.dynamic = dynamic;
        this.invalid = invalid;
        this.disabled = disabled;
    }

    /**
     * Returns one object per map, in list order; every map must hold ".id", or toString on the
     * null lookup throws NullPointerException.
     */
    public static ArrayList<QUSimple> analizarQUSimple(List<Map<String, String>> lista) {

        ArrayList<QUSimple> datos = new ArrayList<>();

        for (Map<String, String> r : lista) {

            String tID = r.get(".id").toString().trim();

            String tName;
            if (r.get("name") == null) {
                tName = " ";
            } else {
                tName = r.get("name").toString().trim();
            }

            String tTarget;
            // "target-addresses" wins when present; otherwise "target" is used, and the space
            // placeholder applies only when both are absent.
            if (r.get("target-addresses") == null) {
                if(r.get("target") == null) {
                    tTarget = " ";
                }else {
                    tTarget = r.get("target").trim();
                }
            } else {
                tTarget = r.get("target-addresses").toString().trim();
            }

            // An absent max-limit becomes "" rather than " " because the split below runs only on
            // non-empty text, and a space would reach the substring calls.
            String tMax;
            if (r.get("max-limit") == null) {
                tMax = "";
            } else {
                tMax = r.get("max-limit").toString().trim();
            }

            String tMaxU = "";
            String tMaxD = "";
            // A non-empty value must contain a slash. With "10M/5M", indexOf gives 3, so TU is
            // "10M" and TD is "5M". Without a slash, indexOf returns -1 and substring(0, -1)
            // throws StringIndexOutOfBoundsException. Only the first slash splits, so "a/b/c"
            // gives "a" and "b/c"; a present value that trims to "" is handled like an absent one.
            if (!tMax.equals("")) {
                tMaxU = tMax.substring(0, tMax.indexOf("/"));
                tMaxD = tMax.substring((tMax.indexOf("/") + 1));
            }

            String tCom;
            if (r.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = r.get("comment").toString().trim();
            }

            // "dst" is preferred over "dst-address"; with neither present the field is "", not "
            // ".
            String tdst;
            if (r.get("dst") == null) {
                if(r.get("dst-address")==null) {
                    tdst = "";
                }else {
                    tdst = r.get("dst-address").toString().trim();
                }
            } else {
                tdst = r.get("dst").toString().trim();
            }

            String tpacketMarks;
            if (r.get("packet-marks") == null) {
                tpacketMarks = " ";
            } else {
                tpacketMarks = r.get("packet-marks").toString().trim();
            }

            String limitAt;
            if (r.get("limit-at") == null) {
                limitAt = "";
            } else {
                limitAt = r.get("limit-at").toString().trim();
            }

            String tlimitAtTU = "";
            String tlimitAtTD = "";
            // Same rule as max-limit: "1M/2M" gives "1M" and "2M", and the combined limit-at
            // string is not kept.
            if (!limitAt.equals("")) {
                tlimitAtTU = limitAt.substring(0, limitAt.indexOf("/"));
                tlimitAtTD = limitAt.substring((limitAt.indexOf("/") + 1));
            }

            String tparent;
            if (r.get("parent") == null) {
                tparent = "";
            } else {
                tparent = r.get("parent").toString().trim();
            }

            String tpriority;
            if (r.get("priority") == null) {
                tpriority = "";
            } else {
                tpriority = r.get("priority").toString().trim();
            }

            String tpriorityTU = "";
            String tpriorityTD = "";
            // Priority alone accepts a single value: "8" sets both halves to "8", while "1/2"
            // gives "1" and "2"; an absent priority leaves both "".
            if (!tpriority.equals("")) {
                if (tpriority.contains("/")) {
                    tpriorityTU = tpriority.substring(0, tpriority.indexOf("/"));
                    tpriorityTD = tpriority.substring((tpriority.indexOf("/") + 1));
                } else {
                    tpriorityTU = tpriority;
                    tpriorityTD = tpriority;
                }
            }

            String tqueue;
            if (r.get("queue") == null) {
                tqueue = "";
            } else {
                tqueue = r.get("queue").toString().trim();
            }

            String tqueueTU = "";
            String tqueueTD = "";
            // Unlike priority, queue needs a slash: "a/b" gives "a" and "b", while a value without
            // one throws StringIndexOutOfBoundsException.
            if (!tqueue.equals("")) {
                tqueueTU = tqueue.substring(0, tqueue.indexOf("/"));
                tqueueTD = tqueue.substring((tqueue.indexOf("/") + 1));
            }

            // Boolean.valueOf is true only for "true", ignoring case, so an absent key or other
            // text leaves dynamic false; invalid and disabled follow the same rule.
            boolean tdynamic;
            if (r.get("dynamic") == null) {
                tdynamic = false;
            } else {
                tdynamic = Boolean.valueOf(r.get("dynamic"));
            }

            boolean tinvalid;
            if (r.get("invalid") == null) {
                tinvalid = false;
            } else {
                tinvalid = Boolean.valueOf(r.get("invalid"));
            }

            boolean disabledFlag = r.get("disabled") != null && Boolean.valueOf(r.get("disabled"));

            datos.add(new QUSimple(tID, tName, tTarget, tMax, tMaxU, tMaxD, tCom, tdst, tpacketMarks, tlimitAtTU, tlimitAtTD, tpriorityTU, tpriorityTD, tqueueTU, tqueueTD, tparent, tdynamic, tinvalid, disabledFlag));

        }
        return datos;
    }

    public String getMaxLimitTU() {
        return maxLimitTU;
    }

    public void setMaxLimitTU(String maxLimitTU) {
        this.maxLimitTU = maxLimitTU;
    }

    public String getMaxLimitTD() {
        return maxLimitTD;
    }

    public void setMaxLimitTD(String maxLimitTD) {
        this.maxLimitTD = maxLimitTD;
    }


    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public String getPacketMarks() {
        return packetMarks;
    }

    public void setPacketMarks(String packetMarks) {
        this.packetMarks = packetMarks;
    }

    public String getLimitAtTU() {
        return limitAtTU;
    }

    public void setLimitAtTU(String limitAtTU) {
        this.limitAtTU = limitAtTU;
    }

    public String getLimitAtTD() {
        return limitAtTD;
    }

    public void setLimitAtTD(String limitAtTD) {
        this.limitAtTD = limitAtTD;
    }

    public String getPriorityTU() {
        return priorityTU;
    }

    public void setPriorityTU(String priorityTU) {
        this.priorityTU = priorityTU;
    }

    public String getPriorityTD() {
        return priorityTD;
    }

    public void setPriorityTD(String priorityTD) {
        this.priorityTD = priorityTD;
    }

    public String getQueueTU() {
        return queueTU;
    }

    public void setQueueTU(String queueTU) {
        this.queueTU = queueTU;
    }

    public String getQueueTD() {
        return queueTD;
    }

    public void setQueueTD(String queueTD) {
        this.queueTD = queueTD;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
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

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public String getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(String maxLimit) {
        this.maxLimit = maxLimit;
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

    /**
     * Joins name, target, the combined max limit and the comment with single spaces; the split
     * halves, dst, parent and the flags are left out.
     */
    public String getAll() {
        return name + " " + targetAddress + " " + maxLimit + " " + comentario;
    }


}
