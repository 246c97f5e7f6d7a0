/*
 * Runs one enable, disable or remove action on a set of router records in the background over the
 * shared RouterOS API connection, then reloads the list. The constructor turns operacion into the
 * action word and the dialog text. onPreExecute shows the dialog and cancels the task when
 * Parametros holds no connected link. doInBackground maps the tab title to a menu path and sends
 * one command per id, and onPostExecute reports the outcome and starts ConsultaDetalles for the
 * same tab.
 */
package com.telvedex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telvedex.utils.Parametros;

import java.util.ArrayList;
import java.util.List;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

public class DesHabEliRegistros extends AsyncTask<String, Void, Integer> {

	private ProgressDialog dialog;
	ApiConnection conn;
	ConsultaDetalles consulta;
	String tab="";
	/**
	 * Record ids to act on, as given by the caller; for InterfacePPP with operacion above 1, each
	 * entry also carries the interface type after "==".
	 */
	List ids=new ArrayList();
	Detalles det=null;
	int operacion=0;
	/**
	 * Action word placed into every command path; it stays disable unless the constructor sees
	 * operacion 1 (enable) or 2 (remove).
	 */
	String accion="disable";
	Activity contexto;
	/**
	 * Any operacion other than 1 or 2, including 0, gives the disable action and message. The
	 * dialog cannot be cancelled by the user, so it stays up until onPostExecute or onCancelled
	 * dismisses it.
	 */
	public DesHabEliRegistros(Activity contexto,String tab, List ids, Detalles d, int operacion){
		this.contexto=contexto;
		this.tab=tab;
		this.ids=ids;
		this.det=d;
		this.operacion=operacion;
		this.dialog = new ProgressDialog(contexto);
		String msjDialogo=contexto.getResources().getString(R.string.disabled);
		if(operacion==1){
			msjDialogo=contexto.getResources().getString(R.string.enabled);
			accion="enable";
		}else if(operacion==2){
			msjDialogo=contexto.getResources().getString(R.string.remove);
			accion="remove";
		}
		this.dialog.setMessage(msjDialogo+"...");
		this.dialog.setCancelable(false);
	}
	/**
	 * Shows the dialog first so that both ways the task can end have something to dismiss. Calling
	 * cancel(true) before the background step means doInBackground does not run, and AsyncTask
	 * ends the task through onCancelled instead of onPostExecute.
	 */
	@Override
	protected void onPreExecute() {
		this.dialog.show();
		conn=Parametros.getConn();
		if(conn!=null){
			if (!conn.isConnected()) {
				cancel(true);
			}
		}else{
			cancel(true);
		}
	}

