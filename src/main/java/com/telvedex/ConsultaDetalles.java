/*
 * Maps a tab name to one RouterOS print command and a row binder, then shows the result.
 * onPreExecute takes the shared connection from Parametros and cancels when it is missing or
 * closed. doInBackground walks an if-else chain on the exact tab string, runs the command and
 * parses the reply, then wraps the records in an anonymous Adaptador whose vAdaptador casts each
 * element and calls the matching lineaN helper. onPostExecute installs that adapter on
 * listaDetalles, updates the footer count, the Run button and the shared hotspot-user data, and
 * restarts the interface traffic monitor. The static monitor field is the only state kept between
 * loads.
 */
package com.telvedex;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvedex.objetos.Address;
import com.telvedex.objetos.BriBridge;
import com.telvedex.objetos.BriHosts;
import com.telvedex.objetos.BriPorts;
import com.telvedex.objetos.CAPAccessList;
import com.telvedex.objetos.CAPChannels;
import com.telvedex.objetos.CAPConfigurations;
import com.telvedex.objetos.CAPDatapaths;
import com.telvedex.objetos.CAPInterfaces;
import com.telvedex.objetos.CAPProvisioning;
import com.telvedex.objetos.CAPRadio;
import com.telvedex.objetos.CAPRegistration;
import com.telvedex.objetos.CAPRemoteCap;
import com.telvedex.objetos.CAPSecurity;
import com.telvedex.objetos.DHCP;
import com.telvedex.objetos.DHCPClient;
import com.telvedex.objetos.DHCPServerLeases;
import com.telvedex.objetos.DHCPServerNetworks;
import com.telvedex.objetos.DNSStatic;
import com.telvedex.objetos.FWAddressList;
import com.telvedex.objetos.FWFilterRule;
import com.telvedex.objetos.FWMangle;
import com.telvedex.objetos.FWNat;
import com.telvedex.objetos.FWServicePorts;
import com.telvedex.objetos.Files;
import com.telvedex.objetos.GRAInterfaceR;
import com.telvedex.objetos.HSActive;
import com.telvedex.objetos.HSCookies;
import com.telvedex.objetos.HSHosts;
import com.telvedex.objetos.HSIpBindings;
import com.telvedex.objetos.HSServerProfiles;
import com.telvedex.objetos.HSServers;
import com.telvedex.objetos.HSUserProfiles;
import com.telvedex.objetos.HSUsers;
import com.telvedex.objetos.ILEoIPTunel;
import com.telvedex.objetos.ILEthernet;
import com.telvedex.objetos.ILIPTunnel;
import com.telvedex.objetos.ILInterface;
import com.telvedex.objetos.ILVLAN;
import com.telvedex.objetos.IPARPList;
import com.telvedex.objetos.IPPool;
import com.telvedex.objetos.IPPoolUsedAddresses;
import com.telvedex.objetos.IPRouteNexthop;
import com.telvedex.objetos.IPRouteRoutes;
import com.telvedex.objetos.IPRouteRule;
import com.telvedex.objetos.IPRouteVRF;
import com.telvedex.objetos.IPSecGroups;
import com.telvedex.objetos.IPSecInstalledSAs;
import com.telvedex.objetos.IPSecKeys;
import com.telvedex.objetos.IPSecModeConfigs;
import com.telvedex.objetos.IPSecPeers;
import com.telvedex.objetos.IPSecPolicies;
import com.telvedex.objetos.IPSecProposals;
import com.telvedex.objetos.IPSecRemotePeers;
import com.telvedex.objetos.IPSecUsers;
import com.telvedex.objetos.IPService;
import com.telvedex.objetos.IPV6Address;
import com.telvedex.objetos.IPv6DHCPClient;
import com.telvedex.objetos.IPv6DHCPServer;
import com.telvedex.objetos.IPv6Firewall;
import com.telvedex.objetos.Log;
import com.telvedex.objetos.Neighbors;
import com.telvedex.objetos.NeighborsDiscovery;
import com.telvedex.objetos.OSPFArea;
import com.telvedex.objetos.OSPFAreaRanges;
import com.telvedex.objetos.OSPFInstance;
import com.telvedex.objetos.OSPFInterface;
import com.telvedex.objetos.OSPFLsa;
import com.telvedex.objetos.OSPFNBMANeighbor;
import com.telvedex.objetos.OSPFNeighbor;
import com.telvedex.objetos.OSPFNetwork;
import com.telvedex.objetos.OSPFRoute;
import com.telvedex.objetos.OSPFShamLink;
import com.telvedex.objetos.OSPFVirtualLink;
import com.telvedex.objetos.PPPActiveConn;
import com.telvedex.objetos.PPPProfiles;
import com.telvedex.objetos.PPPSecrets;
import com.telvedex.objetos.PPPoEServers;
import com.telvedex.objetos.QUInterface;
import com.telvedex.objetos.QUSimple;
import com.telvedex.objetos.QUTree;
import com.telvedex.objetos.QUType;
import com.telvedex.objetos.SLEnvironment;
import com.telvedex.objetos.SLJobs;
import com.telvedex.objetos.SLScripts;
import com.telvedex.objetos.Scheduler;
import com.telvedex.objetos.WAccessList;
import com.telvedex.objetos.WChannels;
import com.telvedex.objetos.WConnectList;
import com.telvedex.objetos.WInterface;
import com.telvedex.objetos.WRegistration;
import com.telvedex.objetos.WSecurityProfiles;
import com.telvedex.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

/**
 * Loads the records of one Modulo tab into the Detalles list: runs the tab's print command on the
 * shared connection, turns the reply into objetos with the tab's parser, and sets an Adaptador on
 * listaDetalles. The element class per tab is the one Detalles and Adaptador.filtar cast to.
 * Rows use the generic lineaNN layouts: a status column with the RouterOS flag letters (X disabled,
 * I invalid or inactive, D dynamic, R running, S slave ...), which CheckableLinearLayout colours,
 * then N text columns, and above them the record's comment when it has one.
 */
public class ConsultaDetalles extends AsyncTask<String, Void, Integer> {

    /**
     * Taken from Parametros in onPreExecute; every command of this task runs on that one shared
     * session.
     */
    ApiConnection conn;
    /**
     * Compared case-sensitively and whole with each branch key; a name that matches no key falls
     * to the empty-list branch at the end of the chain.
     */
    String tab = "";
    /**
     * The calling screen: error messages go through its msj, and its Run button is shown or hidden
     * after a load.
     */
    Detalles det = null;
    Activity contexto;
    /**
     * Raw reply of the last command, one map of attribute names to values per record; only the
     * parser of the chosen branch reads it.
     */
    List<Map<String, String>> rs = null;
    /**
     * Built in doInBackground (it touches no view) and set on the list in onPostExecute.
     */
    Adaptador adaptador = null;
    /**
     * The traffic monitor of the "Interface" tab. Kept so that a reload stops the one started
     * by the previous load before starting its own.
     */
    static MonitorInterface monitor = null;

    /**
     * The tab is trimmed so that surrounding spaces do not stop it from matching a branch key such
     * as "Interface".
     */
    public ConsultaDetalles(Activity contexto, String tab, Detalles d) {
        this.contexto = contexto;
        this.tab = tab.trim();
        det = d;
    }

    @Override
    protected void onPreExecute() {
        // Same pattern as DesHabEliRegistros: no connection, or a closed one, cancels the task and
        // the list keeps what it showed.
        conn = Parametros.getConn();
        if (conn != null) {
            if (!conn.isConnected()) {
                // A task cancelled before doInBackground starts has onCancelled called instead of
                // onPostExecute, so neither the adapter nor the footer changes.
                cancel(true);
            }
        } else {
            cancel(true);
        }
    }

