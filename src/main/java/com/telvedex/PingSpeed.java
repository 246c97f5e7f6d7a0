/*
 * Runs the router's ping-speed tool against one host and shows the current and average speed in
 * Mbps. onCreate applies the saved language, wires the views and adds an ad banner. Start checks
 * the host and locks it, and hacerPingSpeed starts the command asynchronously on the shared
 * connection, keeping its tag. Each reply passes its two values to actuSpeed, which posts them to
 * the text views. An enabled Stop button marks a running test, and Stop, back and the lifecycle
 * callbacks from onStart to onDestroy cancel it by tag and restore the controls.
 */
package com.telvedex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

//Activity que ejecuta la herramienta ping-speed
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PingSpeed extends Activity implements View.OnClickListener {
    /**
     * Stop enabled means a test was started and not stopped from this screen; every stop path
     * checks it before cancelling.
     */
    Button btnStart, btnStop;
    ApiConnection con;
    EditText txtHost, txtInterval;
    TextView nombreModulo = null;
    TextView logoOpcion = null;
    private AdView adView;
    /**
     * Tag of the running command for pararPingSpeed; empty until the first start.
     */
    String tag = "";
    /**
     * Latest raw values from a reply. The posted runnable reads these fields, so if a newer reply
     * lands before it runs, it shows the newer pair.
     */
    String ultimoCurrent = "", ultimoAverage = "";
    TextView txtCurrent, txtAverage;
    List<Map<String, String>> rs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Multiidioma
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);

        setContentView(R.layout.pingspeed);


        //Nombre del modulo y logo de la opcion seleccionada
        nombreModulo = (TextView) findViewById(R.id.nombreModulo);
        nombreModulo.setText(Parametros.getOANombreModulo());
        logoOpcion = (TextView) findViewById(R.id.logoOpcion);
        logoOpcion.setBackground(Parametros.getOALogoOpcion());

        con = Parametros.getConn();
        txtHost = (EditText) findViewById(R.id.txtHost);
        txtInterval = (EditText) findViewById(R.id.txtInterval);
        txtCurrent = (TextView) findViewById(R.id.txtCurrent);
        txtAverage = (TextView) findViewById(R.id.txtAverage);
        btnStart = (Button) findViewById(R.id.btnStartPing);
        btnStop = (Button) findViewById(R.id.btnStopPing);
        // Stop starts disabled, so the lifecycle callbacks cancel nothing before the first start.
        btnStop.setEnabled(false);
        btnStart.setOnClickListener(this);
        btnStop.setOnClickListener(this);

        // Create the Google Mobile Ads one.
        //Obtener el density de la Resolución
        float density = getResources().getDisplayMetrics().density;

        LinearLayout lAds = (LinearLayout) findViewById(R.id.lAdsDetalle);
        NativeExpressAdView adView = new NativeExpressAdView(this);

        //Configurar el tamaño
        AdSize adSize = new AdSize((int)(getResources().getDisplayMetrics().widthPixels / density) - 10, 80);
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        lAds.addView(adView);

        // Start loading the ad.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called from the listener for each reply; text views may only change on the UI thread, hence
     * the post.
     */
    public void actuSpeed(String current, String average) {
        ultimoCurrent = current;
        ultimoAverage = average;

        runOnUiThread(new Runnable() {
            public void run() {
                // Divides by 1048576 (2^20) and keeps two decimals: 1500000 gives 1.4305... and
                // shows "1.43 Mbps".
                txtCurrent.setText(round(Double.valueOf(ultimoCurrent) / 1048576, 2) + " Mbps");
                txtAverage.setText(round(Double.valueOf(ultimoAverage) / 1048576, 2) + " Mbps");
            }
        });
    }

    public void hacerPingSpeed() {

        try {
            // The interval is added only when its trimmed text is non-empty; the host goes in as
            // typed, inside quotes. Host h with an empty interval gives /tool/ping-speed
            // address="h" followed by a space.
            String comando = "/tool/ping-speed " + "address=\"" + txtHost.getText() + "\" " + (txtInterval.getText().toString().trim().equals("") ? "" : "interval=" + txtInterval.getText().toString().trim());
            // Returns the tag at once; receive then runs for each reply.
            tag = con.execute(comando, new ResultListener() {
                @Override
                public void receive(Map<String, String> result) {
                    actuSpeed(result.get("current").toString(), result.get("average").toString());
                }

                @Override
                public void error(MikrotikApiException ex) {
                    // Later failures are only printed; the controls stay in the running state.
                    System.out.println("An error occurred: " + ex.getMessage());
                }

                @Override
                public void completed() {
                    System.out.println("Asynchronous command has finished");
                }
            });

        } catch (MikrotikApiException e) {
            System.err.println("***");
            e.printStackTrace();
            // No test runs, so the controls go back and the reason is shown.
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Cancels by tag; a failed cancel is only printed.
     */
    public void pararPingSpeed() {
        try {
            con.cancel(tag);
        } catch (MikrotikApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * The host is locked while a test runs, and the controls flip before hacerPingSpeed so its
     * catch can restore them.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btnStartPing) {
            if (btnStart.isEnabled()) {
                if (validarCampos()) {
                    btnStop.setEnabled(true);
                    btnStart.setEnabled(false);
                    txtHost.setEnabled(false);

                    hacerPingSpeed();
                }
            }
        } else if (v.getId() == R.id.btnStopPing) {
            if (btnStop.isEnabled()) {
                btnStop.setEnabled(false);
                btnStart.setEnabled(true);
                txtHost.setEnabled(true);

                pararPingSpeed();
            }
        }

    }

    /**
     * This and each later lifecycle callback stop a running test and reset the controls before
     * calling the superclass.
     */
    @Override
    public void onStart() {

        if (btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPingSpeed();

        }
        super.onStart();

    }

    @Override
    public void onStop() {

        if (btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPingSpeed();

        }

        super.onStop();

    }

    /**
     * Only the host is checked; an empty interval is simply left out of the command.
     */
    public boolean validarCampos() {

        String msj = "";
        boolean valido = true;

        if (txtHost.getText().toString().trim().equals("")) {
            msj = "invalid host/ip";
            valido = false;
        }

        if (!valido)
            Toast.makeText(this, msj, Toast.LENGTH_SHORT).show();

        return valido;
    }

    /**
     * Scales by 10^places, rounds to the nearest long with halves going up, and scales back:
     * round(1.4305, 2) gives 143.05, then 143, then 1.43.
     */
    public static double round(double val, int places) {
        long factor = (long) Math.pow(10, places);

        long tmp = Math.round(val * factor);

        return (double) tmp / factor;
    }

    @Override
    public void onPause() {

        if (btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPingSpeed();

        }

        super.onPause();
    }

    @Override
    public void onResume() {

        if (btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPingSpeed();

        }

        super.onResume();
    }

    @Override
    public void onDestroy() {

        if (btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPingSpeed();

        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops a running test before the default handling; other keys leave it running.
        if (keyCode == KeyEvent.KEYCODE_BACK && btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPingSpeed();

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns to the options menu; FLAG_ACTIVITY_CLEAR_TOP closes the activities above it when it
     * is already in the task.
     */
    public void home(View btn) {
        Intent i = new Intent(this, MenuOpcionesNuevo.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

}
