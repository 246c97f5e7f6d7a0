/*
 * Checks the record lists that Detalles shows for each Modulo tab against the router set up by
 * RouterTestBase, along with each list's search box and toolbar actions. Each test seeds records
 * with router.addRecord and opens the dashboard with conectar(). It taps a drawer item through
 * abrirModulo, then builds a tab's Detalles with abrirPestana, which waits for the first load.
 * After an action, esperarRecarga waits until the command and the reload it triggers have both
 * finished. Only then are rows read through filas, which lays the list out first. The footer count
 * comes from the static Modulo.txtPieDetalle, so it reflects the last list that loaded.
 */
package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.view.View;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvedex.objetos.ILInterface;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import javax.net.SocketFactory;

import me.legrange.mikrotik.ApiConnection;

/** Issue 7: the record lists of every module (Modulo's tabs, Detalles) and their toolbar actions. */
public class RecordListsTest extends RouterTestBase {

    /** The modules the drawer opens in Modulo, and the menu path of each tab in Modulo's order (null: not a list). */
    private static final Object[][] MODULOS = {
            {R.id.menu_Interface, "/interface", "/interface/ethernet", "/interface/eoip", "/interface/ipip", "/interface/vlan"},
            {R.id.menu_Wireless, "/interface/wireless", "/interface/wireless/access-list",
                    "/interface/wireless/registration-table", "/interface/wireless/connect-list",
                    "/interface/wireless/security-profiles", "/interface/wireless/channels"},
            {R.id.menu_Bridge, "/interface/bridge", "/interface/bridge/port", "/interface/bridge/host"},
            {R.id.menu_PPP, "/interface", "/interface/pppoe-server/server", "/ppp/secret", "/ppp/profile", "/ppp/active"},
            {R.id.menu_ARP, "/ip/arp"},
            {R.id.menu_Addresses, "/ip/address"},
            {R.id.menu_DHCPServer, "/ip/dhcp-server", "/ip/dhcp-server/network", "/ip/dhcp-server/lease"},
            {R.id.menu_DHCPClient, "/ip/dhcp-client"},
            {R.id.menu_DNS, null, "/ip/dns/static"},
            {R.id.menu_Pool, "/ip/pool", "/ip/pool/used"},
            {R.id.menu_Firewall, "/ip/firewall/filter", "/ip/firewall/nat", "/ip/firewall/mangle",
                    "/ip/firewall/service-port", "/ip/firewall/address-list"},
            {R.id.menu_Hostpot, "/ip/hotspot", "/ip/hotspot/profile", "/ip/hotspot/user", "/ip/hotspot/user/profile",
                    "/ip/hotspot/active", "/ip/hotspot/host", "/ip/hotspot/ip-binding", "/ip/hotspot/cookie"},
            {R.id.menu_Ipsec, "/ip/ipsec/policy", "/ip/ipsec/policy/group", "/ip/ipsec/peer", "/ip/ipsec/remote-peers",
                    "/ip/ipsec/mode-config", "/ip/ipsec/proposal", "/ip/ipsec/installed-sa", "/ip/ipsec/key",
                    "/ip/ipsec/user"},
            {R.id.menu_Neighbors, "/ip/neighbor", "/ip/neighbor/discovery"},
            {R.id.menu_Routes, "/ip/route", "/ip/route/nexthop", "/ip/route/rule", "/ip/route/vrf"},
            {R.id.menu_Services, "/ip/service"},
            {R.id.menu_Queues, "/queue/simple", "/queue/interface", "/queue/tree", "/queue/type"},
            {R.id.menu_OSPF, "/routing/ospf/interface", "/routing/ospf/instance", "/routing/ospf/network",
                    "/routing/ospf/area", "/routing/ospf/area/range", "/routing/ospf/virtual-link",
                    "/routing/ospf/neighbor", "/routing/ospf/nbma-neighbor", "/routing/ospf/sham-link",
                    "/routing/ospf/lsa", "/routing/ospf/route"},
            {R.id.menu_Scheduler, "/system/scheduler"},
            {R.id.menu_Scrip, "/system/script", "/system/script/job", "/system/script/environment"},
            {R.id.menu_Log, "/log"},
            {R.id.menu_Addresses_ipv6, "/ipv6/address"},
            {R.id.menu_DHCPClient_ipv6, "/ipv6/dhcp-client"},
            {R.id.menu_Files, "/file"},
            {R.id.menu_CAPsMAN, "/caps-man/interface", "/caps-man/provisioning", "/caps-man/configuration",
                    "/caps-man/channel", "/caps-man/datapath", "/caps-man/security", "/caps-man/access-list",
                    "/caps-man/remote-cap", "/caps-man/radio", "/caps-man/registration-table"},
    };

