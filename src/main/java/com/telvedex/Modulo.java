/*
 * Builds a tabbed screen for whichever menu option was stored in Parametros, in the language
 * Parametros names. onCreate first applies that language to the app resources, then picks two
 * parallel arrays: fixed internal tab names and localized labels. It adds one tab per entry, each
 * hosting Detalles, or DNS for the "DNS Settings" entry, and passes the trimmed name and the tab
 * index as the "tab" and "numTab" extras. The tab that opens first comes from the launching
 * intent's "numTab" extra, and an ad sized to the screen width is then loaded below the tabs. The
 * home button and the back key both return to MenuOpcionesNuevo.
 */
package com.telvedex;

import android.annotation.TargetApi;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.telvedex.utils.Parametros;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Locale;

/**
 * Lets lint accept calls up to API 17 in this class, such as setBackground and setLayoutDirection,
 * without warnings; it adds no runtime version check of its own.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Modulo extends TabActivity {
	
	/**
	 * Static, so after each onCreate it refers to the footer view of the most recently created
	 * Modulo, and it keeps that reference until another instance replaces it.
	 */
	public static TextView txtPieDetalle = null; 
	
	TextView nombreModulo = null; 
	TextView logoOpcion = null; 

	/**
	 * Extras of the launching intent; onCreate only reads "numTab" from it, to choose the first
	 * tab shown.
	 */
	Bundle bundle;
	
	private AdView adView;
	 
	/**
	 * Internal tab names, one array per menu option; each must match, in length and order, the
	 * label array that onCreate pairs with it, because onCreate reads tab_text[i] for every i of
	 * tab_nombre. Trailing spaces are removed before a name is sent as the "tab" extra.
	 */
	private String[] tab_capsman = {"InterfacesCAP", "Provisioning", "Configurations", "ChannelsCAP", "Datapaths", "Security Cfg.", "Access ListCAP", "Remote Cap", "Radio", "Registration Table"};
	private String[] tab_interfaces = {"Interface  ", "Ethernet  ", "EoIP Tunnel  ", "IP Tunnel  ", "VLAN  "};
	private String[] tab_wireless = {"InterfaceW", "Access List  ", "Registration  ", "Connect List", "Security Profile", "Channels"};
	private String[] tab_bridge = {"Bridge  ", "Ports  ", "HostsBRI  "};
	private String[] tab_ppp = {"InterfacePPP", "PPPoE Servers ", "Secrets ", "Profiles ", "Active Connections "};
	private String[] tab_ARP = {"ARP List"};
	private String[] tab_address = {"Address List"};
	private String[] tab_dhcpserver = {"DHCP   ", "Networks    ", "Leases   " };
	private String[] tab_dns = {"DNS Settings", "DNS Static"};
	private String[] tab_dhcpclient = {"DHCP Client"};
	private String[] tab_pool = {"Pools", "Used Address"};
	private String[] tab_firewall = {"Filter Rules", "NAT", "Mangle", "Service Ports", "Address Lists"};
	private String[] tab_hotspot = {"Servers", "Server Profiles", "Users", "User Profiles", "Active", "Hosts", "IP Bindings", "Cookies"};
	private String[] tab_ipsec = {"IPSecPolicies", "IPSecGroups", "IPSecPeers", "IPSecRemotePeers", "IPSecModeConfigs", "IPSecProposals", "IPSecInstalledSAs", "IPSecKeys", "IPSecUsers"};
	private String[] tab_neighbor = {"Neighbors", "Discovery Interfaces"};
	private String[] tab_queues = {"Simple Queues ", "Interface Queues ", "Queue Tree ", "Queue Type "};
	private String[] tab_routes = {"Routes ", "Nexthops ", "Rules ", "VRF "};
	private String[] tab_ospf = {"InterfaceOSPF ", " Instance ", "Network ", "Area", "Area Range", "Virtual Link", "Neighbor", "NBMA Neighbor", "Sham Link", "LSA", "RoutesOSPF"};
	private String[] tab_services = {"IP Service List "};
	private String[] tab_scheduler = {"Scheduler"};
	private String[] tab_script = {"Scripts", "Jobs", "Environment"};
	private String[] tab_graphing = {"Interface Rules", "Queue Rules", "Resource Rules", "Interface Graphs", "Queue Graphs", "Resource Graphs"};
	private String[] tab_log = {"Log "};
	private String[] tab_ipv6_address = {"AddressIPV6"};
	private String[] tab_ipv6_dhcp_client = {"DHCPv6_Client"};
	private String[] tab_ipv6_dhcp_server = {"DHCPv6_DHCP", "DHCPv6_bindings"};
	private String[] tab_ipv6_firewall = {"Filter_Rules_IPv6", "Mangle_IPv6", "Address_Lists_IPv6"};
	private String[] tab_ipv6_ND = {"ND_Ipv6_Interfaces", "ND_Ipv6_Prefixes"};
	private String[] tab_file = {"File_List"};

	/**
	 * Both stay null when the stored option matches none of the checks in onCreate; in that case
	 * no tab is added and no tab is selected.
	 */
	private String[] tab_nombre = null;
	private String[] tab_text = null;
	
	/**
	 * Overwritten in onCreate with the menu item id that Parametros holds; it is then compared
	 * against the R.id.menu_* constants.
	 */
	private Integer numeroOpcion = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  
	  Resources res = getResources();
	  DisplayMetrics dm = res.getDisplayMetrics();
	  android.content.res.Configuration conf = res.getConfiguration();
	  // The stored language code is lowercased before it builds the Locale, so a code such as "ES"
	  // gives the same locale as "es".
	  conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
	  // setLayoutDirection only exists from API 17, which is the first level above JELLY_BEAN, so
	  // older devices keep their default direction.
	  if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
	      conf.setLayoutDirection(conf.locale);
	  }
	  
	  // Must run before setContentView and before the getString calls below; otherwise the layout
	  // and the tab labels would resolve in the previous language.
	  res.updateConfiguration(conf, dm);
	  
	  setContentView(R.layout.modulo);
	  
	  // May be null when the intent carries no extras; the tab selection below checks for that.
	  bundle = this.getIntent().getExtras();
	  nombreModulo = (TextView)findViewById(R.id.nombreModulo);
	  nombreModulo.setText(Parametros.getOANombreModulo());
	  logoOpcion = (TextView)findViewById(R.id.logoOpcion);
	  // The logo drawable comes from Parametros, so whatever set up the option there also decides
	  // what this header shows.
	  logoOpcion.setBackground(Parametros.getOALogoOpcion());
	  
	  // Read before the label arrays are built, but it is only used by the checks that follow
	  // them.
	  numeroOpcion = Parametros.getNumeroOpcion();
	  
	  txtPieDetalle = (TextView)findViewById(R.id.pieDetalle);

	  
	  // The label arrays are built locally after the configuration update, so each getString
	  // returns text in the chosen language; their order mirrors the name array of the same menu
	  // option.
	  String [] tab_capsman_text = {getResources().getString(R.string.tab_capsman_interfaces),
				getResources().getString(R.string.tab_capsman_provisioning),
				getResources().getString(R.string.tab_capsman_configurations),
				getResources().getString(R.string.tab_capsman_channels),
				getResources().getString(R.string.tab_capsman_datapaths),
				getResources().getString(R.string.tab_capsman_security_cfg),
				getResources().getString(R.string.tab_capsman_access_list),
				getResources().getString(R.string.tab_capsman_remote_cap),
				getResources().getString(R.string.tab_capsman_radio),
				getResources().getString(R.string.tab_capsman_registration_table)};
		
		String [] tab_interfaces_text = {getResources().getString(R.string.tab_interfaces_interface),
				getResources().getString(R.string.tab_interfaces_ethernet),
				getResources().getString(R.string.tab_interfaces_eoip_tunnel),
				getResources().getString(R.string.tab_interfaces_ip_tunnel),
				getResources().getString(R.string.tab_interfaces_vlan) };
		
		String [] tab_wireless_text = {getResources().getString(R.string.tab_wireless_interface),
				getResources().getString(R.string.tab_wireless_access_list),
				getResources().getString(R.string.tab_wireless_registration),
				getResources().getString(R.string.tab_wireless_connect_list),
				getResources().getString(R.string.tab_wireless_security_profile),
				getResources().getString(R.string.tab_wireless_channels) };

		String [] tab_bridge_text = {getResources().getString(R.string.tab_bridge_bridge),
				getResources().getString(R.string.tab_bridge_ports),
				getResources().getString(R.string.tab_bridge_hosts)};

		String [] tab_ppp_text = {getResources().getString(R.string.tab_ppp_interface),
				getResources().getString(R.string.tab_ppp_pppoe_servers),
				getResources().getString(R.string.tab_ppp_secrets),
				getResources().getString(R.string.tab_ppp_profiles),
				getResources().getString(R.string.tab_ppp_active_connections)};
		
		String [] tab_ARP_text = {getResources().getString(R.string.tab_arp_arp_list)};
		
		String [] tab_address_text = {getResources().getString(R.string.tab_address_address_list)};
		
		String [] tab_dhcpserver_text = {getResources().getString(R.string.tab_dhcpserver_dhcp),
				getResources().getString(R.string.tab_dhcpserver_networks),
				getResources().getString(R.string.tab_dhcpserver_leases)};
		
		String [] tab_dns_text = {getResources().getString(R.string.tab_dns_dns_settings),
				getResources().getString(R.string.tab_dns_dns_static)};
		
		String [] tab_dhcpclient_text = {getResources().getString(R.string.tab_dhcpclient_dhcp_client)};

		String [] tab_pool_text = {getResources().getString(R.string.tab_pool_pools),
				getResources().getString(R.string.tab_pool_used_address)};
		
		String [] tab_firewall_text = {getResources().getString(R.string.tab_firewall_filter_rules),
				getResources().getString(R.string.tab_firewall_nat),
				getResources().getString(R.string.tab_firewall_mangle),
				getResources().getString(R.string.tab_firewall_service_ports),
				getResources().getString(R.string.tab_firewall_address_lists)};
		
		String [] tab_hotspot_text = {getResources().getString(R.string.tab_hotspot_servers),
				getResources().getString(R.string.tab_hotspot_server_profiles),
				getResources().getString(R.string.tab_hotspot_users),
				getResources().getString(R.string.tab_hotspot_user_profiles),
				getResources().getString(R.string.tab_hotspot_active),
				getResources().getString(R.string.tab_hotspot_hosts),
				getResources().getString(R.string.tab_hotspot_ip_bindings),
				getResources().getString(R.string.tab_hotspot_cookies)};
	
		String [] tab_ipsec_text = {getResources().getString(R.string.tab_ipsec_policies),
				getResources().getString(R.string.tab_ipsec_groups),
				getResources().getString(R.string.tab_ipsec_peers),
				getResources().getString(R.string.tab_ipsec_remote_peers),
				getResources().getString(R.string.tab_ipsec_mode_configs),
				getResources().getString(R.string.tab_ipsec_proposals),
				getResources().getString(R.string.tab_ipsec_installed_sas),
				getResources().getString(R.string.tab_ipsec_keys),
				getResources().getString(R.string.tab_ipsec_users)};
		
		String [] tab_neighbor_text = {getResources().getString(R.string.tab_neighbor_neighbors),
				getResources().getString(R.string.tab_neighbor_discovery_interfaces)};
		
		String [] tab_queues_text = {getResources().getString(R.string.tab_queues_simple_sueues),
				getResources().getString(R.string.tab_queues_interface_queues),
				getResources().getString(R.string.tab_queues_queue_tree),
				getResources().getString(R.string.tab_queues_queue_type)};
		
		String [] tab_routes_text = {getResources().getString(R.string.tab_routes_routes),
				getResources().getString(R.string.tab_routes_nexthops),
				getResources().getString(R.string.tab_routes_rules),
				getResources().getString(R.string.tab_routes_vrf)} ;
		
		String [] tab_ospf_text = {getResources().getString(R.string.tab_ospf_Interface),
				getResources().getString(R.string.tab_ospf_Instance),
				getResources().getString(R.string.tab_ospf_Network),
				getResources().getString(R.string.tab_ospf_Area),
				getResources().getString(R.string.tab_ospf_Area_Range),
				getResources().getString(R.string.tab_ospf_Virtual_Link),
				getResources().getString(R.string.tab_ospf_Neighbor),
				getResources().getString(R.string.tab_ospf_NBMA_Neighbor),
				getResources().getString(R.string.tab_ospf_Sham_Link),
				getResources().getString(R.string.tab_ospf_LSA),
				getResources().getString(R.string.tab_ospf_Routes)};
		
		String [] tab_services_text = {getResources().getString(R.string.tab_services_ip_service_list)};
		
		String [] tab_scheduler_text = {getResources().getString(R.string.tab_scheduler_scheduler)};
		
		String [] tab_script_text = {getResources().getString(R.string.tab_script_scripts),
				getResources().getString(R.string.tab_script_jobs),
				getResources().getString(R.string.tab_script_environment)};
		
		String [] tab_graphing_text = {getResources().getString(R.string.tab_graphing_interface_rules),
				getResources().getString(R.string.tab_graphing_queue_rules),
				getResources().getString(R.string.tab_graphing_resource_rules),
				getResources().getString(R.string.tab_graphing_interface_graphs),
				getResources().getString(R.string.tab_graphing_queue_graphs),
				getResources().getString(R.string.tab_graphing_resource_graphs)};
		
		String [] tab_log_text = {getResources().getString(R.string.tab_log_log)};
		
		String [] tab_ipv6_address_text = {getResources().getString(R.string.tab_ipv6_address_list)};
		
		String [] tab_ipv6_dhcp_client_text = {getResources().getString(R.string.tab_ipv6_dhcp_client_list)};
		
		String [] tab_ipv6_dhcp_server_text = {getResources().getString(R.string.tab_ipv6_dhcp_server_dhcp),
				getResources().getString(R.string.tab_ipv6_dhcp_server_bindings)};
		
		// The IPv6 firewall tabs reuse the IPv4 firewall labels for filter rules, mangle and
		// address lists, while their internal names stay distinct.
		String [] tab_ipv6_firewall_text = {getResources().getString(R.string.tab_firewall_filter_rules),
				getResources().getString(R.string.tab_firewall_mangle),
				getResources().getString(R.string.tab_firewall_address_lists)};
		
		String [] tab_file_text = {getResources().getString(R.string.tab_file)};
		
	  //Asignar nombre y información de tabs
	  if(numeroOpcion == R.id.menu_CAPsMAN){
		  // Each option is tested with its own if rather than an else-if chain, so every check
		  // runs and, if two ids were equal, the last match would decide. Comparing the Integer
		  // field with an int id unboxes the field.
		  tab_nombre = tab_capsman;
		  tab_text = tab_capsman_text;
	  }//end CAPsMAN  	         
	    
	  if(numeroOpcion == R.id.menu_Interface){
		  tab_nombre = tab_interfaces;
		  tab_text = tab_interfaces_text;
	  }//end Interface

	  if(numeroOpcion == R.id.menu_Wireless){
		  tab_nombre = tab_wireless;
		  tab_text = tab_wireless_text;
	  }//end Wireless  	         
	    
	  if(numeroOpcion == R.id.menu_Bridge){
		  tab_nombre = tab_bridge;
		  tab_text = tab_bridge_text;
	  }//end Bridge

	  if(numeroOpcion == R.id.menu_PPP){
		  tab_nombre = tab_ppp;
		  tab_text = tab_ppp_text;
	  }//end PPP  	         

	  if(numeroOpcion == R.id.menu_ARP){
		  tab_nombre = tab_ARP;
		  tab_text = tab_ARP_text;
	  }//end ARP  	         
	     	         
	  if(numeroOpcion == R.id.menu_Addresses){
		  tab_nombre = tab_address;
		  tab_text = tab_address_text;
	  }//end Address
	  
	  if(numeroOpcion == R.id.menu_DHCPClient){
		  tab_nombre = tab_dhcpclient;
		  tab_text = tab_dhcpclient_text;
	  }//end DHCP Client  	         
	    
	  if(numeroOpcion == R.id.menu_DHCPServer){
		  tab_nombre = tab_dhcpserver;
		  tab_text = tab_dhcpserver_text;
	  }//end DHCP Server

	  if(numeroOpcion == R.id.menu_DNS)   { 
		  tab_nombre = tab_dns;
		  tab_text = tab_dns_text;
	  }//end DNS

	  if(numeroOpcion == R.id.menu_Pool)   { 
		  tab_nombre = tab_pool;
		  tab_text = tab_pool_text;
	  }//end Pool

	  if(numeroOpcion == R.id.menu_Firewall)   { 
		  tab_nombre = tab_firewall;
		  tab_text = tab_firewall_text;
	  }//end Firewall

	  if(numeroOpcion == R.id.menu_Hostpot)   { 
		  tab_nombre = tab_hotspot;
		  tab_text = tab_hotspot_text;
	  }//end Hotspot        

	  if(numeroOpcion == R.id.menu_Neighbors)   { 
		  tab_nombre = tab_neighbor;
		  tab_text = tab_neighbor_text;
	  }//end Neighbor        

	  if(numeroOpcion == R.id.menu_Queues)   { 
		  tab_nombre = tab_queues;
		  tab_text = tab_queues_text;
	  }//end Queues  

	  if(numeroOpcion == R.id.menu_Routes)   { 
		  tab_nombre = tab_routes;
		  tab_text = tab_routes_text;
	  }//end Routes  

	  if(numeroOpcion == R.id.menu_OSPF)   { 
		  tab_nombre = tab_ospf;
		  tab_text = tab_ospf_text;
	  }//end OSPF  

	  if(numeroOpcion == R.id.menu_Services)   { 
		  tab_nombre = tab_services;
		  tab_text = tab_services_text;
	  }//end Services  

	  if(numeroOpcion == R.id.menu_Scheduler)   { 
		  tab_nombre = tab_scheduler;
		  tab_text = tab_scheduler_text;
	  }//end Scheduler  

	  if(numeroOpcion == R.id.menu_Scrip)   { 
		  tab_nombre = tab_script;
		  tab_text = tab_script_text;
	  }//end Scrip  

	  if(numeroOpcion == R.id.menu_Graphing)   { 
		  tab_nombre = tab_graphing;
		  tab_text = tab_graphing_text;
	  }//end Grahing  
	  
	  if(numeroOpcion == R.id.menu_Log)   { 
		  tab_nombre = tab_log;
		  tab_text = tab_log_text;
	  }//end Log  

	  
	  //sub opcion de IPV6
	  if(numeroOpcion == R.id.menu_Addresses_ipv6)   { 
		  // The IPv6 sub-options choose their pairs the same way as the top-level options.
		  tab_nombre = tab_ipv6_address;
		  tab_text = tab_ipv6_address_text;
	  }//end address_ipv6
	  
	  if(numeroOpcion == R.id.menu_DHCPClient_ipv6)   { 
		  tab_nombre = tab_ipv6_dhcp_client;
		  tab_text = tab_ipv6_dhcp_client_text;
	  }//end dhcp_client_ipv6
	  
	  if(numeroOpcion == R.id.menu_DHCPServer_ipv6)   { 
		  tab_nombre = tab_ipv6_dhcp_server;
		  tab_text = tab_ipv6_dhcp_server_text;
	  }//end dhcp_server_ipv6
	  
	  if(numeroOpcion == R.id.menu_Firewall_ipv6)   { 
		  tab_nombre = tab_ipv6_firewall;
		  tab_text = tab_ipv6_firewall_text;
	  }//end firewall_ipv6

	  if(numeroOpcion == R.id.menu_Files)   { 
		  tab_nombre = tab_file;
		  tab_text = tab_file_text;
	  }//end tab_file  

	  // The IPsec check comes last, so no later assignment can replace its pair.
	  if(numeroOpcion == R.id.menu_Ipsec){
		  tab_nombre = tab_ipsec;
		  tab_text = tab_ipsec_text;
	  }//end Ipsec  	     
		     
	  
	  // getTabHost returns the host from the layout set above, so setContentView must already have
	  // run at this point.
	  TabHost mTabHost = getTabHost();
	  mTabHost.getTabWidget().setShowDividers(8);

	  // With no matching option the loop and setCurrentTab are skipped, but the ad below is still
	  // created.
	  if (tab_nombre != null) {
	  
      // Tabs are added in array order, so index i of each tab equals the "numTab" extra it carries
      // and the value later given to setCurrentTab.
      for(int i=0; i<tab_nombre.length;i++){
          
          // Only the "DNS Settings" entry of the DNS option is routed to the DNS activity. For the
          // pair {"DNS Settings", "DNS Static"}, index 0 goes to DNS and index 1 goes to Detalles.
          if(numeroOpcion == R.id.menu_DNS && tab_nombre[i].trim().equals("DNS Settings") ){
              
            // The hosted activity receives the trimmed internal name, not the localized label, so
            // it can identify the tab whatever language is in use.
            Intent intent = new Intent(this, DNS.class).putExtra("tab", tab_nombre[i].trim()).putExtra("numTab", i); // configuramos nuestro intent con el texto del tab y un número para identificar cual tab es
            // Tags "tab0", "tab1" and so on are unique within this host because they come from the
            // loop index.
            TabHost.TabSpec spec =  mTabHost.newTabSpec("tab" + i);
            // Esto establece el indicador. En otras palabras, esto dibuja la imagen + texto que
            // usted ve en las pestañas.
            View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicador_md, getTabWidget(), false);
            // The indicator is inflated against the tab widget only for layout parameters;
            // attachToRoot is false because addTab attaches it.
            TextView title = (TextView) tabIndicator.findViewById(R.id.title);
            title.setText(tab_text[i]);
            spec.setIndicator(tabIndicator);
            // Using an Intent as content makes the host start that activity inside the tab.
            spec.setContent(intent);
            mTabHost.addTab(spec);
            
        	   
          }else{
            // For example, index 1 of the Interface option sends "Ethernet" (trailing spaces
            // removed) and numTab 1 to Detalles, with the label from tab_interfaces_ethernet.
            Intent intent = new Intent(this, Detalles.class).putExtra("tab", tab_nombre[i].trim()).putExtra("numTab", i); // configuramos nuestro intent con el texto del tab y un número para identificar cual tab es
            TabHost.TabSpec spec =  mTabHost.newTabSpec("tab" + i);
            // Esto establece el indicador. En otras palabras, esto dibuja la imagen + texto que
            // usted ve en las pestañas.
            View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicador_md, getTabWidget(), false);
            TextView title = (TextView) tabIndicator.findViewById(R.id.title);
            title.setText(tab_text[i]);
            spec.setIndicator(tabIndicator);
            spec.setContent(intent);
            mTabHost.addTab(spec);
          }
      }
      
      
      
      // Defaults to the first tab; Bundle.getInt also returns 0 when "numTab" is absent.
      int tabActivar = 0;
      
      if(bundle != null){
    	  tabActivar = bundle.getInt("numTab");
      }

      // TabHost ignores an index outside the range of added tabs, so a stale "numTab" leaves the
      // current selection unchanged instead of failing.
      mTabHost.setCurrentTab(tabActivar);
	  }
      
  	// Converts pixels to density-independent units for the ad width below.
  	float density = getResources().getDisplayMetrics().density;
    
  	//pubicidad AD MOB
  	LinearLayout lAds = (LinearLayout)findViewById(R.id.lAdsDetalle);
  	// This local ad view is created in code and added to the lAdsDetalle container.
  	NativeExpressAdView adView = new NativeExpressAdView(this);
  	
  	// Width in dp is the screen width in pixels divided by density, minus 10; for example, 1080 px
  	// at density 3.0 gives 360 - 10 = 350 dp, with a fixed height of 80 dp.
  	AdSize adSize  = new AdSize((int) (getResources().getDisplayMetrics().widthPixels / density) - 10, 80 );
  	adView.setAdSize(adSize);
  	adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
  	lAds.addView(adView);

  	// A default request with no targeting; loading runs asynchronously after onCreate returns.
  	AdRequest adRequest = new AdRequest.Builder().build();
  	adView.loadAd(adRequest);    


	  
	 }//end onCreate
	
	/**
	 * Its single View parameter matches the signature Android requires for a layout onClick
	 * handler.
	 */
	public void home(View btn){
		Intent i = new Intent(Modulo.this, MenuOpcionesNuevo.class);
		// With CLEAR_TOP, if MenuOpcionesNuevo is already in the task, the activities above it,
		// this one included, are finished instead of a new menu being stacked on top.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   // Back behaves like the home button, going to the menu with CLEAR_TOP instead of simply
	   // finishing this activity.
	   if (keyCode == KeyEvent.KEYCODE_BACK) {
			 Intent i = new Intent(Modulo.this, MenuOpcionesNuevo.class);
			 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(i);
			 // Returning true consumes the event, so the default back handling in super never
			 // runs; all other keys still reach super.
			 return true;
	   }else{
		   return super.onKeyDown(keyCode, event);	      
	   }
	}
	
	 /**
	  * These lifecycle overrides only delegate to the framework; each must call super, or Activity
	  * throws SuperNotCalledException.
	  */
	 @Override
	 public void onStart()
	 {
	 super.onStart();
	 }
	 @Override
	 public void onStop()
	 {
	 super.onStop();
	 }
	 @Override
	 public void onResume()
	 {
		 super.onResume();
	 }
	 @Override
	 public void onPause()
	 {
	 super.onPause();
	 }
	 @Override
	 public void onDestroy()
	 {
	 super.onDestroy();
	 
	 }
	 
	
}//end class
