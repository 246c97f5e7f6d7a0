/*
 * Turns rows of string key-value pairs, one map per wireless interface, into WInterface objects
 * that hold each setting as text plus two boolean flags. analizarWInterface walks the rows in
 * order and reads each hyphenated key. It trims values that are present, puts a single space in
 * place of absent ones, and passes everything positionally to the constructor. The resulting
 * objects are mutable holders whose getters and setters read and write fields with no checks.
 * getAll joins a fixed subset of fields into one space-separated string. Instances share no state.
 */
package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every field is a String except running and disabled, so settings that look numeric, such as
 * distances, counts or rates, are kept as text and must be parsed by whoever needs them as
 * numbers.
 */
public class WInterface {

    /**
     * After analizarWInterface, each of these holds either the trimmed row value or a single space
     * for a missing key. The exception is mtu, which is set to the literal "0/0" whatever the row
     * contains.
     */
    private String id, name, mtu, macaddress, arp, disablerunningcheck, interfacetype, radioname, mode, ssid, area, frequencymode, country, antennagain, frequency,
            band, channelwidth, scanlist, wirelessprotocol, rateset, supportedratesag, basicratesag, maxstationcount, distance, txpower, txpowermode, noisefloorthreshold, nv2noiseflooroffset, periodiccalibration, periodiccalibrationinterval, dfsmode, wdsmode, wdsdefaultbridge, wdsdefaultcost, wdscostrange, wdsignoressid, updatestatsinterval, bridgemode,
            defaultauthentication, defaultforwarding, defaultaptxlimit, defaultclienttxlimit, proprietaryextensions, wmmsupport, hidessid, securityprofile, disconnecttimeout, onfailretrytime, preamblemode, compression,
            allowsharedkey, stationbridgeclonemac, htampdupriorities, htguardinterval, htsupportedmcs, htbasicmcs, httxchains, htrxchains, htamsdulimit, htamsduthreshold, tdmaperiodsize, nv2queuecount, nv2qos, nv2cellradius, nv2security,
            nv2presharedkey, hwretries, framelifetime, adaptivenoiseimmunity, hwfragmentationthreshold, hwprotectionmode, hwprotectionthreshold, frequencyoffset, rateselection, multicasthelper, multicastbuffering, comentario;
    /**
     * Both flags are false when the row lacks the key. They are true only when the row text equals
     * "true", ignoring case.
     */
    private boolean running, disabled;

