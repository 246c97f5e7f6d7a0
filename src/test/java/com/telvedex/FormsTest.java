/*
 * Tests of the Add forms (adding and editing), their input checks, DNS settings, and the hotspot
 * users' statistics and map, all run against the `router` of RouterTestBase. Before each test a
 * dashboard is connected; each test then seeds records with `registro`, opens Detalles for a tab,
 * follows the intents each screen starts into Add, Modulo, DNS, EstadisticasHSUser or MapaOSM, and
 * reads back what the router stored. A Detalles list reloads when it is paused and resumed, and
 * the tests rely on that after each save. The helpers at the end find popup entries, buttons by
 * text, list texts and drawn pixels in the built views.
 */
package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.telvedex.utils.Parametros;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import lzyzsd.circleprogress.ArcProgress;

/**
 * Add and its forms (add and edit), DNS settings, and the hotspot users' statistics and maps,
 * against the router stand-in.
 */
public class FormsTest extends RouterTestBase {

    /**
     * The dashboard connected before each test; the DNS test uses its drawer and the drawing test
     * uses its gauge and traffic card.
     */
    private MenuOpcionesNuevo menu;

    @Before
    public void conectarAlRouter() {
        menu = conectar();
        // Set in Parametros before any Detalles is opened by the tests.
        Parametros.setOANombreModulo("stand-in");
        // Nothing may leave loopback: the map downloads no tiles in these tests.
        MapaOSM.descargarMosaicos = false;
    }

    /** One form of Add: the tab (and popup entry) that opens it, and what the user types. */
    private static final class Forma {
        /**
         * The value passed as the "tab" extra to Detalles.
         */
        final String tab;
        /**
         * Zero means the Add button opens the form directly; any other value is the popup entry to
         * tap after the Add button.
         */
        final int itemPopup;
        /**
         * The API path where the new record must appear.
         */
        final String ruta;
        /**
         * View ids of the form's OK button and comment field.
         */
        final int ok;
        final int comentario;
        /**
         * Types the form's required fields; an empty lambda means the comment alone is enough.
         */
        final Consumer<Activity> rellenar;

        Forma(String tab, int itemPopup, String ruta, int ok, int comentario, Consumer<Activity> rellenar) {
            this.tab = tab;
            this.itemPopup = itemPopup;
            this.ruta = ruta;
            this.ok = ok;
            this.comentario = comentario;
            this.rellenar = rellenar;
        }
    }

