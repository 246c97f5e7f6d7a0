package com.telvedex;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import com.telvedex.objetos.ILInterface;
import com.telvedex.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

//Tarea asincrona para el monitoreo de la interface
public class MonitorInterface extends AsyncTask<String, Void, Integer> {

    ApiConnection conn;
    String tab = "";
    Detalles det = null;
    Adaptador data = null;
    List<Map<String, String>> rs = null;
    ILInterface interfaz = null;
    Activity contexto;
    ListView miLista;

    /**
     * The Detalles activity is kept so that list updates can be posted to its UI thread.
     */
    public MonitorInterface(Activity contexto, String tab, Detalles d, ListView miLista) {
        this.contexto = contexto;
        this.tab = tab;
        det = d;
        this.miLista = miLista;
    }

    @Override
    protected void onPreExecute() {
        // The shared connection is checked on the UI thread; with no connection, or one that is
        // not connected, the task cancels itself and the adapter is never captured.
        conn = Parametros.getConn();

        if (conn != null) {
            if (!conn.isConnected()) {
                cancel(true);
            } else {
                data = (Adaptador) miLista.getAdapter();
            }
        } else {
            cancel(true);
        }
    }

    /**
     * Reads the traffic of the listed interfaces once into each row's traffic column. Every read is
     * a task of its own on the serial executor, with the app's other commands: the library garbles
     * commands that two threads send on one connection at once.
     */
    protected Integer doInBackground(String... arg) {
        try {
            for (Object fila : new ArrayList<Object>(data.getEntradas())) {
                interfaz = (ILInterface) fila;
                rs = conn.execute("/interface/monitor-traffic interface=\"" + interfaz.getName() + "\" once");
                interfaz.setL2mtu(kbps(rs.get(0).get("tx-bits-per-second")) + " / " + kbps(rs.get(0).get("rx-bits-per-second")));
            }
        } catch (MikrotikApiException e) {
            // the connection ended, or the interface is gone (its removal reloads the list)
            return 1;
        }
        publishProgress();
        return 0;
    }

    /**
     * Bits per second in the form the dashboard shows: kbps, cut to one decimal (3000 gives "2.9 kbps").
     */
    private static String kbps(String bps) {
        return String.format(Locale.US, "%.1f kbps", Math.floor(Double.valueOf(bps) * 10 / 1024) / 10);
    }

    /**
     * Starts the next read a second later, unless a reload or the tab's pause has replaced or
     * dropped this monitor in the meantime.
     */
    protected void onPostExecute(Integer result) {
        if (result == 0) {
            miLista.postDelayed(new Runnable() {
                public void run() {
                    if (ConsultaDetalles.monitor == MonitorInterface.this) {
                        ConsultaDetalles.monitor = new MonitorInterface(contexto, tab, det, miLista);
                        ConsultaDetalles.monitor.execute("");
                    }
                }
            }, 1000);
        }
    }

    protected void onProgressUpdate(Void... s) {

        det.runOnUiThread(new Runnable() {
            public void run() {
                ((Adaptador) miLista.getAdapter()).notifyDataSetChanged();
            }
        });

    }

    protected void onCancelled(int result) {
    }

}