    /**
     * Assigns parameters to fields one to one, with no conversion, trimming or null check. Almost
     * every parameter is a String, so swapping two arguments still compiles and callers must
     * follow this exact order. comentario comes after the two booleans, not with the other
     * strings.
     */
    public WInterface(String id, String name, String mtu, String macaddress, String arp, String disablerunningcheck, String interfacetype, String radioname, String mode,
                      String ssid, String area, String frequencymode, String country, String antennagain, String frequency, String band, String channelwidth, String scanlist, String wirelessprotocol,
                      String rateset, String supportedratesag, String basicratesag, String maxstationcount, String distance, String txpower, String txpowermode, String noisefloorthreshold, String nv2noiseflooroffset,
                      String periodiccalibration, String periodiccalibrationinterval, String dfsmode, String wdsmode, String wdsdefaultbridge, String wdsdefaultcost, String wdscostrange, String wdsignoressid,
                      String updatestatsinterval, String bridgemode, String defaultauthentication, String defaultforwarding, String defaultaptxlimit, String defaultclienttxlimit, String proprietaryextensions,
                      String wmmsupport, String hidessid, String securityprofile, String disconnecttimeout, String onfailretrytime, String preamblemode, String compression, String allowsharedkey, String stationbridgeclonemac,
                      String htampdupriorities, String htguardinterval, String htsupportedmcs, String htbasicmcs, String httxchains, String htrxchains, String htamsdulimit, String htamsduthreshold, String tdmaperiodsize,
                      String nv2queuecount, String nv2qos, String nv2cellradius, String nv2security, String nv2presharedkey, String hwretries, String framelifetime, String adaptivenoiseimmunity, String hwfragmentationthreshold,
                      String hwprotectionmode, String hwprotectionthreshold, String frequencyoffset, String rateselection, String multicasthelper, String multicastbuffering, boolean running, boolean disabled, String comentario) {
        this.id = id;
        this.name = name;
        this.mtu = mtu;
        this.macaddress = macaddress;
        this.arp = arp;
        this.disablerunningcheck = disablerunningcheck;
        this.interfacetype = interfacetype;
        this.radioname = radioname;
        this.mode = mode;
        this.ssid = ssid;
        this.area = area;
        this.frequencymode = frequencymode;
        this.country = country;
        this.antennagain = antennagain;
        this.frequency = frequency;
        this.band = band;
        this.channelwidth = channelwidth;
        this.scanlist = scanlist;
        this.wirelessprotocol = wirelessprotocol;
        this.rateset = rateset;
        this.supportedratesag = supportedratesag;
        this.basicratesag = basicratesag;
        this.maxstationcount = maxstationcount;
        this.distance = distance;
        this.txpower = txpower;
        this.txpowermode = txpowermode;
        this.noisefloorthreshold = noisefloorthreshold;
        this.nv2noiseflooroffset = nv2noiseflooroffset;
        this.periodiccalibration = periodiccalibration;
        this.periodiccalibrationinterval = periodiccalibrationinterval;
        this.dfsmode = dfsmode;
        this.wdsmode = wdsmode;
        this.wdsdefaultbridge = wdsdefaultbridge;
        this.wdsdefaultcost = wdsdefaultcost;
        this.wdscostrange = wdscostrange;
        this.wdsignoressid = wdsignoressid;
        this.updatestatsinterval = updatestatsinterval;
        this.bridgemode = bridgemode;
        this.defaultauthentication = defaultauthentication;
        this.defaultforwarding = defaultforwarding;
        this.defaultaptxlimit = defaultaptxlimit;
        this.defaultclienttxlimit = defaultclienttxlimit;
        this.proprietaryextensions = proprietaryextensions;
        this.wmmsupport = wmmsupport;
        this.hidessid = hidessid;
        this.securityprofile = securityprofile;
        this.disconnecttimeout = disconnecttimeout;
        this.onfailretrytime = onfailretrytime;
        this.preamblemode = preamblemode;
        this.compression = compression;
        this.allowsharedkey = allowsharedkey;
        this.stationbridgeclonemac = stationbridgeclonemac;
        this.htampdupriorities = htampdupriorities;
        this.htguardinterval = htguardinterval;
        this.htsupportedmcs = htsupportedmcs;
        this.htbasicmcs = htbasicmcs;
        this.httxchains = httxchains;
        this.htrxchains = htrxchains;
        this.htamsdulimit = htamsdulimit;
        this.htamsduthreshold = htamsduthreshold;
        this.tdmaperiodsize = tdmaperiodsize;
        this.nv2queuecount = nv2queuecount;
        this.nv2qos = nv2qos;
        this.nv2cellradius = nv2cellradius;
        this.nv2security = nv2security;
        this.nv2presharedkey = nv2presharedkey;
        this.hwretries = hwretries;
        this.framelifetime = framelifetime;
        this.adaptivenoiseimmunity = adaptivenoiseimmunity;
        this.hwfragmentationthreshold = hwfragmentationthreshold;
        this.hwprotectionmode = hwprotectionmode;
        this.hwprotectionthreshold = hwprotectionthreshold;
        this.frequencyoffset = frequencyoffset;
        this.rateselection = rateselection;
        this.multicasthelper = multicasthelper;
        this.multicastbuffering = multicastbuffering;
        this.running = running;
        this.disabled = disabled;
        // analizarWInterface fills comentario from the row's "comment" key, not from a key of this
        // field's name.
        this.comentario = comentario;
    }