    @Test
    public void addButtonOfEveryFormSendsTheRecordAndTheListShowsIt() {
        // Profiles, queue types and a bridge give the forms' spinners something to pick; the Ports
        // form takes bridge1, as the last check of this test shows.
        registro("/ip/hotspot/user/profile", "name", "default");
        registro("/ppp/profile", "name", "default");
        registro("/queue/type", "name", "default");
        registro("/queue/type", "name", "default-small");
        registro("/interface", "name", "bridge1", "type", "bridge");

        List<Forma> formas = new ArrayList<>();
        formas.add(new Forma("Users", 0, "/ip/hotspot/user", R.id.btnOkAddIPUser, R.id.txtComentAddHSUser, a -> {
            escribir(a, R.id.txtNameAddHSUser, "ana");
        }));
        formas.add(new Forma("IP Bindings", 0, "/ip/hotspot/ip-binding", R.id.btnOkAddIPBin, R.id.txtCommentAddIPBin, a -> {
            escribir(a, R.id.txtMacAddressAddIPBin, "AA:BB:CC:DD:EE:01");
        }));
        formas.add(new Forma("DHCP Client", 0, "/ip/dhcp-client", R.id.btnOkAddDHCPC, R.id.txtCommentAddDHCPC, a -> { }));
        formas.add(new Forma("ARP List", 0, "/ip/arp", R.id.btnOkAddIPARP, R.id.txtCommentARP, a -> {
            escribir(a, R.id.txtAddressArp, "192.168.88.50");
            escribir(a, R.id.txtMacAddressARP, "AA:BB:CC:DD:EE:02");
        }));
        formas.add(new Forma("Address List", 0, "/ip/address", R.id.btnOkAddIPAddress, R.id.txtCommentAddIPAddress, a -> {
            escribir(a, R.id.txtAddressAddIPAddress, "10.0.0.1/24");
        }));
        formas.add(new Forma("Address Lists", 0, "/ip/firewall/address-list", R.id.btnOkAddFwAddressLists, R.id.txtCommentFwAddressLists, a -> {
            escribir(a, R.id.txtNameFwAddressLists, "bloqueados");
            escribir(a, R.id.txtAddressFwAddressLists, "10.1.1.1");
        }));
        formas.add(new Forma("DNS Static", 0, "/ip/dns/static", R.id.btnOkAddDNSStatic, R.id.txtCommentAddDNSStatic, a -> {
            escribir(a, R.id.txtNameAddDNSStatic, "nas.lan");
            escribir(a, R.id.txtAddressAddDNSStatic, "192.168.88.10");
        }));
        formas.add(new Forma("Secrets", 0, "/ppp/secret", R.id.btnOkAddPPPSecret, R.id.txtCommentAddPPPSecret, a -> {
            escribir(a, R.id.txtNameAddPPPSecret, "pepe");
        }));
        // The five InterfacePPP forms share one tab and are told apart by the popup entry the Add
        // button shows.
        formas.add(new Forma("InterfacePPP", R.id.add_pptp_server, "/interface/pptp-server", R.id.btnOkAddpptp_server, R.id.txtCommentpptp_server, a -> {
            escribir(a, R.id.txtInterfacePPTPserverBindingName, "pptp-in1");
            escribir(a, R.id.txtInterfacePPTPserverBindingUser, "pepe");
        }));
        formas.add(new Forma("InterfacePPP", R.id.add_sstp_server, "/interface/sstp-server", R.id.btnOkAddsstp_server, R.id.txtCommentsstp_server, a -> {
            escribir(a, R.id.txtInterfaceSSTPserverBindingName, "sstp-in1");
            escribir(a, R.id.txtInterfaceSSTPserverBindingUser, "pepe");
        }));
        formas.add(new Forma("InterfacePPP", R.id.add_l2tp_server, "/interface/l2tp-server", R.id.btnOkAddl2tp_server, R.id.txtCommentl2tp_server, a -> {
            escribir(a, R.id.txtInterfaceL2TPserverBindingName, "l2tp-in1");
            escribir(a, R.id.txtInterfaceL2TPserverBindingUser, "pepe");
        }));
        formas.add(new Forma("InterfacePPP", R.id.add_ovpn_server, "/interface/ovpn-server", R.id.btnOkAddovpn_server, R.id.txtCommentovpn_server, a -> {
            escribir(a, R.id.txtInterfaceOVPNserverBindingName, "ovpn-in1");
            escribir(a, R.id.txtInterfaceOVPNserverBindingUser, "pepe");
        }));
        formas.add(new Forma("InterfacePPP", R.id.add_pppoe_server, "/interface/pppoe-server", R.id.btnOkAddpppoe_server, R.id.txtCommentpppoe_server, a -> {
            escribir(a, R.id.txtInterfacePPPoEserverBindingName, "pppoe-in1");
            escribir(a, R.id.txtInterfacePPPoEserverBindingUser, "pepe");
            escribir(a, R.id.txtInterfacePPPoEserverBindingService, "servicio1");
        }));
        formas.add(new Forma("Access List", 0, "/interface/wireless/access-list", R.id.btnOkAddWAccList, R.id.txtCommentWAccList, a -> {
            escribir(a, R.id.txtMacAddressWAccList, "AA:BB:CC:DD:EE:03");
        }));
        formas.add(new Forma("VLAN", 0, "/interface/vlan", R.id.btnOkAddInterfaceVLAN, R.id.txtCommentInterfaceVLAN, a -> {
            escribir(a, R.id.txtInterfaceVlanName, "vlan10");
            escribir(a, R.id.txtInterfaceVlanVlanId, "10");
        }));
        formas.add(new Forma("Bridge", 0, "/interface/bridge", R.id.btnOkAddBridge, R.id.txtCommentBridge, a -> {
            escribir(a, R.id.txtBridgeName, "bridge2");
        }));
        formas.add(new Forma("Ports", 0, "/interface/bridge/port", R.id.btnOkAddBridgePorts, R.id.txtCommentBridgePorts, a -> { }));
        formas.add(new Forma("Simple Queues", 0, "/queue/simple", R.id.btnOkAddQUSimple, R.id.txtCommentAddQUSimple, a -> {
            escribir(a, R.id.txtNameQS, "cola1");
            escribir(a, R.id.txtTarget, "192.168.88.0/24");
        }));

        for (Forma f : formas) {
            // Each form gets a fresh Detalles for its tab, so every Add button and popup belongs
            // to that tab.
            ActivityController<Detalles> detalles = abrirDetalles(f.tab);
            detalles.get().findViewById(R.id.btnAdd).performClick();
            if (f.itemPopup != 0) {
                elegirEnPopup(f.itemPopup);
            }
            Add add = siguiente(detalles.get(), Add.class);
            f.rellenar.accept(add);
            // A comment unique to each form, e.g. "nuevo-/ip/arp", lets conComentario find exactly
            // the record this form sent.
            String comentario = "nuevo-" + f.ruta;
            escribir(add, f.comentario, comentario);
            add.findViewById(f.ok).performClick();

            // The message names the tab and path, so a form whose record never reached the router
            // is identified.
            assertNotNull(f.tab + " " + f.ruta, conComentario(f.ruta, comentario));
            // Back in the list (it reloads on resume).
            detalles.pause().resume();
            // The reloaded list must show the new comment somewhere in its rows' text.
            esperar(() -> textoLista(detalles.get()).contains(comentario));
        }
        Map<String, String> usuario = conComentario("/ip/hotspot/user", "nuevo-/ip/hotspot/user");
        assertEquals("ana", usuario.get("name"));
        // neither disabled nor dynamic: its row shows no flags
        ListView usuarios = (ListView) abrirDetalles("Users").get().findViewById(R.id.listaDetalles);
        assertEquals("", ((TextView) usuarios.getAdapter().getView(0, null, usuarios).findViewById(R.id.estatusL5))
                .getText().toString());
        // Profile and server were never typed, so these are the values the form sends when left
        // untouched.
        assertEquals("default", usuario.get("profile"));
        assertEquals("all", usuario.get("server"));
        Map<String, String> vlan = conComentario("/interface/vlan", "nuevo-/interface/vlan");
        // The VLAN id typed as "10" is sent as is, and arp gets the value the form starts with.
        assertEquals("10", vlan.get("vlan-id"));
        assertEquals("enabled", vlan.get("arp"));
        // RouterOS 6.30 and later get the VLAN fields of the access list; the form starts with VLAN 1.
        Map<String, String> acceso = conComentario("/interface/wireless/access-list", "nuevo-/interface/wireless/access-list");
        assertEquals("1", acceso.get("vlan-id"));
        assertEquals("no-tag", acceso.get("vlan-mode"));
        // The Ports form, filled with nothing, sends the only bridge the router has.
        assertEquals("bridge1", conComentario("/interface/bridge/port", "nuevo-/interface/bridge/port").get("bridge"));
        assertEquals("servicio1", conComentario("/interface/pppoe-server", "nuevo-/interface/pppoe-server").get("service"));
    }