    @Override
    protected Integer doInBackground(String... arg) {
        // Each branch runs one print, hands the reply to its parser and builds the adapter here,
        // off the UI thread. A MikrotikApiException from the command jumps to the catch below, and
        // the new adapter is then never installed.
        try {
            if (tab.equals("InterfacesCAP")) {
                // CAPsMAN interfaces. Status letters are appended in the order M, D, B, X, I, R,
                // so a master interface that is running shows "MR" and a disabled bound one "BX".
                // The five columns are name, radio MAC, configuration, current state and current
                // channel, which fills every text view of linea5.
                rs = conn.execute("/caps-man/interface/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, CAPInterfaces.analizarCAPInterfaces(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        // Binder and layout must match: a linea5 row passed to linea3 would lack
                        // the ids that binder looks up. Every branch pairs R.layout.lineaN with
                        // the lineaN helper of the same name.
                        CAPInterfaces r = (CAPInterfaces) registro;
                        linea5(vista, r.getComment(),
                                flag(r.isMaster(), "M") + flag(r.isDynamic(), "D") + flag(r.isBound(), "B") +
                                flag(r.isDisabled(), "X") + flag(r.isInactive(), "I") + flag(r.isRunning(), "R"),
                                r.getName(), r.getRadiomac(), r.getConfiguration(),
                                r.getCurrentstate(), r.getCurrentchannel());
                    }
                };
            } else if (tab.equals("Provisioning")) {
                // Provisioning rules have only the disabled flag, so the status reads "X" or
                // nothing. Rows are identified by radio MAC rather than by a name, followed by
                // supported modes, action and master configuration.
                rs = conn.execute("/caps-man/provisioning/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, CAPProvisioning.analizarCAPProvisioning(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        CAPProvisioning r = (CAPProvisioning) registro;
                        linea41(vista, r.getComment(),
                                flag(r.isDisabled(), "X"),
                                r.getRadioMac(), r.getHwSupportedModes(), r.getAction(),
                                r.getMasterConfiguration());
                    }
                };
            } else if (tab.equals("Configurations")) {
                // Configurations carry no flags, so the empty status leaves that column blank on
                // every row, while a record comment still shows above the name, mode, SSID and
                // channel.
                rs = conn.execute("/caps-man/configuration/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, CAPConfigurations.analizarCAPConfigurations(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        CAPConfigurations r = (CAPConfigurations) registro;
                        linea41(vista, r.getComment(),
                                "",
                                r.getName(), r.getMode(), r.getSsid(), r.getChannel());
                    }
                };
            } else if (tab.equals("ChannelsCAP")) {
                // The key "ChannelsCAP" is distinct from "Channels", which lists the wireless
                // package's channels. Both use linea5 but different commands and record classes;
                // these rows show frequency, width, band and tx power after the name.
                rs = conn.execute("/caps-man/channel/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, CAPChannels.analizarCAPChannels(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        CAPChannels r = (CAPChannels) registro;
                        linea5(vista, r.getComment(),
                                "",
                                r.getName(), r.getFrequency(), r.getWidth(), r.getBand(), r.getTxpower());
                    }
                };
            } else if (tab.equals("Datapaths")) {
                // Datapaths have no status letters; the four linea41 columns are name, bridge,
                // VLAN mode and VLAN id, with the record's comment on top when present.
                rs = conn.execute("/caps-man/datapath/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, CAPDatapaths.analizarCAPDatapaths(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        CAPDatapaths r = (CAPDatapaths) registro;
                        linea41(vista, r.getComment(),
                                "",
                                r.getName(), r.getBridge(), r.getVlanmode(), r.getVlanid());
                    }
                };
            } else if (tab.equals("Security Cfg.")) {
                // The key includes the trailing dot, so it must be "Security Cfg." exactly after
                // trimming. It is separate from "Security Profile", the wireless security-profiles
                // branch further down.
                rs = conn.execute("/caps-man/security/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, CAPSecurity.analizarCAPSecurity(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        CAPSecurity r = (CAPSecurity) registro;
                        linea41(vista, r.getComment(),
                                "",
                                r.getName(), r.getAuthenticationtypes(), r.getEncryption(),
                                r.getGroupencryption());
                    }
                };
            } else if (tab.equals("Access ListCAP")) {
                // CAPsMAN access list, keyed "Access ListCAP" so it does not collide with the
                // wireless "Access List" branch. A disabled rule shows "X"; columns are MAC,
                // interface, signal range and action.
                rs = conn.execute("/caps-man/access-list/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, CAPAccessList.analizarCAPAccessList(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        CAPAccessList r = (CAPAccessList) registro;
                        linea41(vista, r.getComment(),
                                flag(r.isDisabled(), "X"),
                                r.getMacaddress(), r.getInterfa(), r.getSignalrange(), r.getAction());
                    }
                };
            } else if (tab.equals("Remote Cap")) {
                // Remote CAPs pass null as the comment, so comentario hides the comment line on
                // every row, and the status column stays blank.
                rs = conn.execute("/caps-man/remote-cap/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, CAPRemoteCap.analizarCAPRemoteCap(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        CAPRemoteCap r = (CAPRemoteCap) registro;
                        linea5(vista, null,
                                "",
                                r.getName(), r.getAddress(), r.getBoard(), r.getVersion(), r.getState());
                    }
                };
            } else if (tab.equals("Radio")) {
                // Radios pass null as the comment too. Letters come in the order L, P: a local
                // provisioned radio shows "LP", and a radio with neither flag shows nothing.
                rs = conn.execute("/caps-man/radio/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, CAPRadio.analizarCAPRadio(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        CAPRadio r = (CAPRadio) registro;
                        linea41(vista, null,
                                flag(r.isLocal(), "L") + flag(r.isProvisioned(), "P"),
                                r.getRadiomac(), r.getInterfa(), r.getRemotecapname(),
                                r.getRemotecapidentity());
                    }
                };
            } else if (tab.equals("Registration Table")) {
                // CAPsMAN registrations; the wireless package's registrations use the separate key
                // "Registration". No comment, no flags, and five columns ending in uptime and rx
                // signal.
                rs = conn.execute("/caps-man/registration-table/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, CAPRegistration.analizarCAPRegistration(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        CAPRegistration r = (CAPRegistration) registro;
                        linea5(vista, null,
                                "",
                                r.getInterfa(), r.getSsid(), r.getMacaddress(), r.getUptime(), r.getRxsignal());
                    }
                };
            } else if (tab.equals("Interface")) {
                // The full interface list, parsed with 0 as the second argument; "InterfacePPP"
                // parses the same command's reply with 1. Flags come in the order X, D, R, S, so a
                // running bridge port shows "RS" and a disabled dynamic one "XD". Only this key
                // starts the traffic monitor in onPostExecute.
                rs = conn.execute("/interface/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, ILInterface.analizarILInterface(rs, 0)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        ILInterface r = (ILInterface) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isDynamic(), "D") + flag(r.isRunning(), "R") + flag(r.isSlave(), "S"),
                                r.getName(), r.getType(), r.getL2mtu());
                    }
                };
            } else if (tab.equals("Ethernet")) {
                // Ethernet ports use the flags X, R, S; a running slave port shows "RS". The third
                // column is whatever getMarterPort returns.
                rs = conn.execute("/interface/ethernet/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, ILEthernet.analizarILEthernet(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        ILEthernet r = (ILEthernet) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isRunning(), "R") + flag(r.isSlave(), "S"),
                                r.getName(), r.getMacAddress(), r.getMarterPort());
                    }
                };
            } else if (tab.equals("EoIP Tunnel")) {
                // EoIP tunnels: the status is "X", "R", both in that order, or empty. The columns
                // are name, remote address and tunnel id.
                rs = conn.execute("/interface/eoip/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, ILEoIPTunel.analizarILEoIPTunel(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        ILEoIPTunel r = (ILEoIPTunel) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isRunning(), "R"),
                                r.getName(), r.getRemoteAddress(), r.getTunnelId());
                    }
                };
            } else if (tab.equals("IP Tunnel")) {
                // The "IP Tunnel" tab reads /interface/ipip. With flags X, D, R, a dynamic running
                // tunnel shows "DR".
                rs = conn.execute("/interface/ipip/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, ILIPTunnel.analizarILIPTunnel(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        ILIPTunnel r = (ILIPTunnel) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isDynamic(), "D") + flag(r.isRunning(), "R"),
                                r.getName(), r.getLocalAddress(), r.getRemoteAddress());
                    }
                };
            } else if (tab.equals("VLAN")) {
                // VLANs use linea41 with name, MTU, VLAN id and parent interface. A running VLAN
                // that is also a slave shows "RS".
                rs = conn.execute("/interface/vlan/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, ILVLAN.analizarILVLAN(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        ILVLAN r = (ILVLAN) registro;
                        linea41(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isRunning(), "R") + flag(r.isSlave(), "S"),
                                r.getName(), r.getMtu(), r.getvLANId(), r.getInterfaces());
                    }
                };
            } else if (tab.equals("InterfaceW")) {
                // Wireless interfaces, keyed "InterfaceW" to stay apart from the generic
                // "Interface" tab. Unlike that tab, this one does not start a monitor.
                rs = conn.execute("/interface/wireless/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, WInterface.analizarWInterface(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        WInterface r = (WInterface) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isRunning(), "R"),
                                r.getName(), r.getMode(), r.getSsid(), r.getFrequency(), r.getBand());
                    }
                };
            } else if (tab.equals("Access List")) {
                // Wireless access list: at most one letter, "X" for a disabled rule. The columns
                // include signal range plus the authentication and forwarding values as the parser
                // stores them.
                rs = conn.execute("/interface/wireless/access-list/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, WAccessList.analizarWAccessList(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        WAccessList r = (WAccessList) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X"),
                                r.getMacaddress(), r.getInterfaces(), r.getSignalrange(),
                                r.getAuthentication(), r.getForwarding());
                    }
                };
            } else if (tab.equals("Registration")) {
                // Wireless registration table: the comment is null and the status is blank. The
                // columns start with the interface and MAC, then signal strength, tx rate and
                // uptime.
                rs = conn.execute("/interface/wireless/registration-table/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, WRegistration.analizarWRegistration(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        WRegistration r = (WRegistration) registro;
                        linea5(vista, null,
                                "",
                                r.getInterfaces(), r.getMacAddress(), r.getSignalStrength(),
                                r.getTxRate(), r.getUptime());
                    }
                };
            } else if (tab.equals("Connect List")) {
                // Connect rules: a disabled rule shows "X". The connect column holds the rule's
                // connect value, and the SSID and signal range follow it.
                rs = conn.execute("/interface/wireless/connect-list/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, WConnectList.analizarWConnectList(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        WConnectList r = (WConnectList) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X"),
                                r.getInterfaces(), r.getMacaddress(), r.getConnect(),
                                r.getSsid(), r.getSignalrange());
                    }
                };
            } else if (tab.equals("Security Profile")) {
                // Security profiles are shown without a comment line and without status letters,
                // only name, mode, authentication types and the unicast and group ciphers.
                rs = conn.execute("/interface/wireless/security-profiles/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, WSecurityProfiles.analizarWSecurityProfiles(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        WSecurityProfiles r = (WSecurityProfiles) registro;
                        linea5(vista, null,
                                "",
                                r.getName(), r.getMode(), r.getAuthenticationtypes(),
                                r.getUnicastciphers(), r.getGroupciphers());
                    }
                };
            } else if (tab.equals("Channels")) {
                // Wireless channels; the CAPsMAN channels have the key "ChannelsCAP". A disabled
                // channel entry shows "X".
                rs = conn.execute("/interface/wireless/channels/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, WChannels.analizarWChannels(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        WChannels r = (WChannels) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X"),
                                r.getName(), r.getList(), r.getFrequency(), r.getWidth(), r.getBand());
                    }
                };
            } else if (tab.equals("Bridge")) {
                // Bridges: the status is "X", "R" or "XR" in that order. The columns are name,
                // MAC, MTU and protocol mode.
                rs = conn.execute("/interface/bridge/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, BriBridge.analizarBriBridge(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        BriBridge r = (BriBridge) registro;
                        linea41(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isRunning(), "R"),
                                r.getName(), r.getMacaddress(), r.getMtu(), r.getProtocolMode());
                    }
                };
            } else if (tab.equals("Ports")) {
                // Bridge ports take the letters X, I, D in that order, so an inactive dynamic port
                // shows "ID". Path cost and horizon fill the last two columns.
                rs = conn.execute("/interface/bridge/port/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, BriPorts.analizarBriPorts(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        BriPorts r = (BriPorts) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInactive(), "I") + flag(r.isDynamic(), "D"),
                                r.getInterfaces(), r.getBridge(), r.getPriority(),
                                r.getPathCost(), r.getHorizon());
                    }
                };
            } else if (tab.equals("HostsBRI")) {
                // Bridge host table, keyed "HostsBRI" so it does not clash with the hotspot
                // "Hosts" tab. A local entry shows "L" and an external-FDB entry "E"; both
                // together give "LE".
                rs = conn.execute("/interface/bridge/host/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, BriHosts.analizarBriHosts(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        BriHosts r = (BriHosts) registro;
                        linea3(vista, null,
                                flag(r.isLocal(), "L") + flag(r.isExternalFdb(), "E"),
                                r.getMacAddress(), r.getOnInterface(), r.getBridge());
                    }
                };
            } else if (tab.equals("InterfacePPP")) {
                // Same command and binder as "Interface" but parsed with 1. It never starts the
                // traffic monitor, because onPostExecute checks for "Interface" only.
                rs = conn.execute("/interface/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, ILInterface.analizarILInterface(rs, 1)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        ILInterface r = (ILInterface) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isDynamic(), "D") + flag(r.isRunning(), "R") + flag(r.isSlave(), "S"),
                                r.getName(), r.getType(), r.getL2mtu());
                    }
                };
            } else if (tab.equals("PPPoE Servers")) {
                // PPPoE servers: rows are named by service name and have no comment line. A
                // disabled server shows "X".
                rs = conn.execute("/interface/pppoe-server/server/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, PPPoEServers.analizarPPPoEServers(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        PPPoEServers r = (PPPoEServers) registro;
                        linea3(vista, null,
                                flag(r.isDisabled(), "X"),
                                r.getServiceName(), r.getInterfaces(), r.getDefaultProfile());
                    }
                };
            } else if (tab.equals("Secrets")) {
                // PPP secrets: disabled ones show "X". The four columns are name, service, profile
                // and remote address; no password getter is among them.
                rs = conn.execute("/ppp/secret/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, PPPSecrets.analizarPPPSecrets(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        PPPSecrets r = (PPPSecrets) registro;
                        linea41(vista, r.getComentario(),
                                flag(r.isDisabled(), "X"),
                                r.getName(), r.getService(), r.getProfile(), r.getRemoteAddress());
                    }
                };
            } else if (tab.equals("Profiles")) {
                // PPP profiles carry no flags; linea41 shows name, local address, remote address
                // and rate limit, with the profile's comment on top.
                rs = conn.execute("/ppp/profile/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, PPPProfiles.analizarPPPProfiles(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        PPPProfiles r = (PPPProfiles) registro;
                        linea41(vista, r.getComentario(),
                                "",
                                r.getName(), r.getLocalAddress(), r.getRemoteAddress(), r.getRateLimit());
                    }
                };
            } else if (tab.equals("Active Connections")) {
                // Active PPP sessions show "R" when isRadius is true and nothing otherwise; uptime
                // is the fifth column.
                rs = conn.execute("/ppp/active/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, PPPActiveConn.analizarPPPActiveConn(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        PPPActiveConn r = (PPPActiveConn) registro;
                        linea5(vista, null,
                                flag(r.isRadius(), "R"),
                                r.getName(), r.getService(), r.getCallerID(), r.getAddress(), r.getUptime());
                    }
                };
            } else if (tab.equals("ARP List")) {
                // ARP entries can show five letters in the order X, I, H, D, P. An entry for which
                // isDHCP and isDynamic both hold shows "HD".
                rs = conn.execute("/ip/arp/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, IPARPList.analizarIPARPList(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPARPList r = (IPARPList) registro;
                        linea3(vista, r.getComment(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDHCP(), "H") +
                                flag(r.isDynamic(), "D") + flag(r.isPublished(), "P"),
                                r.getAddress(), r.getMacAddress(), r.getInterfaces());
                    }
                };
            } else if (tab.equals("Address List")) {
                // IP addresses: an invalid dynamic address shows "ID". This is a separate key from
                // "Address Lists", the firewall lists.
                rs = conn.execute("/ip/address/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, Address.analizarAddress(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        Address r = (Address) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDynamic(), "D"),
                                r.getAddress(), r.getNetwork(), r.getInterfa());
                    }
                };
            } else if (tab.equals("DHCP")) {
                // DHCP servers: "XI" when both isDisabled and isInvalid hold. Lease time is the
                // last column, and the comment line is always hidden.
                rs = conn.execute("/ip/dhcp-server/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, DHCP.analizarDHCP(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        DHCP r = (DHCP) registro;
                        linea41(vista, null,
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I"),
                                r.getName(), r.getInterfaces(), r.getAddressPool(), r.getLeaseTime());
                    }
                };
            } else if (tab.equals("Networks")) {
                // DHCP networks keep their comment but have no flags; the gateway, DNS servers and
                // domain follow the address.
                rs = conn.execute("/ip/dhcp-server/network/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, DHCPServerNetworks.analizarDHCPServerNetworks(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        DHCPServerNetworks r = (DHCPServerNetworks) registro;
                        linea41(vista, r.getComentario(),
                                "",
                                r.getAddress(), r.getGateway(), r.getDnsServers(), r.getDomain());
                    }
                };
            } else if (tab.equals("Leases")) {
                // Leases take the letters X, R, D, B in that order, so a dynamic blocked lease
                // shows "DB". The fifth column is the lease status.
                rs = conn.execute("/ip/dhcp-server/lease/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, DHCPServerLeases.analizarDHCPServerLeases(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        DHCPServerLeases r = (DHCPServerLeases) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isRadius(), "R") + flag(r.isDynamic(), "D") + flag(r.isBlocked(), "B"),
                                r.getAddress(), r.getMacAddress(), r.getServer(),
                                r.getHostName(), r.getStatus());
                    }
                };
            } else if (tab.equals("DNS Static")) {
                // Static DNS puts D before X, unlike most branches, so a dynamic disabled entry
                // shows "DX"; "R" marks a regexp entry.
                rs = conn.execute("/ip/dns/static/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, DNSStatic.analizarDNSStatic(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        DNSStatic r = (DNSStatic) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDynamic(), "D") + flag(r.isDisabled(), "X") + flag(r.isRegexp(), "R"),
                                r.getName(), r.getAddress(), r.getTtl());
                    }
                };
            } else if (tab.equals("DHCP Client")) {
                // DHCP clients: the first column is the interface and the last is the client's
                // status. Flags are X then I.
                rs = conn.execute("/ip/dhcp-client/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, DHCPClient.analizarDHCPClient(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        DHCPClient r = (DHCPClient) registro;
                        linea41(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I"),
                                r.getInterfaces(), r.getAddress(), r.getGateway(), r.getStatus());
                    }
                };
            } else if (tab.equals("Pools")) {
                // Pools: no comment and no flags, only name, ranges and next pool.
                rs = conn.execute("/ip/pool/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, IPPool.analizarIPPool(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPPool r = (IPPool) registro;
                        linea3(vista, null,
                                "",
                                r.getName(), r.getRanges(), r.getNextPool());
                    }
                };
            } else if (tab.equals("Used Address")) {
                // Addresses handed out from pools, showing pool, address, owner and info, with no
                // comment or status.
                rs = conn.execute("/ip/pool/used/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, IPPoolUsedAddresses.analizarIPPoolUsedAddresses(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPPoolUsedAddresses r = (IPPoolUsedAddresses) registro;
                        linea41(vista, null,
                                "",
                                r.getPool(), r.getAddress(), r.getOwner(), r.getInfo());
                    }
                };
            } else if (tab.equals("Filter Rules")) {
                // IPv4 filter rules. NAT, Mangle and both IPv6 firewall lists use the same column
                // order (chain, action, source, destination, protocol) and the same X, I, D
                // letters.
                rs = conn.execute("/ip/firewall/filter/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, FWFilterRule.analizarFWFilterRule(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        FWFilterRule r = (FWFilterRule) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDynamic(), "D"),
                                r.getChain(), r.getAction(), r.getSrcAddress(),
                                r.getDstAddress(), r.getProtocol());
                    }
                };
            } else if (tab.equals("NAT")) {
                // NAT rules: an invalid disabled rule shows "XI", and a dynamic one "D".
                rs = conn.execute("/ip/firewall/nat/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, FWNat.analizarFWNat(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        FWNat r = (FWNat) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDynamic(), "D"),
                                r.getChain(), r.getAction(), r.getSrcAddress(),
                                r.getDstAddress(), r.getProtocol());
                    }
                };
            } else if (tab.equals("Mangle")) {
                // Mangle rules are bound exactly like filter and NAT rules, through their own
                // parser.
                rs = conn.execute("/ip/firewall/mangle/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, FWMangle.analizarFWMangle(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        FWMangle r = (FWMangle) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDynamic(), "D"),
                                r.getChain(), r.getAction(), r.getSrcAddress(),
                                r.getDstAddress(), r.getProtocol());
                    }
                };
            } else if (tab.equals("Service Ports")) {
                // Firewall service ports on the two-column layout, name and port. "X" and "I" can
                // both appear.
                rs = conn.execute("/ip/firewall/service-port/print");
                adaptador = new Adaptador(contexto, R.layout.linea2, FWServicePorts.analizarFWServicePorts(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        FWServicePorts r = (FWServicePorts) registro;
                        linea2(vista, null,
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I"),
                                r.getName(), r.getPuerto());
                    }
                };
            } else if (tab.equals("Address Lists")) {
                // IPv4 firewall address lists. The IPv6 branch parses its reply with the same
                // FWAddressList parser and binds it the same way.
                rs = conn.execute("/ip/firewall/address-list/print");
                adaptador = new Adaptador(contexto, R.layout.linea2, FWAddressList.analizarFWAddressList(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        FWAddressList r = (FWAddressList) registro;
                        linea2(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isDynamic(), "D"),
                                r.getList(), r.getAddress());
                    }
                };
            } else if (tab.equals("Servers")) {
                // Hotspot servers: no comment line. The last column is the addresses-per-MAC
                // value.
                rs = conn.execute("/ip/hotspot/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, HSServers.analizarHSServers(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        HSServers r = (HSServers) registro;
                        linea5(vista, null,
                                flag(r.isDisabled(), "X"),
                                r.getName(), r.getInterfaces(), r.getAddressPool(),
                                r.getProfile(), r.getAddressespermac());
                    }
                };
            } else if (tab.equals("Server Profiles")) {
                // Hotspot server profiles: no flags and no comment, with DNS name, HTML directory
                // and rate limit after the name.
                rs = conn.execute("/ip/hotspot/profile/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, HSServerProfiles.analizarHSServerProfiles(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        HSServerProfiles r = (HSServerProfiles) registro;
                        linea41(vista, null,
                                "",
                                r.getName(), r.getDnsName(), r.getHtmlDirectory(), r.getRateLimit());
                    }
                };
            } else if (tab.equals("Users")) {
                // Hotspot users, also published to Parametros in onPostExecute. Rows show server,
                // name, address, profile and uptime; a disabled dynamic user shows "XD".
                rs = conn.execute("/ip/hotspot/user/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, HSUsers.analizarHSUsers(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        HSUsers r = (HSUsers) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isDynamic(), "D"),
                                r.getServer(), r.getName(), r.getAddress(), r.getProfile(), r.getUptime());
                    }
                };
            } else if (tab.equals("User Profiles")) {
                // Hotspot user profiles: name, shared users and rate limit on three columns, with
                // no flags.
                rs = conn.execute("/ip/hotspot/user/profile/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, HSUserProfiles.analizarHSUserProfiles(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        HSUserProfiles r = (HSUserProfiles) registro;
                        linea3(vista, null,
                                "",
                                r.getName(), r.getSharedUsers(), r.getRateLimit());
                    }
                };
            } else if (tab.equals("Active")) {
                // Active hotspot sessions: "R" for RADIUS, "B" for blocked, and "RB" when both
                // hold.
                rs = conn.execute("/ip/hotspot/active/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, HSActive.analizarHSActive(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        HSActive r = (HSActive) registro;
                        linea5(vista, null,
                                flag(r.isRadius(), "R") + flag(r.isBlocked(), "B"),
                                r.getServer(), r.getUser(), r.getAddress(), r.getMacAddress(), r.getUptime());
                    }
                };
            } else if (tab.equals("Hosts")) {
                // Hotspot hosts take the letters H, D, A, P in that order. "P" comes from
                // isBypassed, so an authorized dynamic host shows "DA" and a bypassed one "P".
                rs = conn.execute("/ip/hotspot/host/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, HSHosts.analizarHSHosts(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        HSHosts r = (HSHosts) registro;
                        linea41(vista, null,
                                flag(r.isDHCP(), "H") + flag(r.isDynamic(), "D") + flag(r.isAuthorized(), "A") + flag(r.isBypassed(), "P"),
                                r.getMacAddress(), r.getAddress(), r.getToAddress(), r.getServer());
                    }
                };
            } else if (tab.equals("IP Bindings")) {
                // IP bindings: a disabled dynamic binding shows "XD". The type is the last of the
                // five columns.
                rs = conn.execute("/ip/hotspot/ip-binding/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, HSIpBindings.analizarHSIpBindings(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        HSIpBindings r = (HSIpBindings) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isDynamic(), "D"),
                                r.getMacAddress(), r.getAddress(), r.getToAddress(),
                                r.getServer(), r.getType());
                    }
                };
            } else if (tab.equals("Cookies")) {
                // Hotspot cookies: user, domain, MAC and expiry, with no flags or comment.
                rs = conn.execute("/ip/hotspot/cookie/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, HSCookies.analizarHSCookies(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        HSCookies r = (HSCookies) registro;
                        linea41(vista, null,
                                "",
                                r.getUser(), r.getDomain(), r.getMacAddress(), r.getExpiresIn());
                    }
                };
            } else if (tab.equals("IPSecPolicies")) {
                rs = conn.execute("/ip/ipsec/policy/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, IPSecPolicies.analizarIPSecPolicies(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPSecPolicies r = (IPSecPolicies) registro;
                        linea5(vista, r.getComment(),
                                flag(r.isTemplate(), "T") + flag(r.isDisabled(), "X") + flag(r.isDynamic(), "D") +
                                flag(r.isInactive(), "I") + flag(r.isDefaults(), "*"),
                                r.getSrcaddress(), r.getDstaddress(), r.getProtocol(),
                                r.getAction(), r.getProposal());
                    }
                };
            } else if (tab.equals("IPSecGroups")) {
                // Policy groups use the one-column layout; the default group shows "*" before its
                // name.
                rs = conn.execute("/ip/ipsec/policy/group/print");
                adaptador = new Adaptador(contexto, R.layout.linea1, IPSecGroups.analizarIPSecGroups(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPSecGroups r = (IPSecGroups) registro;
                        linea1(vista, null,
                                flag(r.isDefaults(), "*"),
                                r.getName());
                    }
                };
            } else if (tab.equals("IPSecPeers")) {
                // IPsec peers: "X" and "D" flags. The columns are address, local address, port,
                // auth method and exchange mode.
                rs = conn.execute("/ip/ipsec/peer/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, IPSecPeers.analizarIPSecPeers(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPSecPeers r = (IPSecPeers) registro;
                        linea5(vista, r.getComment(),
                                flag(r.isDisabled(), "X") + flag(r.isDynamic(), "D"),
                                r.getAddress(), r.getLocaladdress(), r.getPort(),
                                r.getAuthmethod(), r.getExchangemode());
                    }
                };
            } else if (tab.equals("IPSecRemotePeers")) {
                // Remote peers: only local and remote address, with no flags.
                rs = conn.execute("/ip/ipsec/remote-peers/print");
                adaptador = new Adaptador(contexto, R.layout.linea2, IPSecRemotePeers.analizarIPSecRemotePeers(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPSecRemotePeers r = (IPSecRemotePeers) registro;
                        linea2(vista, null,
                                "",
                                r.getLocalAddress(), r.getRemoteAddress());
                    }
                };
            } else if (tab.equals("IPSecModeConfigs")) {
                // Mode configs: "X*" would mark a disabled default entry. Address pool, prefix
                // length and split-include follow the name.
                rs = conn.execute("/ip/ipsec/mode-config/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, IPSecModeConfigs.analizarIPSecModeConfigs(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPSecModeConfigs r = (IPSecModeConfigs) registro;
                        linea41(vista, null,
                                flag(r.isDisabled(), "X") + flag(r.isDefaults(), "*"),
                                r.getName(), r.getAddresspool(), r.getAddressprefixlength(),
                                r.getSplitinclude());
                    }
                };
            } else if (tab.equals("IPSecProposals")) {
                // Proposals: a disabled default proposal shows "X*". Lifetime and PFS group are
                // the last two columns.
                rs = conn.execute("/ip/ipsec/proposal/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, IPSecProposals.analizarIPSecProposals(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPSecProposals r = (IPSecProposals) registro;
                        linea5(vista, null,
                                flag(r.isDisabled(), "X") + flag(r.isDefaults(), "*"),
                                r.getName(), r.getAuthalgorithms(), r.getEncalgorithms(),
                                r.getLifetime(), r.getPfsgroup());
                    }
                };
            } else if (tab.equals("IPSecInstalledSAs")) {
                // Installed SAs show "A" when isAH holds and "E" when isESP holds. The first
                // column is the SPI.
                rs = conn.execute("/ip/ipsec/installed-sa/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, IPSecInstalledSAs.analizarIPSecInstalledSAs(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPSecInstalledSAs r = (IPSecInstalledSAs) registro;
                        linea5(vista, null,
                                flag(r.isAH(), "A") + flag(r.isESP(), "E"),
                                r.getSpi(), r.getSrcAddress(), r.getDstAddress(),
                                r.getAuthAlgorithm(), r.getEncAlgorithm());
                    }
                };
            } else if (tab.equals("IPSecKeys")) {
                // Keys: "P" for a private key, "R" for RSA, and "PR" when both hold. The second
                // column is the key size.
                rs = conn.execute("/ip/ipsec/key/print");
                adaptador = new Adaptador(contexto, R.layout.linea2, IPSecKeys.analizarIPSecKeys(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPSecKeys r = (IPSecKeys) registro;
                        linea2(vista, null,
                                flag(r.isPrivatekey(), "P") + flag(r.isRsa(), "R"),
                                r.getName(), r.getKeysize());
                    }
                };
            } else if (tab.equals("IPSecUsers")) {
                // IPsec users: only the name, on the one-column layout.
                rs = conn.execute("/ip/ipsec/user/print");
                adaptador = new Adaptador(contexto, R.layout.linea1, IPSecUsers.analizarIPSecUsers(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPSecUsers r = (IPSecUsers) registro;
                        linea1(vista, null,
                                "",
                                r.getName());
                    }
                };
            } else if (tab.equals("Neighbors")) {
                // Neighbors: no flags or comment; the interface comes first and the version last.
                rs = conn.execute("/ip/neighbor/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, Neighbors.analizarNeighbors(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        Neighbors r = (Neighbors) registro;
                        linea5(vista, null,
                                "",
                                r.getInterfaces(), r.getAddress(), r.getMacAddress(),
                                r.getIdentity(), r.getVersion());
                    }
                };
            } else if (tab.equals("Discovery Interfaces")) {
                // Discovery interfaces: one column, with "X" for a disabled entry.
                rs = conn.execute("/ip/neighbor/discovery/print");
                adaptador = new Adaptador(contexto, R.layout.linea1, NeighborsDiscovery.analizarNeighborsDiscovery(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        NeighborsDiscovery r = (NeighborsDiscovery) registro;
                        linea1(vista, null,
                                flag(r.isDisabled(), "X"),
                                r.getName());
                    }
                };
            } else if (tab.equals("Simple Queues")) {
                // Simple queues: "XI" for a disabled invalid queue. Target address and max limit
                // follow the name.
                rs = conn.execute("/queue/simple/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, QUSimple.analizarQUSimple(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        QUSimple r = (QUSimple) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDynamic(), "D"),
                                r.getName(), r.getTargetAddress(), r.getMaxLimit());
                    }
                };
            } else if (tab.equals("Interface Queues")) {
                // Interface queues can only show "D". The columns are name, queue and default
                // queue.
                rs = conn.execute("/queue/interface/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, QUInterface.analizarQUInterface(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        QUInterface r = (QUInterface) registro;
                        linea3(vista, null,
                                flag(r.isDynamic(), "D"),
                                r.getName(), r.getQueue(), r.getDefaultQueue());
                    }
                };
            } else if (tab.equals("Queue Tree")) {
                // Queue tree: "X" and "I" flags; parent and packet mark follow the name.
                rs = conn.execute("/queue/tree/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, QUTree.analizarQUTree(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        QUTree r = (QUTree) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I"),
                                r.getName(), r.getParent(), r.getPacketMark());
                    }
                };
            } else if (tab.equals("Queue Type")) {
                // Queue types: "*" marks a default type. The kind is the second column.
                rs = conn.execute("/queue/type/print");
                adaptador = new Adaptador(contexto, R.layout.linea2, QUType.analizarQUType(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        QUType r = (QUType) registro;
                        linea2(vista, null,
                                flag(r.isDefaults(), "*"),
                                r.getName(), r.getKind());
                    }
                };
            } else if (tab.equals("Routes")) {
                // Routes have the longest flag string, in the order X, A, D, C, S, r, b, o, m, B,
                // U, P. The protocol flags are lowercase, so RIP's "r" stays distinct from the
                // uppercase ones. An active dynamic connected route shows "ADC", and an active
                // static blackhole route "ASB".
                rs = conn.execute("/ip/route/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, IPRouteRoutes.analizarIPRouteRoutes(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPRouteRoutes r = (IPRouteRoutes) registro;
                        linea41(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isActive(), "A") + flag(r.isDynamic(), "D") +
                                flag(r.isConnect(), "C") + flag(r.isStatics(), "S") + flag(r.isRip(), "r") +
                                flag(r.isBgp(), "b") + flag(r.isOspf(), "o") + flag(r.isMme(), "m") +
                                flag(r.isBlackhole(), "B") + flag(r.isUnreachable(), "U") +
                                flag(r.isProhibit(), "P"),
                                r.getDstAddress(), r.getGateway(), r.getDistance(), r.getRoutingMark());
                    }
                };
            } else if (tab.equals("Nexthops")) {
                // Nexthops: no flags or comment. The columns are address, gateway state,
                // forwarding nexthop, interface and scope.
                rs = conn.execute("/ip/route/nexthop/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, IPRouteNexthop.analizarIPRouteNexthop(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPRouteNexthop r = (IPRouteNexthop) registro;
                        linea5(vista, null,
                                "",
                                r.getAddress(), r.getGwState(), r.getForwardingNexthop(),
                                r.getInterfaces(), r.getScope());
                    }
                };
            } else if (tab.equals("Rules")) {
                // Routing rules: "XI" for a disabled inactive rule. Action and table are the last
                // two columns.
                rs = conn.execute("/ip/route/rule/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, IPRouteRule.analizarIPRouteRule(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPRouteRule r = (IPRouteRule) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInactive(), "I"),
                                r.getSrcAddress(), r.getDstAddress(), r.getRoutingMark(),
                                r.getAction(), r.getTable());
                    }
                };
            } else if (tab.equals("VRF")) {
                // VRF entries: "X" and "I". The routing mark comes first and the route
                // distinguisher last.
                rs = conn.execute("/ip/route/vrf/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, IPRouteVRF.analizarIPRouteVRF(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPRouteVRF r = (IPRouteVRF) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInactive(), "I"),
                                r.getRoutingMark(), r.getInterfaces(), r.getRouteDistinguisher());
                    }
                };
            } else if (tab.equals("InterfaceOSPF")) {
                // OSPF interfaces, keyed "InterfaceOSPF"; "P" marks a passive one, so a dynamic
                // passive interface shows "DP".
                rs = conn.execute("/routing/ospf/interface/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, OSPFInterface.analizarOSPFInterface(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFInterface r = (OSPFInterface) registro;
                        linea5(vista, null,
                                flag(r.isDisabled(), "X") + flag(r.isInactive(), "I") + flag(r.isDynamic(), "D") + flag(r.isPassive(), "P"),
                                r.getInterfaces(), r.getCost(), r.getPriority(),
                                r.getNetworktype(), r.getState());
                    }
                };
            } else if (tab.equals("Instance")) {
                // OSPF instances: "X" comes from isDisable here, and "*" marks the default
                // instance, so a disabled default shows "X*".
                rs = conn.execute("/routing/ospf/instance/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, OSPFInstance.analizarOSPFInstance(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFInstance r = (OSPFInstance) registro;
                        linea3(vista, r.getComentario(),
                                flag(r.isDisable(), "X") + flag(r.isDefaults(), "*"),
                                r.getName(), r.getRouterid(), r.getState());
                    }
                };
            } else if (tab.equals("Network")) {
                // OSPF networks on two columns, network and area, with "X" and "I" flags.
                rs = conn.execute("/routing/ospf/network/print");
                adaptador = new Adaptador(contexto, R.layout.linea2, OSPFNetwork.analizarOSPFNetwork(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFNetwork r = (OSPFNetwork) registro;
                        linea2(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I"),
                                r.getNetwork(), r.getArea());
                    }
                };
            } else if (tab.equals("Area")) {
                // OSPF areas: the default area shows "*", and an invalid disabled area "XI".
                rs = conn.execute("/routing/ospf/area/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, OSPFArea.analizarOSPFArea(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFArea r = (OSPFArea) registro;
                        linea41(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDefaults(), "*"),
                                r.getName(), r.getAreaid(), r.getType(), r.getInstance());
                    }
                };
            } else if (tab.equals("Area Range")) {
                // Area ranges: "X" only. Cost and advertise follow the area and range.
                rs = conn.execute("/routing/ospf/area/range/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, OSPFAreaRanges.analizarOSPFAreaRanges(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFAreaRanges r = (OSPFAreaRanges) registro;
                        linea41(vista, r.getComentario(),
                                flag(r.isDisabled(), "X"),
                                r.getArea(), r.getRange(), r.getCost(), r.getAdvertise());
                    }
                };
            } else if (tab.equals("Virtual Link")) {
                // Virtual links: neighbor id, transit area and authentication, with "X" and "I".
                rs = conn.execute("/routing/ospf/virtual-link/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, OSPFVirtualLink.analizarOSPFVirtualLink(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFVirtualLink r = (OSPFVirtualLink) registro;
                        linea3(vista, null,
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I"),
                                r.getNeighborid(), r.getTransitarea(), r.getAuthentication());
                    }
                };
            } else if (tab.equals("Neighbor")) {
                // OSPF neighbors: no flags or comment. State is the last column.
                rs = conn.execute("/routing/ospf/neighbor/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, OSPFNeighbor.analizarOSPFNeighbor(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFNeighbor r = (OSPFNeighbor) registro;
                        linea5(vista, null,
                                "",
                                r.getRouterid(), r.getAddress(), r.getInterfaces(),
                                r.getPriority(), r.getState());
                    }
                };
            } else if (tab.equals("NBMA Neighbor")) {
                // NBMA neighbors keep their comment. Poll interval and priority follow the
                // instance and address.
                rs = conn.execute("/routing/ospf/nbma-neighbor/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, OSPFNBMANeighbor.analizarOSPFNBMANeighbor(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFNBMANeighbor r = (OSPFNBMANeighbor) registro;
                        linea41(vista, r.getComentario(),
                                flag(r.isDisabled(), "X"),
                                r.getInstance(), r.getAddress(), r.getPollinterval(), r.getPriority());
                    }
                };
            } else if (tab.equals("Sham Link")) {
                // Sham links: the letters X, I, U in that order, with "U" when isUp holds.
                rs = conn.execute("/routing/ospf/sham-link/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, OSPFShamLink.analizarOSPFShamLink(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFShamLink r = (OSPFShamLink) registro;
                        linea41(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isUp(), "U"),
                                r.getSrcaddress(), r.getDstaddress(), r.getArea(), r.getCost());
                    }
                };
            } else if (tab.equals("LSA")) {
                // LSAs: instance, area, type, id and originator, with no flags.
                rs = conn.execute("/routing/ospf/lsa/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, OSPFLsa.analizarOSPFLsa(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFLsa r = (OSPFLsa) registro;
                        linea5(vista, null,
                                "",
                                r.getInstance(), r.getArea(), r.getType(), r.getIdA(), r.getOriginator());
                    }
                };
            } else if (tab.equals("RoutesOSPF")) {
                // OSPF routes, keyed "RoutesOSPF" to stay apart from "Routes"; cost is the last
                // column.
                rs = conn.execute("/routing/ospf/route/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, OSPFRoute.analizarOSPFRoute(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        OSPFRoute r = (OSPFRoute) registro;
                        linea5(vista, null,
                                "",
                                r.getDstaddress(), r.getState(), r.getGateway(),
                                r.getInterfaces(), r.getCost());
                    }
                };
            } else if (tab.equals("IP Service List")) {
                // IP services: name, port, allowed address and certificate, with "X" and "I".
                rs = conn.execute("/ip/service/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, IPService.analizarIPService(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPService r = (IPService) registro;
                        linea41(vista, null,
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I"),
                                r.getName(), r.getPort(), r.getAddress(), r.getCertificate());
                    }
                };
            } else if (tab.equals("Scheduler")) {
                // Scheduler entries: a disabled one shows "X". The last column is the next run.
                rs = conn.execute("/system/scheduler/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, Scheduler.analizarScheduler(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        Scheduler r = (Scheduler) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X"),
                                r.getName(), r.getStartDate(), r.getStartTime(),
                                r.getInterval(), r.getNextRun());
                    }
                };
            } else if (tab.equals("Scripts")) {
                // Scripts: the only tab on which the Run button is shown. An invalid script shows
                // "I"; owner, last start and run count follow the name.
                rs = conn.execute("/system/script/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, SLScripts.analizarSLScripts(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        SLScripts r = (SLScripts) registro;
                        linea41(vista, null,
                                flag(r.isInvalid(), "I"),
                                r.getName(), r.getOwner(), r.getLastStarted(), r.getRunCount());
                    }
                };
            } else if (tab.equals("Jobs")) {
                // Script jobs: type, owner and start time, with no flags.
                rs = conn.execute("/system/script/job/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, SLJobs.analizarSLJobs(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        SLJobs r = (SLJobs) registro;
                        linea3(vista, null,
                                "",
                                r.getType(), r.getOwner(), r.getStarted());
                    }
                };
            } else if (tab.equals("Environment")) {
                // Script environment: name and value pairs on two columns.
                rs = conn.execute("/system/script/environment/print");
                adaptador = new Adaptador(contexto, R.layout.linea2, SLEnvironment.analizarSLEnvironment(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        SLEnvironment r = (SLEnvironment) registro;
                        linea2(vista, null,
                                "",
                                r.getName(), r.getValue());
                    }
                };
            } else if (tab.equals("Interface Rules")) {
                // Graphing interface rules: interface and allowed address on the two-column
                // layout, with the rule's comment and "X" when disabled.
                rs = conn.execute("/tool/graphing/interface/print");
                adaptador = new Adaptador(contexto, R.layout.linea2, GRAInterfaceR.analizarGRAInterfaceR(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        GRAInterfaceR r = (GRAInterfaceR) registro;
                        linea2(vista, r.getComment(),
                                flag(r.isDisabled(), "X"),
                                r.getInterfaces(), r.getAllowAddress());
                    }
                };
            } else if (tab.equals("Log")) {
                // The router log: time, topics and message. With a null comment and an empty
                // status, each row shows just the three columns.
                rs = conn.execute("/log/print");
                adaptador = new Adaptador(contexto, R.layout.linea3, Log.analizarLog(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        Log r = (Log) registro;
                        linea3(vista, null,
                                "",
                                r.getTime(), r.getTopics(), r.getMessage());
                    }
                };
            } else if (tab.equals("AddressIPV6")) {
                // IPv6 addresses take the letters X, I, D, G, L in that order. A global dynamic
                // address shows "DG", and a link-local one "L".
                rs = conn.execute("/ipv6/address/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, IPV6Address.analizarIPV6Address(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPV6Address r = (IPV6Address) registro;
                        linea41(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDynamic(), "D") +
                                flag(r.isGlobal(), "G") + flag(r.isLink_local(), "L"),
                                r.getAddress(), r.getFrom_pool(), r.getInterfaces(), r.getAdvertise());
                    }
                };
            } else if (tab.equals("DHCPv6_Client")) {
                // DHCPv6 clients: the pool name and prefix length sit between the interface and
                // the status.
                rs = conn.execute("/ipv6/dhcp-client/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, IPv6DHCPClient.analizarIPv6DHCPClient(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPv6DHCPClient r = (IPv6DHCPClient) registro;
                        linea41(vista, null,
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDynamic(), "D"),
                                r.getInterfaces(), r.getPoolname(), r.getPoolprefixlength(), r.getStatus());
                    }
                };
            } else if (tab.equals("DHCPv6_DHCP")) {
                // DHCPv6 servers: name, interface, address pool and lease time, with X, I, D
                // flags.
                rs = conn.execute("/ipv6/dhcp-server/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, IPv6DHCPServer.analizarIPv6DHCPServer(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPv6DHCPServer r = (IPv6DHCPServer) registro;
                        linea41(vista, null,
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDynamic(), "D"),
                                r.getName(), r.getInterfaces(), r.getAddresspool(), r.getLeasetime());
                    }
                };
            } else if (tab.equals("Filter_Rules_IPv6")) {
                // IPv6 filter rules go through the IPv6Firewall parser, which the Mangle_IPv6
                // branch also uses, so both tabs show identical columns.
                rs = conn.execute("/ipv6/firewall/filter/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, IPv6Firewall.analizarIPv6Firewall(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPv6Firewall r = (IPv6Firewall) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDynamic(), "D"),
                                r.getChain(), r.getAction(), r.getSrcaddress(),
                                r.getDstaddress(), r.getProtocol());
                    }
                };
            } else if (tab.equals("Mangle_IPv6")) {
                // IPv6 mangle: the same parser and binder as the IPv6 filter branch; only the
                // command differs.
                rs = conn.execute("/ipv6/firewall/mangle/print");
                adaptador = new Adaptador(contexto, R.layout.linea5, IPv6Firewall.analizarIPv6Firewall(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        IPv6Firewall r = (IPv6Firewall) registro;
                        linea5(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isInvalid(), "I") + flag(r.isDynamic(), "D"),
                                r.getChain(), r.getAction(), r.getSrcaddress(),
                                r.getDstaddress(), r.getProtocol());
                    }
                };
            } else if (tab.equals("Address_Lists_IPv6")) {
                // IPv6 address lists reuse the IPv4 FWAddressList parser and binder.
                rs = conn.execute("/ipv6/firewall/address-list/print");
                adaptador = new Adaptador(contexto, R.layout.linea2, FWAddressList.analizarFWAddressList(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        FWAddressList r = (FWAddressList) registro;
                        linea2(vista, r.getComentario(),
                                flag(r.isDisabled(), "X") + flag(r.isDynamic(), "D"),
                                r.getList(), r.getAddress());
                    }
                };
            } else if (tab.equals("File_List")) {
                // Files: name, type, size and creation time, with no flags.
                rs = conn.execute("/file/print");
                adaptador = new Adaptador(contexto, R.layout.linea41, Files.analizarFiles(rs)) {
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                        Files r = (Files) registro;
                        linea41(vista, null,
                                "",
                                r.getName(), r.getType(), r.getSize(), r.getCreationTime());
                    }
                };
            } else {
                // Tabs with no record class (the graph lists other than Interface Rules,
                // DHCPv6_bindings, the IPv6 ND tabs): nothing is sent and the list shows empty.
                adaptador = new Adaptador(contexto, R.layout.linea1, new ArrayList<Object>()) {
                    // The binder is empty because the list holds no elements to bind.
                    @Override
                    public void vAdaptador(Object registro, View vista) {
                    }
                };
            }
        } catch (MikrotikApiException e) {
            // The message is copied into a final local so that the Runnable posted to the UI
            // thread can read it.
            final String mensaje = e.getMessage();
            // dialogs can only be shown from the UI thread
            det.runOnUiThread(new Runnable() {
                public void run() {
                    det.msj(mensaje);
                }
            });
            // Returning 1 tells onPostExecute to skip installing an adapter.
            return 1;
        }
        // Every branch that completed returns 0, including the fallback, whose empty list shows a
        // footer of "0".
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // After an error the list keeps what it showed before.
        if (result != 0) {
            return;
        }
        // The list is looked up in contexto, the activity given to the constructor, so that
        // activity's layout must contain R.id.listaDetalles.
        ListView miLista = (ListView) contexto.findViewById(R.id.listaDetalles);
        // Every toolbar action of Detalles reads getCheckedItemPositions(), which needs a choice
        // mode. setAdapter clears the checks of the previous load.
        miLista.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        miLista.setAdapter(adaptador);

        // The footer shows the record count, so 12 leases give "12". The static view is skipped
        // while Modulo has not set it.
        if (Modulo.txtPieDetalle != null) {
            Modulo.txtPieDetalle.setText(String.valueOf(adaptador.getCount()));
        }

        // Run casts every checked row to SLScripts, so it is only offered on the scripts list.
        if (det.btnRun != null) {
            det.btnRun.setVisibility(tab.equals("Scripts") ? View.VISIBLE : View.GONE);
        }

        if (tab.equals("Users")) {
            // EstadisticasHSUser and MapaOSM read the hotspot users from here.
            Parametros.setData(adaptador);
        }

        if (tab.equals("Interface")) {
            // Fills the traffic column ("0 bps / 0 bps" from the parser) of the interface rows.
            if (monitor != null) {
                // Cancelled and cleared together, so a reload that returns no interfaces leaves no
                // monitor recorded here.
                monitor.cancel(true);
                monitor = null;
            }
            // No monitor is started for an empty interface list. No other tab touches monitor in
            // this class.
            if (adaptador.getCount() > 0) {
                monitor = new MonitorInterface(contexto, tab, det, miLista);
                monitor.execute("");
            }
        }
    }

    /**
     * The flag letter when the flag is set, otherwise nothing.
     */
    private static String flag(boolean valor, String letra) {
        // Branches concatenate these in a fixed order: flag(true, "X") + flag(false, "D") +
        // flag(true, "R") gives "XR".
        return valor ? letra : "";
    }

    /**
     * Shows the record's comment above its columns (";;; comment", as RouterOS prints it), or hides
     * the line when there is none. Parsers store a missing comment as " ".
     */
    private static void comentario(View vista, int id, String valor) {
        // id picks the comment view of the current layout; each lineaN passes its own.
        TextView t = (TextView) vista.findViewById(id);
        // A null from the branches that pass null, or a blank value, both hide the line; "uplink "
        // becomes ";;; uplink".
        if (valor == null || valor.trim().equals("")) {
            t.setText("");
            t.setVisibility(View.GONE);
        } else {
            t.setText(";;; " + valor.trim());
            t.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The id must belong to the row's layout, or findViewById finds no view to set.
     */
    private static void texto(View vista, int id, String valor) {
        ((TextView) vista.findViewById(id)).setText(valor);
    }

    // One binder per row layout. Every view is set on each call because rows are recycled.

    private static void linea1(View vista, String com, String estatus, String t1) {
        // linea1 reads the status from R.id.estatus, without the layout suffix the other binders
        // use.
        comentario(vista, R.id.comentarioL1, com);
        texto(vista, R.id.estatus, estatus);
        texto(vista, R.id.t1L1, t1);
    }

    /**
     * Only for rows inflated from R.layout.linea2; all ids below carry its L2 suffix.
     */
    private static void linea2(View vista, String com, String estatus, String t1, String t2) {
        comentario(vista, R.id.comentarioL2, com);
        texto(vista, R.id.estatusL2, estatus);
        texto(vista, R.id.t1L2, t1);
        texto(vista, R.id.t2L2, t2);
    }

    /**
     * Only for R.layout.linea3 rows, with three text columns after the status.
     */
    private static void linea3(View vista, String com, String estatus, String t1, String t2, String t3) {
        comentario(vista, R.id.comentarioL3, com);
        texto(vista, R.id.estatusL3, estatus);
        texto(vista, R.id.t1L3, t1);
        texto(vista, R.id.t2L3, t2);
        texto(vista, R.id.t3L3, t3);
    }

    /**
     * Only for R.layout.linea41 rows, which hold four text columns.
     */
    private static void linea41(View vista, String com, String estatus, String t1, String t2, String t3,
                                String t4) {
        comentario(vista, R.id.comentarioL41, com);
        texto(vista, R.id.estatusL41, estatus);
        texto(vista, R.id.t1L41, t1);
        texto(vista, R.id.t2L41, t2);
        texto(vista, R.id.t3L41, t3);
        texto(vista, R.id.t4L41, t4);
    }

    /**
     * Only for R.layout.linea5 rows, the widest layout, with five text columns.
     */
    private static void linea5(View vista, String com, String estatus, String t1, String t2, String t3,
                               String t4, String t5) {
        comentario(vista, R.id.comentarioL5, com);
        texto(vista, R.id.estatusL5, estatus);
        texto(vista, R.id.t1L5, t1);
        texto(vista, R.id.t2L5, t2);
        texto(vista, R.id.t3L5, t3);
        texto(vista, R.id.t4L5, t4);
        texto(vista, R.id.t5L5, t5);
    }
}
