/*
 * Drives the launcher through its own UI (add button, long-press menu, snackbar, search box and
 * sort dialog), then reads back the text each RecyclerView row shows. Routers come from
 * guardarRouter or the Host screen, with address and port taken from router. Several tests build a
 * second launcher to prove a change was stored and was not just shown. vistas lays the list out at
 * a fixed size before reading it, because only rows that have been laid out have view holders to
 * read.
 */
package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvedex.utils.Parametros;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's saved routers: add, edit, delete with undo, search and sort. */
public class LauncherTest extends RouterTestBase {

    @Test
    public void addedRouterIsListedWithItsNoteAddressAndUser() {
        MikroWinboxMD launcher = Robolectric.buildActivity(MikroWinboxMD.class).setup().get();
        launcher.findViewById(R.id.fab_add).performClick();
        Host host = siguiente(launcher, Host.class);
        escribir(host, R.id.txtIp, router.getAddress());
        escribir(host, R.id.txtPuerto, String.valueOf(router.getPort()));
        escribir(host, R.id.txtUsuario, "admin");
        escribir(host, R.id.txtNote, "Oficina");
        // Saving returns to a launcher whose single row shows the note, then host:port, then the
        // user.
        shadowOf(host).clickMenuItem(R.id.action_save);

        assertEquals(List.of("Oficina " + router.getAddress() + ":" + router.getPort() + " admin"),
                filas(siguiente(host, MikroWinboxMD.class)));
    }

    @Test
    public void editedRouterShowsTheChange() {
        guardarRouter("Oficina", "admin", "admin");
        MikroWinboxMD launcher = Robolectric.buildActivity(MikroWinboxMD.class).setup().get();
        // Option 0 opens Host already filled with the chosen router, as the next assertion checks.
        elegirOpcion(launcher, 0);
        Host host = siguiente(launcher, Host.class);
        assertEquals("Oficina", ((EditText) host.findViewById(R.id.txtNote)).getText().toString());
        escribir(host, R.id.txtNote, "Casa");
        escribir(host, R.id.txtUsuario, "soporte");
        shadowOf(host).clickMenuItem(R.id.action_save);

        assertEquals(List.of("Casa " + router.getAddress() + ":" + router.getPort() + " soporte"),
                filas(siguiente(host, MikroWinboxMD.class)));
    }

    @Test
    public void removedRouterComesBackWithUndo() {
        guardarRouter("Oficina", "admin", "admin");
        MikroWinboxMD launcher = Robolectric.buildActivity(MikroWinboxMD.class).setup().get();
        // Option 1 removes the row at once; the empty-state view appears in its place.
        elegirOpcion(launcher, 1);
        assertEquals(List.of(), filas(launcher));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.txtSinHosts).getVisibility());
        // A fresh launcher is also empty, so the removal is already stored before the snackbar
        // goes away.
        assertEquals(List.of(), filas(Robolectric.buildActivity(MikroWinboxMD.class).setup().get()));

        // The snackbar appears asynchronously, so its undo action is awaited before clicking it.
        esperar(() -> launcher.findViewById(R.id.snackbar_action) != null);
        launcher.findViewById(R.id.snackbar_action).performClick();
        String fila = "Oficina " + router.getAddress() + ":" + router.getPort() + " admin";
        assertEquals(List.of(fila), filas(launcher));
        // After undo a fresh launcher lists the row again, so the restore is stored too.
        assertEquals(List.of(fila), filas(Robolectric.buildActivity(MikroWinboxMD.class).setup().get()));
    }

    @Test
    public void searchFiltersAndTheSortOrderSurvivesARestart() {
        // Saved as beta, gamma, alfa; with an empty query the list shows that saved order.
        guardarRouter("beta", "admin", "admin");
        guardarRouter("gamma", "admin", "admin");
        guardarRouter("alfa", "admin", "admin");
        MikroWinboxMD launcher = Robolectric.buildActivity(MikroWinboxMD.class).setup().get();
        // The toolbar menu is inflated after setup, so the search item is awaited before it is
        // used.
        esperar(() -> ((Toolbar) launcher.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search) != null);
        SearchView buscar = (SearchView) ((Toolbar) launcher.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Only "gamma" contains "mm".
        buscar.setQuery("mm", false);
        assertEquals(List.of("gamma"), notas(launcher));
        buscar.setQuery("", false);
        assertEquals(List.of("beta", "gamma", "alfa"), notas(launcher));

        shadowOf(launcher).clickMenuItem(R.id.action_sort);
        AlertDialog orden = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first sort option orders by note: alfa, beta, gamma.
        orden.getListView().performItemClick(null, 0, 0);
        assertEquals(List.of("alfa", "beta", "gamma"), notas(launcher));

        // A new process starts with the default order; the launcher reads it back from Config.
        Parametros.setOrdernarPor(4);
        // Had the choice not been stored in Config, the new launcher would show beta, gamma, alfa
        // again.
        assertEquals(List.of("alfa", "beta", "gamma"),
                notas(Robolectric.buildActivity(MikroWinboxMD.class).setup().get()));
    }

    /** Long-presses the first row and picks an option: 0 edit, 1 remove. */
    private static void elegirOpcion(MikroWinboxMD launcher, int opcion) {
        RecyclerView lista = (RecyclerView) launcher.findViewById(R.id.recycler_hosts);
        lista.measure(0, 0);
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        lista.layout(0, 0, 1080, 1920);
        // The long-press opens the options dialog that the next line picks from.
        lista.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, opcion, opcion);
    }

    /** Each row as the user reads it: note, host:port and user. */
    private static List<String> filas(MikroWinboxMD launcher) {
        List<String> filas = new ArrayList<>();
        for (View v : vistas(launcher)) {
            filas.add(texto(v, R.id.txtNote) + " " + texto(v, R.id.txtHost) + " " + texto(v, R.id.txtUsuario));
        }
        return filas;
    }

    private static List<String> notas(MikroWinboxMD launcher) {
        List<String> notas = new ArrayList<>();
        for (View v : vistas(launcher)) {
            notas.add(texto(v, R.id.txtNote));
        }
        return notas;
    }

    private static List<View> vistas(MikroWinboxMD launcher) {
        RecyclerView lista = (RecyclerView) launcher.findViewById(R.id.recycler_hosts);
        lista.measure(0, 0);
        lista.layout(0, 0, 1080, 1920);
        List<View> vistas = new ArrayList<>();
        // Every adapter position must fit in the 1920-pixel layout to have a holder, which holds
        // for the few rows these tests save.
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            vistas.add(lista.findViewHolderForAdapterPosition(i).itemView);
        }
        return vistas;
    }

    private static String texto(View fila, int id) {
        return ((TextView) fila.findViewById(id)).getText().toString();
    }
}
