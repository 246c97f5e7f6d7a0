package com.telvedex;

import static org.robolectric.Shadows.shadowOf;

import advrecyclerview.common.data.ExampleDataProvider;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvedex.db.DBHosts;
import com.telvedex.db.RegistroHosts;
import com.telvedex.utils.Parametros;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import me.legrange.mikrotik.ApiConnection;
import routerstub.RouterStandIn;

/**
 * Shared by the job tests: a router stand-in on loopback, a router saved in the app's database that
 * points at it, and the launcher's tap that connects to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RouterTestBase {

    protected RouterStandIn router;
    /** The app's AsyncTasks, one at a time, as on a device. */
    private static ExecutorService tareas;

    @Before
    public void arrancarRouter() throws Exception {
        // A task of an earlier test still waiting on its router must not hold up this test's tasks.
        tareas = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(tareas);
        router = new RouterStandIn("127.0.0.1", 0, RouterStandIn.DEFAULT_SEED).start();
    }

    @After
    public void pararRouter() throws Exception {
        ApiConnection con = Parametros.getConn();
        Parametros.setConn(null);
        if (con != null && con.isConnected()) {
            con.close();
        }
        router.stop();
    }

    /** Runs the main looper until cond holds: the app's AsyncTasks work on real threads. */
    protected static void esperar(BooleanSupplier cond) {
        long fin = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the tasks handed to AsyncTask so far, and those their results start, have finished:
     * the library garbles commands that two threads send on one connection at the same moment.
     */
    protected static void esperarTareas() {
        for (int i = 0; i < 2; i++) {
            Future<?> hecho = tareas.submit(() -> { });
            esperar(hecho::isDone);
        }
    }

    /** Saves a router that points at the stand-in, with the SQL that Host's save runs; returns its id. */
    protected int guardarRouter(String note, String usuario, String clave) {
        DBHosts hosts = new DBHosts(RuntimeEnvironment.getApplication(), "DBHosts", null, 11);
        SQLiteDatabase db = hosts.getWritableDatabase();
        ExampleDataProvider.ConcreteData item = new ExampleDataProvider.ConcreteData(0, 0, "", 8194, false,
                router.getAddress(), String.valueOf(router.getPort()), usuario, note, clave,
                false, true, false, "", "", "", 0, 80);
        int id = RegistroHosts.guardar(db, item, 0);
        db.close();
        return id;
    }

    /** Opens the launcher and taps its first saved router; returns the launcher. */
    protected MikroWinboxMD tocarPrimerRouter() {
        MikroWinboxMD launcher = Robolectric.buildActivity(MikroWinboxMD.class).setup().get();
        RecyclerView lista = (RecyclerView) launcher.findViewById(R.id.recycler_hosts);
        lista.measure(0, 0);
        lista.layout(0, 0, 1080, 1920);
        lista.findViewHolderForAdapterPosition(0).itemView.performClick();
        return launcher;
    }

    /** Waits for the activity that a with the given class starts, and builds it from its intent. */
    protected static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        esperar(() -> {
            Intent i = shadowOf(desde).peekNextStartedActivity();
            return i != null && i.getComponent() != null
                    && i.getComponent().getClassName().equals(clase.getName());
        });
        Intent i = shadowOf(desde).getNextStartedActivity();
        return Robolectric.buildActivity(clase, i).setup().get();
    }

    protected static void escribir(Activity a, int id, String texto) {
        ((TextView) a.findViewById(id)).setText(texto);
    }

    protected static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Saves a router, taps it in the launcher and returns the dashboard it opens. */
    protected MenuOpcionesNuevo conectar() {
        guardarRouter("stand-in", "admin", "admin");
        MikroWinboxMD launcher = tocarPrimerRouter();
        MenuOpcionesNuevo menu = siguiente(launcher, MenuOpcionesNuevo.class);
        // The dashboard's first query, and the streams it starts from the UI thread, come first.
        esperarTareas();
        return menu;
    }
}
