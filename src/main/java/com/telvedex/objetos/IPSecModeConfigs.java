/*
 * Reads mode configuration rows, each a map from attribute name to string, into IPSecModeConfigs
 * objects holding name, DNS setting, address pool, prefix length, split-include value and two
 * flags. analizarIPSecModeConfigs loops over the rows in order, normalises every attribute and
 * creates one object per row, so output size and order follow the input. The getters and setters
 * then work on one field at a time with no checks.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecModeConfigs {

    /**
     * addressprefixlength stays a string, so a value such as "32" is stored as text and never
     * parsed; senddns is likewise text rather than a boolean.
     */
    private String id, name, senddns, addresspool, addressprefixlength, splitinclude; //6
    private boolean disabled, defaults; // 2

    public IPSecModeConfigs(String id, String name, String senddns, String addresspool, String addressprefixlength, String splitinclude, boolean disabled, boolean defaults){
        this.id = id;
        this.name = name;
        this.senddns = senddns;
        this.addresspool = addresspool;
        this.addressprefixlength = addressprefixlength;
        this.splitinclude = splitinclude;
        this.disabled = disabled;
        this.defaults = defaults;
    }


    //Funcion para analizar la lista <Map>
    public static ArrayList<IPSecModeConfigs> analizarIPSecModeConfigs(List<Map<String, String>> entrada){

        ArrayList<IPSecModeConfigs> datos = new ArrayList<IPSecModeConfigs>();

        // An empty input list gives an empty result, while a null list throws NullPointerException
        // when the loop starts.
        for (Map<String, String> fila : entrada) {
            String tID, tname, tsenddns, taddresspool, taddressprefixlength, tsplitinclude;
            boolean tdisabled, tdefaults;

            // Without ".id" the row makes toString throw NullPointerException and the whole call
            // fails; every other text attribute becomes a single space if absent or its trimmed
            // value if present, so " pool1 " becomes "pool1".
            tID = fila.get(".id").toString().trim();
            tname = (fila.get("name") == null) ? " " : fila.get("name").toString().trim();
            tsenddns = (fila.get("send-dns") == null) ? " " : fila.get("send-dns").toString().trim();
            taddresspool = (fila.get("address-pool") == null) ? " " : fila.get("address-pool").toString().trim();
            taddressprefixlength = (fila.get("address-prefix-length") == null) ? " " : fila.get("address-prefix-length").toString().trim();
            tsplitinclude = (fila.get("split-include") == null) ? " " : fila.get("split-include").toString().trim();

            // disabled and the key "default", stored in defaults, are false when absent and true
            // only for "true" in any letter case, so "yes" or " true" with spaces gives false.
            tdisabled = (fila.get("disabled") == null) ? false : Boolean.valueOf(fila.get("disabled"));
            tdefaults = (fila.get("default") == null) ? false : Boolean.valueOf(fila.get("default"));

            datos.add(new IPSecModeConfigs(tID, tname, tsenddns, taddresspool, taddressprefixlength, tsplitinclude, tdisabled, tdefaults));

        }

        return datos;
    }

    //****************************************Getter & Setter****************************************************************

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

    public String getSenddns() {
        return senddns;
    }

    public void setSenddns(String senddns) {
        this.senddns = senddns;
    }

    public String getAddresspool() {
        return addresspool;
    }

    public void setAddresspool(String addresspool) {
        this.addresspool = addresspool;
    }

    public String getAddressprefixlength() {
        return addressprefixlength;
    }

    public void setAddressprefixlength(String addressprefixlength) {
        this.addressprefixlength = addressprefixlength;
    }

    public String getSplitinclude() {
        return splitinclude;
    }

    public void setSplitinclude(String splitinclude) {
        this.splitinclude = splitinclude;
    }

    public boolean isDefaults() {
        return defaults;
    }

    public void setDefaults(boolean defaults) {
        this.defaults = defaults;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