    @Test
    public void longPressOpensTheRecordInAddAndOkSendsTheChange() {
        // Two hotspot and two PPP profiles let a record hold "vip", which survives only if the
        // edit form selects it back.
        registro("/ip/hotspot/user/profile", "name", "default");
        registro("/ip/hotspot/user/profile", "name", "vip");
        registro("/ppp/profile", "name", "default");
        registro("/ppp/profile", "name", "vip");
        registro("/queue/type", "name", "default");
        registro("/queue/type", "name", "default-small");
        registro("/interface", "name", "bridge1", "type", "bridge");
        // Each record carries a value that only survives if the form shows it back before OK.
        String[][] casos = {
            {"Users", "/ip/hotspot/user", "name", "ana", "profile", "vip",
                "server", "all", "comment", "antes"},
            {"IP Bindings", "/ip/hotspot/ip-binding", "mac-address", "AA:BB:CC:DD:EE:10", "type", "bypassed",
                "server", "all", "comment", "antes"},
            {"Secrets", "/ppp/secret", "name", "pepe", "service", "pppoe", "profile", "vip", "comment", "antes"},
            {"DNS Static", "/ip/dns/static", "name", "nas.lan", "address", "192.168.88.10", "ttl", "1d",
                "comment", "antes"},
            {"Access List", "/interface/wireless/access-list", "mac-address", "AA:BB:CC:DD:EE:11",
                "private-algo", "40bit-wep", "interface", "wlan1", "signal-range", "-120..120",
                "authentication", "true", "forwarding", "true", "vlan-mode", "default", "vlan-id", "1",
                "comment", "antes"},
            {"VLAN", "/interface/vlan", "name", "vlan10", "arp", "disabled", "interface", "ether2",
                "mtu", "1500", "vlan-id", "10", "comment", "antes"},
            {"Bridge", "/interface/bridge", "name", "bridge1", "protocol-mode", "stp", "arp", "local-proxy-arp",
                "mtu", "1500", "priority", "0x8000", "max-message-age", "20s", "forward-delay", "15s",
                "transmit-hold-count", "6", "ageing-time", "5m", "comment", "antes"},
            {"Ports", "/interface/bridge/port", "interface", "ether2", "edge", "no-discover",
                "bridge", "bridge1", "path-cost", "10", "comment", "antes"},
            {"Simple Queues", "/queue/simple", "name", "cola1", "queue", "default-small/default",
                "max-limit", "1M/2M", "limit-at", "0/0", "priority", "8/8", "target", "192.168.88.0/24",
                "parent", "none", "packet-marks", "", "comment", "antes"},
        };
        // comentarios[k] and oks[k] belong to casos[k]; the three arrays are matched by index.
        int[] comentarios = {R.id.txtComentAddHSUser, R.id.txtCommentAddIPBin, R.id.txtCommentAddPPPSecret,
            R.id.txtCommentAddDNSStatic, R.id.txtCommentWAccList, R.id.txtCommentInterfaceVLAN,
            R.id.txtCommentBridge, R.id.txtCommentBridgePorts, R.id.txtCommentAddQUSimple};
        int[] oks = {R.id.btnOkAddIPUser, R.id.btnOkAddIPBin, R.id.btnOkAddPPPSecret, R.id.btnOkAddDNSStatic,
            R.id.btnOkAddWAccList, R.id.btnOkAddInterfaceVLAN, R.id.btnOkAddBridge, R.id.btnOkAddBridgePorts,
            R.id.btnOkAddQUSimple};

        for (int k = 0; k < casos.length; k++) {
            String tab = casos[k][0];
            String ruta = casos[k][1];
            // Drops the tab and path, leaving name/value pairs that end with the comment pair.
            String[] attrs = java.util.Arrays.copyOfRange(casos[k], 2, casos[k].length);
            // The id returned here lets getRecord read back this very record after the edit.
            String id = registro(ruta, attrs);
            ActivityController<Detalles> detalles = abrirDetalles(tab);

            ListView lista = (ListView) detalles.get().findViewById(R.id.listaDetalles);
            // The seeded record is the last row; the listener is called directly with a row view
            // built by the adapter.
            int fila = lista.getAdapter().getCount() - 1;
            lista.getOnItemLongClickListener().onItemLongClick(lista,
                    lista.getAdapter().getView(fila, null, lista), fila, fila);
            Add add = siguiente(detalles.get(), Add.class);
            // A long press must open Add in edit mode, and the comment must show the stored
            // "antes".
            assertTrue(add.editar);
            TextView comentario = (TextView) add.findViewById(comentarios[k]);
            assertEquals(tab, "antes", comentario.getText().toString());
            comentario.setText("despues-" + tab);
            add.findViewById(oks[k]).performClick();

            Map<String, String> guardado = router.getRecord(ruta, id);
            assertEquals(tab, "despues-" + tab, guardado.get("comment"));
            // Checks every pair except the final comment pair, which changed. E.g. Users has 8
            // entries, so i+1 < 6 allows i = 0, 2 and 4: name, profile and server.
            for (int i = 0; i + 1 < attrs.length - 2; i += 2) {
                assertEquals(tab + " " + attrs[i], attrs[i + 1], guardado.get(attrs[i]));
            }
            // Still exactly one record: the edit changed the record instead of adding a new one.
            assertEquals(tab, 1, router.getRecords(ruta).size());
            detalles.pause().resume();
            esperar(() -> textoLista(detalles.get()).contains("despues-" + tab));
        }
    }

