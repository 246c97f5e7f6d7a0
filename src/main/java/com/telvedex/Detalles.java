/*
 * Shows the records of one router menu, chosen by the "tab" extra, in a checkable list, and sends
 * the user's actions on the checked rows to the router over the ApiConnection kept in Parametros.
 * ConsultaDetalles fills and refills the list. The remove, enable and disable buttons collect
 * record ids and pass them to DesHabEliRegistros with a mode of 2, 1 and 0. The run button and the
 * comment dialog send single command strings through ejecutarComando and the EjecutarComand task,
 * which reloads the list when the command succeeds. Every handler reads the same state: the tab
 * extra, the Adaptador behind miLista and the list's checked positions, which index the adapter's
 * current rows, filter included.
 */
package com.telvedex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.objetos.Address;
import com.telvedex.objetos.BriBridge;
import com.telvedex.objetos.BriPorts;
import com.telvedex.objetos.CAPAccessList;
import com.telvedex.objetos.CAPChannels;
import com.telvedex.objetos.CAPConfigurations;
import com.telvedex.objetos.CAPDatapaths;
import com.telvedex.objetos.CAPInterfaces;
import com.telvedex.objetos.CAPProvisioning;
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
import com.telvedex.objetos.IPRouteRoutes;
import com.telvedex.objetos.IPRouteRule;
import com.telvedex.objetos.IPRouteVRF;
import com.telvedex.objetos.IPSecGroups;
import com.telvedex.objetos.IPSecKeys;
import com.telvedex.objetos.IPSecModeConfigs;
import com.telvedex.objetos.IPSecPeers;
import com.telvedex.objetos.IPSecPolicies;
import com.telvedex.objetos.IPSecProposals;
import com.telvedex.objetos.IPSecUsers;
import com.telvedex.objetos.IPService;
import com.telvedex.objetos.IPV6Address;
import com.telvedex.objetos.IPv6DHCPClient;
import com.telvedex.objetos.NeighborsDiscovery;
import com.telvedex.objetos.OSPFArea;
import com.telvedex.objetos.OSPFAreaRanges;
import com.telvedex.objetos.OSPFInstance;
import com.telvedex.objetos.OSPFInterface;
import com.telvedex.objetos.OSPFNBMANeighbor;
import com.telvedex.objetos.OSPFNetwork;
import com.telvedex.objetos.OSPFShamLink;
import com.telvedex.objetos.OSPFVirtualLink;
import com.telvedex.objetos.PPPActiveConn;
import com.telvedex.objetos.PPPProfiles;
import com.telvedex.objetos.PPPSecrets;
import com.telvedex.objetos.PPPoEServers;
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

