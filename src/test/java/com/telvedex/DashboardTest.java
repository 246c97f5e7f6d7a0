/*
 * Robolectric tests of the router dashboard (MenuOpcionesNuevo): its info cards, CPU gauge,
 * interface and wifi cards, the drawer modules, the reboot, shutdown and back exits, and the
 * dashboard rows saved in the DBHosts database. Each test connects through RouterTestBase, waits
 * for the asynchronous readings to reach the views, and then checks view text, the intents the
 * screen starts, the `router` fields and the `dashboard` table. The static connection and registry
 * id in Parametros, the `router` and the database are shared by the first dashboard and any later
 * one. Tests that build a second dashboard destroy the first one's controller beforehand, so only
 * the second screen's streams and reads are left running.
 */
package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.NavigationView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.telvedex.db.DBHosts;
import com.telvedex.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import lzyzsd.circleprogress.ArcProgress;
import me.legrange.mikrotik.ApiConnection;

public class DashboardTest extends RouterTestBase {

    /**
     * Casts the view found by id to TextView, so an id missing under `v` fails with a
     * NullPointerException and an id on another kind of view fails with a ClassCastException.
     */
    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits until the first visit has read the router's interfaces and added their cards. */
    private static void esperarInterfaces(MenuOpcionesNuevo menu) {
        // Both parts must hold: while view 888 does not exist yet the condition is false, and it
        // turns true only once that view exists and is GONE.
        esperar(() -> menu.findViewById(888) != null && menu.findViewById(888).getVisibility() == View.GONE);
    }

    /** The launcher's tap on a saved router, keeping the dashboard's controller. */
    private ActivityController<MenuOpcionesNuevo> conectarControlador() {
        // Saves a router and taps it in the launcher, then builds the dashboard from the exact
        // intent the launcher started, so it gets the same extras. The controller is returned
        // rather than the activity so a test can pause, stop and destroy this first dashboard
        // before it opens another one.
        guardarRouter("stand-in", "admin", "admin");
        MikroWinboxMD launcher = tocarPrimerRouter();
        esperar(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MenuOpcionesNuevo.class, shadowOf(launcher).getNextStartedActivity()).setup();
    }

    private static void elegirEnCajon(MenuOpcionesNuevo menu, int id) {
        NavigationView nav = (NavigationView) menu.findViewById(R.id.nav_view);
        // Calls the selection listener directly with the item looked up by id, so the drawer never
        // has to be opened. An id that is not in the drawer menu passes null.
        menu.onNavigationItemSelected(nav.getMenu().findItem(id));
    }

    private static void aceptar() {
        // Needs a dialog to be showing; otherwise getLatestAlertDialog returns null and the click
        // fails.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static Intent lanzada(MenuOpcionesNuevo menu) {
        // getNextStartedActivity removes the intent it returns, so a second call returns the next
        // started intent, or null when there is none.
        return shadowOf(menu).getNextStartedActivity();
    }