    @Test
    public void formChecksRefuseBadInputAndSendNothing() {
        registro("/ip/hotspot/user/profile", "name", "default");

        Add usuario = abrirAdd("Users");
        // An empty name is the first check; each bad value below is corrected before the next one
        // is tried.
        usuario.findViewById(R.id.btnOkAddIPUser).performClick();
        assertError("Error in Name - no empty text expected!");
        escribir(usuario, R.id.txtNameAddHSUser, "ana");
        // 300 is out of range for an octet, so the address is refused.
        escribir(usuario, R.id.txtAddressAddHSUser, "192.168.300.1");
        usuario.findViewById(R.id.btnOkAddIPUser).performClick();
        assertError("Error in IP Address - ip address expected!");
        escribir(usuario, R.id.txtAddressAddHSUser, "192.168.88.20");
        // Only three pairs, which is not a full MAC address.
        escribir(usuario, R.id.txtMacAddHSUser, "AA:BB:CC");
        usuario.findViewById(R.id.btnOkAddIPUser).performClick();
        assertError("Error in Mac Address - Mac address expected!");

        Add binding = abrirAdd("IP Bindings");
        escribir(binding, R.id.txtMacAddressAddIPBin, "AA:BB:CC:DD:EE:01");
        // Three octets only, which the To Address check refuses.
        escribir(binding, R.id.txtToAddressAddIPBin, "10.0.0");
        binding.findViewById(R.id.btnOkAddIPBin).performClick();
        assertError("Error in To Address - ip address expected!");

        // In the ARP form both values are required.
        Add arp = abrirAdd("ARP List");
        escribir(arp, R.id.txtAddressArp, "192.168.88.50");
        arp.findViewById(R.id.btnOkAddIPARP).performClick();
        assertError("Error in Mac Address - Mac address expected!");

        // None of the refused forms reached the router: nothing was added on any of the three
        // paths.
        assertFalse(router.received("/ip/hotspot/user/add"));
        assertFalse(router.received("/ip/hotspot/ip-binding/add"));
        assertFalse(router.received("/ip/arp/add"));
    }

    @Test
    public void routerOs7GetsTheVlanOfTheAccessListAndItsBridgePorts() {
        // the version as a RouterOS 7 router reports it at connect
        Parametros.setVersion("7.1.1 (stable)");
        registro("/interface", "name", "bridge1", "type", "bridge");
        Add acceso = abrirAdd("Access List");
        // Under RouterOS 7 the typed VLAN id 20 must be sent.
        escribir(acceso, R.id.txtVlanID, "20");
        acceso.findViewById(R.id.btnOkAddWAccList).performClick();
        assertEquals("20", router.getRecords("/interface/wireless/access-list").get(0).get("vlan-id"));
        // With nothing typed, the Ports form still adds one port under RouterOS 7.
        abrirAdd("Ports").findViewById(R.id.btnOkAddBridgePorts).performClick();
        assertEquals(1, router.getRecords("/interface/bridge/port").size());
    }

