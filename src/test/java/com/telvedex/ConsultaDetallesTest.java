/*
 * Checks how the address list draws router records with the test router. It adds two records with
 * different flags, logs in, picks Addresses in the menu and builds the first tab's Detalles
 * activity from the intent Modulo gives it. It then waits for the query, lays the list out and
 * checks each row, the text colours and the footer count.
 */
package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConsultaDetallesTest extends RouterTestBase {

    /**
     * The "Address List" tab: one row per /ip/address record, the flag letters in the status column
     * (which colours the row), the record's fields and its comment, and the count in Modulo's footer.
     */
    @Test
    public void addressListRowsShowTheFlagsAndFieldsOfEachRecord() {
        // A disabled record; the next one is dynamic and invalid. Between them they cover the flag
        // letters the rows must show.
        router.addRecord("/ip/address", Map.of("address", "10.5.5.1/24", "network", "10.5.5.0",
                "interface", "ether1", "disabled", "true", "dynamic", "false", "invalid", "false"));
        router.addRecord("/ip/address", Map.of("address", "172.16.0.9/16", "network", "172.16.0.0",
                "interface", "wlan1", "disabled", "false", "dynamic", "true", "invalid", "true"));
        MenuOpcionesNuevo menu = conectar();
        menu.onNavigationItemSelected(((NavigationView) menu.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.menu_Addresses));
        Modulo modulo = siguiente(menu, Modulo.class);
        // Robolectric's TabHost starts no tab activity: the tab is built from the intent Modulo gives it.
        Intent pestana = shadowOf(shadowOf(modulo.getTabHost()).getSpecByTag("tab0")).getContentAsIntent();
        Detalles detalles = Robolectric.buildActivity(Detalles.class, pestana).setup().get();

        ListView lista = (ListView) detalles.findViewById(R.id.listaDetalles);
        // Rows exist only once the query task has finished, so layout waits for it.
        esperar(() -> detalles.consulta.getStatus() == AsyncTask.Status.FINISHED);
        // Exact measure and layout make the ListView create its child views; without them
        // getChildAt returns null.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);

        // Three rows: the router's own default address plus the two records added above.
        assertEquals(3, lista.getAdapter().getCount());
        assertEquals("3", Modulo.txtPieDetalle.getText().toString());
        assertEquals(AbsListView.CHOICE_MODE_MULTIPLE, lista.getChoiceMode());
        fila(lista.getChildAt(0), ";;; default configuration", "", "192.168.88.1/24", "192.168.88.0", "ether2");
        // A disabled record shows "X"; the next row, dynamic and invalid, shows "ID".
        fila(lista.getChildAt(1), "", "X", "10.5.5.1/24", "10.5.5.0", "ether1");
        fila(lista.getChildAt(2), "", "ID", "172.16.0.9/16", "172.16.0.0", "wlan1");
        int gris = detalles.getResources().getColor(R.color.gris);
        int rojo = detalles.getResources().getColor(R.color.rojo);
        // The disabled row's text is gray and the invalid row's is red.
        assertEquals(gris, texto(lista.getChildAt(1), R.id.t1L3).getCurrentTextColor());
        assertEquals(rojo, texto(lista.getChildAt(2), R.id.t1L3).getCurrentTextColor());
    }

    private static void fila(View fila, String comentario, String estatus, String t1, String t2, String t3) {
        TextView com = texto(fila, R.id.comentarioL3);
        // A hidden comment view counts as no comment, whatever text it holds.
        assertEquals(comentario, com.getVisibility() == View.VISIBLE ? com.getText().toString() : "");
        assertEquals(estatus, texto(fila, R.id.estatusL3).getText().toString());
        assertEquals(t1, texto(fila, R.id.t1L3).getText().toString());
        assertEquals(t2, texto(fila, R.id.t2L3).getText().toString());
        assertEquals(t3, texto(fila, R.id.t3L3).getText().toString());
    }

    private static TextView texto(View fila, int id) {
        return (TextView) fila.findViewById(id);
    }
}
