/*
 * Turns string-keyed records describing PPPoE servers into PPPoEServers objects carrying an id,
 * service name, interface, default profile and disabled flag. analizarPPPoEServers reads each map
 * by fixed keys, trims the values, puts a single space where a key is absent, and then calls the
 * constructor. The remaining members are plain accessors plus one summary string.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PPPoEServers {

    private String id;
    private String serviceName;
    private String interfaces;
    private String defaultProfile;
    private boolean disabled;

    public PPPoEServers(String id, String serviceName, String interfaces, String defaultProfile, boolean disabled) {
        this.id = id;
        this.serviceName = serviceName;
        this.interfaces = interfaces;
        this.defaultProfile = defaultProfile;
        this.disabled = disabled;
    }

    /**
     * Returns a new list with one object per map, in input order; each map must carry ".id", or
     * toString on the null lookup throws NullPointerException and nothing is returned.
     */
    public static ArrayList<PPPoEServers> analizarPPPoEServers(List<Map<String, String>> lista) {

        ArrayList<PPPoEServers> datos = new ArrayList<>();

        for (Map<String, String> r : lista) {

            String tID = r.get(".id").toString().trim();

            String tname;
            if (r.get("service-name") == null) {
                tname = " ";
            } else {
                tname = r.get("service-name").toString().trim();
            }

            // The singular "interface" key fills the field named interfaces, and its value is kept
            // as one string, not split.
            String tInter;
            if (r.get("interface") == null) {
                tInter = " ";
            } else {
                tInter = r.get("interface").toString().trim();
            }

            String tProfile;
            if (r.get("default-profile") == null) {
                tProfile = " ";
            } else {
                tProfile = r.get("default-profile").toString().trim();
            }


            // True only for the text "true" in any case; a missing key or any other value gives
            // false.
            boolean disabledFlag = r.get("disabled") != null && Boolean.valueOf(r.get("disabled"));

            datos.add(new PPPoEServers(tID, tname, tInter, tProfile, disabledFlag));

        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getDefaultProfile() {
        return defaultProfile;
    }

    public void setDefaultProfile(String defaultProfile) {
        this.defaultProfile = defaultProfile;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Joins service name, interface and default profile with single spaces; id and the disabled
     * flag are not included.
     */
    public String getAll() {
        return serviceName + " " + interfaces + " " + defaultProfile;
    }
}