    private List<String> filas(String where) {
        // Opens DBHosts with version 11 and reads each matching dashboard row as "tipo nombre
        // activo idmk", e.g. "inter ether2 0 *2". The `where` text is pasted into the SQL
        // unchanged, so callers write it as SQL, and the cursor and the handle are both closed
        // before returning.
        SQLiteDatabase db = new DBHosts(RuntimeEnvironment.getApplication(), "DBHosts", null, 11).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT tipo, nombre, activo, idmk FROM dashboard WHERE " + where, null);
        List<String> out = new ArrayList<>();
        while (c.moveToNext()) {
            out.add(c.getString(0) + " " + c.getString(1) + " " + c.getInt(2) + " " + c.getString(3));
        }
        c.close();
        db.close();
        return out;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void dashboardShowsTheRouterAndItsStreams() {
        // The load is set before connecting, so the gauge can reach 73 from the dashboard's first
        // CPU reading.
        router.setCpuLoad(73);
        MenuOpcionesNuevo menu = conectar();
        View das = menu.findViewById(R.id.das);
        assertEquals("MikroTik", texto(das, R.id.txtIdentity));
        // The connection line reads user@address:port, with the port the test router listens on.
        assertEquals("admin@127.0.0.1:" + router.getPort(), texto(das, R.id.txtConexion));
        assertTrue(texto(das, R.id.uptime).endsWith(" " + Parametros.getUpTime()));
        assertEquals("RB951Ui-2HnD  v6.49.10 (long-term)", texto(das, R.id.txtModeloVersion));
        assertTrue(texto(das, R.id.txtMontoFreeMemory).matches("[0-9]+\\.[0-9]+ MB"));
        assertTrue(texto(das, R.id.txtMontoFreeHDD).matches("[0-9]+\\.[0-9]+ MB"));
        ArcProgress cpu = (ArcProgress) das.findViewById(R.id.arc_progress);
        // Readings arrive after setup, so the gauge and the health values are waited for rather
        // than asserted at once.
        esperar(() -> cpu.getProgress() == 73);
        esperar(() -> texto(das, R.id.txtVoltage).equals("24.1 V") && texto(das, R.id.txtTemperature).equals("38 ºC"));

        esperarInterfaces(menu);
        // View id 600 is the first interface card, which holds ether1; the second card, 601, is
        // checked in the next test.
        View inter = das.findViewById(600);
        assertEquals("ether1", texto(inter, R.id.txtNameinter));
        LineChart chart = (LineChart) inter.findViewById(R.id.chart);
        // Two or more x values mean the chart has received at least two traffic samples.
        esperar(() -> chart.getData().getXValCount() >= 2);
        assertTrue(texto(inter, R.id.txtRx).endsWith(" kbps"));
        assertTrue(texto(inter, R.id.txtRxPac).endsWith(" p/s"));
        esperar(() -> "StandInNet".equals(texto(das, R.id.txtSSID)));
        View wifi = das.findViewById(R.id.txtSSID);
        // Climbs from the SSID text up to the direct child of `das`, which is the whole wifi card;
        // the card's name and rate are then read inside that card only.
        while (wifi.getParent() != das) {
            wifi = (View) wifi.getParent();
        }
        assertEquals("wlan1", texto(wifi, R.id.txtNameinter));
        assertEquals("65Mbps", texto(wifi, R.id.txtTxRate));
    }

    @Test
    public void choosingCardsChangesTheNextDashboard() {
        ActivityController<MenuOpcionesNuevo> primero = conectarControlador();
        MenuOpcionesNuevo menu = primero.get();
        esperarInterfaces(menu);
        // Opens the card chooser from the options menu; each performClick below toggles a box, so
        // identity and memory, ticked by default, become unticked.
        shadowOf(menu).clickMenuItem(R.id.action_dashboard);
        Dashboard dash = siguiente(menu, Dashboard.class);
        ((CheckBox) dash.findViewById(R.id.chkIdentity)).performClick();
        ((CheckBox) dash.findViewById(R.id.chkMemory)).performClick();
        ListView interfaces = (ListView) dash.findViewById(R.id.listInterface);
        ListView wifi = (ListView) dash.findViewById(R.id.listWifi);
        for (ListView l : new ListView[]{interfaces, wifi}) {
            // The lists get a measure and layout pass so they have row views, which
            // performItemClick needs.
            l.measure(0, 0);
            l.layout(0, 0, 1080, 1920);
        }
        // Row 1 of the interface list is ether2, off by default, so it turns on; row 0 of the wifi
        // list is wlan1, on by default, so it turns off.
        shadowOf(interfaces).performItemClick(1);
        shadowOf(wifi).performItemClick(0);
        // Back in the chooser starts the next dashboard; its intent is taken from the chooser and
        // built by hand below.
        dash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // CLEAR_TOP ends the first dashboard as the next one starts.
        Intent otra = shadowOf(dash).getNextStartedActivity();
        // The first dashboard is destroyed before the second is built, so its streams end and the
        // stream count below only counts the second one.
        primero.pause().stop().destroy();
        MenuOpcionesNuevo menu2 = Robolectric.buildActivity(MenuOpcionesNuevo.class, otra).setup().get();

        View das = menu2.findViewById(R.id.das);
        // Identity and memory are hidden, while HDD, which was never touched, stays visible.
        assertEquals(View.GONE, das.findViewById(R.id.txtIdentity).getVisibility());
        assertEquals(View.GONE, das.findViewById(R.id.lMemory).getVisibility());
        assertEquals(View.VISIBLE, das.findViewById(R.id.lHhd).getVisibility());
        assertEquals("ether1", texto(das.findViewById(600), R.id.txtNameinter));
        assertEquals("ether2", texto(das.findViewById(601), R.id.txtNameinter));
        // With wlan1 unticked there is no wifi card, so no SSID view exists.
        assertNull(das.findViewById(R.id.txtSSID));
        // The next dashboard runs its own streams only: cpu, ether1 and ether2.
        esperar(() -> router.getRunningStreams() == 3);
    }

    @Test
    public void savedDashboardDoesNotWaitForASlowHealthReply() {
        ActivityController<MenuOpcionesNuevo> primero = conectarControlador();
        // The first visit writes the default cards and interfaces, so the next dashboard reads its
        // cards from the saved rows.
        esperarInterfaces(primero.get());
        primero.pause().stop().destroy();
        // Health answers now come 3000 ms late; the empty voltage right after setup shows that
        // setup returned without waiting for them.
        router.setReplyDelay("/system/health/print", 3000);
        // Built with no intent, this dashboard finds its router only through Parametros and the
        // saved rows.
        View das = Robolectric.buildActivity(MenuOpcionesNuevo.class).setup().get().findViewById(R.id.das);
        assertEquals("", texto(das, R.id.txtVoltage));
        esperar(() -> texto(das, R.id.txtVoltage).equals("24.1 V") && texto(das, R.id.txtTemperature).equals("38 ºC"));
    }

    @Test
    public void rebootAndShutdownFromTheDrawerDropTheRouterAndShowTheLauncher() {
        int[] items = {R.id.menu_Reboot, R.id.menu_Shutdown};
        String[] comandos = {"/system/reboot", "/system/shutdown"};
        // Runs once for reboot and once for shutdown; items[i] and comandos[i] go together by
        // index.
        for (int i = 0; i < 2; i++) {
            // A task of the first dashboard may still wait for a reply that the rebooted router never sends.
            ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
            MenuOpcionesNuevo menu = conectar();
            // The connection is read before the drawer action so the test can still check that
            // this same object was closed.
            ApiConnection con = Parametros.getConn();
            elegirEnCajon(menu, items[i]);
            aceptar();
            esperar(() -> shadowOf(menu).peekNextStartedActivity() != null);
            assertEquals(MikroWinboxMD.class.getName(), lanzada(menu).getComponent().getClassName());
            assertTrue(router.received(comandos[i]));
            // The router must have no open sessions left and the captured connection must be
            // closed before the next round connects again.
            esperar(() -> router.getOpenSessions() == 0 && !con.isConnected());
        }
    }

    @Test
    public void backAndConfirmCloseTheConnectionAndShowTheLauncher() {
        ActivityController<MenuOpcionesNuevo> c = conectarControlador();
        MenuOpcionesNuevo menu = c.get();
        ApiConnection con = Parametros.getConn();
        // Back does not leave at once; it shows a confirmation, which aceptar then accepts.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        aceptar();
        esperar(() -> !con.isConnected() && router.getOpenSessions() == 0);
        assertEquals(MikroWinboxMD.class.getName(), lanzada(menu).getComponent().getClassName());
        // CLEAR_TOP ends the dashboard, which lets the screen's wake lock go.
        c.pause().stop().destroy();
        // getLatestWakeLock is the newest lock created in this test; it must be released once the
        // dashboard is destroyed.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void drawerOpensEveryModuleAndTheRestSayComingSoon() {
        MenuOpcionesNuevo menu = conectar();
        NavigationView nav = (NavigationView) menu.findViewById(R.id.nav_view);
        // propias[i] must open clases[i]; the two arrays are matched by index.
        int[] propias = {R.id.menu_Health, R.id.menu_Resources, R.id.menu_Graphing, R.id.menu_Ping, R.id.menu_Ping_Speed};
        Class<?>[] clases = {Health.class, Resources.class, Graphing.class, Ping.class, PingSpeed.class};
        int[] pronto = {R.id.menu_DHCPServer_ipv6, R.id.menu_Firewall_ipv6, R.id.menu_ND, R.id.menu_Neighbors_ipv6,
                R.id.menu_Pool_ipv6, R.id.menu_Routes_ipv6, R.id.menu_WebProxy};
        for (int i = 0; i < propias.length; i++) {
            elegirEnCajon(menu, propias[i]);
            assertEquals(clases[i].getName(), lanzada(menu).getComponent().getClassName());
        }
        for (int id : pronto) {
            // Clearing the toasts first means the toast checked below can only come from this
            // item.
            ShadowToast.reset();
            elegirEnCajon(menu, id);
            // A "coming soon" item starts no activity and only shows the toast.
            assertNull(shadowOf(menu).getNextStartedActivity());
            assertEquals(menu.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        }
        List<MenuItem> items = new ArrayList<>();
        // Collects the leaf items of the drawer: a group with a submenu adds its entries, and an
        // item without one adds itself.
        for (int g = 0; g < nav.getMenu().size(); g++) {
            MenuItem item = nav.getMenu().getItem(g);
            for (int s = 0; item.hasSubMenu() && s < item.getSubMenu().size(); s++) {
                items.add(item.getSubMenu().getItem(s));
            }
            if (!item.hasSubMenu()) {
                items.add(item);
            }
        }
        List<Integer> hechas = new ArrayList<>();
        for (MenuItem item : items) {
            int id = item.getItemId();
            // Reboot, shutdown and the items already checked above are skipped; every other item
            // must open Modulo.
            boolean otra = id == R.id.menu_Reboot || id == R.id.menu_Shutdown;
            for (int p : propias) otra |= p == id;
            for (int p : pronto) otra |= p == id;
            if (otra) {
                continue;
            }
            elegirEnCajon(menu, id);
            Intent modulo = lanzada(menu);
            assertEquals(Modulo.class.getName(), modulo.getComponent().getClassName());
            Modulo m = Robolectric.buildActivity(Modulo.class, modulo).setup().get();
            // The item title is the failure message, so a module whose first tab "tab0" is missing
            // is named in the report.
            assertNotNull(item.getTitle().toString(), shadowOf(m.getTabHost()).getSpecByTag("tab0"));
            hechas.add(id);
        }
        // Exactly 25 items open Modulo, so adding or removing a drawer item changes this count.
        assertEquals(25, hechas.size());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void firstVisitWritesTheDefaultCardsAndTheRoutersInterfaces() {
        MenuOpcionesNuevo menu = conectar();
        esperarInterfaces(menu);
        String id = "idregistro=" + Parametros.getIdRegistro();
        // The first visit writes 9 active info and general rows for this registry id.
        assertEquals(9, filas(id + " and tipo in ('info','general') and activo=1").size());
        assertEquals(List.of("wifi wlan1 1 *3"), filas(id + " and tipo='wifi'"));
        // Every interface of the router gets a row with its id, but only the first, ether1, starts
        // active.
        assertEquals(List.of("inter ether1 1 *1", "inter ether2 0 *2", "inter wlan1 0 *3"), filas(id + " and tipo='inter'"));
    }

    @Test
    public void untickingEveryCardLeavesAnEmptyDashboardAndNoSecondSetOfRows() {
        ActivityController<MenuOpcionesNuevo> primero = conectarControlador();
        esperarInterfaces(primero.get());
        String id = "idregistro=" + Parametros.getIdRegistro();
        SQLiteDatabase db = new DBHosts(RuntimeEnvironment.getApplication(), "DBHosts", null, 11).getWritableDatabase();
        // Every row is made inactive behind the screen's back, before a new dashboard is opened.
        db.execSQL("UPDATE dashboard SET activo=0 WHERE " + id);
        db.close();
        primero.pause().stop().destroy();
        MenuOpcionesNuevo menu = Robolectric.buildActivity(MenuOpcionesNuevo.class).setup().get();
        esperar(() -> true);
        // With no active card the dashboard shows no identity view.
        assertNull(menu.findViewById(R.id.txtIdentity));
        // The count stays at 13 rows (9 info and general, 1 wifi, 3 interfaces), so an
        // all-inactive dashboard does not write its defaults a second time.
        assertEquals(13, filas(id).size());
    }

    @Test
    public void withoutAConnectionTheDashboardGoesToTheLauncherAndWritesNothing() {
        // With no connection and registry 77, the dashboard must not read or write anything for
        // that id.
        Parametros.setConn(null);
        Parametros.setIdRegistro(77);
        ActivityController<MenuOpcionesNuevo> c = Robolectric.buildActivity(MenuOpcionesNuevo.class).setup();
        esperar(() -> true);
        assertEquals(MikroWinboxMD.class.getName(), lanzada(c.get()).getComponent().getClassName());
        // The launcher is the only activity started: once it is taken, no other intent is queued.
        assertNull(lanzada(c.get()));
        assertTrue(c.get().isFinishing());
        assertEquals(0, filas("idregistro=77").size());
    }
}