    @Test
    public void dnsSettingsTabShowsTheRouterValuesAndAppliesAChange() {
        MenuItem item = ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().findItem(R.id.menu_DNS);
        // Calls the drawer listener directly with the DNS item, which opens Modulo.
        menu.onNavigationItemSelected(item);
        Modulo modulo = siguiente(menu, Modulo.class);
        // Its first tab, "DNS Settings", is the DNS screen.
        Intent pestana = shadowOf(shadowOf(modulo.getTabHost()).getSpecByTag("tab0")).getContentAsIntent();
        assertEquals(DNS.class.getName(), pestana.getComponent().getClassName());
        // A slow router: the screen is up with its progress dialog before the answer comes.
        router.setReplyDelay("/ip/dns/print", 2000);
        DNS dns = Robolectric.buildActivity(DNS.class, pestana).setup().get();
        // The progress dialog is showing while the delayed reply is still on its way.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        esperarTareas();

        assertEquals("8.8.8.8,1.1.1.1", texto(dns, R.id.txtDNSServes));
        assertEquals("2048", texto(dns, R.id.txtcacheSizeDNS));
        assertEquals("36", texto(dns, R.id.txtchacheUsed));
        CheckBox remotas = (CheckBox) dns.findViewById(R.id.chkAllowRemoteDNS);
        assertFalse(remotas.isChecked());

        // A new server replaces the list, and the click ticks remote requests, which the router
        // reported as off.
        escribir(dns, R.id.txtDNSServes, "9.9.9.9");
        remotas.performClick();
        dns.findViewById(R.id.btnApplyDNS).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        esperarTareas();

        // The router keeps a single DNS settings record; cache-size, untouched, must be sent back
        // unchanged.
        Map<String, String> ajustes = router.getRecords("/ip/dns").get(0);
        assertEquals("9.9.9.9", ajustes.get("servers"));
        assertEquals("true", ajustes.get("allow-remote-requests"));
        assertEquals("2048", ajustes.get("cache-size"));
        // After applying, the screen shows the values it read back from the router.
        assertEquals("9.9.9.9", texto(dns, R.id.txtDNSServes));
        assertTrue(remotas.isChecked());
    }