// Detail screen: sets up the toolbar search, the action buttons (run, add, remove,
// enable, disable, comment) and the comment dialog, plus a background task that
// sends commands to the router.
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Detalles extends Activity { 
    private AdView adView;
    private GoogleApiClient client;

    /**
     * The router connection shared through Parametros, read once in onCreate. Script runs and
     * comment changes from this screen go out on it from EjecutarComand's worker thread.
     */
    ApiConnection conn;
    /**
     * The newest ConsultaDetalles task. consultaDeta, onResume and the Back handler each replace
     * it with a new one, so a later cancel reaches only the load started last.
     */
    ConsultaDetalles consulta;

    int i = 0;
    /**
     * The comment dialog's command template; opening another comment dialog overwrites it.
     * ejecutarComando leaves the last command sent here, but each task sends its own argument.
     */
    String comando = "";

    /**
     * One progress dialog serves every EjecutarComand run: each task shows it before it starts and
     * dismisses it when it ends, so with two commands in flight the first one to finish hides it
     * for both.
     */
    private ProgressDialog dialog;

    /**
     * The launching intent's extras. The string "tab" picks the branch each handler takes, and the
     * handlers read it again at every event instead of keeping a copy; tabActivo is the one cached
     * copy.
     */
    Bundle bundle;
    /**
     * The checkable list whose checked positions every action button reads. A position indexes the
     * adapter's current rows, so with a search filter on it refers to the record shown at that
     * place.
     */
    private ListView miLista;

    /**
     * Trimmed copy of the tab extra, read only to set the visibility of the two toolbar items that
     * belong to the Users tab.
     */
    String tabActivo =  "";

    /**
     * The last command task started by ejecutarComando. Starting a new one drops the reference to
     * the old one, so onPause and Back can cancel only the newest.
     */
    EjecutarComand ejecutaCmd;

    /**
     * EditText of the comment dialog opened last. The OK listener reads the text through this
     * field, because each press of the comment button inflates a new view and stores its box here.
     */
    EditText CommentDialogo;

    /**
     * Id of the record whose comment dialog is being opened. When it is empty after the tab
     * branches, the tab has no comment command and no dialog opens.
     */
    String idCommentActivo = "";
    /**
     * The comment the record had when its dialog opened. OK sends nothing while the trimmed text
     * in the box still equals it.
     */
    String CommentActivo = "";

    /**
     * Reply rows of the last command run by EjecutarComand, as a list of string maps. The screen
     * is refreshed by starting a new load rather than from these rows.
     */
    List<Map<String,String>> rs = null;

    /**
     * The order matters: the locale goes into the resources before setContentView, so the layout
     * and every getString below come out in the chosen language; then the extras are read, the
     * list, toolbar, search and buttons are wired, and the first load starts at the very end, when
     * every handler exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Establece el lenguage seleccionado
        Resources res = getResources();
        // The display metrics are passed back unchanged; updateConfiguration takes them together
        // with the configuration.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The language code from Parametros is lowercased before it becomes a Locale, so a stored
        // ES and a stored es give the same language.
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        // setLayoutDirection exists from API 17 on and JELLY_BEAN is API 16, so the strict
        // greater-than keeps older devices from calling it; they keep their default layout
        // direction.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
            conf.setLayoutDirection(conf.locale);
        }
        // updateConfiguration pushes the new locale into this Resources object. Without it the
        // layout and the strings read below would still resolve in the language the process
        // started with.
        res.updateConfiguration(conf, dm);

        // Inflated only after the locale update, so every text the layout takes from resources is
        // in the selected language.
        setContentView(R.layout.detalles);

        // The eight labels pair server and client for PPP, PPTP, SSTP and L2TP, in that order.
        // They are read after the locale change, so they come in the selected language.
        menuPPPAdd = new String[]{getResources().getString(R.string.menu_ppp_add_ppp_server)
                ,getResources().getString(R.string.menu_ppp_add_ppp_client)
                ,getResources().getString(R.string.menu_ppp_add_pptp_server)
                ,getResources().getString(R.string.menu_ppp_add_pptp_client)
                ,getResources().getString(R.string.menu_ppp_add_sstp_server)
                ,getResources().getString(R.string.menu_ppp_add_sstp_client)
                ,getResources().getString(R.string.menu_ppp_add_l2tp_server)
                ,getResources().getString(R.string.menu_ppp_add_l2tp_client)};

        // Taken from Parametros once; if another screen replaces the connection there later, this
        // activity keeps the one it read here until it is created again.
        conn = Parametros.getConn();

        // The launching intent must carry extras with a "tab" string. Without them, bundle or the
        // tab value is null and the calls below throw a NullPointerException before the screen
        // comes up.
        bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when numTab is absent, so a launch without a tab number stores 0
        // in Parametros.
        Parametros.setNumTabActivo(bundle.getInt("numTab"));

        // Trimmed here for the toolbar items; the handlers below read the extra again and compare
        // it in their own way.
        tabActivo = bundle.getString("tab").trim();

        // Created once and reused by every command task, with the localized running text as its
        // message.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.running));
        // Cancelable, so the user can close the dialog while a command runs. No cancel listener is
        // set, so closing it that way leaves the command task running.
        dialog.setCancelable(true);


        miLista = (ListView)findViewById(R.id.listaDetalles);
        // Until the first load replaces it, an empty list answers the search.
        miLista.setAdapter(new Adaptador(this, R.layout.linea1, new ArrayList<Object>()) {
            @Override
            public void vAdaptador(Object registro, View vista) {
            }
        });

        // A long press opens the record in Add to edit it, on the tabs whose form can edit; a tap
        // keeps checking rows for the toolbar actions. Add reads the tab and the record from
        // Parametros.
        miLista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Returning true consumes the long press, so the row is not also toggled as a tap.
            // Returning false on every other tab leaves the gesture to the list's normal handling.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Read again and trimmed at each long press, the same way the Add button reads it.
                String tab = bundle.getString("tab").trim();
                // Nine tabs open the editing form. The Add button accepts these nine plus Address
                // List, ARP List, DHCP Client and Address Lists, so those four can be created from
                // this screen but not opened for editing.
                if (tab.equals("Users") || tab.equals("IP Bindings") || tab.equals("Secrets") || tab.equals("DNS Static") || tab.equals("Access List") || tab.equals("VLAN") || tab.equals("Bridge") || tab.equals("Ports") || tab.equals("Simple Queues")) {
                    Parametros.setTabActivo(tab);
                    // The record object itself goes to Parametros, taken from the adapter at the
                    // pressed position, so with a search filter on it is the row as shown, not the
                    // row at that index of the full list.
                    Parametros.setEditando(parent.getItemAtPosition(position));
                    Intent i = new Intent(Detalles.this, Add.class);
                    // If an Add screen is already in the task, CLEAR_TOP closes it and everything
                    // above it before the new one starts, so forms do not pile up on the back
                    // stack.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("tab", tab);
                    // The editar extra is the only difference from the intent the Add button
                    // builds, which leaves it out.
                    i.putExtra("editar", true);
                    startActivity(i);
                    return true;
                }
                return false;
            }
        });


        //Establece el Toolbar(actionBar)
        Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The items looked up below must exist in menu_detalle: findItem returns null for an id
        // that is not in the menu, and the call made on the result would then throw.
        mActionBarToolbar.inflateMenu(R.menu.menu_detalle);

        // Statistics and the map of the hotspot users read the Users list that ConsultaDetalles
        // leaves in Parametros, so their items are shown on that tab only.
        mActionBarToolbar.getMenu().findItem(R.id.action_estadisticas_hsuser).setVisible(tabActivo.equals("Users"));
        mActionBarToolbar.getMenu().findItem(R.id.action_mapa_hsuser).setVisible(tabActivo.equals("Users"));
        // Only the two hotspot-user items are handled here. Every other item, search included,
        // gets false, so the toolbar's default handling runs for it.
        mActionBarToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_estadisticas_hsuser) {
                    startActivity(new Intent(Detalles.this, EstadisticasHSUser.class));
                    return true;
                } else if (item.getItemId() == R.id.action_mapa_hsuser) {
                    // With "data" MapaOSM plots every user instead of one point.
                    Intent i = new Intent(Detalles.this, MapaOSM.class);
                    i.putExtra("data", true);
                    startActivity(i);
                    return true;
                }
                // False tells the toolbar this listener did not handle the item, which leaves the
                // search item free to expand its view.
                return false;
            }
        });

        //Establece el Boton de buscar
        final MenuItem searchItem = mActionBarToolbar.getMenu().findItem(R.id.action_search);

        // getSearchableInfo returns null when the activity declares no searchable metadata; the
        // query listener below does the filtering either way.
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // The search item's action view must be a support SearchView, or this cast throws; a null
        // action view would fail on the call that follows.
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        // Each keystroke refilters the current adapter by text and tab, and submit does the same.
        // Both return true, so the SearchView does not launch a search on its own. miLista holds an
        // Adaptador from onCreate on.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Typing abc calls this three times, with a, ab and abc, and each call filters and
            // redraws the list once.
            @Override
            public boolean onQueryTextChange(String newText) {
                String tab = bundle.getString("tab").trim();
                Adaptador data = (Adaptador) miLista.getAdapter();
                // The checks are positions, which the filter gives to other records.
                miLista.clearChoices();
                data.filtar(newText, tab);
                // The notify call after filtar makes the list redraw from the adapter's new
                // contents.
                data.notifyDataSetChanged();

                return true;
            }

            // Submit filters again with the final text; the change callback has by then run for
            // each keystroke, so the list already matches it.
            @Override
            public boolean onQueryTextSubmit(String query) {
                String tab = bundle.getString("tab").trim();
                Adaptador data = (Adaptador) miLista.getAdapter();
                data.filtar(query, tab);
                ((Adaptador) miLista.getAdapter()).notifyDataSetChanged();
                return true;
            }
        });


        // The run handler needs the checked rows to be SLScripts records, the class the Scripts
        // tab holds; for a row of any other class the cast in its loop throws ClassCastException.
        btnRun = (TextView)findViewById(R.id.btnRun);
        btnRun.setOnClickListener(new View.OnClickListener() {

            // Starts the checked scripts, one command per row; it never asks for confirmation.
            @Override
            public void onClick(View v) {
                // A row that is unchecked again can stay in this array with the value false, so
                // the loop below tests each value and keeps only keys stored as true.
                SparseBooleanArray selec = miLista.getCheckedItemPositions();
                // With no entries nothing runs. When every entry is false the loops below go over
                // an empty list and nothing is sent.
                if (selec.size() > 0){

                    List pos = new ArrayList();

                    // SparseBooleanArray keeps its keys in ascending order, so for entries
                    // {1:true, 3:false, 4:true} pos becomes [1, 4] and the scripts start in list
                    // order.
                    for (int i = 0; i < selec.size(); i++) {
                        int key = selec.keyAt(i);
                        if (selec.get(key)){
                            pos.add(key);
                        }
                    }

                    // getItem reads the adapter's current rows, so with a filter on, position 0 is
                    // the first row the user sees.
                    Adaptador data = (Adaptador) miLista.getAdapter();

                    for (int i = 0; i < pos.size(); i++) {
                        // pos holds boxed Integers; the toString and valueOf round trip turns each
                        // back into an int index, 4 to "4" to 4.
                        SLScripts ipB = (SLScripts)data.getItem(Integer.valueOf(pos.get(i).toString()));
                        // One ejecutarComando per checked row, so each script gets its own task,
                        // its own showing of the progress dialog and, if it succeeds, its own
                        // reload: two checked rows give two commands and up to two loads.
                        ejecutarComando("/system/script/run .id=" + ipB.getId());
                    }
                }
            }
        });

        // The Add button only opens forms or menus; it sends nothing to the router by itself.
        btnAdd = (TextView)findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String tab = bundle.getString("tab").trim();

                // Thirteen tabs go straight to the generic Add form. InterfacePPP and InterfaceW
                // show a type menu first, and every other tab only shows a coming-soon toast.
                if (tab.equals("Secrets") || tab.equals("Address List") || tab.equals("ARP List") || tab.equals("DHCP Client") || tab.equals("Users") || tab.equals("IP Bindings") || tab.equals("Address Lists") || tab.equals("DNS Static") || tab.equals("Access List") || tab.equals("VLAN") || tab.equals("Bridge") || tab.equals("Ports") || tab.equals("Simple Queues")) {
                    // Add and its LayoutAdd read the tab from Parametros, not from the extra.
                    Parametros.setTabActivo(tab);
                    Intent i = new Intent(Detalles.this, Add.class);
                    // CLEAR_TOP as in the long press, so a form left open earlier is closed rather
                    // than stacked; no editar extra is set here.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("tab", tab);
                    startActivity(i);
                }else{
                    // PPP interfaces come in several kinds, so a popup anchored to the Add button
                    // picks the kind to create before Add opens.
                    if (tab.equals("InterfacePPP")) {
                        PopupMenu popup = new PopupMenu(Detalles.this, btnAdd);
                        popup.getMenuInflater().inflate(R.menu.menu_ppp_add_interface, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                // conti turns true only for the pptp, sstp, l2tp, ovpn and pppoe
                                // server items. The client items and the plain PPP server item
                                // show the coming-soon toast and open nothing.
                                boolean conti = false;
                                // tabActivoSub keeps its empty start value on the toast branches,
                                // and it is stored in Parametros only when conti is true.
                                String tabActivoSub = "";
                                if (item.getItemId() == R.id.add_ppp_server) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.coming_soon), Toast.LENGTH_LONG).show();
                                } else if (item.getItemId() == R.id.add_ppp_client) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.coming_soon), Toast.LENGTH_LONG).show();
                                } else if (item.getItemId() == R.id.add_pptp_client) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.coming_soon), Toast.LENGTH_LONG).show();
                                } else if (item.getItemId() == R.id.add_pptp_server) {
                                    // Each sub-tab name is a lowercase protocol followed by
                                    // _server; this value, like the four others, is the only thing
                                    // that tells Add which kind was picked.
                                    tabActivoSub = "pptp_server";
                                    conti = true;
                                } else if (item.getItemId() == R.id.add_sstp_client) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.coming_soon), Toast.LENGTH_LONG).show();
                                } else if (item.getItemId() == R.id.add_sstp_server) {
                                    tabActivoSub = "sstp_server";
                                    conti = true;
                                } else if (item.getItemId() == R.id.add_l2tp_client) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.coming_soon), Toast.LENGTH_LONG).show();
                                } else if (item.getItemId() == R.id.add_l2tp_server) {
                                    tabActivoSub = "l2tp_server";
                                    conti = true;
                                } else if (item.getItemId() == R.id.add_ovpn_client) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.coming_soon), Toast.LENGTH_LONG).show();
                                } else if (item.getItemId() == R.id.add_ovpn_server) {
                                    tabActivoSub = "ovpn_server";
                                    conti = true;
                                } else if (item.getItemId() == R.id.add_pppoe_client) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.coming_soon), Toast.LENGTH_LONG).show();
                                } else if (item.getItemId() == R.id.add_pppoe_server) {
                                    tabActivoSub = "pppoe_server";
                                    conti = true;
                                }
                                if (conti){
                                    // The sub-tab and the tab both go into Parametros before
                                    // startActivity, so they are already set when Add is created.
                                    Parametros.setTabActivoSub(tabActivoSub);
                                    Parametros.setTabActivo("InterfacePPP");
                                    Intent i = new Intent(Detalles.this, Add.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    i.putExtra("tab", "InterfacePPP");
                                    startActivity(i);
                                }
                                // True marks the click handled for every item, the toast-only ones
                                // included; the popup closes after any choice.
                                return true;
                            }
                        });
                        popup.show();
                    }else if(tab.equals("InterfaceW")){
                        PopupMenu popup = new PopupMenu(Detalles.this, btnAdd);
                        popup.getMenuInflater().inflate(R.menu.menu_wireless_add_interface, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.coming_soon), Toast.LENGTH_LONG).show();

                                return true;
                            }
                        });
                        popup.show();
                    }else {
                        // Tabs outside the form list and the two interface menus, Routes or
                        // Scheduler for instance, get only a toast; Add is not started for them.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.coming_soon), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Removal collects the ids of the checked rows and starts DesHabEliRegistros with mode 2,
        // the value only this handler passes; enable passes 1 and disable passes 0, with the tab
        // label and id list built the same way.
        btnRemove = (TextView)findViewById(R.id.btnRemove);
        btnRemove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same collection as the run button: keys stored as true, in ascending order.
                SparseBooleanArray selec = miLista.getCheckedItemPositions();
                if (selec.size() > 0){

                    List pos = new ArrayList();

                    for (int i = 0; i < selec.size(); i++) {
                        int key = selec.keyAt(i);
                        if (selec.get(key)){
                            pos.add(key);
                        }
                    }

                    // getItem reads the adapter's current rows, so each checked position maps to
                    // the record shown at that place, with any filter applied.
                    Adaptador data = (Adaptador) miLista.getAdapter();
                    // ids holds each checked record's getId value, in the order of the checked
                    // positions.
                    List ids = new ArrayList();

                    // Tab labels are matched exactly and case-sensitively, so Servers never
                    // catches PPPoE Servers, which has its own branch below. Hotspot servers can
                    // be removed, enabled and disabled, but the comment handler has no branch for
                    // them.
                    if (bundle.getString("tab").equals("Servers")) {
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSServers ipB = (HSServers)data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        // DesHabEliRegistros gets this activity in its first and fourth arguments,
                        // the raw tab label, the id list and the mode; every branch of this chain
                        // passes the same values except for the ids.
                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Server Profiles")) {
                        // Server Profiles appear only in this removal chain; the enable, disable
                        // and comment handlers have no branch for them, so those buttons do
                        // nothing on this tab.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSServerProfiles ipB = (HSServerProfiles)data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Users")){
                        // Hotspot users, as HSUsers records; IPsec users sit under the separate
                        // IPSecUsers label further down. This tab is covered by every action
                        // button and by the long-press editor.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSUsers ipB = (HSUsers) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("User Profiles")){
                        // Like Server Profiles, hotspot user profiles can only be removed from
                        // this screen.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSUserProfiles ipB = (HSUserProfiles) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Active")){
                        // Active differs from Active Connections, the PPP list further down,
                        // because equals compares the whole string; the rows here are HSActive
                        // records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSActive ipB = (HSActive) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Hosts")){
                        // Hosts rows are HSHosts records, and removal is the only action this
                        // screen has for them.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSHosts ipB = (HSHosts) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IP Bindings")){
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSIpBindings ipB = (HSIpBindings) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Cookies")){
                        // Cookies rows, HSCookies, are handled only by this removal chain.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSCookies ipB = (HSCookies) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Filter Rules")){
                        // Firewall filter rules take every list action; the rows must be
                        // FWFilterRule records, the same class the comment branch reads.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWFilterRule ipB = (FWFilterRule) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("NAT")){
                        // NAT rules are covered by all four list actions; the comment dialog
                        // titles them by source address.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWNat ipB = (FWNat) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Mangle")){
                        // Mangle rules, like NAT rules, are titled by source address when
                        // commented.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWMangle ipB = (FWMangle) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Address Lists")){
                        // Address Lists, plural, holds firewall address-list entries as
                        // FWAddressList records. It differs from Address List, singular, by its
                        // last letter only, and the exact match keeps the two apart.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWAddressList ipB = (FWAddressList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Address List")){
                        // Address List, singular, holds interface addresses as Address records;
                        // their comment command goes to /ip/address, not to the firewall lists.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            Address ipB = (Address) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("EoIP Tunnel")){
                        // EoIP tunnels as ILEoIPTunel records; the enable, disable and comment
                        // branches read the same class.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILEoIPTunel ipB = (ILEoIPTunel) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IP Tunnel")){
                        // IP tunnels as ILIPTunnel records; their comment command goes to the
                        // /interface/ipip path.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILIPTunnel ipB = (ILIPTunnel) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("VLAN")){
                        // VLAN interfaces as ILVLAN records; a long press on this tab also opens
                        // them for editing.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILVLAN ipB = (ILVLAN) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfacePPP")){
                        // PPP interfaces are the one removal branch that sends more than the id;
                        // the enable and disable branches for this tab send the bare id.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILInterface ipB = (ILInterface) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            // Each entry is the id, then ==, then the type lowercased with spaces
                            // turned into hyphens: id 7 with type PPTP Server gives
                            // 7==pptp-server.
                            ids.add(ipB.getId() + "==" + ipB.getType().toLowerCase().replace(" ","-"));
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("PPPoE Servers")){
                        // PPPoE servers can be removed, enabled and disabled; the comment handler
                        // has no branch for them.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            PPPoEServers ipB = (PPPoEServers) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Secrets")){
                        // PPP secrets are covered by every list action, the long-press editor and
                        // the Add form.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            PPPSecrets ipB = (PPPSecrets) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Profiles")){
                        // Profiles means PPP profiles here, PPPProfiles records; the hotspot ones
                        // use the longer Server Profiles and User Profiles labels. They can be
                        // removed and commented, but not enabled or disabled.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            PPPProfiles ipB = (PPPProfiles) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Active Connections")){
                        // Active Connections rows, PPPActiveConn, are handled only by removal.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            PPPActiveConn ipB = (PPPActiveConn) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Simple Queues")){
                        // Simple queues can also be commented, enabled, disabled, edited by long
                        // press and created through Add.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            QUSimple ipB = (QUSimple) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Queue Tree")){
                        // Queue tree entries take the same four list actions as simple queues, but
                        // no long-press editing and no Add form.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            QUTree ipB = (QUTree) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Queue Type")){
                        // Queue types, QUType records, can only be removed from this screen.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            QUType ipB = (QUType) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DHCP Client")){
                        // DHCP clients as DHCPClient records; the comment dialog titles them by
                        // interface.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DHCPClient ipB = (DHCPClient) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DHCP")){
                        // DHCP alone holds DHCP records; the exact match keeps it apart from DHCP
                        // Client above and DHCPv6_Client below. Removal, enable and disable cover
                        // it; the comment handler does not.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DHCP ipB = (DHCP) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Networks")){
                        // Networks, plural, is the DHCP server network list; Network, singular, is
                        // the OSPF list further down.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DHCPServerNetworks ipB = (DHCPServerNetworks) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Leases")){
                        // DHCP leases as DHCPServerLeases records; all four list actions cover
                        // them.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DHCPServerLeases ipB = (DHCPServerLeases) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Pools")){
                        // Address pools, IPPool records, can only be removed from this screen.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPPool ipB = (IPPool) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("ARP List")){
                        // ARP entries as IPARPList records; the comment branch reads getComment
                        // for this class instead of getComentario.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPARPList ipB = (IPARPList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Routes")) {
                        // Routes as IPRouteRoutes records; the comment dialog titles them by
                        // destination address.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++) {
                            IPRouteRoutes ipB = (IPRouteRoutes) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Rules")){
                        // Rules holds IPRouteRule records; Interface Rules, further down, is a
                        // separate label with its own class.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPRouteRule ipB = (IPRouteRule) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("VRF")){
                        // VRF entries as IPRouteVRF records; their comment title uses the routing
                        // mark, as routing rules do.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPRouteVRF ipB = (IPRouteVRF) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Scheduler")){
                        // Scheduler entries take every list action.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            Scheduler ipB = (Scheduler) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Scripts")){
                        // Scripts can be removed here and started with the run button, which casts
                        // to the same SLScripts class; enable, disable and comment have no branch
                        // for them.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            SLScripts ipB = (SLScripts) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Jobs")){
                        // Jobs, SLJobs records, are handled only by removal.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            SLJobs ipB = (SLJobs) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Environment")){
                        // Environment entries, SLEnvironment records, are handled only by removal.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            SLEnvironment ipB = (SLEnvironment) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Interface Rules")){
                        // Interface Rules, GRAInterfaceR records, are handled only by removal.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            GRAInterfaceR ipB = (GRAInterfaceR) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DNS Static")){
                        // Static DNS entries are also edited by long press and created through the
                        // Add form.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DNSStatic ipB = (DNSStatic) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Access List")){
                        // Access List without a suffix holds WAccessList records; the CAP access
                        // list uses the label Access ListCAP.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WAccessList ipB = (WAccessList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Registration")){
                        // Registration holds WRegistration records and differs from Registration
                        // Table further down; only removal handles it.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WRegistration ipB = (WRegistration) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Connect List")){
                        // Connect list entries as WConnectList records; the comment dialog titles
                        // them by MAC address.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WConnectList ipB = (WConnectList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Security Profile")){
                        // Security Profile, singular, holds WSecurityProfiles records and can only
                        // be removed; Security Cfg. is a different label with CAPSecurity records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WSecurityProfiles ipB = (WSecurityProfiles) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Channels")){
                        // Channels holds WChannels records; ChannelsCAP, covered further down,
                        // holds the CAP channel list.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WChannels ipB = (WChannels) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Bridge")){
                        // Bridges as BriBridge records; they are also edited by long press and
                        // created through Add.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            BriBridge ipB = (BriBridge) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Ports")){
                        // Bridge ports as BriPorts records; the comment dialog titles them by
                        // interface.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            BriPorts ipB = (BriPorts) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfacesCAP")){
                        // CAP interfaces as CAPInterfaces records; the CAP comment branches read
                        // getComment rather than getComentario.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPInterfaces ipB = (CAPInterfaces) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Provisioning")){
                        // CAP provisioning rules; the comment dialog titles them by radio MAC.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPProvisioning ipB = (CAPProvisioning) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Configurations")){
                        // CAP configurations can be removed and commented, but not enabled or
                        // disabled.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPConfigurations ipB = (CAPConfigurations) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("ChannelsCAP")){
                        // ChannelsCAP holds CAPChannels records; removal and comment only.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPChannels ipB = (CAPChannels) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Datapaths")){
                        // CAP datapaths: removal and comment only.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPDatapaths ipB = (CAPDatapaths) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Security Cfg.")){
                        // Security Cfg. ends in a dot, which the exact match requires; CAPSecurity
                        // records, removal and comment only.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPSecurity ipB = (CAPSecurity) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Access ListCAP")){
                        // The CAP access list, CAPAccessList records, is covered by all four list
                        // actions.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPAccessList ipB = (CAPAccessList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Remote Cap")){
                        // Remote Cap entries, CAPRemoteCap records, are handled only by removal.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPRemoteCap ipB = (CAPRemoteCap) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Registration Table")){
                        // Registration Table holds CAPRegistration records and is handled only by
                        // removal.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPRegistration ipB = (CAPRegistration) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfaceOSPF")){
                        // InterfaceOSPF carries a suffix, so it never meets the plain Interface
                        // label; it can be removed, enabled and disabled, but not commented.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFInterface ipB = (OSPFInterface) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Instance")){
                        // OSPF instances are covered by every list action and titled by name when
                        // commented.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFInstance ipB = (OSPFInstance) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Network")){
                        // Network, singular, holds OSPFNetwork records; Networks above is the DHCP
                        // list.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFNetwork ipB = (OSPFNetwork) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Area")){
                        // OSPF areas are covered by every list action and titled by name when
                        // commented.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFArea ipB = (OSPFArea) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Area Range")){
                        // Area Range holds OSPFAreaRanges records; their comment title shows the
                        // range.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFAreaRanges ipB = (OSPFAreaRanges) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Virtual Link")){
                        // OSPF virtual links can be removed, enabled and disabled; the comment
                        // handler has no branch for them.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFVirtualLink ipB = (OSPFVirtualLink) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("NBMA Neighbor")){
                        // NBMA neighbors are covered by every list action and titled by address
                        // when commented.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFNBMANeighbor ipB = (OSPFNBMANeighbor) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Sham Link")){
                        // Sham links are covered by every list action; their comment title joins
                        // area, source and destination.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFShamLink ipB = (OSPFShamLink) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("AddressIPV6")){
                        // IPv6 addresses are covered by every list action.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPV6Address ipB = (IPV6Address) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DHCPv6_Client")){
                        // DHCPv6 clients can be removed, enabled and disabled; the comment handler
                        // has no branch for them.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPv6DHCPClient ipB = (IPv6DHCPClient) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("File_List")){
                        // File_List holds Files records, and removal is the only action this
                        // screen has for them.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            Files ipB = (Files) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecPolicies")){
                        // IPsec policies are covered by every list action; their comment title
                        // shows source and destination.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecPolicies ipB = (IPSecPolicies) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecGroups")){
                        // IPsec groups can only be removed from this screen.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecGroups ipB = (IPSecGroups) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecPeers")){
                        // IPsec peers are covered by every list action and titled by address when
                        // commented.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecPeers ipB = (IPSecPeers) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecModeConfigs")){
                        // IPsec mode configs can be removed, enabled and disabled, but not
                        // commented.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecModeConfigs ipB = (IPSecModeConfigs) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecProposals")){
                        // IPsec proposals can be removed, enabled and disabled, but not commented.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecProposals ipB = (IPSecProposals) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecKeys")){
                        // IPsec keys can only be removed from this screen.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecKeys ipB = (IPSecKeys) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecUsers")){
                        // IPsec users can only be removed. A tab that matches no branch of this
                        // chain, Service Ports or Ethernet for instance, starts no task, and the
                        // press has no effect.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecUsers ipB = (IPSecUsers) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 2);
                        deshabeli.execute("");
                    }
                }
            }
        });

        // Enable and disable cover exactly the same tabs. That set differs from removal: Service
        // Ports, Interface, Ethernet, Discovery Interfaces, IP Service List and InterfaceW appear
        // in these two handlers only, while lists such as Server Profiles, Scripts, Pools or
        // Profiles are missing here.
        btnEnable = (TextView)findViewById(R.id.btnEnable);
        btnEnable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checked positions are collected exactly as for removal, true entries only,
                // in ascending order.
                SparseBooleanArray selec = miLista.getCheckedItemPositions();
                if (selec.size() > 0){

                    List pos = new ArrayList();

                    for (int i = 0; i < selec.size(); i++) {
                        int key = selec.keyAt(i);
                        if (selec.get(key)){
                            pos.add(key);
                        }
                    }

                    // The records come from the adapter's current rows, so the enabled entries are
                    // the ones the user sees checked.
                    Adaptador data = (Adaptador) miLista.getAdapter();
                    List ids = new ArrayList();

                    if (bundle.getString("tab").equals("Servers")) {
                        // Hotspot servers; their ids go out in checked-position order, lowest
                        // position first.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSServers ipB = (HSServers)data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        // 1 is the mode value that only the enable handler passes; the tab label
                        // and the id list are built the same way as for removal.
                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Users")){
                        // Hotspot users as HSUsers records; the same cast as in the removal and
                        // comment branches.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSUsers ipB = (HSUsers) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IP Bindings")){
                        // Hotspot IP bindings, enabled by the ids the rows return.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSIpBindings ipB = (HSIpBindings) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Filter Rules")){
                        // Filter rules as FWFilterRule records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWFilterRule ipB = (FWFilterRule) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("NAT")){
                        // NAT rules as FWNat records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWNat ipB = (FWNat) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Mangle")){
                        // Mangle rules as FWMangle records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWMangle ipB = (FWMangle) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Service Ports")){
                        // Service Ports appears only in enable and disable; removal and comment
                        // have no branch, so these entries can be switched but not deleted from
                        // this screen.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWServicePorts ipB = (FWServicePorts) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Address Lists")){
                        // Address Lists, plural, holds firewall address-list entries as
                        // FWAddressList records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWAddressList ipB = (FWAddressList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Address List")){
                        // Address List, singular, holds interface addresses as Address records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            Address ipB = (Address) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Interface")){
                        // The generic Interface list can be enabled, disabled and commented, but
                        // not removed; its rows are ILInterface records, the class InterfacePPP
                        // uses too.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILInterface ipB = (ILInterface) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Ethernet")){
                        // Ethernet ports, like the generic interfaces, are switched and commented
                        // but never removed here.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILEthernet ipB = (ILEthernet) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("EoIP Tunnel")){
                        // EoIP tunnels as ILEoIPTunel records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILEoIPTunel ipB = (ILEoIPTunel) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IP Tunnel")){
                        // IP tunnels as ILIPTunnel records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILIPTunnel ipB = (ILIPTunnel) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("VLAN")){
                        // VLAN interfaces as ILVLAN records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILVLAN ipB = (ILVLAN) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfacePPP")){
                        // Unlike removal, enabling a PPP interface sends only the id, with no type
                        // suffix.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILInterface ipB = (ILInterface) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("PPPoE Servers")){
                        // PPPoE servers as PPPoEServers records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            PPPoEServers ipB = (PPPoEServers) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Secrets")){
                        // PPP secrets as PPPSecrets records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            PPPSecrets ipB = (PPPSecrets) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Simple Queues")){
                        // Simple queues as QUSimple records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            QUSimple ipB = (QUSimple) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Queue Tree")){
                        // Queue tree entries as QUTree records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            QUTree ipB = (QUTree) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DHCP Client")){
                        // DHCP clients as DHCPClient records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DHCPClient ipB = (DHCPClient) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DHCP")){
                        // DHCP servers as DHCP records; the exact match keeps this apart from DHCP
                        // Client.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DHCP ipB = (DHCP) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Leases")){
                        // DHCP leases as DHCPServerLeases records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DHCPServerLeases ipB = (DHCPServerLeases) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Discovery Interfaces")){
                        // Discovery Interfaces holds NeighborsDiscovery records and is covered
                        // only by enable and disable.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            NeighborsDiscovery ipB = (NeighborsDiscovery) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("ARP List")){
                        // ARP entries as IPARPList records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPARPList ipB = (IPARPList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Routes")){
                        // Routes as IPRouteRoutes records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPRouteRoutes ipB = (IPRouteRoutes) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Rules")){
                        // Routing rules as IPRouteRule records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPRouteRule ipB = (IPRouteRule) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("VRF")){
                        // VRF entries as IPRouteVRF records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPRouteVRF ipB = (IPRouteVRF) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IP Service List")){
                        // IP services are covered only by enable and disable; no removal or
                        // comment branch exists for them.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPService ipB = (IPService) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Scheduler")){
                        // Scheduler entries as Scheduler records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            Scheduler ipB = (Scheduler) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DNS Static")){
                        // Static DNS entries as DNSStatic records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DNSStatic ipB = (DNSStatic) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfaceW")){
                        // Wireless interfaces, WInterface records, can be switched and commented;
                        // removal has no branch for them, and Add only shows the wireless type
                        // menu.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WInterface ipB = (WInterface) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Access List")){
                        // The wireless access list as WAccessList records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WAccessList ipB = (WAccessList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Connect List")){
                        // Connect list entries as WConnectList records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WConnectList ipB = (WConnectList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Channels")){
                        // Wireless channels as WChannels records; ChannelsCAP has no enable
                        // branch.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WChannels ipB = (WChannels) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Bridge")){
                        // Bridges as BriBridge records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            BriBridge ipB = (BriBridge) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Ports")){
                        // Bridge ports as BriPorts records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            BriPorts ipB = (BriPorts) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfacesCAP")){
                        // CAP interfaces as CAPInterfaces records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPInterfaces ipB = (CAPInterfaces) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Provisioning")){
                        // CAP provisioning rules as CAPProvisioning records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPProvisioning ipB = (CAPProvisioning) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Access ListCAP")){
                        // The CAP access list, under its own Access ListCAP label.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPAccessList ipB = (CAPAccessList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfaceOSPF")){
                        // OSPF interfaces as OSPFInterface records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFInterface ipB = (OSPFInterface) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Instance")){
                        // OSPF instances as OSPFInstance records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFInstance ipB = (OSPFInstance) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Network")){
                        // OSPF networks; the singular label keeps them apart from the DHCP
                        // Networks list.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFNetwork ipB = (OSPFNetwork) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Area")){
                        // OSPF areas as OSPFArea records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFArea ipB = (OSPFArea) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Area Range")){
                        // OSPF area ranges as OSPFAreaRanges records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFAreaRanges ipB = (OSPFAreaRanges) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Virtual Link")){
                        // OSPF virtual links as OSPFVirtualLink records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFVirtualLink ipB = (OSPFVirtualLink) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("NBMA Neighbor")){
                        // NBMA neighbors as OSPFNBMANeighbor records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFNBMANeighbor ipB = (OSPFNBMANeighbor) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Sham Link")){
                        // Sham links as OSPFShamLink records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFShamLink ipB = (OSPFShamLink) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("AddressIPV6")){
                        // IPv6 addresses as IPV6Address records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPV6Address ipB = (IPV6Address) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DHCPv6_Client")){
                        // DHCPv6 clients as IPv6DHCPClient records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPv6DHCPClient ipB = (IPv6DHCPClient) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecPolicies")){
                        // IPsec policies as IPSecPolicies records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecPolicies ipB = (IPSecPolicies) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecPeers")){
                        // IPsec peers as IPSecPeers records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecPeers ipB = (IPSecPeers) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecModeConfigs")){
                        // IPsec mode configs as IPSecModeConfigs records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecModeConfigs ipB = (IPSecModeConfigs) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecProposals")){
                        // IPsec proposals as IPSecProposals records; a tab that matches none of
                        // these branches starts no task.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecProposals ipB = (IPSecProposals) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 1);
                        deshabeli.execute("");
                    }
                }
            }
        });

        // Disable mirrors enable branch for branch, differing only in the mode value it passes.
        btnDisable = (TextView)findViewById(R.id.btnDisable);
        btnDisable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same collection of true positions as the other buttons.
                SparseBooleanArray selec = miLista.getCheckedItemPositions();
                if (selec.size() > 0){

                    List pos = new ArrayList();

                    for (int i = 0; i < selec.size(); i++) {
                        int key = selec.keyAt(i);
                        if (selec.get(key)){
                            pos.add(key);
                        }
                    }

                    Adaptador data = (Adaptador) miLista.getAdapter();
                    List ids = new ArrayList();

                    if (bundle.getString("tab").equals("Servers")) {
                        // Hotspot servers; checked rows that the user unchecked again are left out
                        // by the value test above.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSServers ipB = (HSServers)data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        // 0 is the mode value that only the disable handler passes.
                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Users")){
                        // Hotspot users as HSUsers records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSUsers ipB = (HSUsers) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IP Bindings")){
                        // Hotspot IP bindings as HSIpBindings records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            HSIpBindings ipB = (HSIpBindings) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Filter Rules")){
                        // Filter rules as FWFilterRule records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWFilterRule ipB = (FWFilterRule) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("NAT")){
                        // NAT rules as FWNat records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWNat ipB = (FWNat) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Mangle")){
                        // Mangle rules as FWMangle records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWMangle ipB = (FWMangle) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Service Ports")){
                        // Service Ports, switched here and in enable only.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWServicePorts ipB = (FWServicePorts) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Address Lists")){
                        // Firewall address-list entries, plural label.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            FWAddressList ipB = (FWAddressList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Address List")){
                        // Interface addresses, singular label, as Address records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            Address ipB = (Address) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Interface")){
                        // Generic interfaces; disable and enable cover them, removal does not.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILInterface ipB = (ILInterface) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Ethernet")){
                        // Ethernet ports as ILEthernet records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILEthernet ipB = (ILEthernet) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("EoIP Tunnel")){
                        // EoIP tunnels as ILEoIPTunel records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILEoIPTunel ipB = (ILEoIPTunel) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IP Tunnel")){
                        // IP tunnels as ILIPTunnel records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILIPTunnel ipB = (ILIPTunnel) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("VLAN")){
                        // VLAN interfaces as ILVLAN records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILVLAN ipB = (ILVLAN) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfacePPP")){
                        // PPP interfaces are disabled by the bare id, as in enable; only removal
                        // adds the type suffix.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            ILInterface ipB = (ILInterface) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("PPPoE Servers")){
                        // PPPoE servers as PPPoEServers records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            PPPoEServers ipB = (PPPoEServers) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Secrets")){
                        // PPP secrets as PPPSecrets records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            PPPSecrets ipB = (PPPSecrets) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Simple Queues")){
                        // Simple queues as QUSimple records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            QUSimple ipB = (QUSimple) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Queue Tree")){
                        // Queue tree entries as QUTree records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            QUTree ipB = (QUTree) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DHCP Client")){
                        // DHCP clients as DHCPClient records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DHCPClient ipB = (DHCPClient) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DHCP")){
                        // DHCP servers as DHCP records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DHCP ipB = (DHCP) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Leases")){
                        // DHCP leases as DHCPServerLeases records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DHCPServerLeases ipB = (DHCPServerLeases) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Discovery Interfaces")){
                        // Neighbor discovery interfaces, covered only by enable and disable.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            NeighborsDiscovery ipB = (NeighborsDiscovery) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("ARP List")){
                        // ARP entries as IPARPList records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPARPList ipB = (IPARPList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Routes")){
                        // Routes as IPRouteRoutes records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPRouteRoutes ipB = (IPRouteRoutes) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Rules")){
                        // Routing rules as IPRouteRule records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPRouteRule ipB = (IPRouteRule) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("VRF")){
                        // VRF entries as IPRouteVRF records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPRouteVRF ipB = (IPRouteVRF) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IP Service List")){
                        // IP services as IPService records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPService ipB = (IPService) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IP Service List")){
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPService ipB = (IPService) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Scheduler")){
                        // Scheduler entries as Scheduler records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            Scheduler ipB = (Scheduler) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DNS Static")){
                        // Static DNS entries as DNSStatic records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            DNSStatic ipB = (DNSStatic) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfaceW")){
                        // Wireless interfaces as WInterface records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WInterface ipB = (WInterface) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Access List")){
                        // The wireless access list as WAccessList records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WAccessList ipB = (WAccessList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Connect List")){
                        // Connect list entries as WConnectList records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WConnectList ipB = (WConnectList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Channels")){
                        // Wireless channels as WChannels records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            WChannels ipB = (WChannels) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Bridge")){
                        // Bridges as BriBridge records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            BriBridge ipB = (BriBridge) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Ports")){
                        // Bridge ports as BriPorts records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            BriPorts ipB = (BriPorts) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfacesCAP")){
                        // CAP interfaces as CAPInterfaces records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPInterfaces ipB = (CAPInterfaces) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Provisioning")){
                        // CAP provisioning rules as CAPProvisioning records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPProvisioning ipB = (CAPProvisioning) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Access ListCAP")){
                        // The CAP access list under its own Access ListCAP label.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            CAPAccessList ipB = (CAPAccessList) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("InterfaceOSPF")){
                        // OSPF interfaces as OSPFInterface records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFInterface ipB = (OSPFInterface) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Instance")){
                        // OSPF instances as OSPFInstance records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFInstance ipB = (OSPFInstance) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Network")){
                        // OSPF networks as OSPFNetwork records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFNetwork ipB = (OSPFNetwork) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Area")){
                        // OSPF areas as OSPFArea records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFArea ipB = (OSPFArea) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Area Range")){
                        // OSPF area ranges as OSPFAreaRanges records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFAreaRanges ipB = (OSPFAreaRanges) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Virtual Link")){
                        // OSPF virtual links as OSPFVirtualLink records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFVirtualLink ipB = (OSPFVirtualLink) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("NBMA Neighbor")){
                        // NBMA neighbors as OSPFNBMANeighbor records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFNBMANeighbor ipB = (OSPFNBMANeighbor) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("Sham Link")){
                        // Sham links as OSPFShamLink records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            OSPFShamLink ipB = (OSPFShamLink) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("AddressIPV6")){
                        // IPv6 addresses as IPV6Address records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPV6Address ipB = (IPV6Address) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("DHCPv6_Client")){
                        // DHCPv6 clients as IPv6DHCPClient records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPv6DHCPClient ipB = (IPv6DHCPClient) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecPolicies")){
                        // IPsec policies as IPSecPolicies records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecPolicies ipB = (IPSecPolicies) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecPeers")){
                        // IPsec peers as IPSecPeers records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecPeers ipB = (IPSecPeers) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecModeConfigs")){
                        // IPsec mode configs as IPSecModeConfigs records.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecModeConfigs ipB = (IPSecModeConfigs) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }else if (bundle.getString("tab").equals("IPSecProposals")){
                        // IPsec proposals as IPSecProposals records; a tab outside this chain
                        // starts no task.
                        ids.clear();
                        for (int i = 0; i < pos.size(); i++){
                            IPSecProposals ipB = (IPSecProposals) data.getItem(Integer.valueOf(pos.get(i).toString()));
                            ids.add(ipB.getId());
                        }

                        deshabeli = new DesHabEliRegistros(Detalles.this, bundle.getString("tab"), ids, Detalles.this, 0);
                        deshabeli.execute("");
                    }
                }
            }
        });

        // Opens a box holding the current comment of exactly one checked record. On OK it sends a
        // set command for that record's path with the new text through ejecutarComando, so a
        // successful change reloads the list.
        btnComment = (TextView)findViewById(R.id.btnComment);
        btnComment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The loop below counts true entries and remembers the last true key: for
                // {2:false, 5:true} numChecked is 1 and seleccionado is 5, while for {1:true,
                // 5:true} the count is 2 and no dialog opens.
                SparseBooleanArray selec = miLista.getCheckedItemPositions();
                int seleccionado = 0;
                int numChecked = 0;

                List pos = new ArrayList();

                for (int i = 0; i < selec.size(); i++) {
                    int key = selec.keyAt(i);
                    pos.add(key);
                    if (selec.get(key)){
                        numChecked += 1;
                        seleccionado = key;
                    }
                }

                // Exactly one row must be checked; with none or with several the press does
                // nothing and shows no message.
                if (numChecked == 1 && selec.get(seleccionado)){
                    Adaptador data = (Adaptador) miLista.getAdapter();

                    // Keeps getItem from running when the filtered adapter holds no rows.
                    if (!data.isEmpty()) {
                        // The title and body are inflated again on every press, so no view is
                        // shared between two dialogs.
                        View customTitle = getLayoutInflater().inflate(R.layout.dialogo_title, null);
                        final TextView titleDialogo = (TextView)customTitle.findViewById(R.id.titleDialogo);

                        LayoutInflater inflater = Detalles.this.getLayoutInflater();
                        View view = inflater.inflate(R.layout.comment, null);
                        EditText txtCommentDialogo = (EditText)view.findViewById(R.id.txtCommentDialogo);
                        CommentDialogo = txtCommentDialogo;
                        // With the whole text selected on focus, typing replaces the old comment
                        // instead of adding to it.
                        txtCommentDialogo.setSelectAllOnFocus(true);

                        if (bundle.getString("tab").equals("Filter Rules")){
                            // Each branch fills the same three things: the record id, its current
                            // comment shown in the box, and a command template whose comment value
                            // is the XXX marker. For a filter rule with id 7 the template reads
                            // /ip/firewall/filter/set .id=7 comment="XXX", and the title names the
                            // rule by its destination port.
                            FWFilterRule d = (FWFilterRule)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_firewall_rule) + " <" + d.getDstPort() + ">");
                            // The id is trimmed inside the command, while idCommentActivo keeps
                            // the value as the record returned it.
                            comando = "/ip/firewall/filter/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Users")){
                            // Hotspot users are titled by name, and their template targets
                            // /ip/hotspot/user.
                            HSUsers d = (HSUsers)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_hotspot_user) + " <" + d.getName() + ">");
                            comando = "/ip/hotspot/user/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("IP Bindings")){
                            HSIpBindings d = (HSIpBindings)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_hotspot_ip_binding)  + " <" + (d.getAddress().trim().equals("") ? "0.0.0.0" : d.getAddress()) + ">");
                            comando = "/ip/hotspot/ip-binding/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("NAT")){
                            // NAT rules are titled by source address, unlike filter rules, which
                            // use the destination port.
                            FWNat d = (FWNat)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_nat_rule) + " <" + d.getSrcAddress() + ">");
                            comando = "/ip/firewall/nat/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Mangle")){
                            // Mangle rules share the NAT title style, with the source address.
                            FWMangle d = (FWMangle)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_mangle_rule) + " <" + d.getSrcAddress() + ">");
                            comando = "/ip/firewall/mangle/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Address Lists")){
                            // Firewall address-list entries are titled by the name of their list.
                            FWAddressList d = (FWAddressList)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_firewall_address_list) + " <" + d.getList() + ">");
                            comando = "/ip/firewall/address-list/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Address List")){
                            // Address List, singular, comments through /ip/address, not through
                            // the firewall address-list path above.
                            Address d = (Address)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_address) + " <" + d.getAddress() + ">");
                            comando = "/ip/address/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Interface")){
                            // The generic interface list comments through /interface; the typed
                            // lists below use their own sub-paths under it.
                            ILInterface d = (ILInterface)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_interface) + " <" + d.getName() + ">");
                            comando = "/interface/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Ethernet")){
                            // Ethernet ports comment through /interface/ethernet.
                            ILEthernet d = (ILEthernet)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_interface) + " <" + d.getName() + ">");
                            comando = "/interface/ethernet/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("EoIP Tunnel")){
                            // EoIP tunnels comment through /interface/eoip.
                            ILEoIPTunel d = (ILEoIPTunel)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_interface) + " <" + d.getName() + ">");
                            comando = "/interface/eoip/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("IP Tunnel")){
                            // IP tunnels comment through /interface/ipip.
                            ILIPTunnel d = (ILIPTunnel)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_interface) + " <" + d.getName() + ">");
                            comando = "/interface/ipip/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("VLAN")){
                            // VLANs comment through /interface/vlan.
                            ILVLAN d = (ILVLAN)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_interface) + " <" + d.getName() + ">");
                            comando = "/interface/vlan/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("InterfacePPP")){
                            // PPP interfaces comment through the generic /interface path with the
                            // bare id, as the Interface tab does.
                            ILInterface d = (ILInterface)data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_interface) + " <" + d.getName() + ">");
                            comando = "/interface/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Secrets")){
                            // PPP secrets are titled by name and comment through /ppp/secret.
                            PPPSecrets d = (PPPSecrets) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ppp_secret) + " <" + d.getName() + ">");
                            comando = "/ppp/secret/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Simple Queues")){
                            // Simple queues are titled by name.
                            QUSimple d = (QUSimple) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_simple_queue) + " <" + d.getName() + ">");
                            comando = "/queue/simple/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Queue Tree")){
                            // Queue tree entries use the general queue title string, not the
                            // simple-queue one.
                            QUTree d = (QUTree) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_queue) + " <" + d.getName() + ">");
                            comando = "/queue/tree/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("DHCP Client")){
                            // DHCP clients are titled by interface.
                            DHCPClient d = (DHCPClient) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_dhcp_client) + " <" + d.getInterfaces() + ">");
                            comando = "/ip/dhcp-client/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Leases")){
                            // DHCP leases are titled by address.
                            DHCPServerLeases d = (DHCPServerLeases) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_dhcp_lease) + " <" + d.getAddress() + ">");
                            comando = "/ip/dhcp-server/lease/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("ARP List")){
                            // IPARPList exposes getComment, so this branch reads that instead of
                            // getComentario.
                            IPARPList d = (IPARPList) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComment();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_arp) + " <" + d.getAddress() + ">");
                            comando = "/ip/arp/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Networks")){
                            // DHCP networks are titled by address and comment through
                            // /ip/dhcp-server/network.
                            DHCPServerNetworks d = (DHCPServerNetworks) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_dhcp_network) + " <" + d.getAddress() + ">");
                            comando = "/ip/dhcp-server/network/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Profiles")){
                            // PPP profiles are titled by name and comment through /ppp/profile.
                            PPPProfiles d = (PPPProfiles) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ppp_profile) + " <" + d.getName() + ">");
                            comando = "/ppp/profile/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Routes")){
                            // Routes are titled by destination address.
                            IPRouteRoutes d = (IPRouteRoutes) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_route) + " <" + d.getDstAddress() + ">");
                            comando = "/ip/route/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Rules")){
                            // Routing rules are titled by routing mark.
                            IPRouteRule d = (IPRouteRule) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_policy_routing_rule) + " <" + d.getRoutingMark() + ">");
                            comando = "/ip/route/rule/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("VRF")){
                            // VRF entries are titled by routing mark too, under their own title
                            // string.
                            IPRouteVRF d = (IPRouteVRF) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_vrf) + " <" + d.getRoutingMark() + ">");
                            comando = "/ip/route/vrf/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Scheduler")){
                            // Scheduler entries are titled by name and comment through
                            // /system/scheduler.
                            Scheduler d = (Scheduler) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_scheduler) + " <" + d.getName() + ">");
                            comando = "/system/scheduler/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("DNS Static")){
                            // Static DNS entries are titled by name.
                            DNSStatic d = (DNSStatic) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_dns_static_entry) + " <" + d.getName() + ">");
                            comando = "/ip/dns/static/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("InterfaceW")){
                            // Wireless interfaces share the generic interface title and comment
                            // through /interface/wireless.
                            WInterface d = (WInterface) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_interface) + " <" + d.getName() + ">");
                            comando = "/interface/wireless/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Access List")){
                            // Wireless access rules are titled by MAC address.
                            WAccessList d = (WAccessList) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ap_access_rule) + " <" + d.getMacaddress() + ">");
                            comando = "/interface/wireless/access-list/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Connect List")){
                            // Connect rules are titled by MAC address as well.
                            WConnectList d = (WConnectList) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_station_connect_rule) + " <" + d.getMacaddress() + ">");
                            comando = "/interface/wireless/connect-list/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Channels")){
                            // Wireless channels are titled by their list.
                            WChannels d = (WChannels) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_wireless_channel) + " <" + d.getList() + ">");
                            comando = "/interface/wireless/channels/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Bridge")){
                            // Bridges share the generic interface title.
                            BriBridge d = (BriBridge) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_interface) + " <" + d.getName() + ">");
                            comando = "/interface/bridge/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Ports")){
                            // Bridge ports are titled by interface.
                            BriPorts d = (BriPorts) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_bridge_port) + " <" + d.getInterfaces() + ">");
                            comando = "/interface/bridge/port/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("InterfacesCAP")){
                            // From here on the CAP branches read getComment and target paths under
                            // /caps-man.
                            CAPInterfaces d = (CAPInterfaces) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComment();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_interface) + " <" + d.getName() + ">");
                            comando = "/caps-man/interface/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Provisioning")){
                            // CAP provisioning rules are titled by radio MAC.
                            CAPProvisioning d = (CAPProvisioning) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComment();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_caps_provisioning) + " <" + d.getRadioMac() + ">");
                            comando = "/caps-man/provisioning/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Configurations")){
                            // CAP configurations are titled by name.
                            CAPConfigurations d = (CAPConfigurations) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComment();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_caps_configuration) + " <" + d.getName() + ">");
                            comando = "/caps-man/configuration/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("ChannelsCAP")){
                            // CAP channels are titled by name and comment through
                            // /caps-man/channel.
                            CAPChannels d = (CAPChannels) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComment();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_caps_channel) + " <" + d.getName() + ">");
                            comando = "/caps-man/channel/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Datapaths")){
                            // CAP datapaths are titled by name.
                            CAPDatapaths d = (CAPDatapaths) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComment();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_caps_datapath) + " <" + d.getName() + ">");
                            comando = "/caps-man/datapath/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Security Cfg.")){
                            // CAP security entries are titled by name.
                            CAPSecurity d = (CAPSecurity) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComment();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_caps_security) + " <" + d.getName() + ">");
                            comando = "/caps-man/security/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Access ListCAP")){
                            // CAP access rules are titled by MAC address.
                            CAPAccessList d = (CAPAccessList) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComment();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_caps_access_rule) + " <" + d.getMacaddress() + ">");
                            comando = "/caps-man/access-list/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Instance")){
                            // OSPF instances are titled by name and comment through
                            // /routing/ospf/instance.
                            OSPFInstance d = (OSPFInstance) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ospf_instance) + " <" + d.getName() + ">");
                            comando = "/routing/ospf/instance/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Network")){
                            // OSPF networks are titled by their network.
                            OSPFNetwork d = (OSPFNetwork) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ospf_network) + " <" + d.getNetwork() + ">");
                            comando = "/routing/ospf/network/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Area")){
                            // OSPF areas are titled by name.
                            OSPFArea d = (OSPFArea) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ospf_area) + " <" + d.getName() + ">");
                            comando = "/routing/ospf/area/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Area Range")){
                            // OSPF area ranges are titled by range and comment through the nested
                            // /routing/ospf/area/range path.
                            OSPFAreaRanges d = (OSPFAreaRanges) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ospf_area_range) + " <" + d.getRange() + ">");
                            comando = "/routing/ospf/area/range/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("NBMA Neighbor")){
                            // NBMA neighbors are titled by address.
                            OSPFNBMANeighbor d = (OSPFNBMANeighbor) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ospf_NBMA_Neighbor) + " <" + d.getAddress() + ">");
                            comando = "/routing/ospf/nbma-neighbor/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("Sham Link")){
                            OSPFShamLink d = (OSPFShamLink) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ospf_Sham_Link) + " <" + d.getArea() + ":" + d.getSrcaddress() + "->" + d.getDstaddress() + ">");
                            comando = "/routing/ospf/sham-link/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("AddressIPV6")){
                            // IPv6 addresses are titled by address.
                            IPV6Address d = (IPV6Address) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComentario();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ipv6_address) + " <" + d.getAddress() + ">");
                            comando = "/ipv6/address/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("IPSecPolicies")){
                            IPSecPolicies d = (IPSecPolicies) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComment();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ipsec_policies) + " <" + d.getSrcaddress() + "->" + d.getDstaddress() + ">");
                            comando = "/ip/ipsec/policy/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else if (bundle.getString("tab").equals("IPSecPeers")){
                            // IPsec peers read getComment and are titled by address.
                            IPSecPeers d = (IPSecPeers) data.getItem(seleccionado);

                            idCommentActivo = d.getId();
                            CommentActivo = d.getComment();
                            txtCommentDialogo.setText(CommentActivo);
                            titleDialogo.setText(getResources().getString(R.string.comment_for_ipsec_peers) + " <" + d.getAddress() + ">");
                            comando = "/ip/ipsec/peer/set .id=" + idCommentActivo.trim() + " comment=\"XXX\"";
                        }else{
                            // Every other tab, Servers or DHCP for instance, clears the id, so the
                            // check below opens no dialog; comando keeps whatever template an
                            // earlier dialog left in it.
                            idCommentActivo = "";
                            CommentActivo = "";
                            titleDialogo.setText("");
                        }

                        // Only a non-blank id opens the dialog, so a record whose id is blank also
                        // ends here.
                        if (!idCommentActivo.trim().equals("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Detalles.this);
                            // The dialog is built again on each press around the newly inflated
                            // body; OK compares and sends, Cancel only closes.
                            builder.setView(view)
                                    // Add action buttons
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // When the trimmed text equals the comment as loaded,
                                            // nothing is sent, so OK on an untouched box causes no
                                            // round trip to the router.
                                            if (!CommentDialogo.getText().toString().trim().equals(CommentActivo)) {
                                                // String.replace swaps every XXX in the template,
                                                // and each template built above has exactly one,
                                                // right after comment=. A text with a double quote
                                                // goes in single quotes, which also quote a value.
                                                String texto = CommentDialogo.getText().toString().trim();
                                                // Text hello gives comment="hello"; text say "hi"
                                                // gives comment='say "hi"'; text it's, which has no
                                                // double quote, stays in double quotes as
                                                // comment="it's".
                                                ejecutarComando(texto.contains("\"") ? comando.replace("\"XXX\"", "'" + texto + "'") : comando.replace("XXX", texto));
                                            }
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        // Cancel sends nothing; the dialog closes by itself.
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });

                            // The inflated title view replaces the standard title, so the record's
                            // name shows in the dialog header.
                            builder.setCustomTitle(customTitle);
                            builder.setInverseBackgroundForced(true);
                            builder.create();
                            builder.show();
                        }
                    }
                }
            }
        });

        // The first load starts only after every listener above is in place.
        consultaDeta();

    }

    
    /**
     * The button views are looked up in onCreate and stay null until then.
     */
    TextView btnEnable = null;
    TextView btnDisable = null;
    TextView btnAdd = null;
    TextView btnRun = null;
    TextView btnRemove = null;
    TextView btnComment = null;
    /**
     * The latest DesHabEliRegistros task; each enable, disable or remove press makes a new one,
     * because an AsyncTask instance runs only once.
     */
    DesHabEliRegistros deshabeli = null;

    String[] menuPPPAdd = null;

    /**
     * A new task is made on every call because an AsyncTask instance can only be executed once.
     * Each task gets its own command as its argument, so a later call cannot change it.
     */
    public void ejecutarComando(String cmd){
        comando = cmd;
        // EjecutarComand is a non-static inner class, so each task holds this activity and uses
        // its dialog, conn and msj.
        ejecutaCmd = new Detalles.EjecutarComand();
        // execute hands cmd to doInBackground as arg[0].
        ejecutaCmd.execute(cmd);
    }
    /**
     * Starts a new load for the raw tab extra, giving ConsultaDetalles this activity as both
     * Context and caller. A task it replaces is not canceled here and may still finish.
     */
    public void consultaDeta(){
        consulta = new ConsultaDetalles(Detalles.this,
                bundle.getString("tab"),Detalles.this);
        consulta.execute("");
    }
    /**
     * Runs its command on conn off the UI thread. It returns 0 on success and 1 when the API throws,
     * so only a successful command reloads the details.
     */
    private class EjecutarComand extends AsyncTask<String, Void,Integer> {
        /**
         * Runs on the UI thread before the worker starts, so the progress dialog is up before the
         * command leaves; the title is set empty so only the running message shows.
         */
        @Override
        protected void onPreExecute() {
            dialog.setTitle("");
            dialog.show();
        }
        @Override
        protected Integer doInBackground(String... arg) {
            try {
                // conn.execute blocks this worker thread until the router answers, and its reply
                // replaces rs.
                rs = conn.execute(arg[0]);
            } catch (MikrotikApiException e) {
                // Only MikrotikApiException is caught here; its message is passed to msj on the UI
                // thread.
                final String mensaje = e.getMessage().toString();
                // dialogs can only be shown from the UI thread
                runOnUiThread(new Runnable() {
                    public void run() {
                        msj(mensaje);
                    }
                });
                // 1 tells onPostExecute to skip the reload, so a failed command leaves the list as
                // it was loaded.
                return 1;
            }
            // Reached only when execute returned without throwing.
            return 0;
        }
        protected void onProgressUpdate(String... values) { }
        /**
         * Runs on the UI thread after doInBackground. After cancel it is not called at all, so a
         * canceled command neither dismisses the dialog here nor reloads.
         */
        @Override
        protected void onPostExecute(Integer result) {
            // The isShowing check skips a dialog that Back, onPause or another task's end has
            // already closed.
            if (dialog.isShowing())
                dialog.dismiss();
            if(result == 0){
                // The reload shows the records as the command left them on the router.
                consultaDeta();
            }
        }
    }

    /**
     * Shows an error alert with the given message. The OK listener is empty because the button
     * closes the dialog by itself; EjecutarComand calls this through runOnUiThread.
     */
    public void msj(String m){
        new AlertDialog.Builder(Detalles.this)
        .setIcon(android.R.drawable.ic_dialog_alert)
         .setTitle(getResources().getString(R.string.error))
         .setMessage(m)
         .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {

             }
         }).show();
    }
    /**
     * Runs after onCreate and on every return to this screen, for instance back from Add, and
     * always starts a new ConsultaDetalles, so changes made elsewhere show up.
     */
    public void onResume(){
        // A progress dialog still showing means a command was left running; the dialog is
        // dismissed and both tasks are canceled before the new load starts.
        if (dialog.isShowing()){
            dialog.dismiss();
            if(ejecutaCmd != null)
                ejecutaCmd.cancel(true);
            if(consulta != null)
                consulta.cancel(true);
        }
        // This load replaces consulta directly instead of going through consultaDeta; the effect
        // is the same.
        consulta = new ConsultaDetalles(Detalles.this,
                bundle.getString("tab"),Detalles.this);
        consulta.execute("");
        // Android requires super.onResume to be called; calling it last is allowed.
        super.onResume();
    }
    /**
     * Stops what this screen started that could still act on it: the progress dialog, the last
     * command, the current load and a ConsultaDetalles monitor tied to this activity.
     */
    public void onPause(){
        if (dialog.isShowing())
            dialog.dismiss();
        if(ejecutaCmd != null)
            ejecutaCmd.cancel(true);
        // consulta is not null here, since onCreate starts a load before the activity can pause.
        consulta.cancel(true);
        // monitor is static and shared. It is canceled and cleared only when its det field points
        // at this activity, so a monitor that belongs to another Detalles instance keeps running.
        if (ConsultaDetalles.monitor != null && ConsultaDetalles.monitor.det == this) {
            ConsultaDetalles.monitor.cancel(true);
            ConsultaDetalles.monitor = null;
        }
        super.onPause();

    }
    /**
     * Back is always consumed here, so the default finish never runs; every other key goes to the
     * default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // With the progress dialog up, Back dismisses it, cancels the last command and starts
            // a new load, so the list shows what the router holds after the interrupted command.
            if (dialog != null){
                if (dialog.isShowing()){
                    dialog.dismiss();
                    if(ejecutaCmd != null){
                        ejecutaCmd.cancel(true);
                        consulta = new ConsultaDetalles(Detalles.this,
                                bundle.getString("tab"),Detalles.this);
                        consulta.execute("");
                    }
                }
                else{
                    // Without a dialog, Back opens MenuOpcionesNuevo with CLEAR_TOP instead of
                    // finishing; when that menu is already in the task, this screen and everything
                    // else above the menu are closed.
                    Intent intent = new Intent(this, MenuOpcionesNuevo.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
            else{
                Intent intent = new Intent(this, MenuOpcionesNuevo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

        }
        else{
            // The result of the default handler is returned for every key other than Back.
            flag = super.onKeyDown (keyCode, event);
        }
        return flag;
    }
    /**
     * A dialog still showing when the activity goes away would leak its window, so it is dismissed
     * before super.onDestroy.
     */
    public void onDestroy(){
        if (dialog.isShowing())
            dialog.dismiss();
        super.onDestroy();
    }
    
}
