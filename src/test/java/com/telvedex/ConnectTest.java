/*
 * Drives the launcher and Host screens against the test router to check the login path. It checks
 * that a successful login fills Parametros and stores the board on the saved router, that Connect
 * reports failures through toasts yet works once the fields are fixed, and that bad input is
 * refused before any command reaches the router.
 */
package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvedex.utils.Parametros;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConnectTest extends RouterTestBase {

    @Test
    public void tapOnSavedRouterLogsInAndOpensTheDashboard() {
        MenuOpcionesNuevo menu = conectar();
        // conectar leaves the live connection in Parametros, where every screen finds it.
        assertTrue(Parametros.getConn().isConnected());
        assertEquals("MikroTik", Parametros.getNombre());
        assertEquals("RB951Ui-2HnD", Parametros.getBoardName());
        // Read from a newly built launcher, so the board name must have been saved, not only held
        // in memory.
        assertEquals("RB951Ui-2HnD", placaListada());
    }

    @Test
    public void hostSaveConnectStoresTheBoardOnTheNewRouter() {
        Host host = abrirHost(router.getAddress(), String.valueOf(router.getPort()), "admin", "admin");
        host.findViewById(R.id.btnSaveConnect).performClick();
        siguiente(host, MenuOpcionesNuevo.class);
        // A new router saved into empty storage gets record id 1.
        assertEquals(1, Parametros.getIdRegistro());
        assertEquals("RB951Ui-2HnD", placaListada());
    }

    @Test
    public void hostConnectShowsTheLibrarysMessageUntilItCanLogIn() throws Exception {
        Host host = abrirHost(router.getAddress(), String.valueOf(router.getPort()), "admin", "wrong");
        // The toast shows the library's own login error text, unchanged.
        assertEquals("invalid user name or password (6)", toastDeConectar(host));

        // Binding port 0 gets a free port from the system; closing it at once leaves a port where
        // nothing listens, so a connection there is refused.
        int cerrado;
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            cerrado = s.getLocalPort();
        }
        escribir(host, R.id.txtPuerto, String.valueOf(cerrado));
        // Only the prefix is checked, because the text after it comes from the system's socket
        // error.
        assertTrue(toastDeConectar(host).startsWith("Error connecting to 127.0.0.1:" + cerrado + " : "));

        // The same Host screen is reused: fixing port and password is enough for Connect to log
        // in.
        escribir(host, R.id.txtPuerto, String.valueOf(router.getPort()));
        escribir(host, R.id.txtPassword, "admin");
        host.findViewById(R.id.btnConnect).performClick();
        siguiente(host, MenuOpcionesNuevo.class);
        assertTrue(Parametros.getConn().isConnected());
    }

    @Test
    public void hostRefusesMissingOrBadFieldsBeforeConnecting() {
        // The empty IP is reported first even though the other fields are valid.
        Host host = abrirHost("", String.valueOf(router.getPort()), "admin", "admin");
        assertEquals("invalid host/ip", toastDeConectar(host));
        escribir(host, R.id.txtIp, router.getAddress());
        escribir(host, R.id.txtUsuario, "");
        assertEquals("invalid user", toastDeConectar(host));
        escribir(host, R.id.txtUsuario, "admin");
        // 65536 is one past the highest TCP port.
        escribir(host, R.id.txtPuerto, "65536");
        assertEquals("invalid port", toastDeConectar(host));
        // Too large even for int, yet it gets the same "invalid port" toast.
        escribir(host, R.id.txtPuerto, "99999999999");
        assertEquals("invalid port", toastDeConectar(host));

        escribir(host, R.id.txtPuerto, String.valueOf(router.getPort()));
        escribir(host, R.id.txtNote, "O'Brien");
        // An oversized graphs port is also set, yet the toast still names the apostrophe.
        escribir(host, R.id.txtPuertogra, "99999999999");
        // Reset so the check reads the toast of this tap and not an older one.
        ShadowToast.reset();
        host.findViewById(R.id.btnSaveConnect).performClick();
        assertEquals("Sorry, no data may contain the special character ('), could not be saved",
                ShadowToast.getTextOfLatestToast());
        escribir(host, R.id.txtNote, "");
        escribir(host, R.id.txtGroup, "O'Brien");
        ShadowToast.reset();
        host.findViewById(R.id.btnSaveConnect).performClick();
        assertEquals("Sorry, no data may contain the special character ('), could not be saved",
                ShadowToast.getTextOfLatestToast());

        // Conectar shows its progress dialog as it starts.
        assertNull(ShadowDialog.getLatestDialog());
        // None of the refused attempts sent anything to the router.
        assertEquals(List.of(), router.getCommands());
        // A new launcher lists no routers, so neither refused save stored a row.
        assertEquals(0, ((RecyclerView) Robolectric.buildActivity(MikroWinboxMD.class).setup().get()
                .findViewById(R.id.recycler_hosts)).getAdapter().getItemCount());
    }

    /** Opens Host from the launcher's add button and fills the connection fields. */
    private Host abrirHost(String ip, String puerto, String usuario, String clave) {
        MikroWinboxMD launcher = Robolectric.buildActivity(MikroWinboxMD.class).setup().get();
        launcher.findViewById(R.id.fab_add).performClick();
        // siguiente gives the Host screen that the tap on the add button started.
        Host host = siguiente(launcher, Host.class);
        escribir(host, R.id.txtIp, ip);
        escribir(host, R.id.txtPuerto, puerto);
        escribir(host, R.id.txtUsuario, usuario);
        escribir(host, R.id.txtPassword, clave);
        return host;
    }

    /** Taps Host's Connect and returns the toast it ends with. */
    private static String toastDeConectar(Host host) {
        // Cleared first so the wait below can only end on a toast from this tap.
        ShadowToast.reset();
        host.findViewById(R.id.btnConnect).performClick();
        // The toast can come after performClick returns, so this polls until one is shown.
        esperar(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The board name a new launcher shows on the first saved router. */
    private static String placaListada() {
        MikroWinboxMD launcher = Robolectric.buildActivity(MikroWinboxMD.class).setup().get();
        RecyclerView lista = (RecyclerView) launcher.findViewById(R.id.recycler_hosts);
        // Measure and layout make the RecyclerView create its row views; without them
        // findViewHolderForAdapterPosition returns null.
        lista.measure(0, 0);
        lista.layout(0, 0, 1080, 1920);
        return ((TextView) lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtRb))
                .getText().toString();
    }
}
