/*
 * Opens a RouterOS API session for one saved router and, when it works, makes it the app-wide
 * session. The constructor copies the item's host, port, credentials and flags, and onPreExecute
 * shows a blocking dialog. doInBackground connects, logs in, reads identity and resources into
 * Parametros, writes the board name back to the hosts table and publishes the connection.
 * onPostExecute hides the dialog and either shows msjError or opens MenuOpcionesNuevo; a result of
 * 1 means success and 0 failure.
 */
package com.telvedex;

import advrecyclerview.common.data.ExampleDataProvider;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telvedex.db.DBHosts;
import com.telvedex.utils.AnonymousSocketFactory;
import com.telvedex.utils.Parametros;

import java.util.List;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

/**
 * Connects to the router of one item, fills Parametros and opens MenuOpcionesNuevo; on failure it
 * shows the error. Used by Host (Connect, Save/Connect) and MikroWinboxMD (tap on a saved router).
 */
public class Conectar extends AsyncTask<String, Void, Integer> {

    private Activity actividad;
    private ProgressDialog dialog;
    DBHosts hosts;
    SQLiteDatabase db;
    ApiConnection con;

    String msjError="";
    String txtIp;
    String txtPuerto;
    String txtUsuario;
    String txtPassword;
    boolean ssl=false;
    boolean anonymous=false;
    /**
     * Key of the saved row, used both for Parametros and for the UPDATE in actualizarRegistroCone.
     */
    int idregistro=0;
    int puertogra=0;



    public Conectar(Activity actividad, ExampleDataProvider.ConcreteData item) {
        this.actividad=actividad;
        hosts = new DBHosts(actividad.getApplicationContext(), "DBHosts", null,11);

        dialog= new ProgressDialog(actividad);
        dialog.setMessage(actividad.getResources().getString(R.string.dialog_message_connecting));
        // The user cannot dismiss the dialog; only onPostExecute closes it.
        dialog.setCancelable(false);

        txtIp=item.getHost();
        txtPuerto=item.getPuerto();
        txtUsuario=item.getUsuario();
        txtPassword=item.getClave();
        ssl=item.isSsl();
        anonymous=item.isAnonymous();
        idregistro=item.getIdRegistro();
        puertogra=item.getPuertogra();

    }

    protected void onProgressUpdate(String... progress) {

    }

    @Override
    protected void onPreExecute() {
        dialog.show();
    }

    @Override
    protected Integer doInBackground(String... arg) {
        // Starts as success; each failure path returns 0 or sets it to 0.
        int retorno=1;

        try {

            // ssl with anonymous uses AnonymousSocketFactory, ssl alone the default
            // SSLSocketFactory, otherwise a plain socket. Every path passes the trimmed host, the
            // trimmed port parsed as an integer, and a timeout of 8000.
            if (ssl){
                if (anonymous){
                    con=ApiConnection.connect(AnonymousSocketFactory.getDefault(),txtIp.trim(),Integer.valueOf(txtPuerto.trim()),8000);
                }else{
                    con=ApiConnection.connect(SSLSocketFactory.getDefault(),txtIp.trim(),Integer.valueOf(txtPuerto.trim()),8000);
                }
            }else{
                con=ApiConnection.connect(SocketFactory.getDefault(),txtIp.trim(),Integer.valueOf(txtPuerto.trim()),8000);
            }

        }catch (MikrotikApiException e) {
            msjError=e.getMessage();
            e.printStackTrace();
            return 0;
        }

        if (con!=null && con.isConnected()){

            try {

                // Login comes before any Parametros write, so a rejected login leaves the previous
                // values untouched.
                con.login(txtUsuario.trim(),txtPassword.trim());
                Parametros.setIp(txtIp.trim());
                Parametros.setLogin(txtUsuario.trim());
                Parametros.setPuerto(Integer.valueOf(txtPuerto.trim()));
                Parametros.setSsl(ssl);
                Parametros.setPuertoGraficas(puertogra);

            }catch (MikrotikApiException e) {
                msjError=e.getMessage();
                e.printStackTrace();
                return 0;
            }
            try {
                List<Map<String, String>> rs;
                // The name of each returned row is stored, so with several rows the last one wins.
                String Comando = "/system/identity/print";
                rs=con.execute(Comando);
                for (Map<String, String> r : rs) {
                    Parametros.setNombre(r.get("name").toString());
                }
                Comando = "/system/resource/print";
                rs=con.execute(Comando);
                for (Map<String, String> r : rs) {
                    Parametros.setBoardName((r.get("board-name")==null?"":r.get("board-name").toString()));
                    Parametros.setArchitecture((r.get("architecture-name")==null?"":r.get("architecture-name").toString()));
                    Parametros.setVersion((r.get("version")==null?"":r.get("version").toString()));
                    // A space goes after the week and day markers: "1w2d03:04:05" becomes "1w 2d
                    // 03:04:05".
                    Parametros.setUpTime((r.get("uptime")==null?"":r.get("uptime").toString().replace("w","w ").replace("d","d ")));
                    // A missing, blank or "0" value becomes "1": "0" gives "1", and " 524288 "
                    // gives "524288".
                    Parametros.setFreeMemory((r.get("free-memory")==null?"1":r.get("free-memory").toString().trim().equals("")?"1":r.get("free-memory").toString().trim().equals("0")?"1":r.get("free-memory").toString().trim()));
                    // Only a missing or blank value falls back to "1"; unlike free memory, a "0"
                    // is kept.
                    Parametros.setFreeHDD((r.get("free-hdd-space")==null?"1":r.get("free-hdd-space").toString().trim().equals("")?"1":r.get("free-hdd-space").toString().trim()));
                }

            }catch (MikrotikApiException e) {
                return 0;
            }


            // This runs after the resource print because actualizarRegistroCone writes
            // Parametros.getBoardName(). setConn comes last, so the session is published only once
            // every field is filled.
            Parametros.setIdRegistro(idregistro);
            actualizarRegistroCone(idregistro);
            Parametros.setConn(con);

        }else{
            // A connection object that is not connected clears the shared session and reports
            // failure.
            Parametros.setConn(null);
            retorno=0;
        }

        return retorno;

    }

    @Override
    protected void onPostExecute(Integer resultado) {
        try {
            // The guard keeps a dialog that is already gone from throwing; exceptions from dismiss
            // are swallowed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }catch (IllegalArgumentException e){

        }catch (final Exception e) {
        }
        if (resultado == 0) {

            Toast.makeText(actividad, msjError,Toast.LENGTH_LONG).show();

        }else{
            // Success: opens the options menu, which works on the session now held in Parametros.
            Intent i = new Intent(actividad,MenuOpcionesNuevo.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            actividad.startActivity(i);

        }
    }

    public void actualizarRegistroCone(int id){
        // Writes the board name read from the router into column rb of the HostsNueva row whose
        // idregistro equals id, then closes the database after that single statement.
        db = hosts.getWritableDatabase();
        if (db!=null) {
            db.execSQL("UPDATE HostsNueva SET rb = ? WHERE idregistro = ?", new Object[]{String.valueOf(Parametros.getBoardName()), id});

            db.close();

        }


    }
}