    /** The properties a list shows in its first columns, across the menus; a seeded record holds its marker in all. */
    private static final String[] CAMPOS = {"name", "interface", "address", "mac-address", "radio-mac", "chain",
            "list", "src-address", "dst-address", "local-address", "user", "owner", "service-name", "pool",
            "routing-mark", "spi", "network", "area", "neighbor-id", "router-id", "instance", "message"};

    @Test
    public void everyTabOfEveryModuleListsTheRoutersRecordsWithTheirCount() {
        // One connection and one dashboard serve all modules, so records seeded for earlier tabs
        // are still on the router when later tabs load.
        MenuOpcionesNuevo menu = conectar();
        // n runs across every module, so each list tab gets its own marker: the third list tab
        // seeded gets n=2, which formats as "m02x".
        int n = 0;
        for (Object[] modulo : MODULOS) {
            Modulo m = abrirModulo(menu, (Integer) modulo[0]);
            for (int t = 1; t < modulo.length; t++) {
                String path = (String) modulo[t];
                // A null entry marks a tab that is not a list, such as DNS's first tab. t still
                // advances past it, so the index t-1 stays aligned with Modulo's tab order.
                if (path == null) {
                    continue;
                }
                String marca = String.format("m%02dx", n++);
                Map<String, String> registro = new LinkedHashMap<>();
                // The marker goes into every column property, so the row contains it whichever
                // property the tab shows.
                for (String c : CAMPOS) {
                    registro.put(c, marca);
                }
                // Only the PPP module's /interface tab gets type "pptp-in". The count check below
                // expects that tab to show just this one record, not every /interface record
                // seeded so far.
                registro.put("type", path.equals("/interface") && (Integer) modulo[0] == R.id.menu_PPP ? "pptp-in" : "ether");
                // The record is added before the tab opens, so its first load already includes it.
                router.addRecord(path, registro);

                // The tab index is t-1 because modulo[0] holds the drawer item id, not a path.
                Detalles d = abrirPestana(m, t - 1);
                String tab = d.getIntent().getStringExtra("tab");
                ListView lista = lista(d);
                // For every other tab, the expected count is every record at the path, including
                // the router's own seed and any earlier module's record at the same path.
                int total = tab.equals("InterfacePPP") ? 1 : router.getRecords(path).size();
                assertEquals(tab, total, lista.getAdapter().getCount());
                // The footer shows the same count as plain text, e.g. "4" for four records.
                assertEquals(tab, String.valueOf(total), Modulo.txtPieDetalle.getText().toString());
                boolean visto = false;
                // A row matches if any of its visible texts equals the marker exactly.
                for (List<String> fila : filas(lista)) {
                    visto |= fila.contains(marca);
                }
                assertTrue(tab + " shows its record", visto);
            }
            // no tab of the module is left out
            assertNull(shadowOf(m.getTabHost()).getSpecByTag("tab" + (modulo.length - 1)));
        }
    }

    @Test
    public void searchNarrowsTheListToTheMatchingRecordsAndClearingShowsThemAll() {
        // The first Interface tab lists /interface, whose first row is ether1.
        Detalles d = abrirPestana(abrirModulo(conectar(), R.id.menu_Interface), 0);
        ListView lista = lista(d);
        marcar(lista, 0);
        SearchView buscar = buscador(d);
        // A query that is not submitted must already filter as it is typed.
        buscar.setQuery("wlan", false);
        List<List<String>> filas = filas(lista);
        assertEquals(1, filas.size());
        assertTrue(filas.get(0).contains("wlan1"));
        // the check on ether1 must not move to the record that now has its place
        assertEquals(0, lista.getCheckedItemCount());
        // An empty query brings back all three /interface rows the router starts with.
        buscar.setQuery("", false);
        assertEquals(3, filas(lista).size());
    }