    @Test
    public void usersTabOpensTheStatisticsAndTheMapOfAllUsers() {
        // ana's comment is "casa" padded to 250 characters and followed by the marker; beto's is
        // the marker alone, and caro has no comment, so only ana and beto reach the map.
        registro("/ip/hotspot/user", "name", "ana", "profile", "default", "bytes-in", "1024", "bytes-out", "4096",
                "comment", Parametros.Padr("casa", 250, " ") + "MW[-12.05,-77.04]");
        registro("/ip/hotspot/user", "name", "beto", "profile", "vip", "bytes-in", "0", "bytes-out", "2048",
                "comment", "MW[-12.1,-77.1]");
        registro("/ip/hotspot/user", "name", "caro", "profile", "default", "bytes-in", "2048", "bytes-out", "1024");

        // The two items are offered on the Users tab only.
        Menu otra = ((Toolbar) abrirDetalles("Secrets").get().findViewById(R.id.toolbar)).getMenu();
        // Another tab hides both user actions in its toolbar.
        assertFalse(otra.findItem(R.id.action_estadisticas_hsuser).isVisible());
        assertFalse(otra.findItem(R.id.action_mapa_hsuser).isVisible());
        Detalles usuarios = abrirDetalles("Users").get();
        Menu acciones = ((Toolbar) usuarios.findViewById(R.id.toolbar)).getMenu();
        assertTrue(acciones.findItem(R.id.action_estadisticas_hsuser).isVisible());
        assertTrue(acciones.findItem(R.id.action_mapa_hsuser).isVisible());

        acciones.performIdentifierAction(R.id.action_estadisticas_hsuser, 0);
        EstadisticasHSUser estadisticas = siguiente(usuarios, EstadisticasHSUser.class);
        BarData porPerfil = ((BarChart) estadisticas.findViewById(R.id.chartBarChart)).getData();
        assertEquals(List.of("default", "vip"), porPerfil.getXVals());
        // Users per profile: default has ana and caro, vip has beto.
        assertEquals(List.of(2f, 1f), valores(porPerfil, 0));
        BarData consumo = ((BarChart) estadisticas.findViewById(R.id.chartBarChartConsumo)).getData();
        assertEquals(List.of("ana", "beto", "caro"), consumo.getXVals());
        // Series 0 is bytes-in over 1024: 1024, 0 and 2048 give 1, 0 and 2.
        assertEquals(List.of(1f, 0f, 2f), valores(consumo, 0));
        // Series 1 is bytes-out over 1024: 4096, 2048 and 1024 give 4, 2 and 1.
        assertEquals(List.of(4f, 2f, 1f), valores(consumo, 1));

        acciones.performIdentifierAction(R.id.action_mapa_hsuser, 0);
        MapaOSM mapa = siguiente(usuarios, MapaOSM.class);
        Map<String, GeoPoint> puntos = new LinkedHashMap<>();
        // Only markers with a title are counted, in overlay order, so the list shows which users
        // were placed and in what order.
        for (Overlay o : mapa.map.getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getTitle() != null) {
                puntos.put(((Marker) o).getTitle(), ((Marker) o).getPosition());
            }
        }
        assertEquals(List.of("ana", "beto"), new ArrayList<>(puntos.keySet()));
        assertPunto(-12.05, -77.04, puntos.get("ana"));
        assertPunto(-12.1, -77.1, puntos.get("beto"));
    }

    @Test
    public void aMarkerThatDoesNotParseLeavesItsUserOffTheMapAndTheCommentWhole() {
        registro("/ip/hotspot/user/profile", "name", "default");
        // "MW[sin coma" has no comma and cannot be read as a point; caro's marker is followed by
        // more text.
        registro("/ip/hotspot/user", "name", "ana", "profile", "default", "comment", "MW[sin coma");
        registro("/ip/hotspot/user", "name", "beto", "profile", "default", "comment", "MW[-12.1,-77.1]");
        registro("/ip/hotspot/user", "name", "caro", "profile", "default", "comment", "MW[-12.2,-77.2] torre");
        Detalles usuarios = abrirDetalles("Users").get();
        ((Toolbar) usuarios.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_mapa_hsuser, 0);
        MapaOSM mapa = siguiente(usuarios, MapaOSM.class);
        // Only beto's marker is drawn: neither ana nor caro is placed, and the map centres on
        // beto.
        assertEquals(1, mapa.map.getOverlays().size());
        assertEquals("beto", ((Marker) mapa.map.getOverlays().get(0)).getTitle());
        assertEquals(-12.1, mapa.map.getMapCenter().getLatitude(), 1e-3);

        ListView lista = (ListView) usuarios.findViewById(R.id.listaDetalles);
        // Row 2 is caro; because the marker did not parse, the edit form keeps the whole comment
        // and leaves the latitude empty.
        lista.getOnItemLongClickListener().onItemLongClick(lista, lista.getAdapter().getView(2, null, lista), 2, 0);
        Add editar = controlador(usuarios, Add.class).get();
        assertEquals("MW[-12.2,-77.2] torre", texto(editar, R.id.txtComentAddHSUser));
        assertEquals("", texto(editar, R.id.txtLatitude));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gaugeAndChartsDrawTheirDataInTheirColours() {
        router.setCpuLoad(73);
        // View id 600 is the first traffic card; the drawing waits until it exists, the gauge is
        // at 73 and the chart has two samples.
        esperar(() -> menu.findViewById(600) != null);
        ArcProgress cpu = (ArcProgress) menu.findViewById(R.id.arc_progress);
        LineChart trafico = (LineChart) menu.findViewById(600).findViewById(R.id.chart);
        esperar(() -> cpu.getProgress() == 73 && trafico.getData().getXValCount() >= 2);
        // The gauge must contain pixels of this exact opaque ARGB value; the traffic chart must
        // contain blue and red.
        assertPinta(cpu, 0xFFD32F2F);
        assertPinta(trafico, Color.BLUE, Color.RED);

        registro("/ip/hotspot/user", "name", "ana", "profile", "default", "bytes-in", "1024", "bytes-out", "4096");
        registro("/ip/hotspot/user", "name", "beto", "profile", "vip", "bytes-in", "0", "bytes-out", "2048");
        registro("/ip/hotspot/user", "name", "caro", "profile", "default", "bytes-in", "2048", "bytes-out", "1024");
        Detalles usuarios = abrirDetalles("Users").get();
        ((Toolbar) usuarios.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_estadisticas_hsuser, 0);
        EstadisticasHSUser estadisticas = siguiente(usuarios, EstadisticasHSUser.class);
        // Each profile is drawn in its own template colour: default in the first, vip in the
        // second.
        int[] perfiles = {ColorTemplate.VORDIPLOM_COLORS[0], ColorTemplate.VORDIPLOM_COLORS[1]};
        assertPinta(estadisticas.findViewById(R.id.chartBarChart), perfiles);
        assertPinta(estadisticas.findViewById(R.id.chart), perfiles);
        assertPinta(estadisticas.findViewById(R.id.chartBarChartConsumo), Color.rgb(255, 51, 0), Color.rgb(0, 102, 255));
        // The consumption pie also uses the third template colour.
        assertPinta(estadisticas.findViewById(R.id.chartPieConsumo), perfiles[0], perfiles[1], ColorTemplate.VORDIPLOM_COLORS[2]);
    }

    @Test
    public void userLocationPickedOnTheMapIsSavedInTheCommentAndShownAgain() {
        registro("/ip/hotspot/user/profile", "name", "default");
        registro("/ip/hotspot/user/profile", "name", "vip");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Granting the location permission and turning on the GPS provider lets the map's
        // own-position action get a fix.
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ActivityController<Detalles> detalles = abrirDetalles("Users");
        detalles.get().findViewById(R.id.btnAdd).performClick();
        ActivityController<Add> formulario = controlador(detalles.get(), Add.class);
        Add add = formulario.get();
        escribir(add, R.id.txtNameAddHSUser, "ana");
        escribir(add, R.id.txtComentAddHSUser, "casa");
        ((Spinner) add.findViewById(R.id.cmbProfileAddHSUser)).setSelection(1);

        // Pick on map: the map opens in selection mode; the GPS fix moves the point, which is used.
        botonConTexto(add, R.string.form_select_on_map).performClick();
        // The map is opened for a result; the form is paused while the map is built from that very
        // request.
        Intent pedido = shadowOf(add).getNextStartedActivityForResult().intent;
        formulario.pause();
        MapaOSM mapa = Robolectric.buildActivity(MapaOSM.class, pedido).setup().get();
        shadowOf(mapa).clickMenuItem(R.id.action_mi_posicion);
        Location fijo = new Location(LocationManager.GPS_PROVIDER);
        fijo.setLatitude(-12.0464);
        fijo.setLongitude(-77.0428);
        fijo.setTime(System.currentTimeMillis());
        // Idling the main looper delivers the simulated fix to the map before the point is taken.
        shadowOf(gps).simulateLocation(fijo);
        shadowOf(Looper.getMainLooper()).idle();
        botonConTexto(mapa, R.string.form_use_this_point).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(mapa).getResultCode());
        // The map's result goes back to the form by hand, then the form resumes with the chosen
        // coordinates.
        shadowOf(add).receiveResult(pedido, shadowOf(mapa).getResultCode(), shadowOf(mapa).getResultIntent());
        formulario.resume();
        assertEquals("-12.0464", texto(add, R.id.txtLatitude));
        assertEquals("-77.0428", texto(add, R.id.txtLongitude));
        add.findViewById(R.id.btnOkAddIPUser).performClick();

        String comentario = router.getRecords("/ip/hotspot/user").get(0).get("comment");
        // The saved comment is the typed text padded to 250 characters, followed by the marker
        // MW[lat,lon].
        assertEquals(Parametros.Padr("casa", 250, " ") + "MW[-12.0464,-77.0428]", comentario);
        assertEquals("vip", router.getRecords("/ip/hotspot/user").get(0).get("profile"));

        // Read back: the edit form splits the marker out of the comment, and shows it on the map.
        detalles.pause().resume();
        esperar(() -> textoLista(detalles.get()).contains("casa"));
        ListView lista = (ListView) detalles.get().findViewById(R.id.listaDetalles);
        lista.getOnItemLongClickListener().onItemLongClick(lista, lista.getAdapter().getView(0, null, lista), 0, 0);
        ActivityController<Add> edicion = controlador(detalles.get(), Add.class);
        Add editar = edicion.get();
        assertEquals("casa", texto(editar, R.id.txtComentAddHSUser));
        assertEquals("-12.0464", texto(editar, R.id.txtLatitude));
        assertEquals("-77.0428", texto(editar, R.id.txtLongitude));
        botonConTexto(editar, R.string.form_view_on_map).performClick();
        MapaOSM ver = siguiente(editar, MapaOSM.class);
        // Opened to view, the map hides its select-point button bar and titles the marker with the
        // user name.
        assertEquals(View.GONE, ver.findViewById(R.id.lBtnSelectPoint).getVisibility());
        assertEquals("ana", ver.posicionSeleccion.getTitle());
        assertPunto(-12.0464, -77.0428, ver.posicionSeleccion.getPosition());

        // Editing: the comment typed before picking a new point on the map is kept, and both are saved.
        escribir(editar, R.id.txtComentAddHSUser, "oficina");
        botonConTexto(editar, R.string.form_select_on_map).performClick();
        Intent otro = shadowOf(editar).getNextStartedActivityForResult().intent;
        edicion.pause();
        // The result carries LATITUDE and LONGITUDE extras, the same keys the form reads from the
        // map.
        shadowOf(editar).receiveResult(otro, Activity.RESULT_OK,
                new Intent().putExtra("LATITUDE", -12.1).putExtra("LONGITUDE", -77.1));
        edicion.resume();
        editar.findViewById(R.id.btnOkAddIPUser).performClick();
        assertEquals(Parametros.Padr("oficina", 250, " ") + "MW[-12.1,-77.1]",
                router.getRecords("/ip/hotspot/user").get(0).get("comment"));
        // The profile chosen when the user was added is still vip after this edit.
        assertEquals("vip", router.getRecords("/ip/hotspot/user").get(0).get("profile"));
    }

    // ------------------------------------------------------------------ helpers

    /** Adds a record to the stand-in from name/value pairs; returns its .id. */
    private String registro(String ruta, String... pares) {
        // Pairs are name, value, name, value: an odd count fails on pares[i + 1], and the
        // LinkedHashMap keeps the order the caller gave.
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < pares.length; i += 2) {
            m.put(pares[i], pares[i + 1]);
        }
        return router.addRecord(ruta, m);
    }

    private Map<String, String> conComentario(String ruta, String comentario) {
        // Returns the first record whose comment equals the text exactly, or null when none does,
        // including records with no comment.
        for (Map<String, String> r : router.getRecords(ruta)) {
            if (comentario.equals(r.get("comment"))) {
                return r;
            }
        }
        return null;
    }

    /** The Detalles that Modulo opens for a tab, once its list has loaded. */
    private static ActivityController<Detalles> abrirDetalles(String tab) {
        // Builds Detalles directly with the extras a tab passes, then waits for the adapter and
        // for pending tasks, so the list is already loaded when this returns.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Detalles.class)
                .putExtra("tab", tab).putExtra("numTab", 0);
        ActivityController<Detalles> c = Robolectric.buildActivity(Detalles.class, i).setup();
        ListView lista = (ListView) c.get().findViewById(R.id.listaDetalles);
        esperar(() -> lista.getAdapter() != null);
        esperarTareas();
        return c;
    }

    /** The Add form a tab's Add button opens. */
    private static Add abrirAdd(String tab) {
        // Opens a fresh Detalles for the tab and takes the Add form its Add button started.
        Detalles d = abrirDetalles(tab).get();
        d.findViewById(R.id.btnAdd).performClick();
        return siguiente(d, Add.class);
    }

    private static <T extends Activity> ActivityController<T> controlador(Activity desde, Class<T> clase) {
        // Takes the next started intent and checks its class; returning the controller lets a
        // caller pause and resume the screen around a result.
        Intent i = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(clase, i).setup();
    }

    /** Taps an entry of the popup menu that is showing (the InterfacePPP add menu). */
    private static void elegirEnPopup(int itemId) {
        // The newest popup window is searched for its first ListView, and the entry whose menu id
        // matches is clicked; an id that is not there fails the test.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lista = buscarLista(popup.getContentView());
        ListAdapter a = lista.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (((MenuItem) a.getItem(i)).getItemId() == itemId) {
                // performItemClick is given no view, only the position and the adapter's item id.
                lista.performItemClick(null, i, a.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no popup item " + itemId);
    }

    private static ListView buscarLista(View v) {
        // Depth-first in child order: the first ListView found wins, and null means the tree has
        // none.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = buscarLista(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Every text the list's rows show. */
    private static String textoLista(Activity detalles) {
        ListView lista = (ListView) detalles.findViewById(R.id.listaDetalles);
        StringBuilder sb = new StringBuilder();
        ListAdapter a = lista.getAdapter();
        // A list without an adapter gives an empty string. Each TextView's text is followed by
        // '|', so rows showing "a" and "b" give "a|b|".
        for (int i = 0; a != null && i < a.getCount(); i++) {
            textos(a.getView(i, null, lista), sb);
        }
        return sb.toString();
    }

    private static void textos(View v, StringBuilder sb) {
        // Buttons, edit fields and check boxes are TextViews too, so their text is included as
        // well.
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textos(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private static Button botonConTexto(Activity a, int texto) {
        ArrayList<View> vistas = new ArrayList<>();
        // Searches the whole window for views whose text matches the string resource, and returns
        // the first one that is a Button.
        a.getWindow().getDecorView().findViewsWithText(vistas, a.getString(texto), View.FIND_VIEWS_WITH_TEXT);
        for (View v : vistas) {
            if (v instanceof Button) {
                return (Button) v;
            }
        }
        throw new AssertionError("no button " + a.getString(texto));
    }

    private static void assertError(String mensaje) {
        // The newest alert must be showing with exactly this message. It is dismissed so that a
        // later check is not passed by this same dialog, which would then no longer be showing.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(mensaje, shadowOf(d).getMessage().toString());
        d.dismiss();
    }

    private static List<Float> valores(BarData datos, int serie) {
        List<Float> v = new ArrayList<>();
        // The Y value of each entry in the data set at index `serie`, in entry order.
        for (BarEntry e : datos.getDataSetByIndex(serie).getYVals()) {
            v.add(e.getVal());
        }
        return v;
    }

    /** A picture of the view has pixels of each of the colours. */
    private static void assertPinta(View v, int... colores) {
        // The view is drawn into an ARGB bitmap of its own size, so a view with zero width or
        // height makes createBitmap throw. A colour counts only if some pixel matches it exactly;
        // blended edge pixels do not count.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        for (int c : colores) {
            assertTrue(v + " has no pixel of " + Integer.toHexString(c), IntStream.of(px).anyMatch(p -> p == c));
        }
    }

    private static void assertPunto(double lat, double lon, GeoPoint p) {
        // Latitude and longitude must each match within 1e-5 degrees.
        assertEquals(lat, p.getLatitude(), 1e-5);
        assertEquals(lon, p.getLongitude(), 1e-5);
    }
}
