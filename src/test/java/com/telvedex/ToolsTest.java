/*
 * Drives the dashboard drawer's tool screens against the test router. The test router records each
 * command it receives with its parameters, and it can delay replies or change the CPU load it
 * reports. Each test connects and opens a tool through the drawer. It then fills the form, starts
 * the tool, and waits for rows, texts or recorded commands. Stopping a tool is checked by looking
 * for a /cancel command that carries the screen's tag. Graphing tests check only the URL handed to
 * the WebView.
 */
package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import advrecyclerview.common.data.ExampleDataProvider;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvedex.db.DBHosts;
import com.telvedex.db.RegistroHosts;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tool screens of the drawer: Ping, bandwidth test (ping-speed), Health, Resources and Graphing. */
public class ToolsTest extends RouterTestBase {

    /** Taps a drawer item of the dashboard and returns the screen it opens. */
    private static <T extends Activity> T abrir(MenuOpcionesNuevo menu, int item, Class<T> clase) {
        // The drawer item is looked up in the NavigationView's own menu and passed to the
        // dashboard's handler, as a tap would be; the screen this starts is then built by
        // siguiente.
        NavigationView nav = (NavigationView) menu.findViewById(R.id.nav_view);
        menu.onNavigationItemSelected(nav.getMenu().findItem(item));
        return siguiente(menu, clase);
    }