	/**
	 * Builds a command template of the form "<menu path>/<action> .id=" from the tab title, then
	 * fills in each id in the loop below.
	 */
	@Override
	protected Integer doInBackground(String... params) {
		String comando="/cancel";
		if(tab.equals("Servers")){
			comando="/ip/hotspot/"+accion+" .id=";
		}else if(tab.equals("Server Profiles")){
			comando="/ip/hotspot/profile/"+accion+" .id=";
		}else if(tab.equals("Users")){
			comando="/ip/hotspot/user/"+accion+" .id=";
		}else if(tab.equals("User Profiles")){
			comando="/ip/hotspot/user/profile/"+accion+" .id=";
		}else if(tab.equals("Active")){
			comando="/ip/hotspot/active/"+accion+" .id=";
		}else if(tab.equals("Hosts")){
			comando="/ip/hotspot/host/"+accion+" .id=";
		}else if(tab.equals("IP Bindings")){
			comando="/ip/hotspot/ip-binding/"+accion+" .id=";
		}else if(tab.equals("Cookies")){
			comando="/ip/hotspot/cookie/"+accion+" .id=";
		}else if(tab.equals("Filter Rules")){
			comando="/ip/firewall/filter/"+accion+" .id=";
		}else if(tab.equals("NAT")){
			comando="/ip/firewall/nat/"+accion+" .id=";
		}else if(tab.equals("Mangle")){
			comando="/ip/firewall/mangle/"+accion+" .id=";
		}else if(tab.equals("Service Ports")){
			comando="/ip/firewall/service-port/"+accion+" .id=";
		}else if(tab.equals("Address Lists")){
			comando="/ip/firewall/address-list/"+accion+" .id=";
		}else if(tab.equals("Address List")){
			comando="/ip/address/"+accion+" .id=";
		}else if(tab.equals("Interface")){
			comando="/interface/"+accion+" .id=";
		}else if(tab.equals("Ethernet")){
			comando="/interface/ethernet/"+accion+" .id=";
		}else if(tab.equals("EoIP Tunnel")){
			comando="/interface/eoip/"+accion+" .id=";
		}else if(tab.equals("IP Tunnel")){
			comando="/interface/ipip/"+accion+" .id=";
		}else if(tab.equals("VLAN")){
			comando="/interface/vlan/"+accion+" .id=";
		}else if(tab.equals("InterfacePPP")){
			// Enable and disable go through the generic /interface menu; only an operacion above 1
			// needs the type-specific menu built from each id.
			comando="/interface/"+accion+" .id=";
			if(operacion>1){
				// "==" is replaced later by the interface type taken from each id
				comando="/interface/==/"+accion+" .id=";
			}
		}else if(tab.equals("PPPoE Servers")){
			comando="/interface/pppoe-server/server/"+accion+" .id=";
		}else if(tab.equals("Secrets")){
			comando="/ppp/secret/"+accion+" .id=";
		}else if(tab.equals("Profiles")){
			comando="/ppp/profile/"+accion+" .id=";
		}else if(tab.equals("Active Connections")){
			comando="/ppp/active/"+accion+" .id=";
		} else if(tab.equals("Simple Queues")){
			comando="/queue/simple/"+accion+" .id=";
		}else if(tab.equals("Queue Tree")){
			comando="/queue/tree/"+accion+" .id=";
		}else if(tab.equals("Queue Type")){
			comando="/queue/type/"+accion+" .id=";
		} else if(tab.equals("DHCP Client")){
			comando="/ip/dhcp-client/"+accion+" .id=";
		}else if(tab.equals("DHCP")){
			comando="/ip/dhcp-server/"+accion+" .id=";
		}else if(tab.equals("Networks")){
			comando="/ip/dhcp-server/network/"+accion+" .id=";
		}else if(tab.equals("Leases")){
			comando="/ip/dhcp-server/lease/"+accion+" .id=";
		}else if(tab.equals("Pools")){
			comando="/ip/pool/"+accion+" .id=";
		}else if(tab.equals("Discovery Interfaces")){
			comando="/ip/neighbor/discovery/"+accion+" .id=";
			String version=Parametros.getVersion().trim();
			// Takes the major number before the first dot of the router version. "6.45" gives 6,
			// which is above 5, so the item is toggled with set discover=yes or discover=no;
			// "5.26" gives 5 and keeps the enable/disable path. For remove, the set form writes
			// discover=no, since accion is not "enable".
			if(Integer.valueOf(version.substring(0, version.indexOf(".")))>5){
				comando="/ip/neighbor/discovery/set .id= discover="+(accion.equals("enable")?"yes":"no");
			}
		}else if(tab.equals("ARP List")){
			comando="/ip/arp/"+accion+" .id=";
		}else if(tab.equals("Routes")){
			comando="/ip/route/"+accion+" .id=";
		}else if(tab.equals("Rules")){
			comando="/ip/route/rule/"+accion+" .id=";
		}else if(tab.equals("VRF")){
			comando="/ip/route/vrf/"+accion+" .id=";
		}else if(tab.equals("IP Service List")){
			comando="/ip/service/"+accion+" .id=";
		}else if(tab.equals("Scheduler")){
			comando="/system/scheduler/"+accion+" .id=";
		}else if(tab.equals("Scripts")){
			comando="/system/script/"+accion+" .id=";
		}else if(tab.equals("Jobs")){
			comando="/system/script/job/"+accion+" .id=";
		}else if(tab.equals("Environment")){
			comando="/system/script/environment/"+accion+" .id=";
		}else if(tab.equals("Interface Rules")){
			comando="/tool/graphing/interface/"+accion+" .id=";
		}else if(tab.equals("DNS Static")){
			comando="/ip/dns/static/"+accion+" .id=";
		}else if(tab.equals("InterfaceW")){
			comando="/interface/wireless/"+accion+" .id=";
		}else if(tab.equals("Access List")){ 
			comando="/interface/wireless/access-list/"+accion+" .id=";
		}else if(tab.equals("Registration")){
			comando="/interface/wireless/registration-table/"+accion+" .id=";
		}else if(tab.equals("Connect List")){
			comando="/interface/wireless/connect-list/"+accion+" .id=";
		}else if(tab.equals("Security Profile")){
			comando="/interface/wireless/security-profiles/"+accion+" .id=";
		}else if(tab.equals("Channels")){
			comando="/interface/wireless/channels/"+accion+" .id=";
		}else if(tab.equals("Bridge")){
			comando="/interface/bridge/"+accion+" .id=";
		}else if(tab.equals("Ports")){
			comando="/interface/bridge/port/"+accion+" .id=";
		}else if(tab.equals("InterfacesCAP")){
			comando="/caps-man/interface/"+accion+" .id=";
		}else if(tab.equals("Provisioning")){
			comando="/caps-man/provisioning/"+accion+" .id=";
		}else if(tab.equals("Configurations")){
			comando="/caps-man/configuration/"+accion+" .id=";
		}else if(tab.equals("ChannelsCAP")){
			comando="/caps-man/channel/"+accion+" .id=";
		}else if(tab.equals("Datapaths")){
			comando="/caps-man/datapath/"+accion+" .id=";
		}else if(tab.equals("Security Cfg.")){
			comando="/caps-man/security/"+accion+" .id=";
		}else if(tab.equals("Access ListCAP")){
			comando="/caps-man/access-list/"+accion+" .id=";
		}else if(tab.equals("Remote Cap")){
			comando="/caps-man/remote-cap/"+accion+" .id=";
		}else if(tab.equals("Registration Table")){
			comando="/caps-man/registration-table/"+accion+" .id=";
		}else if(tab.equals("InterfaceOSPF")){
			comando="/routing/ospf/interface/"+accion+" .id=";
		}else if(tab.equals("Instance")){
			comando="/routing/ospf/instance/"+accion+" .id=";
		}else if(tab.equals("Network")){
			comando="/routing/ospf/network/"+accion+" .id=";
		}else if(tab.equals("Area")){
			comando="/routing/ospf/area/"+accion+" .id=";
		}else if(tab.equals("Area Range")){
			comando="/routing/ospf/area/range/"+accion+" .id=";
		}else if(tab.equals("Virtual Link")){
			comando="/routing/ospf/virtual-link/"+accion+" .id=";
		}else if(tab.equals("NBMA Neighbor")){
			comando="/routing/ospf/nbma-neighbor/"+accion+" .id=";
		}else if(tab.equals("Sham Link")){
			comando="/routing/ospf/sham-link/"+accion+" .id=";
		}else if(tab.equals("AddressIPV6")){
			comando="/ipv6/address/"+accion+" .id=";
		}else if(tab.equals("DHCPv6_Client")){
			comando="/ipv6/dhcp-client/"+accion+" .id=";
		}else if(tab.equals("File_List")){
			comando="/file/"+accion+" .id=";
		}else if(tab.equals("IPSecPolicies")){
			comando="/ip/ipsec/policy/"+accion+" .id=";
		}else if(tab.equals("IPSecGroups")){
			comando="/ip/ipsec/policy/group/"+accion+" .id=";
		}else if(tab.equals("IPSecPeers")){
			comando="/ip/ipsec/peer/"+accion+" .id=";
		}else if(tab.equals("IPSecModeConfigs")){
			comando="/ip/ipsec/mode-config/"+accion+" .id=";
		}else if(tab.equals("IPSecProposals")){
			comando="/ip/ipsec/proposal/"+accion+" .id=";
		}else if(tab.equals("IPSecKeys")){
			comando="/ip/ipsec/key/"+accion+" .id=";
		}else if(tab.equals("IPSecUsers")){
			comando="/ip/ipsec/user/"+accion+" .id=";
		}
		if(!comando.equals("")){
			try{
				// Commands go out one at a time in list order. A MikrotikApiException on any of
				// them leaves the loop, so earlier ids stay changed and later ones are not sent.
				for(int i=0; i<ids.size(); i++){
					if(tab.equals("InterfacePPP") && operacion>1){
						// each id has the form "<id>==<interface type>"
						String id=ids.get(i).toString().substring(0, ids.get(i).toString().indexOf("=="));
						// The text after the first "==" is the type. For "*5==<type>" the id is
						// "*5"; it is put into "/interface/==/remove .id=" first, and then the
						// "==" still in the path is replaced by the type, giving
						// "/interface/<type>/remove .id=*5 ". The id cannot bring in another "==",
						// since it was cut before the first one.
						String ppp=ids.get(i).toString().substring(ids.get(i).toString().indexOf("==")+2, ids.get(i).toString().length());
						String cmd=comando.replace(".id=", ".id="+id+" ");
						conn.execute(cmd.replace("==", ppp));	
					}else{
						// The id goes right after ".id=" with a trailing space, which keeps any
						// argument after it, such as discover=yes, apart from the id:
						// "/ip/pool/remove .id=" with id *3 gives "/ip/pool/remove .id=*3 ".
						conn.execute(comando.replace(".id=", ".id="+ids.get(i)+" "));
					}
					// Waits 50 ms between commands; an interrupt is only printed, and the loop
					// goes on to the next id.
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}catch (MikrotikApiException e) {
				e.printStackTrace();
				// Result 1 makes onPostExecute pick the error text.
				return 1;
			}
		}
		return 0;
	}

	/**
	 * Runs only when the task was not cancelled, so a connected link existed in onPreExecute. The
	 * list is reloaded for both results, which shows whatever changes went through before any
	 * failure.
	 */
	@Override
	protected void onPostExecute(Integer result) {
		// The toast and the reload use det as their context, not contexto. A command the router
		// rejected (result 1) shows the error text instead of the success one.
		Toast.makeText(det, det.getResources().getString(result==0?R.string.successful:R.string.error), Toast.LENGTH_LONG).show();
		dialog.dismiss();
		// A fresh ConsultaDetalles for the same tab is started against det, so the screen lists
		// the records as they stand after the commands.
		consulta=new ConsultaDetalles(det, tab, det);
		consulta.execute("");
	}

	@Override
	protected void onCancelled(Integer result) {
		// Reached when onPreExecute found no connected API link; no toast is shown and no reload
		// is started.
		dialog.dismiss();
	}
}