    @Test
    public void searchTypedBeforeTheFirstLoadShowsNoRowsUntilTheLoadThenFilters() {
        // With the router's own address, there are two addresses to load.
        router.addRecord("/ip/address", Map.of("address", "10.0.0.1/24", "interface", "ether1"));
        Modulo m = abrirModulo(conectar(), R.id.menu_Addresses);
        Intent i = shadowOf(shadowOf(m.getTabHost()).getSpecByTag("tab0")).getContentAsIntent();
        final Detalles d;
        // The query is typed inside the lock, so it is set before any record has arrived.
        synchronized (router) {
            // the stand-in answers no command while the test holds it: the list's load waits
            d = Robolectric.buildActivity(Detalles.class, i).setup().get();
            buscador(d).setQuery("10.0", false);
            // Both the typed and the submitted form are sent, so neither path may show rows before
            // the data exists.
            buscador(d).setQuery("10.0", true);
            assertEquals(0, filas(lista(d)).size());
        }
        // Leaving the synchronized block lets the router answer, and the load completes.
        esperar(() -> d.consulta.getStatus() == AsyncTask.Status.FINISHED);
        // The query typed earlier is applied to the loaded data: both addresses match "10.0".
        assertEquals(2, filas(lista(d)).size());
        // A longer query narrows the list to the one address that contains "10.0.0".
        buscador(d).setQuery("10.0.0", false);
        assertEquals(1, filas(lista(d)).size());
    }

    @Test
    public void interfaceTabShowsEachInterfacesTrafficUntilTheTabPauses() {
        Detalles d = abrirPestana(abrirModulo(conectar(), R.id.menu_Interface), 0);
        ListView lista = lista(d);
        String[] antes = new String[2];
        // This polls until both rows show nonzero rates in both directions. The regex requires a
        // leading digit of 1-9, so "12.5 kbps / 3.0 kbps" passes and "0.0 kbps / 0.0 kbps" fails.
        esperar(() -> {
            for (int i = 0; i < 2; i++) {
                antes[i] = trafico(lista, i);
                if (!antes[i].matches("[1-9]\\d*\\.\\d kbps / [1-9]\\d*\\.\\d kbps")) {
                    return false;
                }
            }
            return true;
        });
        // Both texts changing shows that the rates are refreshed repeatedly, not written once.
        esperar(() -> !trafico(lista, 0).equals(antes[0]) && !trafico(lista, 1).equals(antes[1]));

        d.onPause();
        // Any read already in flight finishes before the count is taken, so it cannot add to the
        // second count.
        esperarTareas();
        int lecturas = router.getCommands("/interface/monitor-traffic").size();
        // Three simulated seconds would produce further monitor-traffic commands if the monitor
        // still ran after onPause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        esperarTareas();
        assertEquals(lecturas, router.getCommands("/interface/monitor-traffic").size());
    }

    @Test
    public void disableAndEnableActOnEveryCheckedRecordAndTheListShowsTheNewState() {
        // The seeded address becomes *1 and this one *2, and both start enabled.
        router.addRecord("/ip/address", Map.of("address", "10.0.0.1/24", "interface", "ether1", "disabled", "false"));
        Detalles d = abrirPestana(abrirModulo(conectar(), R.id.menu_Addresses), 0);
        ListView lista = lista(d);
        marcar(lista, 0);
        marcar(lista, 1);
        d.btnDisable.performClick();
        // The list is read only after the reload, so the flags reflect the router's new state.
        esperarRecarga(d);
        assertEquals("X", estado(lista, 0));
        assertEquals("X", estado(lista, 1));
        assertEquals("true", router.getRecord("/ip/address", "*1").get("disabled"));
        assertEquals("true", router.getRecord("/ip/address", "*2").get("disabled"));

        // The checks below rely on the reload having cleared the earlier checks. This tap
        // therefore checks only row 1; if row 0 stayed checked, enable would clear its "X" too.
        marcar(lista, 1);
        d.btnEnable.performClick();
        esperarRecarga(d);
        assertEquals("", estado(lista, 1));
        assertEquals("X", estado(lista, 0));
        assertEquals("false", router.getRecord("/ip/address", "*2").get("disabled"));
    }

