package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.telvedex.utils.Parametros;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Opens every activity of the manifest from the intent its caller sends, connected to the stand-in.
 */
public class ScreensTest extends RouterTestBase {

    @Test
    public void everyScreenOfTheManifestOpensFromItsCaller() {
        guardarRouter("stand-in", "admin", "admin");
        MikroWinboxMD launcher = tocarPrimerRouter();
        assertEquals(texto(R.string.app_name), launcher.getSupportActionBar().getTitle());
        MenuOpcionesNuevo menu = siguiente(launcher, MenuOpcionesNuevo.class);
        assertEquals("MikroTik", ((TextView) menu.findViewById(R.id.txtIdentity)).getText().toString());

        // The launcher's own actions.
        launcher.findViewById(R.id.fab_add).performClick();
        assertTitulo(R.string.dialog_add_host, siguiente(launcher, Host.class));
        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        assertTrue(siguiente(launcher, Settings.class).getSupportActionBar().getTitle().toString()
                .startsWith(texto(R.string.action_settings)));
        // Discover's onResume broadcasts beyond loopback, so it is opened up to onPostCreate only.
        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.action_discover));
        Discover discover = Robolectric.buildActivity(Discover.class, siguienteIntent(launcher, Discover.class))
                .create().start().postCreate(null).get();
        assertTitulo(R.string.menu_text_neighbors, discover);

        // The dashboard's options menu and drawer.
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.action_dashboard));
        assertTitulo(R.string.action_dashboard, siguiente(menu, Dashboard.class));
        abrir(menu, R.id.menu_Health, Health.class);
        abrir(menu, R.id.menu_Resources, Resources.class);
        // Their queries run on AsyncTasks; Ping's interface query runs on the UI thread.
        esperarTareas();
        abrir(menu, R.id.menu_Graphing, Graphing.class);
        abrir(menu, R.id.menu_Ping, Ping.class);
        abrir(menu, R.id.menu_Ping_Speed, PingSpeed.class);

        // A module. Robolectric's TabHost starts no tab activity, so each tab is built from the intent
        // that Modulo gives it: Detalles with the tab's records, and its Add button opens the form.
        Modulo addresses = abrir(menu, R.id.menu_Addresses, Modulo.class);
        Detalles detalles = pestana(addresses, 0, Detalles.class);
        ListView lista = (ListView) detalles.findViewById(R.id.listaDetalles);
        esperar(() -> detalles.consulta.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(1, lista.getAdapter().getCount());
        detalles.findViewById(R.id.btnAdd).performClick();
        Add add = siguiente(detalles, Add.class);
        assertEquals(addresses.nombreModulo.getText(), ((TextView) add.findViewById(R.id.nombreModulo)).getText());

        // The DNS module's first tab is the DNS activity, filled from /ip/dns.
        DNS dns = pestana(abrir(menu, R.id.menu_DNS, Modulo.class), 0, DNS.class);
        esperarTareas();
        assertEquals("2048", ((TextView) dns.findViewById(R.id.txtcacheSizeDNS)).getText().toString());

        // Hotspot users: the Users tab hands its list to the statistics (which nothing starts yet).
        Parametros.setData(null);
        pestana(abrir(menu, R.id.menu_Hostpot, Modulo.class), 2, Detalles.class);
        esperar(() -> Parametros.getData() != null);
        EstadisticasHSUser estadisticas = Robolectric.buildActivity(EstadisticasHSUser.class,
                new Intent(RuntimeEnvironment.getApplication(), EstadisticasHSUser.class)).setup().get();
        assertTitulo(R.string.menu_text_hotspot, estadisticas);

        // The map as Add's "see on map" opens it. No tile may be fetched beyond loopback.
        Intent mapa = new Intent(RuntimeEnvironment.getApplication(), MapaOSM.class)
                .putExtra("name", "").putExtra("lat", "-12.0464").putExtra("lon", "-77.0428");
        ActivityController<MapaOSM> c = Robolectric.buildActivity(MapaOSM.class, mapa).create();
        ((MapView) c.get().findViewById(R.id.map)).setUseDataConnection(false);
        MapaOSM osm = c.start().postCreate(null).resume().visible().get();
        assertEquals("-12.0464,-77.0428", ((TextView) osm.findViewById(R.id.txtCoordenadas)).getText().toString());
    }

    private static String texto(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void assertTitulo(int id, AppCompatActivity a) {
        assertEquals(texto(id), a.getSupportActionBar().getTitle());
    }

    private static Intent siguienteIntent(Activity desde, Class<?> clase) {
        esperar(() -> {
            Intent i = shadowOf(desde).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(clase.getName());
        });
        return shadowOf(desde).getNextStartedActivity();
    }

    /** Builds the activity of a Modulo tab from the intent Modulo set on it. */
    private static <T extends Activity> T pestana(Modulo modulo, int tab, Class<T> clase) {
        TabHost.TabSpec spec = shadowOf(modulo.getTabHost()).getSpecByTag("tab" + tab);
        Intent i = shadowOf(spec).getContentAsIntent();
        assertEquals(clase.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(clase, i).setup().get();
    }

    /** Taps a drawer item of the dashboard and opens what it starts; the screen shows the item's title. */
    private static <T extends Activity> T abrir(MenuOpcionesNuevo menu, int item, Class<T> clase) {
        MenuItem m = ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().findItem(item);
        menu.onNavigationItemSelected(m);
        T a = siguiente(menu, clase);
        assertEquals(m.getTitle().toString(), ((TextView) a.findViewById(R.id.nombreModulo)).getText().toString());
        return a;
    }
}

