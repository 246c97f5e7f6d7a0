package com.telvedex;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import com.telvedex.objetos.ILInterface;
import com.telvedex.utils.Parametros;

import java.util.List;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;

//Tarea asincrona para el monitoreo de la interface
public class MonitorInterface extends AsyncTask<String, Void, Integer> {

    ApiConnection conn;
    String tab = "";
    Detalles det = null;
    Adaptador data = null;
    List<Map<String, String>> rs = null;
    ILInterface ipB = null;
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

    protected Integer doInBackground(String... arg) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        // Reads only the first adapter row, one second after the task starts, and casts it to
        // ILInterface, so that row must hold one.
        ipB = (ILInterface) data.getItem(0);

        return 0;
    }

    protected void onPostExecute(Integer bytes) {
    }

    protected void onProgressUpdate(String... s) {

        det.runOnUiThread(new Runnable() {
            public void run() {
                ((Adaptador) miLista.getAdapter()).notifyDataSetChanged();
            }
        });

    }

    protected void onCancelled(int result) {
    }

}