    @Test
    public void removeDeletesEveryCheckedRecordAndTheListAndCountFollow() {
        // Together with the seeded address, the list shows three rows.
        router.addRecord("/ip/address", Map.of("address", "10.0.0.1/24", "interface", "ether1"));
        router.addRecord("/ip/address", Map.of("address", "10.0.1.1/24", "interface", "ether1"));
        Detalles d = abrirPestana(abrirModulo(conectar(), R.id.menu_Addresses), 0);
        ListView lista = lista(d);
        marcar(lista, 0);
        marcar(lista, 2);
        d.btnRemove.performClick();
        esperarRecarga(d);
        assertEquals(1, filas(lista).size());
        assertTrue(filas(lista).get(0).contains("10.0.0.1/24"));
        // Modulo's footer follows the reloaded list, not the count from the first load.
        assertEquals("1", Modulo.txtPieDetalle.getText().toString());
        assertEquals(1, router.getRecords("/ip/address").size());
    }

    @Test
    public void removeThatTheRouterRejectsIsReportedAsAnError() throws Exception {
        Detalles d = abrirPestana(abrirModulo(conectar(), R.id.menu_Addresses), 0);
        marcar(lista(d), 0);
        // another session removes the record first, so the router answers "no such item"
        ApiConnection otra = ApiConnection.connect(SocketFactory.getDefault(), router.getAddress(), router.getPort(), 2000);
        otra.login("admin", "admin");
        otra.execute("/ip/address/remove .id=*1");
        otra.close();
        d.btnRemove.performClick();
        esperarRecarga(d);
        // The failure must reach the user as the app's error string in a toast.
        assertEquals(d.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentDialogSetsTheCommentOfTheCheckedRecord() {
        Detalles d = abrirPestana(abrirModulo(conectar(), R.id.menu_Addresses), 0);
        ListView lista = lista(d);
        marcar(lista, 0);
        d.btnComment.performClick();
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        EditText texto = (EditText) dialogo.findViewById(R.id.txtCommentDialogo);
        // The dialog opens filled with the checked record's current comment.
        assertEquals("default configuration", texto.getText().toString());
        texto.setText("lan uplink");
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperarRecarga(d);
        // The reloaded row shows the comment prefixed with ";;; ".
        assertTrue(filas(lista).get(0).contains(";;; lan uplink"));
        assertEquals("lan uplink", router.getRecord("/ip/address", "*1").get("comment"));
    }

    @Test
    public void runSendsOneRunForEachCheckedScript() {
        // With the router's own script, this gives two scripts to check.
        router.addRecord("/system/script", Map.of("name", "adios", "owner", "admin", "source", ":log info adios"));
        Detalles d = abrirPestana(abrirModulo(conectar(), R.id.menu_Scrip), 0);
        ListView lista = lista(d);
        // The Run button is visible on the script tab.
        assertEquals(View.VISIBLE, d.btnRun.getVisibility());
        marcar(lista, 0);
        marcar(lista, 1);
        d.btnRun.performClick();
        esperarRecarga(d);
        Set<String> ids = new HashSet<>();
        // A set of ids ignores order but would collapse a repeated id; the job count below catches
        // two runs of one script.
        for (Map<String, String> c : router.getCommands("/system/script/run")) {
            ids.add(c.get(".id"));
        }
        assertEquals(Set.of("*1", "*2"), ids);
        assertTrue(filas(lista).get(0).contains("1") && filas(lista).get(1).contains("1"));
        // Each run leaves one entry in /system/script/job.
        assertEquals(2, router.getRecords("/system/script/job").size());
    }

    @Test
    public void discoveryInterfacesShowDiscoveryOffAsDisabledAndDisableTurnsItOff() {
        // Discovery records are keyed by interface name, and the second one is read back by that
        // name below.
        router.addRecord("/ip/neighbor/discovery", Map.of("name", "ether1", "discover", "yes"));
        router.addRecord("/ip/neighbor/discovery", Map.of("name", "ether2", "discover", "no"));
        // Tab 1 of the Neighbors module is /ip/neighbor/discovery.
        Detalles d = abrirPestana(abrirModulo(conectar(), R.id.menu_Neighbors), 1);
        ListView lista = lista(d);
        // discover "yes" shows no flag, while discover "no" shows "X" as if the record were
        // disabled.
        assertEquals("", estado(lista, 0));
        assertEquals("X", estado(lista, 1));
        marcar(lista, 0);
        d.btnDisable.performClick();
        esperarRecarga(d);
        assertEquals("X", estado(lista, 0));
        // Disable on this tab writes discover=false instead of disabled=true.
        assertEquals("false", router.getRecord("/ip/neighbor/discovery", "ether1").get("discover"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void removeOfPppInterfacesGoesToTheMenuOfEachOnesType() {
        // RouterOS shows a PPP interface in /interface and in its type's menu under the same .id
        router.addRecord("/interface", Map.of(".id", "*A", "name", "pptp-in1", "type", "pptp-in"));
        // The same .id appears in both menus, as the comment above describes.
        router.addRecord("/interface/pptp-server", Map.of(".id", "*A", "name", "pptp-in1"));
        router.addRecord("/interface", Map.of(".id", "*B", "name", "l2tp-out1", "type", "l2tp-out"));
        router.addRecord("/interface/l2tp-client", Map.of(".id", "*B", "name", "l2tp-out1"));
        // The PPP module's first tab lists /interface but shows only the two PPP interfaces, not
        // the router's other interfaces.
        Detalles d = abrirPestana(abrirModulo(conectar(), R.id.menu_PPP), 0);
        ListView lista = lista(d);
        assertEquals(2, lista.getAdapter().getCount());
        marcar(lista, 0);
        marcar(lista, 1);
        d.btnRemove.performClick();
        esperarRecarga(d);
        // Each remove is sent to the menu matching its row's type: l2tp-out goes to
        // /interface/l2tp-client and pptp-in goes to /interface/pptp-server.
        assertTrue(router.getRecords("/interface/l2tp-client").isEmpty());
        assertEquals("*A", router.getCommands("/interface/pptp-server/remove").get(0).get(".id"));
        assertTrue(router.getRecords("/interface/pptp-server").isEmpty());
        // Nothing may be removed through /interface itself.
        assertFalse(router.received("/interface/remove"));
    }

    @Test
    public void filtarKeepsTheRecordsWithTheQueryInAnyOfTheirFields() {
        List<Map<String, String>> rs = List.of(
                Map.of(".id", "*1", "name", "ether1", "type", "ether", "comment", "uplink"),
                Map.of(".id", "*2", "name", "wlan1", "type", "wlan"));
        // vAdaptador is left empty because only filtar and the item list are exercised here.
        Adaptador a = new Adaptador(RuntimeEnvironment.getApplication(), R.layout.linea3,
                ILInterface.analizarILInterface(rs, 0)) {
            @Override
            public void vAdaptador(Object registro, View vista) {
            }
        };
        // "uplink" appears only in ether1's comment, so one record remains.
        a.filtar("uplink", "Interface");
        assertEquals(1, a.getCount());
        // No raw field holds "Ethernet", so this match comes from text the adapter derives for
        // ether1's record.
        a.filtar("Ethernet", "Interface");
        assertEquals("ether1", ((ILInterface) a.getItem(0)).getName());
        // "1" appears in both names, so both records remain.
        a.filtar("1", "Interface");
        assertEquals(2, a.getCount());
        // An empty query brings back every record.
        a.filtar("", "Interface");
        assertEquals(2, a.getCount());
    }

    // ---------------------------------------------------------------- helpers

    /** Taps a drawer item of the dashboard and builds the Modulo it starts. */
    private static Modulo abrirModulo(MenuOpcionesNuevo menu, int item) {
        MenuItem m = ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().findItem(item);
        // This calls the drawer handler directly instead of clicking the view.
        menu.onNavigationItemSelected(m);
        // The handler starts Modulo through an intent, and siguiente waits for that intent and
        // builds the activity.
        return siguiente(menu, Modulo.class);
    }

    /** Builds the Detalles of a Modulo tab from the intent Modulo gives it, once its list has loaded. */
    private static Detalles abrirPestana(Modulo m, int tab) {
        // Robolectric's TabHost starts no tab activity, so the tab's content intent is built by
        // hand.
        Intent i = shadowOf(shadowOf(m.getTabHost()).getSpecByTag("tab" + tab)).getContentAsIntent();
        // Fails early if the tab holds another screen, such as DNS.
        assertEquals(Detalles.class.getName(), i.getComponent().getClassName());
        Detalles d = Robolectric.buildActivity(Detalles.class, i).setup().get();
        // The adapter check matters because the task can finish before its result sets the
        // adapter.
        esperar(() -> d.consulta.getStatus() == AsyncTask.Status.FINISHED && lista(d).getAdapter() != null);
        return d;
    }

    /** Waits until the last command or action of the screen has run and its reload of the list has finished. */
    private static void esperarRecarga(Detalles d) {
        esperar(() -> {
            // The task fields are read once into locals, so the null check and the status check
            // look at the same object even if the screen replaces it.
            AsyncTask<?, ?, ?> cmd = d.ejecutaCmd;
            DesHabEliRegistros accion = d.deshabeli;
            // A finished action whose reload (accion.consulta) is still null has not started that
            // reload, so waiting continues.
            return (cmd == null || cmd.getStatus() == AsyncTask.Status.FINISHED)
                    && (accion == null || accion.getStatus() == AsyncTask.Status.FINISHED && accion.consulta != null
                        && accion.consulta.getStatus() == AsyncTask.Status.FINISHED)
                    && d.consulta.getStatus() == AsyncTask.Status.FINISHED;
        });
    }

    private static SearchView buscador(Detalles d) {
        // The search box is the action view of the toolbar's search item, not a view in the
        // layout.
        return (SearchView) ((Toolbar) d.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
    }

    /** The traffic column of an interface row, a little (simulated) time later: the monitor reads every second. */
    private static String trafico(ListView lista, int pos) {
        // Advancing 50 ms of simulated time lets a posted traffic update run before the row is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        filas(lista);
        // Re-laying out the list makes getChildAt return the row views as they are now.
        return ((TextView) lista.getChildAt(pos).findViewById(R.id.t3L3)).getText().toString();
    }

    /** Taps a row of the list, which checks it (or unchecks a checked one). */
    private static void marcar(ListView lista, int pos) {
        // Without a layout pass, the list has no child views and getChildAt returns null.
        filas(lista);
        // The position is passed as both the position and the id.
        lista.performItemClick(lista.getChildAt(pos), pos, pos);
    }

    /** The flag letters a row shows in its status column. */
    private static String estado(ListView lista, int pos) {
        filas(lista);
        ViewGroup fila = (ViewGroup) lista.getChildAt(pos);
        // The status column is the first text of the row's second child, so this depends on the
        // row layout.
        ViewGroup columnas = (ViewGroup) fila.getChildAt(1);
        return ((TextView) columnas.getChildAt(0)).getText().toString();
    }

    private static ListView lista(Detalles d) {
        return (ListView) d.findViewById(R.id.listaDetalles);
    }

    /** Lays the list out as the screen would and returns the texts of each row shown. */
    private static List<List<String>> filas(ListView lista) {
        // Only rows that fit 1080x1920 are created, so a longer list returns just its first
        // screenful.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);
        List<List<String>> filas = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            List<String> textos = new ArrayList<>();
            textos(lista.getChildAt(i), textos);
            filas.add(textos);
        }
        return filas;
    }

    /**
     * Walks the view tree depth-first in child order, so texts come out in screen order within a
     * row.
     */
    private static void textos(View v, List<String> out) {
        if (v instanceof TextView) {
            // Hidden texts are skipped so they cannot match a marker or a query in any check.
            if (v.getVisibility() == View.VISIBLE) {
                out.add(((TextView) v).getText().toString());
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textos(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