    /**
     * Builds one WInterface per map in filas and returns them in a new ArrayList. An empty filas
     * yields an empty list. A null filas, or a null map inside it, throws NullPointerException
     * before any list is returned. Every lookup except ".id" tolerates an absent key.
     */
    public static ArrayList<WInterface> analizarWInterface(List<Map<String, String>> filas) {
        // A fresh list is made per call, so each caller owns its result and changing it does not
        // touch the list from any other call.
        ArrayList<WInterface> datos = new ArrayList<>();

        // These temporaries are declared once outside the loop and overwritten on every pass. Each
        // is assigned on both branches of its if/else, so no value from a previous row can carry
        // into the next object.
        String tID, tname, tmtu, tmacaddress, tarp, tdisablerunningcheck, tinterfacetype, tradioname, tmode, tssid, tarea, tfrequencymode, tcountry, tantennagain, tfrequency, tband, tchannelwidth, tscanlist, twirelessprotocol,
                trateset, tsupportedratesag, tbasicratesag, tmaxstationcount, tdistance, ttxpower, ttxpowermode, tnoisefloorthreshold, tnv2noiseflooroffset, tperiodiccalibration, tperiodiccalibrationinterval, tdfsmode,
                twdsmode, twdsdefaultbridge, twdsdefaultcost, twdscostrange, twdsignoressid, tupdatestatsinterval, tbridgemode, tdefaultauthentication, tdefaultforwarding, tdefaultaptxlimit, tdefaultclienttxlimit, tproprietaryextensions,
                twmmsupport, thidessid, tsecurityprofile, tdisconnecttimeout, tonfailretrytime, tpreamblemode, tcompression, tallowsharedkey, tstationbridgeclonemac, thtampdupriorities, thtguardinterval, thtsupportedmcs, thtbasicmcs,
                thttxchains, thtrxchains, thtamsdulimit, thtamsduthreshold, ttdmaperiodsize, tnv2queuecount, tnv2qos, tnv2cellradius, tnv2security, tnv2presharedkey, thwretries, tframelifetime, tadaptivenoiseimmunity, thwfragmentationthreshold,
                thwprotectionmode, thwprotectionthreshold, tfrequencyoffset, trateselection, tmulticasthelper, tmulticastbuffering, tcomment;
        boolean trunning, tdisabled;

        // Each map is handled independently. Duplicate rows produce duplicate objects because
        // nothing checks .id for uniqueness.
        for (Map<String, String> r : filas) {
            // Unlike the other keys, ".id" is read without a null check. A row missing it throws
            // NullPointerException, ending the whole call and discarding the objects already built
            // for earlier rows.
            tID = r.get(".id").toString().trim();
            // Every text key below follows this pattern: an absent key becomes a single space and
            // a present value is trimmed. So an absent name gives " ", while a present but blank
            // name such as "   " gives "", which keeps the two cases apart; "  wlan1 " becomes
            // "wlan1".
            if (r.get("name") == null) tname = " ";
            else tname = r.get("name").toString().trim();
            // mtu ignores the row and gets the fixed text "0/0" for every interface, so getMtu
            // never reflects row data unless setMtu is called later.
            tmtu = "0/0";
            // Each key is looked up twice, once for the null test and once for the value. Both
            // calls return the same entry, so the result matches a single lookup.
            if (r.get("mac-address") == null) tmacaddress = " ";
            else tmacaddress = r.get("mac-address").toString().trim();
            if (r.get("arp") == null) tarp = " ";
            else tarp = r.get("arp").toString().trim();
            if (r.get("disable-running-check") == null) tdisablerunningcheck = " ";
            else tdisablerunningcheck = r.get("disable-running-check").toString().trim();
            if (r.get("interface-type") == null) tinterfacetype = " ";
            else tinterfacetype = r.get("interface-type").toString().trim();
            if (r.get("radio-name") == null) tradioname = " ";
            else tradioname = r.get("radio-name").toString().trim();
            if (r.get("mode") == null) tmode = " ";
            else tmode = r.get("mode").toString().trim();
            if (r.get("ssid") == null) tssid = " ";
            else tssid = r.get("ssid").toString().trim();
            if (r.get("area") == null) tarea = " ";
            else tarea = r.get("area").toString().trim();
            if (r.get("frequency-mode") == null) tfrequencymode = " ";
            else tfrequencymode = r.get("frequency-mode").toString().trim();
            if (r.get("country") == null) tcountry = " ";
            else tcountry = r.get("country").toString().trim();
            if (r.get("antenna-gain") == null) tantennagain = " ";
            else tantennagain = r.get("antenna-gain").toString().trim();
            // Frequency stays as raw trimmed text. Nothing parses it, so numeric and non-numeric
            // values are stored alike.
            if (r.get("frequency") == null) tfrequency = " ";
            else tfrequency = r.get("frequency").toString().trim();
            if (r.get("band") == null) tband = " ";
            else tband = r.get("band").toString().trim();
            if (r.get("channel-width") == null) tchannelwidth = " ";
            else tchannelwidth = r.get("channel-width").toString().trim();
            // List-valued settings such as scan-list are kept as one string, with any separators
            // inside left untouched.
            if (r.get("scan-list") == null) tscanlist = " ";
            else tscanlist = r.get("scan-list").toString().trim();
            if (r.get("wireless-protocol") == null) twirelessprotocol = " ";
            else twirelessprotocol = r.get("wireless-protocol").toString().trim();
            if (r.get("rate-set") == null) trateset = " ";
            else trateset = r.get("rate-set").toString().trim();
            // The key contains a literal slash and is matched exactly as written. A row spelling
            // this setting any other way leaves the field at " ".
            if (r.get("supported-rates-a/g") == null) tsupportedratesag = " ";
            else tsupportedratesag = r.get("supported-rates-a/g").toString().trim();
            if (r.get("basic-rates-a/g") == null) tbasicratesag = " ";
            else tbasicratesag = r.get("basic-rates-a/g").toString().trim();
            if (r.get("max-station-count") == null) tmaxstationcount = " ";
            else tmaxstationcount = r.get("max-station-count").toString().trim();
            // Distance is stored as given; values that are words rather than numbers pass through
            // unchanged.
            if (r.get("distance") == null) tdistance = " ";
            else tdistance = r.get("distance").toString().trim();
            if (r.get("tx-power") == null) ttxpower = " ";
            else ttxpower = r.get("tx-power").toString().trim();
            if (r.get("tx-power-mode") == null) ttxpowermode = " ";
            else ttxpowermode = r.get("tx-power-mode").toString().trim();
            if (r.get("noise-floor-threshold") == null) tnoisefloorthreshold = " ";
            else tnoisefloorthreshold = r.get("noise-floor-threshold").toString().trim();
            if (r.get("nv2-noise-floor-offset") == null) tnv2noiseflooroffset = " ";
            else tnv2noiseflooroffset = r.get("nv2-noise-floor-offset").toString().trim();
            if (r.get("periodic-calibration") == null) tperiodiccalibration = " ";
            else tperiodiccalibration = r.get("periodic-calibration").toString().trim();
            if (r.get("periodic-calibration-interval") == null) tperiodiccalibrationinterval = " ";
            else tperiodiccalibrationinterval = r.get("periodic-calibration-interval").toString().trim();
            if (r.get("dfs-mode") == null) tdfsmode = " ";
            else tdfsmode = r.get("dfs-mode").toString().trim();
            if (r.get("wds-mode") == null) twdsmode = " ";
            else twdsmode = r.get("wds-mode").toString().trim();
            if (r.get("wds-default-bridge") == null) twdsdefaultbridge = " ";
            else twdsdefaultbridge = r.get("wds-default-bridge").toString().trim();
            if (r.get("wds-default-cost") == null) twdsdefaultcost = " ";
            else twdsdefaultcost = r.get("wds-default-cost").toString().trim();
            if (r.get("wds-cost-range") == null) twdscostrange = " ";
            else twdscostrange = r.get("wds-cost-range").toString().trim();
            if (r.get("wds-ignore-ssid") == null) twdsignoressid = " ";
            else twdsignoressid = r.get("wds-ignore-ssid").toString().trim();
            if (r.get("update-stats-interval") == null) tupdatestatsinterval = " ";
            else tupdatestatsinterval = r.get("update-stats-interval").toString().trim();
            if (r.get("bridge-mode") == null) tbridgemode = " ";
            else tbridgemode = r.get("bridge-mode").toString().trim();
            if (r.get("default-authentication") == null) tdefaultauthentication = " ";
            else tdefaultauthentication = r.get("default-authentication").toString().trim();
            if (r.get("default-forwarding") == null) tdefaultforwarding = " ";
            else tdefaultforwarding = r.get("default-forwarding").toString().trim();
            if (r.get("default-ap-tx-limit") == null) tdefaultaptxlimit = " ";
            else tdefaultaptxlimit = r.get("default-ap-tx-limit").toString().trim();
            if (r.get("default-client-tx-limit") == null) tdefaultclienttxlimit = " ";
            else tdefaultclienttxlimit = r.get("default-client-tx-limit").toString().trim();
            if (r.get("proprietary-extensions") == null) tproprietaryextensions = " ";
            else tproprietaryextensions = r.get("proprietary-extensions").toString().trim();
            if (r.get("wmm-support") == null) twmmsupport = " ";
            else twmmsupport = r.get("wmm-support").toString().trim();
            if (r.get("hide-ssid") == null) thidessid = " ";
            else thidessid = r.get("hide-ssid").toString().trim();
            if (r.get("security-profile") == null) tsecurityprofile = " ";
            else tsecurityprofile = r.get("security-profile").toString().trim();
            if (r.get("disconnect-timeout") == null) tdisconnecttimeout = " ";
            else tdisconnecttimeout = r.get("disconnect-timeout").toString().trim();
            if (r.get("on-fail-retry-time") == null) tonfailretrytime = " ";
            else tonfailretrytime = r.get("on-fail-retry-time").toString().trim();
            if (r.get("preamble-mode") == null) tpreamblemode = " ";
            else tpreamblemode = r.get("preamble-mode").toString().trim();
            if (r.get("compression") == null) tcompression = " ";
            else tcompression = r.get("compression").toString().trim();
            // allow-sharedkey has no hyphen between shared and key, and the lookup matches only
            // that exact spelling.
            if (r.get("allow-sharedkey") == null) tallowsharedkey = " ";
            else tallowsharedkey = r.get("allow-sharedkey").toString().trim();
            if (r.get("station-bridge-clone-mac") == null) tstationbridgeclonemac = " ";
            else tstationbridgeclonemac = r.get("station-bridge-clone-mac").toString().trim();
            if (r.get("ht-ampdu-priorities") == null) thtampdupriorities = " ";
            else thtampdupriorities = r.get("ht-ampdu-priorities").toString().trim();
            if (r.get("ht-guard-interval") == null) thtguardinterval = " ";
            else thtguardinterval = r.get("ht-guard-interval").toString().trim();
            if (r.get("ht-supported-mcs") == null) thtsupportedmcs = " ";
            else thtsupportedmcs = r.get("ht-supported-mcs").toString().trim();
            if (r.get("ht-basic-mcs") == null) thtbasicmcs = " ";
            else thtbasicmcs = r.get("ht-basic-mcs").toString().trim();
            // ht-txchains and ht-rxchains likewise join tx or rx to chains without a hyphen. Any
            // other spelling in the rows yields the " " placeholder.
            if (r.get("ht-txchains") == null) thttxchains = " ";
            else thttxchains = r.get("ht-txchains").toString().trim();
            if (r.get("ht-rxchains") == null) thtrxchains = " ";
            else thtrxchains = r.get("ht-rxchains").toString().trim();
            if (r.get("ht-amsdu-limit") == null) thtamsdulimit = " ";
            else thtamsdulimit = r.get("ht-amsdu-limit").toString().trim();
            if (r.get("ht-amsdu-threshold") == null) thtamsduthreshold = " ";
            else thtamsduthreshold = r.get("ht-amsdu-threshold").toString().trim();
            if (r.get("tdma-period-size") == null) ttdmaperiodsize = " ";
            else ttdmaperiodsize = r.get("tdma-period-size").toString().trim();
            if (r.get("nv2-queue-count") == null) tnv2queuecount = " ";
            else tnv2queuecount = r.get("nv2-queue-count").toString().trim();
            if (r.get("nv2-qos") == null) tnv2qos = " ";
            else tnv2qos = r.get("nv2-qos").toString().trim();
            if (r.get("nv2-cell-radius") == null) tnv2cellradius = " ";
            else tnv2cellradius = r.get("nv2-cell-radius").toString().trim();
            if (r.get("nv2-security") == null) tnv2security = " ";
            else tnv2security = r.get("nv2-security").toString().trim();
            if (r.get("nv2-preshared-key") == null) tnv2presharedkey = " ";
            else tnv2presharedkey = r.get("nv2-preshared-key").toString().trim();
            if (r.get("hw-retries") == null) thwretries = " ";
            else thwretries = r.get("hw-retries").toString().trim();
            if (r.get("frame-lifetime") == null) tframelifetime = " ";
            else tframelifetime = r.get("frame-lifetime").toString().trim();
            if (r.get("adaptive-noise-immunity") == null) tadaptivenoiseimmunity = " ";
            else tadaptivenoiseimmunity = r.get("adaptive-noise-immunity").toString().trim();
            if (r.get("hw-fragmentation-threshold") == null) thwfragmentationthreshold = " ";
            else thwfragmentationthreshold = r.get("hw-fragmentation-threshold").toString().trim();
            if (r.get("hw-protection-mode") == null) thwprotectionmode = " ";
            else thwprotectionmode = r.get("hw-protection-mode").toString().trim();
            if (r.get("hw-protection-threshold") == null) thwprotectionthreshold = " ";
            else thwprotectionthreshold = r.get("hw-protection-threshold").toString().trim();
            if (r.get("frequency-offset") == null) tfrequencyoffset = " ";
            else tfrequencyoffset = r.get("frequency-offset").toString().trim();
            if (r.get("rate-selection") == null) trateselection = " ";
            else trateselection = r.get("rate-selection").toString().trim();
            if (r.get("multicast-helper") == null) tmulticasthelper = " ";
            else tmulticasthelper = r.get("multicast-helper").toString().trim();
            if (r.get("multicast-buffering") == null) tmulticastbuffering = " ";
            else tmulticastbuffering = r.get("multicast-buffering").toString().trim();
            // Boolean.valueOf returns true only for "true" in any letter case. Anything else
            // becomes false, including "yes" and "true " with a trailing space, because this value
            // is not trimmed before parsing.
            if (r.get("running") == null) trunning = false;
            else trunning = Boolean.valueOf(r.get("running"));
            // Same rule as running: an absent key, or any text other than a case-insensitive
            // "true", leaves the interface marked as not disabled.
            if (r.get("disabled") == null) tdisabled = false;
            else tdisabled = Boolean.valueOf(r.get("disabled"));
            // The row key is "comment" but the field is comentario. This line is the only place
            // that links the two names.
            if (r.get("comment") == null) tcomment = " ";
            else tcomment = r.get("comment").toString().trim();

            // Arguments follow the constructor's positional order, with trunning and tdisabled
            // before tcomment. Reordering any two String arguments here would still compile and
            // store values under the wrong fields.
            datos.add(new WInterface(tID, tname, tmtu, tmacaddress, tarp, tdisablerunningcheck, tinterfacetype, tradioname, tmode, tssid, tarea, tfrequencymode, tcountry, tantennagain,
                    tfrequency, tband, tchannelwidth, tscanlist, twirelessprotocol, trateset, tsupportedratesag, tbasicratesag, tmaxstationcount, tdistance, ttxpower, ttxpowermode,
                    tnoisefloorthreshold, tnv2noiseflooroffset, tperiodiccalibration, tperiodiccalibrationinterval, tdfsmode, twdsmode, twdsdefaultbridge, twdsdefaultcost, twdscostrange,
                    twdsignoressid, tupdatestatsinterval, tbridgemode, tdefaultauthentication, tdefaultforwarding, tdefaultaptxlimit, tdefaultclienttxlimit, tproprietaryextensions, twmmsupport,
                    thidessid, tsecurityprofile, tdisconnecttimeout, tonfailretrytime, tpreamblemode, tcompression, tallowsharedkey, tstationbridgeclonemac, thtampdupriorities, thtguardinterval,
                    thtsupportedmcs, thtbasicmcs, thttxchains, thtrxchains, thtamsdulimit, thtamsduthreshold, ttdmaperiodsize, tnv2queuecount, tnv2qos, tnv2cellradius, tnv2security, tnv2presharedkey,
                    thwretries, tframelifetime, tadaptivenoiseimmunity, thwfragmentationthreshold, thwprotectionmode, thwprotectionthreshold, tfrequencyoffset, trateselection, tmulticasthelper,
                    tmulticastbuffering, trunning, tdisabled, tcomment));
        }
        // Objects are in the same order as filas. For three input maps the list has size three,
        // and element 0 is built from filas.get(0).
        return datos;
    }

