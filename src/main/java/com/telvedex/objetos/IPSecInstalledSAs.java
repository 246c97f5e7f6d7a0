/*
 * Converts rows describing installed security associations, given as maps from attribute name to
 * string, into IPSecInstalledSAs objects holding the SPI, source and destination addresses,
 * algorithms and two protocol flags. analizarIPSecInstalledSAs visits the rows in order and builds
 * exactly one object per row, so element i of the result matches row i of the input. The getters
 * and setters each read or overwrite one field.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecInstalledSAs {

    private String id, spi, srcAddress, dstAddress, authAlgorithm, encAlgorithm; // 6 string
    private boolean AH, ESP ;

    /**
     * Takes values as given; the parser is the only place where absent attributes are replaced by
     * a single space or false.
     */
    public IPSecInstalledSAs(String id, String spi, String srcAddress, String dstAddress, String authAlgorithm, String encAlgorithm, boolean AH, boolean ESP){
        this.id = id;
        this.spi = spi;
        this.srcAddress = srcAddress;
        this.dstAddress = dstAddress;
        this.authAlgorithm = authAlgorithm;
        this.encAlgorithm = encAlgorithm;
        this.AH = AH;
        this.ESP = ESP;
    }

    //Funcion para analizar la lisa de SA
    public static ArrayList<IPSecInstalledSAs> analizarIPSecInstalledSAs(List<Map<String, String>> entrada){

        ArrayList<IPSecInstalledSAs> datos = new ArrayList<IPSecInstalledSAs>();

        // With an empty list the loop does not run and an empty list is returned.
        for (Map<String, String> fila : entrada) {
            String tID, tspi, tsrcAddress, tdstAddress, tauthAlgorithm, tencAlgorithm;
            boolean tAH, tESP;

            // Every row must carry ".id", otherwise toString on null throws NullPointerException
            // and no list is returned; other text attributes default to a single space when absent
            // and are trimmed when present.
            tID = fila.get(".id").toString().trim();
            tspi = (fila.get("spi") == null) ? " " : fila.get("spi").toString().trim();
            tsrcAddress = (fila.get("src-address") == null) ? " " : fila.get("src-address").toString().trim();
            tdstAddress = (fila.get("dst-address") == null) ? " " : fila.get("dst-address").toString().trim();
            tauthAlgorithm = (fila.get("auth-algorithm") == null) ? " " : fila.get("auth-algorithm").toString().trim();
            tencAlgorithm = (fila.get("enc-algorithm") == null) ? " " : fila.get("enc-algorithm").toString().trim();

            // The flags are looked up under the exact keys "AH" and "ESP", and each becomes true
            // only for "true" in any letter case, so an absent key or a value like "yes" gives
            // false.
            tAH = (fila.get("AH") == null) ? false : Boolean.valueOf(fila.get("AH"));
            tESP = (fila.get("ESP") == null) ? false : Boolean.valueOf(fila.get("ESP"));

            datos.add( new IPSecInstalledSAs(tID, tspi, tsrcAddress, tdstAddress, tauthAlgorithm, tencAlgorithm, tAH, tESP));

        }

        return datos;
    }

    //*************************************** Getter & Setter *********************************************************

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpi() {
        return spi;
    }

    public void setSpi(String spi) {
        this.spi = spi;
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

    public String getAuthAlgorithm() {
        return authAlgorithm;
    }

    public void setAuthAlgorithm(String authAlgorithm) {
        this.authAlgorithm = authAlgorithm;
    }

    public String getEncAlgorithm() {
        return encAlgorithm;
    }

    public void setEncAlgorithm(String encAlgorithm) {
        this.encAlgorithm = encAlgorithm;
    }

    public boolean isAH() {
        return AH;
    }

    public void setAH(boolean AH) {
        this.AH = AH;
    }

    public boolean isESP() {
        return ESP;
    }

    public void setESP(boolean ESP) {
        this.ESP = ESP;
    }
}