    /**
     * The list is not attached to a laid-out window, so it creates row views only after an
     * explicit measure and layout. The child count is the number of rows that fit in 1080x1920,
     * not the adapter's count.
     */
    private static int filas(ListView lista) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);
        return lista.getChildCount();
    }

    @Test
    public void pingAddsARowPerReplyUntilStop() {
        Ping ping = abrir(conectar(), R.id.menu_Ping, Ping.class);
        escribir(ping, R.id.txtHost, "127.0.0.1");
        ping.findViewById(R.id.btnStartPing).performClick();
        ListView lista = (ListView) ping.findViewById(R.id.listaDetalles);
        esperar(() -> filas(lista) >= 3);

        // Row 0 is the first reply; t2 holds the round-trip time with a us or ms suffix, and the
        // last column is expected to be blank.
        View fila = lista.getChildAt(0);
        assertEquals("0", ((TextView) fila.findViewById(R.id.estatusL51)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) fila.findViewById(R.id.t1L51)).getText().toString());
        assertTrue(((TextView) fila.findViewById(R.id.t2L51)).getText().toString().matches("\\d+(us|ms)"));
        assertEquals("56", ((TextView) fila.findViewById(R.id.t3L51)).getText().toString());
        assertEquals("64", ((TextView) fila.findViewById(R.id.t4L51)).getText().toString());
        assertEquals("", ((TextView) fila.findViewById(R.id.t5L51)).getText().toString());

        ping.findViewById(R.id.btnStopPing).performClick();
        // The /cancel command must carry this screen's tag, which ties it to this ping rather than
        // to any other running command.
        esperar(() -> router.getCommands("/cancel").stream().anyMatch(c -> ping.tag.equals(c.get("tag"))));
        int n = lista.getAdapter().getCount();
        // The adapter count is taken once the cancel is seen, then the test waits 1.5 s; an
        // unchanged count shows that no reply was added after stop.
        long fin = System.currentTimeMillis() + 1500;
        esperar(() -> System.currentTimeMillis() > fin);
        assertEquals(n, lista.getAdapter().getCount());
    }

    @Test
    public void pingCommandTakesOnlyTheOptionsSetInTheForm() {
        Ping ping = abrir(conectar(), R.id.menu_Ping, Ping.class);
        escribir(ping, R.id.txtHost, "127.0.0.1");
        escribir(ping, R.id.txtPacketCount, "2");
        escribir(ping, R.id.txtPacketSize, "100");
        // A TTL of 0 must not be sent at all, like DSCP, which the form leaves empty.
        escribir(ping, R.id.txtTtl, "0");
        escribir(ping, R.id.txtSrcAddress, "127.0.0.1");
        ((CheckBox) ping.findViewById(R.id.chkArp)).setChecked(true);
        ((Spinner) ping.findViewById(R.id.cmbInterfacePing)).setSelection(1);
        ((CheckBox) ping.findViewById(R.id.chkNoFrag)).setChecked(true);
        ping.findViewById(R.id.btnStartPing).performClick();
        esperar(() -> router.received("/ping"));

        Map<String, String> p = router.getCommands("/ping").get(0);
        assertEquals("127.0.0.1", p.get("address"));
        assertEquals("2", p.get("count"));
        assertEquals("100", p.get("size"));
        assertFalse(p.containsKey("ttl"));
        assertFalse(p.containsKey("dscp"));
        assertEquals("127.0.0.1", p.get("src-address"));
        assertEquals("yes", p.get("arp-ping"));
        // Spinner position 1 is expected to name ether2 among the interfaces the router lists.
        assertEquals("ether2", p.get("interface"));
        assertTrue(p.containsKey("do-not-fragment"));
        ListView lista = (ListView) ping.findViewById(R.id.listaDetalles);
        // A count of 2 should yield exactly two rows, so the ping ends by itself.
        esperar(() -> filas(lista) == 2);
    }

    @Test
    public void pingRefusesAnEmptyHostAndASizeOutOfRange() {
        Ping ping = abrir(conectar(), R.id.menu_Ping, Ping.class);
        ping.findViewById(R.id.btnStartPing).performClick();
        assertEquals("invalid host/ip", ShadowToast.getTextOfLatestToast());
        escribir(ping, R.id.txtHost, "127.0.0.1");
        // 27 is one below the lower bound of 28 in the message; the next value is beyond int range
        // and must give the same message, not a crash.
        escribir(ping, R.id.txtPacketSize, "27");
        ping.findViewById(R.id.btnStartPing).performClick();
        assertEquals("value of size out of range (28..65535)", ShadowToast.getTextOfLatestToast());
        escribir(ping, R.id.txtPacketSize, "99999999999");
        ping.findViewById(R.id.btnStartPing).performClick();
        assertEquals("value of size out of range (28..65535)", ShadowToast.getTextOfLatestToast());
        // A count beyond what the form can read starts nothing and leaves the screen ready.
        escribir(ping, R.id.txtPacketSize, "");
        // The count field overflows int here; the test expects no /ping command and the Start and
        // Stop buttons left as they were.
        escribir(ping, R.id.txtPacketCount, "99999999999");
        ping.findViewById(R.id.btnStartPing).performClick();
        assertFalse(router.received("/ping"));
        assertTrue(ping.findViewById(R.id.btnStartPing).isEnabled());
        assertFalse(ping.findViewById(R.id.btnStopPing).isEnabled());
    }

    @Test
    public void bandwidthTestShowsCurrentAndAverageUntilStop() {
        PingSpeed ps = abrir(conectar(), R.id.menu_Ping_Speed, PingSpeed.class);
        escribir(ps, R.id.txtHost, "127.0.0.1");
        escribir(ps, R.id.txtInterval, "200ms");
        ps.findViewById(R.id.btnStartPing).performClick();
        // Both readouts get a " Mbps" suffix once the first results arrive.
        esperar(() -> texto(ps, R.id.txtCurrent).endsWith(" Mbps") && texto(ps, R.id.txtAverage).endsWith(" Mbps"));
        Map<String, String> p = router.getCommands("/tool/ping-speed").get(0);
        assertEquals("127.0.0.1", p.get("address"));
        assertEquals("200ms", p.get("interval"));
        // The host field stays locked while the test runs and unlocks after the cancel is sent.
        assertFalse(ps.findViewById(R.id.txtHost).isEnabled());

        ps.findViewById(R.id.btnStopPing).performClick();
        esperar(() -> router.getCommands("/cancel").stream().anyMatch(c -> ps.tag.equals(c.get("tag"))));
        assertTrue(ps.findViewById(R.id.txtHost).isEnabled());
    }

    @Test
    public void healthShowsTheSensorsAndAppliesTheFanSpinners() {
        MenuOpcionesNuevo menu = conectar();
        // A slow router: the screen is up with its progress dialog before the answer comes.
        router.setReplyDelay("/system/health/print", 2000);
        Health health = abrir(menu, R.id.menu_Health, Health.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        esperarTareas();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("main", texto(health, R.id.txtActiveFan));
        assertEquals("24.1 V", texto(health, R.id.txtVoltage));
        assertEquals("38 ºC", texto(health, R.id.txtTemperature));
        assertEquals("45 ºC", texto(health, R.id.txtCPUTemperature));
        assertEquals("3120 RPM", texto(health, R.id.txtFanSpeed));

        ((Spinner) health.findViewById(R.id.cmbUseFan)).setSelection(0);
        ((Spinner) health.findViewById(R.id.cmbFanMode)).setSelection(1);
        health.findViewById(R.id.btnApplyHealth).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        esperarTareas();
        Map<String, String> set = router.getCommands("/system/health/set").get(0);
        assertEquals("auxiliary", set.get("use-fan"));
        assertEquals("manual", set.get("fan-mode"));
        assertEquals("manual", router.getRecords("/system/health").get(0).get("fan-mode"));
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resourcesShowsTheRouterAndALiveCpuBar() {
        // The load is set before connecting so the first reading is already 37; changing it to 81
        // later checks that the bar keeps polling.
        router.setCpuLoad(37);
        MenuOpcionesNuevo menu = conectar();
        router.setReplyDelay("/system/resource/print", 2000);
        Resources res = abrir(menu, R.id.menu_Resources, Resources.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        esperarTareas();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("6.49.10 (long-term)", texto(res, R.id.txtVersion));
        assertEquals("RB951Ui-2HnD", texto(res, R.id.txtBoardName));
        assertEquals("mipsbe", texto(res, R.id.txtArchitecture));
        assertEquals("MIPS 74Kc V4.12", texto(res, R.id.txtCPU));
        assertEquals("Sep/06/2023 10:51:05", texto(res, R.id.txtBuildTime));
        assertTrue(texto(res, R.id.txtCPUFrequency).endsWith(" MHz"));
        assertTrue(texto(res, R.id.txtTotalMemory).matches("\\d+"));
        assertTrue(texto(res, R.id.txtFreeHDDSpace).matches("\\d+"));
        assertTrue(texto(res, R.id.txtUptime).matches("\\d+[hms].*"));

        ProgressBar cpu = (ProgressBar) res.findViewById(R.id.progressBar1);
        esperar(() -> cpu.getProgress() == 37);
        router.setCpuLoad(81);
        esperar(() -> cpu.getProgress() == 81);
    }

    @Test
    public void resourcesEndsItsCpuMonitorWithTheScreen() {
        MenuOpcionesNuevo menu = conectar();
        NavigationView nav = (NavigationView) menu.findViewById(R.id.nav_view);
        menu.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_Resources));
        // The screen is built by hand through an ActivityController so it can be paused, stopped
        // and destroyed; destroying it must send /cancel with its tag.
        ActivityController<Resources> c = Robolectric.buildActivity(Resources.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        esperarTareas();
        String tag = c.get().tag;
        c.pause().stop().destroy();
        esperar(() -> router.getCommands("/cancel").stream().anyMatch(m -> tag.equals(m.get("tag"))));
    }

    @Test
    public void graphingLoadsTheGraphsPageOnTheSavedGraphsPort() {
        // The host is written straight into DBHosts at schema version 11 before the router list is
        // tapped. The last ConcreteData argument, 8081, is the port that the expected URL carries.
        DBHosts hosts = new DBHosts(RuntimeEnvironment.getApplication(), "DBHosts", null, 11);
        SQLiteDatabase db = hosts.getWritableDatabase();
        RegistroHosts.guardar(db, new ExampleDataProvider.ConcreteData(0, 0, "", 8194, false,
                router.getAddress(), String.valueOf(router.getPort()), "admin", "graphs", "admin",
                false, true, false, "", "", "", 0, 8081), 0);
        db.close();
        MenuOpcionesNuevo menu = siguiente(tocarPrimerRouter(), MenuOpcionesNuevo.class);
        Graphing g = abrir(menu, R.id.menu_Graphing, Graphing.class);
        WebView web = (WebView) g.findViewById(R.id.webView1);
        assertEquals("http://127.0.0.1:8081/graphs/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void graphingLeavesOutTheDefaultPort80() {
        // With the router saved by conectar, the URL carries no port at all.
        Graphing g = abrir(conectar(), R.id.menu_Graphing, Graphing.class);
        WebView web = (WebView) g.findViewById(R.id.webView1);
        assertEquals("http://127.0.0.1/graphs/", shadowOf(web).getLastLoadedUrl());
    }
}
