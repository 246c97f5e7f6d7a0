/*
 * Runs the router's ping tool from a form and lists each reply as a table row. onCreate applies
 * the saved language, wires the views, fills the interface spinner with a blocking
 * /interface/print on the shared connection from Parametros, and adds an ad banner. Start checks
 * the fields, then hacerPing builds one /ping command and starts it asynchronously, keeping its
 * tag; reply rows are added to datos on the UI thread. An enabled Stop button marks a ping in
 * progress, and Stop, back and the lifecycle callbacks from onStart to onDestroy cancel it through
 * that tag.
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
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.objetos.TPing;
import com.telvedex.utils.Parametros;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;
import me.legrange.mikrotik.ResultListener;

//Activity que ejecuta la herramienta ping
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Ping extends Activity implements View.OnClickListener {
    /**
     * The enabled state of these two buttons is the only record of whether a ping is running: Stop
     * is enabled while one was started and not yet stopped from this screen, and every stop path
     * checks it first.
     */
    Button btnStart, btnStop;
    ApiConnection con;
    /**
     * Rows shown by the list adapter; cleared at each start and added to only on the UI thread.
     */
    ArrayList<TPing> datos;
    EditText txtHost, txtPacketCount, txtSrcAddress, txtPacketSize, txtTtl, txtDscp;
    Spinner cmbInterfacePing;
    CheckBox chkArp, chkNoFrag;
    TextView nombreModulo = null;
    TextView logoOpcion = null;
    private String comandoEjecuta = "";
    private ListView miLista;

    private AdView adView;
    /**
     * Tag of the running asynchronous ping, set by hacerPing and passed to cancel; it stays empty
     * until the first start.
     */
    String tag = "";
    /**
     * Reply of the interface listing, one map per interface holding its name.
     */
    List<Map<String, String>> rs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Multiidioma
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The locale comes from the app's saved language code and is applied before
        // setContentView, so the layout and strings inflate in that language.
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());

        // setLayoutDirection exists from API 17, hence the check for a version above 16
        // (JELLY_BEAN).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);

        setContentView(R.layout.ping);

        //Nombre del modulo y logo de la opcion seleccionada
        nombreModulo = (TextView) findViewById(R.id.nombreModulo);
        nombreModulo.setText(Parametros.getOANombreModulo());
        logoOpcion = (TextView) findViewById(R.id.logoOpcion);
        logoOpcion.setBackground(Parametros.getOALogoOpcion());

        con = Parametros.getConn();
        datos = new ArrayList<TPing>();
        txtHost = (EditText) findViewById(R.id.txtHost);
        cmbInterfacePing = (Spinner) findViewById(R.id.cmbInterfacePing);
        chkArp = (CheckBox) findViewById(R.id.chkArp);
        txtPacketCount = (EditText) findViewById(R.id.txtPacketCount);
        txtSrcAddress = (EditText) findViewById(R.id.txtSrcAddress);
        txtPacketSize = (EditText) findViewById(R.id.txtPacketSize);
        txtTtl = (EditText) findViewById(R.id.txtTtl);
        txtDscp = (EditText) findViewById(R.id.txtDscp);
        chkNoFrag = (CheckBox) findViewById(R.id.chkNoFrag);
        btnStart = (Button) findViewById(R.id.btnStartPing);
        btnStop = (Button) findViewById(R.id.btnStopPing);
        // Stop starts disabled, so no callback cancels anything before the first ping.
        btnStop.setEnabled(false);
        btnStart.setOnClickListener(this);
        btnStop.setOnClickListener(this);
        miLista = (ListView) findViewById(R.id.listaDetalles);
        miLista.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Each row shows one TPing's id, host, time, size, ttl and status in six text views.
        miLista.setAdapter(new Adaptador(this, R.layout.linea51_ping, datos) {
            public void vAdaptador(Object entrada, final View view) {
                TextView t = (TextView) view.findViewById(R.id.estatusL51);
                t.setText(((TPing) entrada).getId());
                TextView name = (TextView) view.findViewById(R.id.t1L51);
                name.setText(((TPing) entrada).getHost());
                TextView name2 = (TextView) view.findViewById(R.id.t2L51);
                name2.setText(String.valueOf(((TPing) entrada).getTime()));
                TextView name3 = (TextView) view.findViewById(R.id.t3L51);
                name3.setText(String.valueOf(((TPing) entrada).getRsize()));
                TextView name4 = (TextView) view.findViewById(R.id.t4L51);
                name4.setText(String.valueOf(((TPing) entrada).getTtl()));
                TextView name5 = (TextView) view.findViewById(R.id.t5L51);
                name5.setText(String.valueOf(((TPing) entrada).getStatus()));
            }
        });

        try {
            // Runs on the UI thread and waits for the router; the names feed the spinner that
            // arp-ping uses to pick its interface. On failure the spinner stays empty and the
            // message is shown.
            rs = con.execute("/interface/print return name");

            if (rs != null) {
                List<String> list = new ArrayList<String>();

                for (Map<String, String> r : rs) {
                    list.add(r.get("name"));
                }

                // Creating adapter for spinner
                Spinner cmbInterfacePing = (Spinner) findViewById(R.id.cmbInterfacePing);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                // Drop down layout style - list view with radio button
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbInterfacePing.setAdapter(dataAdapter);
            }
        } catch (MikrotikApiException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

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
     * Refreshes the table and asks the list for position getCount(), one past the last row, so the
     * view heads to the newest reply. Called from the UI thread, runOnUiThread runs the block at
     * once.
     */
    public void actualizatabla() {
        runOnUiThread(new Runnable() {
            public void run() {
                ((Adaptador) miLista.getAdapter()).notifyDataSetChanged();
                int cantidad = ((Adaptador) miLista.getAdapter()).getCount();
                miLista.setSelection(cantidad);
            }
        });
    }

    /**
     * Starts one ping run: empties the table, builds the command from the form and hands it to the
     * connection asynchronously. onClick has already switched the buttons to running, and the
     * catch below switches them back.
     */
    public void hacerPing() {

        try {
            // Each run starts from an empty table, and the refresh shows it empty before replies
            // come.
            datos.clear();
            actualizatabla();
            // Each numeric field is added only when its trimmed text parses to more than 0, and
            // empty text counts as 0. For example, count "5", size "", ttl "0" and dscp "" give
            // only "count=5". A number beyond the int range makes Integer.valueOf throw
            // NumberFormatException, which the catch below reports like a failed command. Empty
            // options leave extra spaces in the command.
            String comando = "/ping " + "address=\"" + txtHost.getText() + "\" " +
                    (Integer.valueOf((txtPacketCount.getText().toString().trim().equals(""))?"0":txtPacketCount.getText().toString().trim()) > 0 ? "count=" + txtPacketCount.getText().toString().trim() : "") + " " +
                    (Integer.valueOf((txtPacketSize.getText().toString().trim().equals(""))?"0":txtPacketSize.getText().toString().trim()) > 0 ? "size=" + txtPacketSize.getText().toString().trim() : "") + " " +
                    (Integer.valueOf((txtTtl.getText().toString().trim().equals(""))?"0":txtTtl.getText().toString().trim()) > 0 ? "ttl=" + txtTtl.getText().toString().trim() : "") + " " +
                    (Integer.valueOf((txtDscp.getText().toString().trim().equals(""))?"0":txtDscp.getText().toString().trim()) > 0 ? "dscp=" + txtDscp.getText().toString().trim() : "") + " " +
                    ((txtSrcAddress.getText().toString().trim().equals("") ? "" : "src-address=\"" + txtSrcAddress.getText().toString().trim() + "\"") + " ") +
                    ((chkArp.isChecked() ? "arp-ping=yes interface=\"" + cmbInterfacePing.getSelectedItem().toString().trim() + "\"" : "") + " ") +
                    ((chkNoFrag.isChecked() ? "do-not-fragment" : "") + " ");

            // execute with a listener returns its tag at once and calls receive for each reply
            // row; that tag is what pararPing cancels.
            tag = con.execute(comando, new ResultListener() {
                @Override
                public void receive(Map<String, String> result) {
                    // The row joins datos on the UI thread, where the ListView reads it.
                    final TPing fila = new TPing(result.get("seq"), result.get("host"), (result.get("time") == null ? "" : result.get("time")), (result.get("size") == null ? "" : result.get("size")), (result.get("ttl") == null ? "" : result.get("ttl")), (result.get("status") == null ? "" : result.get("status")));
                    runOnUiThread(new Runnable() {
                        public void run() {
                            datos.add(fila);
                            actualizatabla();
                        }
                    });
                }

                @Override
                public void error(MikrotikApiException ex) {
                    // A failure after the start is only printed; the buttons stay in the running
                    // state.
                    System.out.println("An error occurred: " + ex.getMessage());
                }

                @Override
                public void completed() {
                    // The end of the run is only printed too, so after a finished count the Stop
                    // button stays enabled until pressed.
                    System.out.println("Asynchronous command has finished");
                }
            });

        } catch (MikrotikApiException | NumberFormatException e) {
            System.err.println("***");
            e.printStackTrace();
            // No ping runs, so the buttons go back and the reason is shown.
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Cancels the command by its tag; a failed cancel is printed and nothing else changes.
     */
    public void pararPing() {
        try {
            con.cancel(tag);
        } catch (MikrotikApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * The isEnabled checks ignore presses on a disabled button. The buttons flip before hacerPing
     * so its catch can flip them back when the command cannot start.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btnStartPing) {
            if (btnStart.isEnabled()) {
                if (validarCampos()) {
                    btnStop.setEnabled(true);
                    btnStart.setEnabled(false);


                    hacerPing();
                }
            }
        } else if (v.getId() == R.id.btnStopPing) {
            if (btnStop.isEnabled()) {
                btnStop.setEnabled(false);
                btnStart.setEnabled(true);

                pararPing();
            }
        }

    }

    /**
     * This and each later lifecycle callback stop a running ping and reset the controls before
     * calling the superclass.
     */
    @Override
    public void onStart() {

        if (btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPing();

        }
        super.onStart();

    }

    @Override
    public void onStop() {

        if (btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPing();

        }

        super.onStop();

    }

    /**
     * Checks the host, then the packet size, and shows only the first failure. An empty size
     * counts as 50 and passes, 20 fails the 28..65535 range, and any text that is not an int, like
     * "1e3", also becomes Integer.MAX_VALUE and fails. Count, ttl and dscp are not checked here;
     * hacerPing's catch reports a bad one.
     */
    public boolean validarCampos() {

        String msj = "";
        boolean valido = true;
        int packetSize;
        try {
            packetSize = Integer.valueOf((txtPacketSize.getText().toString().trim().equals(""))?"50":txtPacketSize.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Digits beyond the int range are beyond 65535 as well.
            packetSize = Integer.MAX_VALUE;
        }

        if (txtHost.getText().toString().trim().equals("")) {
            msj = "invalid host/ip";
            valido = false;
        } else if (packetSize < 28 || packetSize > 65535) {
            msj = "value of size out of range (28..65535)";
            valido = false;
        }

        if (!valido)
            Toast.makeText(this, msj, Toast.LENGTH_SHORT).show();

        return valido;
    }

    @Override
    public void onPause() {

        if (btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPing();

        }

        super.onPause();
    }

    @Override
    public void onResume() {

        if (btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPing();

        }

        super.onResume();
    }

    @Override
    public void onDestroy() {

        if (btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPing();

        }

        super.onDestroy();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && btnStop.isEnabled()) {
            btnStop.setEnabled(false);
            btnStart.setEnabled(true);
            txtHost.setEnabled(true);
            pararPing();

        }
        // Back stops a running ping before the default handling; other keys leave it running.
        return super.onKeyDown(keyCode, event);
    }

}
