/*
 * Provides a base list adapter for an Android list view that shows records of many kinds and can
 * narrow them with a text filter. A subclass supplies the row layout id and binds each record to
 * its row in vAdaptador. getView inflates a row or reuses one, then hands it the record at the
 * requested position. Two list references are kept: the full list given at construction, and the
 * visible list that getCount, getItem and getView read. filtar rebuilds the visible list from the
 * full one, choosing the record class by the tab label, and an empty filter restores the full
 * list.
 */
package com.telvedex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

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
import com.telvedex.objetos.IPService;
import com.telvedex.objetos.IPV6Address;
import com.telvedex.objetos.IPv6DHCPClient;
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

import java.util.ArrayList;

/**
 * Subclasses implement only vAdaptador. Counting, item lookup and row recycling are handled here
 * against the visible list, so a row position always refers to the visible list and never directly
 * to the full list.
 */
public abstract class Adaptador extends BaseAdapter {
	
	
	/**
	 * Used only to fetch the layout inflater service when a row view has to be created.
	 */
	private Context contexto;
	/**
	 * Records currently shown. It starts as the same list object as registrosTotales. After filtar
	 * it points either to that list or to a fresh filtered list, and after setEntradas it points
	 * to whatever list was passed.
	 */
	private ArrayList<?> registrosVisibles;
	/**
	 * Layout resource inflated for each new row; every row of this adapter uses this one layout.
	 */
	private int R_layout_IdView;
	/**
	 * Full record set that filtar always filters from, so filters do not compound: filtering with
	 * one text and then with a longer one searches every record both times. setEntradas never
	 * changes it.
	 */
	private ArrayList<?> registrosTotales;
	/**
	 * Both lists are set to the very ArrayList passed in, not a copy, so later changes the caller
	 * makes to that list show in the adapter and in later filtering. Entradas must not be null,
	 * because getCount would then throw on its first call.
	 */
	public Adaptador(Context Contexto, int R_layout_IdView, ArrayList<?> Entradas) {
		this.contexto = Contexto;
		this.registrosVisibles = Entradas;
		this.registrosTotales = Entradas;
		this.R_layout_IdView= R_layout_IdView;
	}

	/**
	 * Returns the row for a position in the visible list. The position must lie in
	 * 0..getCount()-1, otherwise get throws IndexOutOfBoundsException.
	 */
	@Override
	public View getView(int posicion, View ViewReciclado,
			ViewGroup ParentViewGroup) {
		// A null ViewReciclado means the list view has no row to reuse, so one is inflated. A
		// reused row still holds the values of the record it showed before, so vAdaptador has to
		// overwrite each value it displays.
		if (ViewReciclado==null) {
			// Si el View es nulo entonces debemos crearlo.
			// 1st crear un inflater
			LayoutInflater vi = (LayoutInflater) contexto.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// procedemos a inflar el layout.
			ViewReciclado = vi.inflate(R_layout_IdView, null);
		}
		
		// Aqui se recibe un registro del ArrayList y la subclase lo aplica a la vista
		vAdaptador(registrosVisibles.get(posicion), ViewReciclado);
			// The same view object is returned whether it is new or reused, after vAdaptador has
			// written the record into it.
			return ViewReciclado;
	}

	/**
	 * Counts the visible list, not the full one: after a filter that keeps 2 of 10 records, the
	 * list view shows 2 rows.
	 */
	@Override
	public int getCount() {
		return registrosVisibles.size();
	}

	@Override
	public Object getItem(int posicion) {
		// This is the same record that getView binds at this position. After filtering, position 0
		// is the first match, not the first record of the full list.
		return registrosVisibles.get(posicion);
	}

	@Override
	public long getItemId(int posicion) {
		// The id is only the position in the visible list, so it changes when a filter is applied.
		// For example, a record at position 4 of the full list that is the only match gets id 0.
		return posicion;
	}
	/**
	 * Hook for subclasses to copy a record's values into the inflated row. registro is one element
	 * of the visible list, passed as Object, so the subclass casts it to the class it expects.
	 */
	public abstract void vAdaptador(Object registro, View vista);
	
