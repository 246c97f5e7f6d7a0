/*
 * Tests of the Discover screen, which lists the routers found on the local network and opens Host
 * for a tapped one. Two RouterStandIn instances on their own loopback addresses take part:
 * `responde` is started to answer discovery requests and `anuncia` is started with the screen's
 * listening address and port. The static Parametros fields for the request address, the request
 * port and the listen port must be set before the screen resumes. Each test keeps its screen and
 * routers in fields so that the @After method can pause the screen and stop both routers even when
 * an assertion fails.
 */
package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvedex.utils.Parametros;

import java.io.Reader;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import routerstub.RouterStandIn;

public class DiscoverTest extends RouterTestBase {

    private RouterStandIn responde, anuncia;
    private ActivityController<Discover> pantalla;

    /** A stand-in router on the given loopback address, from the default seed with its own name, MAC and board. */
    private static RouterStandIn vecino(String direccion, String identidad, String mac, String placa) throws Exception {
        // Reads the default seed file as UTF-8 properties and overrides only identity, MAC and
        // board, so every neighbour has the rest of the default router.
        Properties seed = new Properties();
        try (Reader r = Files.newBufferedReader(RouterStandIn.DEFAULT_SEED, StandardCharsets.UTF_8)) {
            seed.load(r);
        }
        seed.setProperty("identity", identidad);
        seed.setProperty("mac-address", mac);
        seed.setProperty("board-name", placa);
        // Port 0 is passed together with the loopback address for each neighbour.
        return new RouterStandIn(direccion, 0, seed);
    }

    @After
    public void pararVecinos() {
        // Parametros keeps pointing discovery at loopback for the tests that follow.
        if (pantalla != null) {
            pantalla.pause();
        }
        if (responde != null) {
            responde.stop();
        }
        if (anuncia != null) {
            anuncia.stop();
        }
    }

    private static void assertFila(RecyclerView lista, int pos, String identidad, String ip, String mac, String placa) {
        View fila = lista.findViewHolderForAdapterPosition(pos).itemView;
        assertEquals(identidad, ((TextView) fila.findViewById(R.id.txtIdentity)).getText().toString());
        assertEquals(ip, ((TextView) fila.findViewById(R.id.txtIp)).getText().toString());
        assertEquals(mac, ((TextView) fila.findViewById(R.id.txtMac)).getText().toString());
        assertEquals(placa, ((TextView) fila.findViewById(R.id.txtBoard)).getText().toString());
    }

    /** Whether the port can be bound again: the JVM frees a closed socket once its blocked receive has left. */
    private static boolean libre(int puerto) {
        // Binding succeeds only when no socket holds the port; try-with-resources closes the probe
        // socket again at once.
        try (DatagramSocket s = new DatagramSocket(puerto)) {
            return true;
        } catch (SocketException e) {
            return false;
        }
    }

    @Test
    public void discoverListsAnsweringAndAnnouncingRoutersOnceAndATapOpensHost() throws Exception {
        responde = vecino("127.0.0.2", "oficina", "4C:5E:0E:11:22:33", "RB750Gr3");
        responde.startDiscovery(0, null, 0);
        int puerto;
        // Binds port 0 to get a free port from the system and closes it, so the screen can listen
        // on that port.
        try (DatagramSocket libre = new DatagramSocket(0)) {
            puerto = libre.getLocalPort();
        }
        Parametros.direccionDiscover = "127.0.0.2";
        Parametros.puertoDiscover = responde.getDiscoveryPort();
        Parametros.puertoEscuchaDiscover = puerto;

        MikroWinboxMD launcher = Robolectric.buildActivity(MikroWinboxMD.class).setup().get();
        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.action_discover));
        pantalla = Robolectric.buildActivity(Discover.class, shadowOf(launcher).getNextStartedActivity()).setup();
        Discover discover = pantalla.get();
        RecyclerView lista = (RecyclerView) discover.findViewById(R.id.my_recycler_view);
        // One row: the router that answered the request.
        esperar(() -> lista.getAdapter().getItemCount() == 1);

        // Screen off and on: the search starts again and the first router answers the new request too.
        pantalla.pause();
        // Waiting for the port to come free before resuming lets the screen bind its listen port
        // again.
        esperar(() -> libre(puerto));
        pantalla.resume();
        anuncia = vecino("127.0.0.3", "almacen", "4C:5E:0C:44:55:66", "hAP ac2");
        // The second router is started with the screen's listening address and port.
        anuncia.startDiscovery(0, "127.0.0.1", puerto);
        esperar(() -> lista.getAdapter().getItemCount() == 2);
        // After a further second there are still two rows, so repeated answers and announcements
        // do not add the same router twice.
        long hasta = System.currentTimeMillis() + 1000;
        esperar(() -> System.currentTimeMillis() > hasta);
        assertEquals(2, lista.getAdapter().getItemCount());

        // A layout pass creates the view holders that findViewHolderForAdapterPosition returns.
        lista.measure(0, 0);
        lista.layout(0, 0, 1080, 1920);
        assertFila(lista, 0, "oficina", "127.0.0.2", "4C:5E:0E:11:22:33", "RB750Gr3");
        assertFila(lista, 1, "almacen", "127.0.0.3", "4C:5E:0C:44:55:66", "hAP ac2");
        lista.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host host = siguiente(discover, Host.class);
        // The tapped router's address fills the IP field and its identity fills the note.
        assertEquals("127.0.0.3", host.txtIp.getText().toString());
        assertEquals("almacen", host.txtNote.getText().toString());
    }

    @Test
    public void aBusyPortLeavesTheScreenUsableAndTheSearchStartsWhenItIsFree() throws Exception {
        responde = vecino("127.0.0.2", "oficina", "4C:5E:0E:11:22:33", "RB750Gr3");
        responde.startDiscovery(0, null, 0);
        // This socket holds the listen port while the screen first starts, so the screen has to
        // come up without its search.
        DatagramSocket ocupado = new DatagramSocket(0);
        Parametros.direccionDiscover = "127.0.0.2";
        Parametros.puertoDiscover = responde.getDiscoveryPort();
        Parametros.puertoEscuchaDiscover = ocupado.getLocalPort();

        pantalla = Robolectric.buildActivity(Discover.class).setup();
        // Pausing, freeing the port and resuming restarts the search, which now binds and finds
        // the answering router.
        pantalla.pause();
        ocupado.close();
        pantalla.resume();
        RecyclerView lista = (RecyclerView) pantalla.get().findViewById(R.id.my_recycler_view);
        esperar(() -> lista.getAdapter().getItemCount() == 1);
    }
}
