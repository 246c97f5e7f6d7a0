/*
 * Writes routers straight into the DBHosts database, launches the launcher activity under
 * Robolectric and checks the list held by its ExampleDataProvider, first through search and sort,
 * then through a removal made while a search is active. Each test opens the database, saves its
 * rows and closes the connection before the activity is built, so the launcher finds those rows on
 * its first load. guardar varies only note, host, user and group, and notas reads the notes back
 * in the order the provider currently exposes them.
 */
package com.telvedex;

import static org.junit.Assert.assertEquals;

import advrecyclerview.common.data.ExampleDataProvider;

import android.database.sqlite.SQLiteDatabase;

import com.telvedex.db.DBHosts;
import com.telvedex.db.RegistroHosts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherListTest {

    /**
     * The launcher's list as it loads it (HostsNueva through Parametros.setDBHosts, sorted by
     * Config.ordenar): the search matches host, note, group, board or user, case-sensitively, and
     * each sort option orders the whole list.
     */
    @Test
    public void searchMatchesEachShownFieldAndEachSortOptionOrdersTheList() {
        DBHosts hosts = new DBHosts(RuntimeEnvironment.getApplication(), "DBHosts", null, 11);
        SQLiteDatabase db = hosts.getWritableDatabase();
        guardar(db, "Oficina", "192.168.88.1", "admin", "norte");
        guardar(db, "bodega", "10.0.0.2", "tecnico", "Sur");
        guardar(db, "Casa", "10.0.0.10", "admin", "norte");
        // The board name is written on connect.
        db.execSQL("UPDATE HostsNueva SET rb = ? WHERE note = ?", new Object[]{"RB951Ui-2HnD", "Casa"});
        // With order 0 the three rows load as bodega, Casa, Oficina.
        db.execSQL("UPDATE Config SET ordenar = ?", new Object[]{0});
        db.close();

        ExampleDataProvider lista = Robolectric.buildActivity(MikroWinboxMD.class).setup().get().provider;
        assertEquals(Arrays.asList("bodega", "Casa", "Oficina"), notas(lista));

        // Filtering keeps the current order: "norte" is the group of Oficina and Casa, and Casa
        // stays first.
        lista.filtarData("norte");
        assertEquals(Arrays.asList("Casa", "Oficina"), notas(lista));
        lista.filtarData("RB951");
        assertEquals(Arrays.asList("Casa"), notas(lista));
        lista.filtarData("tecnico");
        assertEquals(Arrays.asList("bodega"), notas(lista));
        lista.filtarData("10.0.0.");
        assertEquals(Arrays.asList("bodega", "Casa"), notas(lista));
        // The note is "Oficina", so the lowercase query matches nothing.
        lista.filtarData("oficina");
        assertEquals(Arrays.asList(), notas(lista));
        lista.filtarData("");
        assertEquals(Arrays.asList("bodega", "Casa", "Oficina"), notas(lista));

        // Sorting by note compares case-sensitively, so capitalised Casa and Oficina come before
        // bodega.
        lista.ordenar(1);
        assertEquals(Arrays.asList("Casa", "Oficina", "bodega"), notas(lista));
        lista.ordenar(2);
        assertEquals(Arrays.asList("Casa", "bodega", "Oficina"), notas(lista));
        // Option 4 yields the order the rows were saved in.
        lista.ordenar(4);
        assertEquals(Arrays.asList("Oficina", "bodega", "Casa"), notas(lista));
    }

    @Test
    public void removingUnderASearchKeepsTheRoutersTheSearchHides() {
        DBHosts hosts = new DBHosts(RuntimeEnvironment.getApplication(), "DBHosts", null, 11);
        SQLiteDatabase db = hosts.getWritableDatabase();
        guardar(db, "Oficina", "192.168.88.1", "admin", "norte");
        guardar(db, "bodega", "10.0.0.2", "tecnico", "Sur");
        db.close();
        ExampleDataProvider lista = Robolectric.buildActivity(MikroWinboxMD.class).setup().get().provider;

        lista.filtarData("norte");
        // Under "norte" only Oficina is visible, so position 0 is Oficina, not the first stored
        // row.
        lista.removeItem(0);
        lista.filtarData("");
        assertEquals(Arrays.asList("bodega"), notas(lista));
    }

    private static void guardar(SQLiteDatabase db, String note, String host, String usuario, String grupo) {
        // Every field except host, user, note and group is fixed, so rows differ only in what the
        // search and sort look at.
        RegistroHosts.guardar(db, new ExampleDataProvider.ConcreteData(0, 0, "", 8194, false, host, "8728",
                usuario, note, "clave", false, true, false, grupo, "", "", 0, 80), 0);
    }

    /**
     * Reads positions 0 to getCount() - 1, which is the filtered and sorted list rather than
     * everything stored.
     */
    private static List<String> notas(ExampleDataProvider lista) {
        List<String> notas = new ArrayList<>();
        for (int i = 0; i < lista.getCount(); i++) {
            notas.add(lista.getItem(i).getNote());
        }
        return notas;
    }
}
