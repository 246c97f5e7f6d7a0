/*
 * Shows a router's system resources. onCreate applies the stored language, fills the labels once
 * from a /system/resource/print query, and drives a progress bar from a running
 * /system/resource/monitor command. Both commands use the shared ApiConnection from Parametros,
 * each on its own AsyncTask, and label and bar updates are posted back to the UI thread. The
 * monitor's tag is kept in a field so onDestroy can cancel that command on a later task. A
 * blocking progress dialog covers the screen until the print query either fills the labels or
 * fails with an error alert.
 */
package com.telvedex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvedex.utils.Parametros;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;
import me.legrange.mikrotik.ResultListener;

/**
 * Activity for the resource screen, and also the click listener for its own OK button. The target
 * API annotation covers the View.setBackground call in onCreate; setLayoutDirection keeps its own
 * version check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Resources extends Activity implements View.OnClickListener{

    TextView nombreModulo = null;
    TextView logoOpcion = null;

    TextView txtUptime 					=null;
    TextView txtFreeMemory 				=null;
    TextView txtTotalMemory				=null;
    TextView txtCPU 					=null;
    TextView txtCPUCount 				=null;
    TextView txtCPUFrequency			=null;
    TextView txtCPULoad 				=null;
    TextView txtFreeHDDSpace 			=null;
    TextView txtTotalHDDSize 			=null;
    TextView txtArchitecture			=null;
    TextView txtBoardName 				=null;
    TextView txtVersion 				=null;
    TextView txtBuildTime 				=null;

    String comando = "";
    List<Map<String, String>> rs = null;

    /**
     * Tag returned by the asynchronous monitor command. It stays empty until that call returns,
     * and onDestroy passes it to conn.cancel; if the monitor call threw, the tag is still empty
     * there.
     */
    String tag = "";

    private ProgressBar mProgress;

    private ProgressDialog dialog;
    Bundle bundle;

    private AdView adView;

    /**
     * Latest cpu-used value. The monitor listener writes it in receive and the UI runnable it
     * posts reads it. When the field is absent it falls back to "0", so Integer.valueOf still gets
     * a number.
     */
    String cpuResul = "";
    Button btnOk;

    ApiConnection conn;
    /**
     * Assigned in onCreate before the monitor task is started, so the listener can post progress
     * updates through it.
     */
    Activity contexto;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        android.content.res.Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        // Language code from Parametros, lowercased for the Locale, e.g. "ES" becomes "es". The
        // configuration is updated before setContentView so the layout inflates with that locale's
        // strings.
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());

        // Above JELLY_BEAN means API 17 or higher, the first level with Configuration.setLayoutDirection.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            conf.setLayoutDirection(conf.locale);
        }

        res.updateConfiguration(conf, dm);

        setContentView(R.layout.resource);
        // Title in the form user@host:port (name), built from the session values held in
        // Parametros.
        setTitle(Parametros.getLogin() + "@" + Parametros.getIp()+":"+Parametros.getPuerto() +" ("+ Parametros.getNombre() +")");
        bundle = getIntent().getExtras();

        //Poner el nombre del modulo en cuestion dentro de un text view del titulo:
        nombreModulo = (TextView) findViewById(R.id.nombreModulo);
        nombreModulo.setText(Parametros.getOANombreModulo());

        logoOpcion = (TextView) findViewById(R.id.logoOpcion);
        logoOpcion.setBackground(Parametros.getOALogoOpcion());

        //PROGRESED DIALOG
        dialog = new ProgressDialog(this);
        dialog.setMessage("Consult...");
        // Not cancelable: the dialog goes away only when the print task dismisses it, either after
        // the labels are filled or after a MikrotikApiException.
        dialog.setCancelable(false);
        dialog.show();

        conn = Parametros.getConn();

        //=================REFERENCIAMOS LOS TEXTVIEW=============================
        txtUptime          		=   (TextView)findViewById(R.id.txtUptime);
        txtFreeMemory      		=   (TextView)findViewById(R.id.txtFreeMemory);
        txtTotalMemory     		=   (TextView)findViewById(R.id.txtTotalMemory);
        txtCPU              	=   (TextView)findViewById(R.id.txtCPU);
        txtCPUCount      		=   (TextView)findViewById(R.id.txtCPUCount);
        txtCPUFrequency     	=   (TextView)findViewById(R.id.txtCPUFrequency);
        txtFreeHDDSpace   		=   (TextView)findViewById(R.id.txtFreeHDDSpace);
        txtTotalHDDSize      	=   (TextView)findViewById(R.id.txtTotalHDDSize);
        txtArchitecture     	=   (TextView)findViewById(R.id.txtArchitecture);
        txtBoardName      		=   (TextView)findViewById(R.id.txtBoardName);
        txtVersion     			=   (TextView)findViewById(R.id.txtVersion);
        txtBuildTime      		=   (TextView)findViewById(R.id.txtBuildTime);

        mProgress = (ProgressBar) findViewById(R.id.progressBar1);

        btnOk = (Button)findViewById(R.id.btnOkResouce);
        btnOk.setOnClickListener(this);
        //=================ENVIAMOS EL COMANDO DE CONSULTA=========================


        // The query runs on the AsyncTask's thread, and the labels are filled back on the UI
        // thread.
        new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... params) {
                try {

                    // Runs synchronously on the task's thread. rs is final so the runnable posted
                    // below can read it.
                    final List<Map<String, String>> rs = conn.execute("/system/resource/print");

                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Each row overwrites every label, so with several rows the last one
                            // wins. With no rows the labels keep their layout text and the dialog
                            // is still dismissed. A missing key shows as an empty label.
                            for (Map<String, String> r : rs) {
                                // Adds a space after week and day marks, e.g. "1w2d03:04:05"
                                // becomes "1w 2d 03:04:05".
                                txtUptime.setText(r.get("uptime") == null?"":r.get("uptime").toString().trim().replace("d", "d ").replace("w", "w "));
                                txtFreeMemory.setText(r.get("free-memory") == null?"":r.get("free-memory").toString().trim());
                                txtTotalMemory.setText(r.get("total-memory") == null?"":r.get("total-memory").toString().trim());
                                txtCPU.setText(r.get("cpu") == null?"":r.get("cpu").toString().trim());
                                txtCPUCount.setText(r.get("cpu-count") == null?"":r.get("cpu-count").toString().trim());
                                // The MHz suffix is appended only when the frequency is present; a
                                // missing value stays empty.
                                txtCPUFrequency.setText(r.get("cpu-frequency") == null?"":r.get("cpu-frequency").toString().trim() + " MHz");
                                txtFreeHDDSpace.setText(r.get("free-hdd-space") == null?"":r.get("free-hdd-space").toString().trim());
                                txtTotalHDDSize.setText(r.get("total-hdd-space") == null?"":r.get("total-hdd-space").toString().trim());
                                txtArchitecture.setText(r.get("architecture-name") == null?"":r.get("architecture-name").toString().trim());
                                txtBoardName.setText(r.get("board-name") == null?"":r.get("board-name").toString().trim());
                                txtVersion.setText(r.get("version") == null?"":r.get("version").toString().trim());
                                txtBuildTime.setText(r.get("build-time") == null?"":r.get("build-time").toString().trim());
                            }

                            dialog.dismiss();
                        }
                    });
                }catch (final MikrotikApiException e) {
                    // Dismisses the blocking dialog, then shows the exception message in an error
                    // alert through msj.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            msj(e.getMessage().toString());
                        }
                    });
                }
                return null;
            }
        }.execute();

        contexto = this;


        // Started after the query on the same serial executor, so the two never write to the
        // connection at once.
        new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... params) {
                try {

                    //HEBRA
                    tag = conn.execute("/system/resource/monitor", new ResultListener() {
                        public void receive(Map<String, String> result) {
                            // Called for each result the monitor sends. The value is stored first,
                            // and the bar is then updated in a runnable posted to the UI thread,
                            // because views may only be touched there.
                            cpuResul = result.get("cpu-used") == null? "0" : result.get("cpu-used").toString().trim();

                            contexto.runOnUiThread(new Runnable() {
                                public void run() {
                                    // e.g. a cpu-used of "17" sets progress 17.
                                    mProgress.setProgress(Integer.valueOf(cpuResul));
                                }
                            });
                        }

                        // Errors and completion are only logged to the console; the bar keeps its
                        // last value.
                        public void error(MikrotikApiException e) {
                            System.out.println("An error occurred: " + e.getMessage());
                        }

                        public void completed() {
                            System.out.println("Asynchronous command has finished");
                        }
                    });

                } catch (MikrotikApiException e) {
                    System.err.println("***");
                    e.printStackTrace();

                }
                return null;
            }
        }.execute();

        // Leer el DENSITY
        float scaleV = getResources().getDisplayMetrics().density;

        LinearLayout lAds = (LinearLayout)findViewById(R.id.lAdsDetalle);

        NativeExpressAdView adView = new NativeExpressAdView(this);

        // Ad width in dp is the screen width in pixels divided by the density, minus 10. For
        // example, 1080 px at density 3.0 gives 360 dp, so the ad is 350 by 80.
        AdSize adSize = new AdSize((int)(getResources().getDisplayMetrics().widthPixels/scaleV)-10, 80);
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        lAds.addView(adView);

        AdRequest ad = new AdRequest.Builder().build();
        adView.loadAd(ad);
    }

    @Override
    public void onClick(View v) {
        // CLEAR_TOP finishes the activities above an existing MenuOpcionesNuevo in the task
        // instead of stacking another copy; home and the back key do the same.
        Intent i = new Intent(this,MenuOpcionesNuevo.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(this,MenuOpcionesNuevo.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            // Returning true keeps the default back handling from also running.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows m in a modal error alert whose OK button only closes it. The print task's error path
     * calls it on the UI thread.
     */
    public void msj(String m){
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_error_red_36dp)
                .setTitle("Error")
                .setMessage(m)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Public and taking a View, the signature an android:onClick handler needs; it goes to the
     * same menu as onClick.
     */
    public void home(View btn){
        Intent i = new Intent(this, MenuOpcionesNuevo.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Ends the CPU monitor with the screen. The cancel is queued behind the tasks of onCreate, so it
     * reads the tag the monitor got.
     */
    @Override
    public void onDestroy() {
        new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... params) {
                try {
                    // Runs after the two tasks queued in onCreate, so it sends whatever tag the
                    // monitor call left in the field.
                    conn.cancel(tag);
                } catch (MikrotikApiException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
        // Called right after the cancel task is queued, without waiting for it to finish.
        super.onDestroy();
    }

}