	public ArrayList<?> getEntradas() {
		// Returns the live visible list, not a copy. After a non-empty filter this is the filtered
		// list; at start, or after an empty filter, it is the full list object itself.
		return registrosVisibles;
	}

	public void setEntradas(ArrayList<?> newRegistros) {
		// Only the visible list is replaced and the full list stays as built. The next filtar call
		// therefore works on the constructor list again, and an empty filter drops these entries
		// in favour of that list.
		this.registrosVisibles = newRegistros;
	}
	/**
	 * Rebuilds the visible list from the full list. filtro must not be null, since equals is
	 * called on it first. tab is read only when filtro is non-empty, and then it must not be null.
	 * The list view is not notified here, so rows on screen update only when the adapter is
	 * notified or the list asks for its data again.
	 */
	public boolean filtar(String filtro, String tab ) {
		// refrescar a registros totales tipo ArrayList
		if (filtro.equals(""))
		{
			// An empty filter restores the full list object itself rather than a copy, and this
			// also undoes any list given to setEntradas.
			this.registrosVisibles=this.registrosTotales;
		} else {
			// Me saco el objeto y lo recasteo a su clase.
			ArrayList<?>  dataTmp = new   ArrayList<Object>(); 
			// Each branch pairs one tab label with one record class. Labels are compared with
			// equals, so the match is exact and case-sensitive. A label that matches no branch
			// leaves dataTmp as the empty list built above, so every record disappears until an
			// empty filter is applied.
			if (tab.equals("Servers")){
				ArrayList<HSServers> dataTmp2 = new ArrayList<HSServers>(); 
				for (int i=0; i<registrosTotales.size(); i++) {
					
					// The cast assumes every element of the full list belongs to this branch's
					// class. A single record of another class throws ClassCastException partway
					// through the loop.
					HSServers a = (HSServers) registrosTotales.get(i); 
					// A record is kept when its getAll() result contains filtro, and kept records
					// stay in their original order. For example, if only the first and third of
					// three records report a match, the visible list holds those two, first then
					// third. A null getAll() result throws NullPointerException here.
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				 // dataTmp is reassigned to a new list in every branch, so a filtered result never
				 // aliases registrosTotales and later filters still see every record.
				 dataTmp = dataTmp2;
			} else if (tab.equals("Server Profiles")){
				ArrayList<HSServerProfiles> dataTmp2 = new ArrayList<HSServerProfiles>();
				for (int i=0; i<registrosTotales.size(); i++) {
					HSServerProfiles a = (HSServerProfiles) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Users")){
				ArrayList<HSUsers> dataTmp2 = new ArrayList<HSUsers>();
				for (int i=0; i<registrosTotales.size(); i++) {
					HSUsers a = (HSUsers) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("User Profiles")){
				ArrayList<HSUserProfiles> dataTmp2 = new ArrayList<HSUserProfiles>();
				for (int i=0; i<registrosTotales.size(); i++) {
					HSUserProfiles a = (HSUserProfiles) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Active")){
				ArrayList<HSActive> dataTmp2 = new ArrayList<HSActive>();
				for (int i=0; i<registrosTotales.size(); i++) {
					HSActive a = (HSActive) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Hosts")){
				ArrayList<HSHosts> dataTmp2 = new ArrayList<HSHosts>();
				for (int i=0; i<registrosTotales.size(); i++) {
					HSHosts a = (HSHosts) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("IP Bindings")){
				ArrayList<HSIpBindings> dataTmp2 = new ArrayList<HSIpBindings>();
				for (int i=0; i<registrosTotales.size(); i++) {
					HSIpBindings a = (HSIpBindings) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Cookies")){
				ArrayList<HSCookies> dataTmp2 = new ArrayList<HSCookies>();
				for (int i=0; i<registrosTotales.size(); i++) {
					HSCookies a = (HSCookies) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Filter Rules")){
				ArrayList<FWFilterRule> dataTmp2 = new ArrayList<FWFilterRule>();
				for (int i=0; i<registrosTotales.size(); i++) {
					FWFilterRule a = (FWFilterRule) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("NAT")){
				ArrayList<FWNat> dataTmp2 = new ArrayList<FWNat>();
				for (int i=0; i<registrosTotales.size(); i++) {
					FWNat a = (FWNat) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Mangle")){
				ArrayList<FWMangle> dataTmp2 = new ArrayList<FWMangle>();
				for (int i=0; i<registrosTotales.size(); i++) {
					FWMangle a = (FWMangle) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Service Ports")){
				ArrayList<FWServicePorts> dataTmp2 = new ArrayList<FWServicePorts>();
				for (int i=0; i<registrosTotales.size(); i++) {
					FWServicePorts a = (FWServicePorts) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Address Lists")){
				ArrayList<FWAddressList> dataTmp2 = new ArrayList<FWAddressList>();
				for (int i=0; i<registrosTotales.size(); i++) {
					FWAddressList a = (FWAddressList) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Address List")){
				ArrayList<Address> dataTmp2 = new ArrayList<Address>();
				for (int i=0; i<registrosTotales.size(); i++) {
					Address a = (Address) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Interface")){
				ArrayList<ILInterface> dataTmp2 = new ArrayList<ILInterface>();
				for (int i=0; i<registrosTotales.size(); i++) {
					ILInterface a = (ILInterface) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Ethernet")){
				ArrayList<ILEthernet> dataTmp2 = new ArrayList<ILEthernet>();
				for (int i=0; i<registrosTotales.size(); i++) {
					ILEthernet a = (ILEthernet) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("EoIP Tunnel")){
				ArrayList<ILEoIPTunel> dataTmp2 = new ArrayList<ILEoIPTunel>();
				for (int i=0; i<registrosTotales.size(); i++) {
					ILEoIPTunel a = (ILEoIPTunel) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("IP Tunnel")){
				ArrayList<ILIPTunnel> dataTmp2 = new ArrayList<ILIPTunnel>();
				for (int i=0; i<registrosTotales.size(); i++) {
					ILIPTunnel a = (ILIPTunnel) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("VLAN")){
				ArrayList<ILVLAN> dataTmp2 = new ArrayList<ILVLAN>();
				for (int i=0; i<registrosTotales.size(); i++) {
					ILVLAN a = (ILVLAN) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("InterfacePPP")){
				ArrayList<ILInterface> dataTmp2 = new ArrayList<ILInterface>();
				for (int i=0; i<registrosTotales.size(); i++) {
					ILInterface a = (ILInterface) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("PPPoE Servers")){
				ArrayList<PPPoEServers> dataTmp2 = new ArrayList<PPPoEServers>();
				for (int i=0; i<registrosTotales.size(); i++) {
					PPPoEServers a = (PPPoEServers) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Secrets")){
				ArrayList<PPPSecrets> dataTmp2 = new ArrayList<PPPSecrets>();
				for (int i=0; i<registrosTotales.size(); i++) {
					PPPSecrets a = (PPPSecrets) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Profiles")){
				ArrayList<PPPProfiles> dataTmp2 = new ArrayList<PPPProfiles>();
				for (int i=0; i<registrosTotales.size(); i++) {
					PPPProfiles a = (PPPProfiles) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Active Connections")){
				ArrayList<PPPActiveConn> dataTmp2 = new ArrayList<PPPActiveConn>();
				for (int i=0; i<registrosTotales.size(); i++) {
					PPPActiveConn a = (PPPActiveConn) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Simple Queues")){
				ArrayList<QUSimple> dataTmp2 = new ArrayList<QUSimple>();
				for (int i=0; i<registrosTotales.size(); i++) {
					QUSimple a = (QUSimple) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Interface Queues")){
				ArrayList<QUInterface> dataTmp2 = new ArrayList<QUInterface>();
				for (int i=0; i<registrosTotales.size(); i++) {
					QUInterface a = (QUInterface) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Queue Tree")){
				ArrayList<QUTree> dataTmp2 = new ArrayList<QUTree>();
				for (int i=0; i<registrosTotales.size(); i++) {
					QUTree a = (QUTree) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Queue Type")){
				ArrayList<QUType> dataTmp2 = new ArrayList<QUType>();
				for (int i=0; i<registrosTotales.size(); i++) {
					QUType a = (QUType) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("DHCP Client")){
				ArrayList<DHCPClient> dataTmp2 = new ArrayList<DHCPClient>();
				for (int i=0; i<registrosTotales.size(); i++) {
					DHCPClient a = (DHCPClient) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("DHCP")){
				ArrayList<DHCP> dataTmp2 = new ArrayList<DHCP>();
				for (int i=0; i<registrosTotales.size(); i++) {
					DHCP a = (DHCP) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Networks")){
				ArrayList<DHCPServerNetworks> dataTmp2 = new ArrayList<DHCPServerNetworks>();
				for (int i=0; i<registrosTotales.size(); i++) {
					DHCPServerNetworks a = (DHCPServerNetworks) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Leases")){
				ArrayList<DHCPServerLeases> dataTmp2 = new ArrayList<DHCPServerLeases>();
				for (int i=0; i<registrosTotales.size(); i++) {
					DHCPServerLeases a = (DHCPServerLeases) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Pools")){
				ArrayList<IPPool> dataTmp2 = new ArrayList<IPPool>();
				for (int i=0; i<registrosTotales.size(); i++) {
					IPPool a = (IPPool) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Used Address")){
				ArrayList<IPPoolUsedAddresses> dataTmp2 = new ArrayList<IPPoolUsedAddresses>();
				for (int i=0; i<registrosTotales.size(); i++) {
					IPPoolUsedAddresses a = (IPPoolUsedAddresses) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Neighbors")){
				ArrayList<Neighbors> dataTmp2 = new ArrayList<Neighbors>();
				for (int i=0; i<registrosTotales.size(); i++) {
					Neighbors a = (Neighbors) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Discovery Interfaces")){
				ArrayList<NeighborsDiscovery> dataTmp2 = new ArrayList<NeighborsDiscovery>();
				for (int i=0; i<registrosTotales.size(); i++) {
					NeighborsDiscovery a = (NeighborsDiscovery) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Interface Rules")){
				ArrayList<GRAInterfaceR> dataTmp2 = new ArrayList<GRAInterfaceR>();
				for (int i=0; i<registrosTotales.size(); i++) {
					GRAInterfaceR a = (GRAInterfaceR) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("ARP List")){
				ArrayList<IPARPList> dataTmp2 = new ArrayList<IPARPList>();
				for (int i=0; i<registrosTotales.size(); i++) {
					IPARPList a = (IPARPList) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Routes")){
				ArrayList<IPRouteRoutes> dataTmp2 = new ArrayList<IPRouteRoutes>();
				for (int i=0; i<registrosTotales.size(); i++) {
					IPRouteRoutes a = (IPRouteRoutes) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Nexthops")){
				ArrayList<IPRouteNexthop> dataTmp2 = new ArrayList<IPRouteNexthop>();
				for (int i=0; i<registrosTotales.size(); i++) {
					IPRouteNexthop a = (IPRouteNexthop) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Rules")){
				ArrayList<IPRouteRule> dataTmp2 = new ArrayList<IPRouteRule>();
				for (int i=0; i<registrosTotales.size(); i++) {
					IPRouteRule a = (IPRouteRule) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("VRF")){
				ArrayList<IPRouteVRF> dataTmp2 = new ArrayList<IPRouteVRF>();
				for (int i=0; i<registrosTotales.size(); i++) {
					IPRouteVRF a = (IPRouteVRF) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("IP Service List")){
				ArrayList<IPService> dataTmp2 = new ArrayList<IPService>();
				for (int i=0; i<registrosTotales.size(); i++) {
					IPService a = (IPService) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Log")){
				ArrayList<Log> dataTmp2 = new ArrayList<Log>();
				for (int i=0; i<registrosTotales.size(); i++) {
					Log a = (Log) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Scheduler")){
				ArrayList<Scheduler> dataTmp2 = new ArrayList<Scheduler>();
				for (int i=0; i<registrosTotales.size(); i++) {
					Scheduler a = (Scheduler) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Scripts")){
				ArrayList<SLScripts> dataTmp2 = new ArrayList<SLScripts>();
				for (int i=0; i<registrosTotales.size(); i++) {
					SLScripts a = (SLScripts) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Jobs")){
				ArrayList<SLJobs> dataTmp2 = new ArrayList<SLJobs>();
				for (int i=0; i<registrosTotales.size(); i++) {
					SLJobs a = (SLJobs) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Environment")){
				ArrayList<SLEnvironment> dataTmp2 = new ArrayList<SLEnvironment>();
				for (int i=0; i<registrosTotales.size(); i++) {
					SLEnvironment a = (SLEnvironment) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("DNS Static")){
				ArrayList<DNSStatic> dataTmp2 = new ArrayList<DNSStatic>();
				for (int i=0; i<registrosTotales.size(); i++) {
					DNSStatic a = (DNSStatic) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("InterfaceW")){
				ArrayList<WInterface> dataTmp2 = new ArrayList<WInterface>();
				for (int i=0; i<registrosTotales.size(); i++) {
					WInterface a = (WInterface) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Access List")){
				ArrayList<WAccessList> dataTmp2 = new ArrayList<WAccessList>();
				for (int i=0; i<registrosTotales.size(); i++) {
					WAccessList a = (WAccessList) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Registration")){
				ArrayList<WRegistration> dataTmp2 = new ArrayList<WRegistration>();
				for (int i=0; i<registrosTotales.size(); i++) {
					WRegistration a = (WRegistration) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Connect List")){
				ArrayList<WConnectList> dataTmp2 = new ArrayList<WConnectList>();
				for (int i=0; i<registrosTotales.size(); i++) {
					WConnectList a = (WConnectList) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Security Profile")){
				ArrayList<WSecurityProfiles> dataTmp2 = new ArrayList<WSecurityProfiles>();
				for (int i=0; i<registrosTotales.size(); i++) {
					WSecurityProfiles a = (WSecurityProfiles) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Channels")){
				ArrayList<WChannels> dataTmp2 = new ArrayList<WChannels>();
				for (int i=0; i<registrosTotales.size(); i++) {
					WChannels a = (WChannels) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Bridge")){
				ArrayList<BriBridge> dataTmp2 = new ArrayList<BriBridge>();
				for (int i=0; i<registrosTotales.size(); i++) {
					BriBridge a = (BriBridge) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Ports")){
				ArrayList<BriPorts> dataTmp2 = new ArrayList<BriPorts>();
				for (int i=0; i<registrosTotales.size(); i++) {
					BriPorts a = (BriPorts) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("HostsBRI")){
				ArrayList<BriHosts> dataTmp2 = new ArrayList<BriHosts>();
				for (int i=0; i<registrosTotales.size(); i++) {
					BriHosts a = (BriHosts) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("InterfacesCAP")){
				ArrayList<CAPInterfaces> dataTmp2 = new ArrayList<CAPInterfaces>();
				for (int i=0; i<registrosTotales.size(); i++) {
					CAPInterfaces a = (CAPInterfaces) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Provisioning")){
				ArrayList<CAPProvisioning> dataTmp2 = new ArrayList<CAPProvisioning>();
				for (int i=0; i<registrosTotales.size(); i++) {
					CAPProvisioning a = (CAPProvisioning) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Configurations")){
				ArrayList<CAPConfigurations> dataTmp2 = new ArrayList<CAPConfigurations>();
				for (int i=0; i<registrosTotales.size(); i++) {
					CAPConfigurations a = (CAPConfigurations) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("ChannelsCAP")){
				ArrayList<CAPChannels> dataTmp2 = new ArrayList<CAPChannels>();
				for (int i=0; i<registrosTotales.size(); i++) {
					CAPChannels a = (CAPChannels) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Datapaths")){
				ArrayList<CAPDatapaths> dataTmp2 = new ArrayList<CAPDatapaths>();
				for (int i=0; i<registrosTotales.size(); i++) {
					CAPDatapaths a = (CAPDatapaths) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Security Cfg.")){
				ArrayList<CAPSecurity> dataTmp2 = new ArrayList<CAPSecurity>();
				for (int i=0; i<registrosTotales.size(); i++) {
					CAPSecurity a = (CAPSecurity) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Access ListCAP")){
				ArrayList<CAPAccessList> dataTmp2 = new ArrayList<CAPAccessList>();
				for (int i=0; i<registrosTotales.size(); i++) {
					CAPAccessList a = (CAPAccessList) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Remote Cap")){
				ArrayList<CAPRemoteCap> dataTmp2 = new ArrayList<CAPRemoteCap>();
				for (int i=0; i<registrosTotales.size(); i++) {
					CAPRemoteCap a = (CAPRemoteCap) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Radio")){
				ArrayList<CAPRadio> dataTmp2 = new ArrayList<CAPRadio>();
				for (int i=0; i<registrosTotales.size(); i++) {
					CAPRadio a = (CAPRadio) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Registration Table")){
				ArrayList<CAPRegistration> dataTmp2 = new ArrayList<CAPRegistration>();
				for (int i=0; i<registrosTotales.size(); i++) {
					CAPRegistration a = (CAPRegistration) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("InterfaceOSPF")){
				ArrayList<OSPFInterface> dataTmp2 = new ArrayList<OSPFInterface>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFInterface a = (OSPFInterface) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Instance")){
				ArrayList<OSPFInstance> dataTmp2 = new ArrayList<OSPFInstance>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFInstance a = (OSPFInstance) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Network")){
				ArrayList<OSPFNetwork> dataTmp2 = new ArrayList<OSPFNetwork>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFNetwork a = (OSPFNetwork) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Area")){
				ArrayList<OSPFArea> dataTmp2 = new ArrayList<OSPFArea>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFArea a = (OSPFArea) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Area Range")){
				ArrayList<OSPFAreaRanges> dataTmp2 = new ArrayList<OSPFAreaRanges>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFAreaRanges a = (OSPFAreaRanges) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Virtual Link")){
				ArrayList<OSPFVirtualLink> dataTmp2 = new ArrayList<OSPFVirtualLink>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFVirtualLink a = (OSPFVirtualLink) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Neighbor")){
				ArrayList<OSPFNeighbor> dataTmp2 = new ArrayList<OSPFNeighbor>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFNeighbor a = (OSPFNeighbor) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("NBMA Neighbor")){
				ArrayList<OSPFNBMANeighbor> dataTmp2 = new ArrayList<OSPFNBMANeighbor>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFNBMANeighbor a = (OSPFNBMANeighbor) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("Sham Link")){
				ArrayList<OSPFShamLink> dataTmp2 = new ArrayList<OSPFShamLink>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFShamLink a = (OSPFShamLink) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("LSA")){
				ArrayList<OSPFLsa> dataTmp2 = new ArrayList<OSPFLsa>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFLsa a = (OSPFLsa) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("RoutesOSPF")){
				ArrayList<OSPFRoute> dataTmp2 = new ArrayList<OSPFRoute>();
				for (int i=0; i<registrosTotales.size(); i++) {
					OSPFRoute a = (OSPFRoute) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("AddressIPV6")){
				ArrayList<IPV6Address> dataTmp2 = new ArrayList<IPV6Address>();
				for (int i=0; i<registrosTotales.size(); i++) {
					IPV6Address a = (IPV6Address) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			} else if (tab.equals("DHCPv6_Client")){
				ArrayList<IPv6DHCPClient> dataTmp2 = new ArrayList<IPv6DHCPClient>();
				for (int i=0; i<registrosTotales.size(); i++) {
					IPv6DHCPClient a = (IPv6DHCPClient) registrosTotales.get(i); 
					if (a.getAll().contains(filtro)==true) {
						dataTmp2.add(a);
					}
				}
				dataTmp = dataTmp2;
			}
			// The visible list is assigned only once the chosen branch has finished. If a cast
			// throws midway, this line is skipped and the previously visible list stays in place.
			this.registrosVisibles=dataTmp;
		}
		// Always true, including when nothing matched or the tab label was unknown, so the result
		// cannot tell a caller whether any record passed.
		return true;
	}
	
	
	

}