    /**
     * For parsed objects this is the trimmed ".id" text. Unlike other fields it is never the
     * single-space placeholder, since a missing ".id" throws instead.
     */
    public String getId() {
        return this.id;
    }

    /**
     * This and the other setters store whatever they receive, including null or untrimmed text.
     * Objects edited after parsing can therefore break the trimmed-or-single-space rule that
     * analizarWInterface follows.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * After parsing this is " " for a row without a name and "" for a blank one, never null.
     */
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * After parsing this is always "0/0"; only setMtu changes it.
     */
    public String getMtu() {
        return this.mtu;
    }

    /**
     * This is the only way to replace the fixed "0/0", and the value is stored without checks.
     */
    public void setMtu(String mtu) {
        this.mtu = mtu;
    }

    /**
     * MAC text is kept as the row gave it, apart from trimming, with no case change, so comparing
     * two objects' addresses is a plain string comparison.
     */
    public String getMacaddress() {
        return this.macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getArp() {
        return this.arp;
    }

    public void setArp(String arp) {
        this.arp = arp;
    }

    public String getDisablerunningcheck() {
        return this.disablerunningcheck;
    }

    public void setDisablerunningcheck(String disablerunningcheck) {
        this.disablerunningcheck = disablerunningcheck;
    }

    public String getInterfacetype() {
        return this.interfacetype;
    }

    public void setInterfacetype(String interfacetype) {
        this.interfacetype = interfacetype;
    }

    public String getRadioname() {
        return this.radioname;
    }

    public void setRadioname(String radioname) {
        this.radioname = radioname;
    }

    public String getMode() {
        return this.mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * The SSID was trimmed during parsing, so leading or trailing spaces from the row are gone
     * here.
     */
    public String getSsid() {
        return this.ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFrequencymode() {
        return this.frequencymode;
    }

    public void setFrequencymode(String frequencymode) {
        this.frequencymode = frequencymode;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAntennagain() {
        return this.antennagain;
    }

    public void setAntennagain(String antennagain) {
        this.antennagain = antennagain;
    }

    /**
     * Returns text, so callers needing a number must parse it themselves. The " " placeholder and
     * "" would make Integer.parseInt throw NumberFormatException.
     */
    public String getFrequency() {
        return this.frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getBand() {
        return this.band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getChannelwidth() {
        return this.channelwidth;
    }

    public void setChannelwidth(String channelwidth) {
        this.channelwidth = channelwidth;
    }

    public String getScanlist() {
        return this.scanlist;
    }

    public void setScanlist(String scanlist) {
        this.scanlist = scanlist;
    }

    public String getWirelessprotocol() {
        return this.wirelessprotocol;
    }

    public void setWirelessprotocol(String wirelessprotocol) {
        this.wirelessprotocol = wirelessprotocol;
    }

    public String getRateset() {
        return this.rateset;
    }

    public void setRateset(String rateset) {
        this.rateset = rateset;
    }

    public String getSupportedratesag() {
        return this.supportedratesag;
    }

    public void setSupportedratesag(String supportedratesag) {
        this.supportedratesag = supportedratesag;
    }

    public String getBasicratesag() {
        return this.basicratesag;
    }

    public void setBasicratesag(String basicratesag) {
        this.basicratesag = basicratesag;
    }

    public String getMaxstationcount() {
        return this.maxstationcount;
    }

    public void setMaxstationcount(String maxstationcount) {
        this.maxstationcount = maxstationcount;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTxpower() {
        return this.txpower;
    }

    public void setTxpower(String txpower) {
        this.txpower = txpower;
    }

    public String getTxpowermode() {
        return this.txpowermode;
    }

    public void setTxpowermode(String txpowermode) {
        this.txpowermode = txpowermode;
    }

    public String getNoisefloorthreshold() {
        return this.noisefloorthreshold;
    }

    public void setNoisefloorthreshold(String noisefloorthreshold) {
        this.noisefloorthreshold = noisefloorthreshold;
    }

    public String getNv2noiseflooroffset() {
        return this.nv2noiseflooroffset;
    }

    public void setNv2noiseflooroffset(String nv2noiseflooroffset) {
        this.nv2noiseflooroffset = nv2noiseflooroffset;
    }

    public String getPeriodiccalibration() {
        return this.periodiccalibration;
    }

    public void setPeriodiccalibration(String periodiccalibration) {
        this.periodiccalibration = periodiccalibration;
    }

    public String getPeriodiccalibrationinterval() {
        return this.periodiccalibrationinterval;
    }

    public void setPeriodiccalibrationinterval(String periodiccalibrationinterval) {
        this.periodiccalibrationinterval = periodiccalibrationinterval;
    }

    public String getDfsmode() {
        return this.dfsmode;
    }

    public void setDfsmode(String dfsmode) {
        this.dfsmode = dfsmode;
    }

    public String getWdsmode() {
        return this.wdsmode;
    }

    public void setWdsmode(String wdsmode) {
        this.wdsmode = wdsmode;
    }

    public String getWdsdefaultbridge() {
        return this.wdsdefaultbridge;
    }

    public void setWdsdefaultbridge(String wdsdefaultbridge) {
        this.wdsdefaultbridge = wdsdefaultbridge;
    }

    public String getWdsdefaultcost() {
        return this.wdsdefaultcost;
    }

    public void setWdsdefaultcost(String wdsdefaultcost) {
        this.wdsdefaultcost = wdsdefaultcost;
    }

    public String getWdscostrange() {
        return this.wdscostrange;
    }

    public void setWdscostrange(String wdscostrange) {
        this.wdscostrange = wdscostrange;
    }

    public String getWdsignoressid() {
        return this.wdsignoressid;
    }

    public void setWdsignoressid(String wdsignoressid) {
        this.wdsignoressid = wdsignoressid;
    }

    public String getUpdatestatsinterval() {
        return this.updatestatsinterval;
    }

    public void setUpdatestatsinterval(String updatestatsinterval) {
        this.updatestatsinterval = updatestatsinterval;
    }

    public String getBridgemode() {
        return this.bridgemode;
    }

    public void setBridgemode(String bridgemode) {
        this.bridgemode = bridgemode;
    }

    public String getDefaultauthentication() {
        return this.defaultauthentication;
    }

    public void setDefaultauthentication(String defaultauthentication) {
        this.defaultauthentication = defaultauthentication;
    }

    public String getDefaultforwarding() {
        return this.defaultforwarding;
    }

    public void setDefaultforwarding(String defaultforwarding) {
        this.defaultforwarding = defaultforwarding;
    }

    public String getDefaultaptxlimit() {
        return this.defaultaptxlimit;
    }

    public void setDefaultaptxlimit(String defaultaptxlimit) {
        this.defaultaptxlimit = defaultaptxlimit;
    }

    public String getDefaultclienttxlimit() {
        return this.defaultclienttxlimit;
    }

    public void setDefaultclienttxlimit(String defaultclienttxlimit) {
        this.defaultclienttxlimit = defaultclienttxlimit;
    }

    public String getProprietaryextensions() {
        return this.proprietaryextensions;
    }

    public void setProprietaryextensions(String proprietaryextensions) {
        this.proprietaryextensions = proprietaryextensions;
    }

    public String getWmmsupport() {
        return this.wmmsupport;
    }

    public void setWmmsupport(String wmmsupport) {
        this.wmmsupport = wmmsupport;
    }

    public String getHidessid() {
        return this.hidessid;
    }

    public void setHidessid(String hidessid) {
        this.hidessid = hidessid;
    }

    /**
     * Holds only the profile name as text; this class makes no link to any profile object.
     */
    public String getSecurityprofile() {
        return this.securityprofile;
    }

    public void setSecurityprofile(String securityprofile) {
        this.securityprofile = securityprofile;
    }

    public String getDisconnecttimeout() {
        return this.disconnecttimeout;
    }

    public void setDisconnecttimeout(String disconnecttimeout) {
        this.disconnecttimeout = disconnecttimeout;
    }

    public String getOnfailretrytime() {
        return this.onfailretrytime;
    }

    public void setOnfailretrytime(String onfailretrytime) {
        this.onfailretrytime = onfailretrytime;
    }

    public String getPreamblemode() {
        return this.preamblemode;
    }

    public void setPreamblemode(String preamblemode) {
        this.preamblemode = preamblemode;
    }

    public String getCompression() {
        return this.compression;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    public String getAllowsharedkey() {
        return this.allowsharedkey;
    }

    public void setAllowsharedkey(String allowsharedkey) {
        this.allowsharedkey = allowsharedkey;
    }

    public String getStationbridgeclonemac() {
        return this.stationbridgeclonemac;
    }

    public void setStationbridgeclonemac(String stationbridgeclonemac) {
        this.stationbridgeclonemac = stationbridgeclonemac;
    }

    /**
     * Multi-valued ht- settings are each one string, and splitting them into items is left to
     * callers.
     */
    public String getHtampdupriorities() {
        return this.htampdupriorities;
    }

    public void setHtampdupriorities(String htampdupriorities) {
        this.htampdupriorities = htampdupriorities;
    }

    public String getHtguardinterval() {
        return this.htguardinterval;
    }

    public void setHtguardinterval(String htguardinterval) {
        this.htguardinterval = htguardinterval;
    }

    public String getHtsupportedmcs() {
        return this.htsupportedmcs;
    }

    public void setHtsupportedmcs(String htsupportedmcs) {
        this.htsupportedmcs = htsupportedmcs;
    }

    public String getHtbasicmcs() {
        return this.htbasicmcs;
    }

    public void setHtbasicmcs(String htbasicmcs) {
        this.htbasicmcs = htbasicmcs;
    }

    public String getHttxchains() {
        return this.httxchains;
    }

    public void setHttxchains(String httxchains) {
        this.httxchains = httxchains;
    }

    public String getHtrxchains() {
        return this.htrxchains;
    }

    public void setHtrxchains(String htrxchains) {
        this.htrxchains = htrxchains;
    }

    public String getHtamsdulimit() {
        return this.htamsdulimit;
    }

    public void setHtamsdulimit(String htamsdulimit) {
        this.htamsdulimit = htamsdulimit;
    }

    public String getHtamsduthreshold() {
        return this.htamsduthreshold;
    }

    public void setHtamsduthreshold(String htamsduthreshold) {
        this.htamsduthreshold = htamsduthreshold;
    }

    public String getTdmaperiodsize() {
        return this.tdmaperiodsize;
    }

    public void setTdmaperiodsize(String tdmaperiodsize) {
        this.tdmaperiodsize = tdmaperiodsize;
    }

    public String getNv2queuecount() {
        return this.nv2queuecount;
    }

    public void setNv2queuecount(String nv2queuecount) {
        this.nv2queuecount = nv2queuecount;
    }

    public String getNv2qos() {
        return this.nv2qos;
    }

    public void setNv2qos(String nv2qos) {
        this.nv2qos = nv2qos;
    }

    public String getNv2cellradius() {
        return this.nv2cellradius;
    }

    public void setNv2cellradius(String nv2cellradius) {
        this.nv2cellradius = nv2cellradius;
    }

    public String getNv2security() {
        return this.nv2security;
    }

    public void setNv2security(String nv2security) {
        this.nv2security = nv2security;
    }

    /**
     * Returned as stored text, trimmed during parsing like every other setting. getAll does not
     * include it.
     */
    public String getNv2presharedkey() {
        return this.nv2presharedkey;
    }

    public void setNv2presharedkey(String nv2presharedkey) {
        this.nv2presharedkey = nv2presharedkey;
    }

    public String getHwretries() {
        return this.hwretries;
    }

    public void setHwretries(String hwretries) {
        this.hwretries = hwretries;
    }

    public String getFramelifetime() {
        return this.framelifetime;
    }

    public void setFramelifetime(String framelifetime) {
        this.framelifetime = framelifetime;
    }

    public String getAdaptivenoiseimmunity() {
        return this.adaptivenoiseimmunity;
    }

    public void setAdaptivenoiseimmunity(String adaptivenoiseimmunity) {
        this.adaptivenoiseimmunity = adaptivenoiseimmunity;
    }

    public String getHwfragmentationthreshold() {
        return this.hwfragmentationthreshold;
    }

    public void setHwfragmentationthreshold(String hwfragmentationthreshold) {
        this.hwfragmentationthreshold = hwfragmentationthreshold;
    }

    public String getHwprotectionmode() {
        return this.hwprotectionmode;
    }

    public void setHwprotectionmode(String hwprotectionmode) {
        this.hwprotectionmode = hwprotectionmode;
    }

    public String getHwprotectionthreshold() {
        return this.hwprotectionthreshold;
    }

    public void setHwprotectionthreshold(String hwprotectionthreshold) {
        this.hwprotectionthreshold = hwprotectionthreshold;
    }

    public String getFrequencyoffset() {
        return this.frequencyoffset;
    }

    public void setFrequencyoffset(String frequencyoffset) {
        this.frequencyoffset = frequencyoffset;
    }

    public String getRateselection() {
        return this.rateselection;
    }

    public void setRateselection(String rateselection) {
        this.rateselection = rateselection;
    }

    public String getMulticasthelper() {
        return this.multicasthelper;
    }

    public void setMulticasthelper(String multicasthelper) {
        this.multicasthelper = multicasthelper;
    }

    public String getMulticastbuffering() {
        return this.multicastbuffering;
    }

    public void setMulticastbuffering(String multicastbuffering) {
        this.multicastbuffering = multicastbuffering;
    }

    /**
     * False both when the row said false and when the row had no running key, so the two cases
     * cannot be told apart after parsing.
     */
    public boolean isRunning() {
        return this.running;
    }

    /**
     * Overrides the parsed flag directly; no row is read again.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Absent and false collapse into the same false, as with isRunning.
     */
    public boolean isDisabled() {
        return this.disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Filled from the row's "comment" key, and " " when that key was absent.
     */
    public String getComentario() {
        return this.comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    /**
     * Joins name, interface type, mode, SSID, frequency, channel width, band, MAC address and
     * comment in that fixed order, one space apart. Placeholders widen the gaps: with ssid absent,
     * mode "ap" and frequency "2412", the middle reads "ap   2412" with three spaces. A field set
     * to null through a setter appears as the text "null".
     */
    public String getAll() {
        return name + " " + interfacetype + " " + mode + " " + ssid + " " + frequency + " " + channelwidth + " " + band + " " + macaddress + " " + comentario;
    }
}
