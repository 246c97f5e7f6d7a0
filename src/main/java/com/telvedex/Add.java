package com.telvedex;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.objetos.BriBridge;
import com.telvedex.objetos.BriPorts;
import com.telvedex.objetos.DNSStatic;
import com.telvedex.objetos.HSIpBindings;
import com.telvedex.objetos.HSUsers;
import com.telvedex.objetos.ILVLAN;
import com.telvedex.objetos.PPPSecrets;
import com.telvedex.objetos.QUSimple;
import com.telvedex.objetos.WAccessList;
import com.telvedex.utils.MaskedEditText;
import com.telvedex.utils.Parametros;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

/**
 * The TargetApi annotation on the class marks calls from API 17 such as setLayoutDirection;
 * onCreate still guards that call with an SDK check, so older devices skip it at run time.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Add extends Activity implements View.OnClickListener {

    private GoogleApiClient client;
    TextView nombreModulo = null;
    TextView logoOpcion = null;
    TextView tituloAdd = null;
    /**
     * Holds the launching intent's extras. The only key read from it is "editar", and it stays
     * null when the screen is started without extras.
     */
    Bundle bundle = null;
    /**
     * The shared RouterOS API connection, taken from Parametros in onCreate. Every query in cargar
     * and every command in ejecutarComandoAdd goes through it.
     */
    ApiConnection conn;
    /**
     * Result of the most recent conn.execute call. cargar overwrites it once for each query, and
     * ejecutarComandoAdd overwrites it with the reply to the add or set command, so nothing may
     * rely on an older value.
     */
    List<Map<String, String>> rs = null;
    /**
     * Field copy of the command being run, set by ejecutarComandoAdd so its Runnable can read it.
     * The validar methods build their text in local variables of the same name, and those locals
     * shadow this field until it is passed in.
     */
    String comando = "";
    /**
     * Trimmed copies of the active tab and sub-tab. They are read once in onCreate and decide both
     * the button pair and the cargar branch; an unmatched name leaves the form with no Ok listener
     * and no lists.
     */
    String tabActivo = "";
    String tabActivoSub = "";
    Button btnOk;
    Button btnCancel;
    /**
     * True when the intent asked to edit an existing record. The validar methods then send set
     * with .id instead of add, and cargar calls op 1 to fill the form.
     */
    boolean editar = false;
    /**
     * Assigned in the Bridge branch of cargar so the anonymous click listeners there can uncheck
     * the other two buttons. validarBridge looks up the same ids into its own locals.
     */
    RadioButton radioBridgeSntNone;
    RadioButton radioBridgeSTP;
    RadioButton radioBridgeRSTP;
    /**
     * Each of these lists backs a spinner adapter. The op 1 methods search them for the stored
     * value to find its index, so their contents and order must match what the adapter shows.
     */
    List<String> listcmbNameFwAddressLists = new ArrayList<String>();
    List<String> listProfileAddHSUser = new ArrayList<String>();
    List<String> listcmbServerAddHSUser = new ArrayList<String>();
    List<String> listcmbServerAddHSIpBin = new ArrayList<String>();
    List<String> listcmbProfileAddHSPPPS = new ArrayList<String>();
    List<String> listcmbInterfaceAddWAccList = new ArrayList<String>();
    List<String> listcmbInterface = new ArrayList<String>();
    List<String> listcmbBridPort = new ArrayList<String>();
    List<String> listcmbInterfaceBriPort = new ArrayList<String>();
    /**
     * Progress dialog shown by ejecutarComandoAdd while a command runs. dialog2 belongs to the
     * CargarAdd task, which creates it in its constructor.
     */
    private ProgressDialog dialog;
    public ProgressDialog dialog2;
    /**
     * Simple Queues lists. listVelocidades backs four speed spinners and listQueueType backs both
     * queue type spinners, so the same index means the same entry in each of them.
     */
    List<String> listVelocidades = new ArrayList<String>();
    List<String> listMarkPacket = new ArrayList<String>();
    List<String> listQueueType = new ArrayList<String>();
    List<String> listQueueSimple = new ArrayList<String>();
    /**
     * Non-null only between determinarCoordenadas and detenerGps. determinarCoordenadas uses the
     * non-null manager as a toggle, so a second tap stops location updates instead of starting
     * them again.
     */
    private LocationManager mlocManager;
    private LocationListener mlocListener;
    /**
     * Cached views for the coordinate boxes and GPS status. They stay null until
     * determinarCoordenadas, onResume, btnSeleccionarCoor, verEnMapa or verEnGoogle looks them up.
     */
    EditText txtLatitude = null;
    EditText txtLongitude = null;
    LinearLayout statusGPS = null;
    TextView txtStatusGPS = null;
    TextView txtAccuracy = null;
    ImageButton btnObtenerCoor = null;
    /**
     * Set by onActivityResult when the map returns a point. They are copied into the text fields
     * later, in onResume, once the form is shown again.
     */
    Double global_lat = null;
    /**
     * Longitude half of the point returned from the map, set together with global_lat.
     */
    Double global_lng = null;
    /**
     * Set by onActivityResult and cleared by onResume after the point is written, so each returned
     * point is applied once.
     */
    boolean new_latlng = false;
    /**
     * When false, onPause does not stop the GPS. It is cleared while the permission request is on
     * screen, because that request pauses this activity, and stopping there would null mlocManager
     * before onRequestPermissionsResult calls iniciarGps.
     */
    boolean detenerGPS = true;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is forced below, before setContentView, so the layout and every getString
        // call after it use the language from Parametros.
        super.onCreate(savedInstanceState);

        android.content.res.Resources res;
        res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        // The language code from Parametros is lowercased before it builds the Locale, so a code
        // such as "ES" becomes the locale "es".
        conf.locale = new Locale((Parametros.getLanguageCode()).toLowerCase());
        // setLayoutDirection exists only from API 17, one level above JELLY_BEAN, so older devices
        // keep the default direction.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);

        // Every findViewById call in this class searches this layout, including those of forms for
        // other tabs.
        setContentView(R.layout.add);

        bundle = getIntent().getExtras();

        // Without extras, editar keeps its default false and the screen adds a new record.
        if (bundle != null) {
            editar = bundle.getBoolean("editar");
        }

        nombreModulo = (TextView) findViewById(R.id.nombreModulo);
        // The header text and background come from Parametros, so the calling screen sets them
        // before starting this one.
        nombreModulo.setText(Parametros.getOANombreModulo());

        logoOpcion = (TextView) findViewById(R.id.logoOpcion);
        logoOpcion.setBackground(Parametros.getOALogoOpcion());

        tituloAdd = (TextView) findViewById(R.id.tituloadd);

        // Cancelable, so the back key can close the dialog while a command is running.
        dialog = new ProgressDialog(this);
        dialog.setCancelable(true);

        conn = Parametros.getConn();

        // Trimmed so stray spaces in the stored tab names do not defeat the equals checks here and
        // in cargar.
        tabActivo = Parametros.getTabActivo().toString().trim();
        tabActivoSub = Parametros.getTabActivoSub().toString().trim();


        // Each tab name picks a title and its own Ok/Cancel pair from the layout. A name that
        // matches none of these leaves btnOk null.
        if (tabActivo.equals("Users")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_hotspot_user));
            btnOk = (Button) findViewById(R.id.btnOkAddIPUser);
            btnCancel = (Button) findViewById(R.id.btnCancelAddIPUser);
        } else if (tabActivo.equals("IP Bindings")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_hotspot_ip_bingings));
            btnOk = (Button) findViewById(R.id.btnOkAddIPBin);
            btnCancel = (Button) findViewById(R.id.btnCancelAddIPBin);
        } else if (tabActivo.equals("DHCP Client")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_dhcp_client));
            btnOk = (Button) findViewById(R.id.btnOkAddDHCPC);
            btnCancel = (Button) findViewById(R.id.btnCancelAddDHCPC);
        } else if (tabActivo.equals("ARP List")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_arp));
            btnOk = (Button) findViewById(R.id.btnOkAddIPARP);
            btnCancel = (Button) findViewById(R.id.btnCancelAddIPARP);
        } else if (tabActivo.equals("Address List")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_address));
            btnOk = (Button) findViewById(R.id.btnOkAddIPAddress);
            btnCancel = (Button) findViewById(R.id.btnCancelAddIPAddress);
        } else if (tabActivo.equals("Secrets")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_ppp_secret));
            btnOk = (Button) findViewById(R.id.btnOkAddPPPSecret);
            btnCancel = (Button) findViewById(R.id.btnCancelAddPPPSecret);
        } else if (tabActivo.equals("Address Lists")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_firewall_address_list));
            btnOk = (Button) findViewById(R.id.btnOkAddFwAddressLists);
            btnCancel = (Button) findViewById(R.id.btnCancelAddFwAddressLists);
        } else if (tabActivo.equals("Address Lists")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_firewall_address_list));
            btnOk = (Button) findViewById(R.id.btnOkAddFwAddressLists);
            btnCancel = (Button) findViewById(R.id.btnCancelAddFwAddressLists);
        } else if (tabActivo.equals("DNS Static")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_dns_static_entry));
            btnOk = (Button) findViewById(R.id.btnOkAddDNSStatic);
            btnCancel = (Button) findViewById(R.id.btnCancelAddDNSStatic);
        } else if (tabActivo.equals("Access List")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_ap_access_list));
            btnOk = (Button) findViewById(R.id.btnOkAddWAccList);
            btnCancel = (Button) findViewById(R.id.btnCancelAddWAccList);
        } else if (tabActivo.equals("VLAN")) {
            tituloAdd.setText(getResources().getString(R.string.new_interface));
            btnOk = (Button) findViewById(R.id.btnOkAddInterfaceVLAN);
            btnCancel = (Button) findViewById(R.id.btnCancelAddInterfaceVLAN);
        } else if (tabActivo.equals("Bridge")) {
            tituloAdd.setText(getResources().getString(R.string.new_interface));
            btnOk = (Button) findViewById(R.id.btnOkAddBridge);
            btnCancel = (Button) findViewById(R.id.btnCancelAddBridge);
        } else if (tabActivo.equals("Ports")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_bridge_port));
            btnOk = (Button) findViewById(R.id.btnOkAddBridgePorts);
            btnCancel = (Button) findViewById(R.id.btnCancelAddBridgePorts);
        } else if (tabActivo.equals("InterfacePPP")) {
            tituloAdd.setText(getResources().getString(R.string.new_interface));
            if (tabActivoSub.equals("pptp_server")) {
                btnOk = (Button) findViewById(R.id.btnOkAddpptp_server);
                btnCancel = (Button) findViewById(R.id.btnCancelAddpptp_server);
            } else if (tabActivoSub.equals("sstp_server")) {
                btnOk = (Button) findViewById(R.id.btnOkAddsstp_server);
                btnCancel = (Button) findViewById(R.id.btnCancelAddsstp_server);
            } else if (tabActivoSub.equals("l2tp_server")) {
                btnOk = (Button) findViewById(R.id.btnOkAddl2tp_server);
                btnCancel = (Button) findViewById(R.id.btnCancelAddl2tp_server);
            } else if (tabActivoSub.equals("ovpn_server")) {
                btnOk = (Button) findViewById(R.id.btnOkAddovpn_server);
                btnCancel = (Button) findViewById(R.id.btnCancelAddovpn_server);
            } else if (tabActivoSub.equals("pppoe_server")) {
                btnOk = (Button) findViewById(R.id.btnOkAddpppoe_server);
                btnCancel = (Button) findViewById(R.id.btnCancelAddpppoe_server);
            }
        } else if (tabActivo.equals("Simple Queues")) {
            tituloAdd.setText(getResources().getString(R.string.titulo_add_new_simple_queues));
            btnOk = (Button) findViewById(R.id.btnOkAddQUSimple);
            btnCancel = (Button) findViewById(R.id.btnCancelAddQUSimple);
        }

        // Listeners are attached only when an Ok button was found, and Cancel is wired in the same
        // step. onClick sends every id other than the Ok buttons to home, which is how Cancel
        // leaves the form.
        if (btnOk != null) {
            btnOk.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        }

        // -- ADS
        float density = getResources().getDisplayMetrics().density;
        // The ad width is the screen width in dp minus 10, with a fixed height of 80 dp. Example:
        // 1080 px at density 3.0 gives 360 dp, so the ad is 350 by 80.
        LinearLayout lAds = (LinearLayout) findViewById(R.id.lAdsAdd);
        NativeExpressAdView adView = new NativeExpressAdView(this);
        AdSize adSize = new AdSize(((int) (getResources().getDisplayMetrics().widthPixels / density)) - 10, 80);
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        lAds.addView(adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        adView.loadAd(adRequest);

        // The lists, and when editing the stored record, load once, when the form opens.
        cargar();
    }

    @Override
    public void onClick(View v) {
        // Each Ok id maps to its form's validator with op 0, which saves. Any other id, in
        // practice a Cancel button, returns to Modulo without sending anything.
        if (v.getId() == R.id.btnOkAddIPUser) {
            validarHSUser(0);
        } else if (v.getId() == R.id.btnOkAddIPBin) {
            validarHSIPBin(0);
        } else if (v.getId() == R.id.btnOkAddDHCPC) {
            validarDHCPC();
        } else if (v.getId() == R.id.btnOkAddIPARP) {
            validarARPList();
        } else if (v.getId() == R.id.btnOkAddIPAddress) {
            validarIPAddress();
        } else if (v.getId() == R.id.btnOkAddPPPSecret) {
            validarPPPSecrets(0);
        } else if (v.getId() == R.id.btnOkAddFwAddressLists) {
            validarFwAddressLists();
        } else if (v.getId() == R.id.btnOkAddDNSStatic) {
            validarDNSStatic(0);
        } else if (v.getId() == R.id.btnOkAddWAccList) {
            validarWAccList(0);
        } else if (v.getId() == R.id.btnOkAddInterfaceVLAN) {
            validarInterfaceVLAN(0);
        } else if (v.getId() == R.id.btnOkAddBridge) {
            validarBridge(0);
        } else if (v.getId() == R.id.btnOkAddBridgePorts) {
            validarBridgePorts(0);
        } else if (v.getId() == R.id.btnOkAddpptp_server) {
            validarpptp_server();
        } else if (v.getId() == R.id.btnOkAddsstp_server) {
            validarsstp_server();
        } else if (v.getId() == R.id.btnOkAddl2tp_server) {
            validarl2tp_server();
        } else if (v.getId() == R.id.btnOkAddovpn_server) {
            validarovpn_server();
        } else if (v.getId() == R.id.btnOkAddpppoe_server) {
            validarpppoe_server();
        } else if (v.getId() == R.id.btnOkAddQUSimple) {
            validarSimpleQueues(0);
        } else {
            home(v);
        }
    }

    /**
     * Starts Modulo with FLAG_ACTIVITY_CLEAR_TOP, so when Modulo is already in the task the
     * activities above it, this one included, are removed. numTab reopens the tab the user came
     * from.
     */
    public void home(View btn) {
        Intent i = new Intent(this, Modulo.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("numTab", Parametros.getNumTabActivo());
        startActivity(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back does the same as Cancel and returns true so the key is consumed. All other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(this, Modulo.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("numTab", Parametros.getNumTabActivo());
            startActivity(i);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Sends one add or set command and leaves the form only if it succeeds. The command is copied
     * into the field first because the Runnable reads it from there.
     */
    public void ejecutarComandoAdd(String cmd) {
        comando = cmd;
        dialog.show();
        // Callers run on the UI thread from onClick, so runOnUiThread runs the Runnable at once.
        // conn.execute therefore blocks until the router replies, and the dialog is shown and
        // dismissed within that same call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    rs = conn.execute(comando);
                    dialog.dismiss();
                    // On success the screen goes back to Modulo. A MikrotikApiException instead
                    // shows the router's message through msj and keeps the form open with its
                    // values, so the user can correct them and retry.
                    home(btnOk);
                } catch (MikrotikApiException ex) {
                    dialog.dismiss();
                    msj(ex.getMessage().toString());
                }
            }
        });
    }

    /**
     * Hotspot user form. op 0 validates the fields and sends add or set, op 1 copies the record
     * from Parametros.getEditando() into the fields, and any other op does nothing.
     */
    public void validarHSUser(int op) {
        CheckBox ckEnableAddHSUser = (CheckBox) findViewById(R.id.ckEnableAddHSUser);
        EditText idHsUser = (EditText) findViewById(R.id.idHsUser);
        Spinner cmbServerAddHSUser = (Spinner) findViewById(R.id.cmbServerAddHSUser);
        EditText txtNameAddHSUser = (EditText) findViewById(R.id.txtNameAddHSUser);
        EditText txtPassAddHSUser = (EditText) findViewById(R.id.txtPassAddHSUser);
        EditText txtAddressAddHSUser = (EditText) findViewById(R.id.txtAddressAddHSUser);
        MaskedEditText txtMacAddHSUser = (MaskedEditText) findViewById(R.id.txtMacAddHSUser);
        Spinner cmbProfileAddHSUser = (Spinner) findViewById(R.id.cmbProfileAddHSUser);
        EditText txtRoutesAddHSUser = (EditText) findViewById(R.id.txtRoutesAddHSUser);
        EditText txtEmailAddHSUser = (EditText) findViewById(R.id.txtEmailAddHSUser);
        EditText txtLimUpAddHSUser = (EditText) findViewById(R.id.txtLimUpAddHSUser);
        EditText txtLimByInAddHSUser = (EditText) findViewById(R.id.txtLimByInAddHSUser);
        EditText txtLimByOutAddHSUser = (EditText) findViewById(R.id.txtLimByOutAddHSUser);
        EditText txtLimByTAddHSUser = (EditText) findViewById(R.id.txtLimByTAddHSUser);
        EditText txtComentAddHSUser = (EditText) findViewById(R.id.txtComentAddHSUser);
        // These locals shadow the coordinate fields of the class. They point at the same views,
        // because they come from the same ids.
        EditText txtLatitude = (EditText) findViewById(R.id.txtLatitude);
        EditText txtLongitude = (EditText) findViewById(R.id.txtLongitude);

        if (op == 0) {

            // The name is required. Address and MAC are optional but must pass the Parametros
            // checks when filled. Only the first failing check is shown, and nothing is sent in
            // that case.
            if (txtNameAddHSUser.getText().toString().trim().equals("")) {
                msj("Error in Name - no empty text expected!");
            } else if (!(txtAddressAddHSUser.getText().toString().trim().equals("")) && !Parametros.isValidIP(txtAddressAddHSUser.getText().toString().trim())) {
                msj("Error in IP Address - ip address expected!");
            } else if (!(txtMacAddHSUser.getText().toString().trim().equals("")) && !Parametros.isValidMac(txtMacAddHSUser.getText().toString().trim())) {
                msj("Error in Mac Address - Mac address expected!");
            } else {

                String comentario = txtComentAddHSUser.getText().toString().trim();
                String coordenadas = "";

                // The single & evaluates both sides, but the result is the same as with &&. The MW
                // marker is added only when both boxes hold text.
                if (!(txtLatitude.getText().toString().trim().equals(""))
                        & !(txtLongitude.getText().toString().trim().equals(""))) {

                    // Before the marker is added, the comment goes through Parametros.Padr with
                    // 250 and a space. op 1 later cuts at "MW[" and trims, so spaces just before
                    // the marker are not shown again.
                    comentario = Parametros.Padr(comentario, 250, " ");
                    // The marker uses the raw box text. Latitude 10.5 and longitude -66.9 produce
                    // "MW[10.5,-66.9]", which goes directly after the comment inside the same
                    // quoted value.
                    coordenadas = "MW[" + txtLatitude.getText() + "," + txtLongitude.getText() + "]";
                }

                // Optional properties are left out when empty, so the router keeps its own
                // defaults on add. Spaces are stripped from limit-uptime, so "1d 2h" is sent as
                // "1d2h", and disabled is the inverse of the enable box.
                String comando = "/ip/hotspot/user/add"
                        + " name=\"" + txtNameAddHSUser.getText().toString().trim() + "\""
                        + " server=\"" + cmbServerAddHSUser.getSelectedItem().toString().trim() + "\""
                        + (txtPassAddHSUser.getText().toString().trim().equals("") ? "" : " password=\"" + txtPassAddHSUser.getText().toString().trim() + "\"")
                        + (txtAddressAddHSUser.getText().toString().trim().equals("") ? "" : " address=" + txtAddressAddHSUser.getText().toString().trim())
                        + (txtMacAddHSUser.getText().toString().trim().equals("") ? "" : " mac-address=" + txtMacAddHSUser.getText().toString().trim())
                        + " profile=\"" + cmbProfileAddHSUser.getSelectedItem().toString().trim() + "\""
                        + (txtRoutesAddHSUser.getText().toString().trim().equals("") ? "" : " routes=" + txtRoutesAddHSUser.getText().toString().trim())
                        + (txtEmailAddHSUser.getText().toString().trim().equals("") ? "" : " email=\"" + txtEmailAddHSUser.getText().toString().trim() + "\"")
                        + (txtLimUpAddHSUser.getText().toString().trim().equals("") ? "" : " limit-uptime=" + txtLimUpAddHSUser.getText().toString().trim().replace(" ", ""))
                        + (txtLimByInAddHSUser.getText().toString().trim().equals("") ? "" : " limit-bytes-in=" + txtLimByInAddHSUser.getText().toString().trim())
                        + (txtLimByOutAddHSUser.getText().toString().trim().equals("") ? "" : " limit-bytes-out=" + txtLimByOutAddHSUser.getText().toString().trim())
                        + (txtLimByTAddHSUser.getText().toString().trim().equals("") ? "" : " limit-bytes-total=" + txtLimByTAddHSUser.getText().toString().trim())
                        + " comment=\"" + comentario + coordenadas + "\""
                        + " disabled=" + !(ckEnableAddHSUser.isChecked());

                if (editar) {
                    comando = "/ip/hotspot/user/set"
                            + " .id=" + idHsUser.getText().toString().trim()
                            + " name=\"" + txtNameAddHSUser.getText().toString().trim() + "\""
                            + " server=\"" + cmbServerAddHSUser.getSelectedItem().toString().trim() + "\""
                            + (txtPassAddHSUser.getText().toString().trim().equals("") ? " password=\"\"" : " password=\"" + txtPassAddHSUser.getText().toString().trim() + "\"")
                            + (txtAddressAddHSUser.getText().toString().trim().equals("") ? " address=0.0.0.0" : " address=" + txtAddressAddHSUser.getText().toString().trim())
                            + (txtMacAddHSUser.getText().toString().trim().equals("") ? " mac-address=00:00:00:00:00:00" : " mac-address=" + txtMacAddHSUser.getText().toString().trim())
                            + " profile=\"" + cmbProfileAddHSUser.getSelectedItem().toString().trim() + "\""
                            + (txtRoutesAddHSUser.getText().toString().trim().equals("") ? " routes=\"\"" : " routes=" + txtRoutesAddHSUser.getText().toString().trim())
                            + (txtEmailAddHSUser.getText().toString().trim().equals("") ? " email=\"\"" : " email=\"" + txtEmailAddHSUser.getText().toString().trim() + "\"")
                            + (txtLimUpAddHSUser.getText().toString().trim().equals("") ? " limit-uptime=00:00:00" : " limit-uptime=" + txtLimUpAddHSUser.getText().toString().trim().replace(" ", ""))
                            + (txtLimByInAddHSUser.getText().toString().trim().equals("") ? " limit-bytes-in=0" : " limit-bytes-in=" + txtLimByInAddHSUser.getText().toString().trim())
                            + (txtLimByOutAddHSUser.getText().toString().trim().equals("") ? " limit-bytes-out=0" : " limit-bytes-out=" + txtLimByOutAddHSUser.getText().toString().trim())
                            + (txtLimByTAddHSUser.getText().toString().trim().equals("") ? " limit-bytes-total=0" : " limit-bytes-total=" + txtLimByTAddHSUser.getText().toString().trim())
                            + " comment=\"" + comentario + coordenadas + "\""
                            + " disabled=" + !(ckEnableAddHSUser.isChecked());
                }
                ejecutarComandoAdd(comando);
            }
        } else if (op == 1) {

            // The cast requires the calling screen to have stored an HSUsers object as the edited
            // record; any other type throws ClassCastException here.
            HSUsers edit = (HSUsers) Parametros.getEditando();

            ckEnableAddHSUser.setChecked(!(edit.isDisabled()));
            idHsUser.setText(edit.getId());

            // Finds the first server entry that equals the record's server after trimming. When
            // none matches, index 0 is kept, which is "all" because cargar puts it first; cargar
            // fills this list before it calls op 1.
            int cmbServerSeleccionado = 0;

            for (int i = 0; i < listcmbServerAddHSUser.size(); i++) {
                if ((listcmbServerAddHSUser.get(i).trim()).equals(edit.getServer().trim())) {
                    cmbServerSeleccionado = i;
                    break;
                }
            }

            cmbServerAddHSUser.setSelection(cmbServerSeleccionado);

            txtNameAddHSUser.setText(edit.getName());
            txtPassAddHSUser.setText(edit.getPass());
            txtAddressAddHSUser.setText(edit.getAddress());
            txtMacAddHSUser.setText(edit.getMacAddress());

            // Same search for the profile. The profile list has no leading sentinel, so a missing
            // profile falls back to the first profile the router returned.
            int cmbProfileSeleccionado = 0;

            for (int i = 0; i < listProfileAddHSUser.size(); i++) {
                if ((listProfileAddHSUser.get(i).trim()).equals(edit.getProfile().trim())) {
                    cmbProfileSeleccionado = i;
                    break;
                }
            }

            cmbProfileAddHSUser.setSelection(cmbProfileSeleccionado);

            txtRoutesAddHSUser.setText(edit.getRouter());
            txtEmailAddHSUser.setText(edit.getEmail());
            txtLimUpAddHSUser.setText(edit.getLimitUptime());
            txtLimByInAddHSUser.setText(edit.getLimitBytesIn());
            txtLimByOutAddHSUser.setText(edit.getLimitBytesOut());
            txtLimByTAddHSUser.setText(edit.getLimitBytesTotal());

            // Uptime and traffic counters are shown only when editing; the save commands never
            // read them.
            TextView uptimeAddHSUser = (TextView) findViewById(R.id.uptimeAddHSUser);
            uptimeAddHSUser.setText(edit.getUptime());

            TextView bytesInAddHSUser = (TextView) findViewById(R.id.bytesInAddHSUser);
            bytesInAddHSUser.setText(edit.getBytesIn());

            TextView packetsInAddHSUser = (TextView) findViewById(R.id.packetsInAddHSUser);
            packetsInAddHSUser.setText(edit.getPacketsIn());

            TextView bytesOutAddHSUser = (TextView) findViewById(R.id.bytesOutAddHSUser);
            bytesOutAddHSUser.setText(edit.getBytesOut());

            TextView packetsOutAddHSUser = (TextView) findViewById(R.id.packetsOutAddHSUser);
            packetsOutAddHSUser.setText(edit.getPacketsOut());

            String comentario = "";
            String coordenadas = "";
            Double LATITUDE = 0.0;
            Double LONGITUDE = 0.0;
            comentario = edit.getComentario();

            // Coordinates are stored at the end of the comment as MW[lat,lng]
            if (comentario.contains("MW[")) {
                txtComentAddHSUser.setText(edit.getComentario().substring(0, comentario.indexOf("MW[")).trim());
                // replace removes every "MW[" and "]" in the tail, not only the first of each,
                // before the text is split.
                comentario = comentario.substring(comentario.indexOf("MW[")).trim();
                coordenadas = comentario.replace("MW[", "").replace("]", "");

                // A marker that is not "MW[lat,lng]" at the end of the comment does not parse. The
                // whole comment then stays in the box, so saving keeps it as it was.
                try {
                    // Split at the first comma: "10.5,-66.9" gives 10.5 and -66.9. Without a comma
                    // indexOf returns -1 and substring throws StringIndexOutOfBoundsException,
                    // which the catch below handles.
                    LATITUDE = Double.valueOf(coordenadas.substring(0, coordenadas.indexOf(",")));
                    LONGITUDE = Double.valueOf(coordenadas.substring((coordenadas.indexOf(",") + 1), coordenadas.length()));

                    // Double.toString can change the form of the text, for example 0.0001 is shown
                    // as "1.0E-4".
                    txtLatitude.setText(LATITUDE.toString());
                    txtLongitude.setText(LONGITUDE.toString());
                } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                    // On a parse failure the box gets the whole stored comment, marker included,
                    // and the coordinate boxes keep what they held.
                    txtComentAddHSUser.setText(edit.getComentario());
                }
            } else {
                txtComentAddHSUser.setText(edit.getComentario());
            }
        }
    }

    /**
     * IP binding form with the same op convention: 0 saves and 1 loads the record from
     * Parametros.getEditando().
     */
    public void validarHSIPBin(int op) {
        CheckBox chkEnableAddIPBin = (CheckBox) findViewById(R.id.chkEnableAddIPBin);
        EditText idHSIPBindings = (EditText) findViewById(R.id.idHSIPBindings);
        MaskedEditText txtMacAddressAddIPBin = (MaskedEditText) findViewById(R.id.txtMacAddressAddIPBin);
        EditText txtAddressAddIPBin = (EditText) findViewById(R.id.txtAddressAddIPBin);
        EditText txtToAddressAddIPBin = (EditText) findViewById(R.id.txtToAddressAddIPBin);
        Spinner cmbServerAddHSIPBin = (Spinner) findViewById(R.id.cmbServerAddHSIPBin);
        Spinner cmbTypeAddHSIPBin = (Spinner) findViewById(R.id.cmbTypeAddHSIPBin);
        EditText txtCommentAddIPBin = (EditText) findViewById(R.id.txtCommentAddIPBin);

        if (op == 0) {

            // MAC, address and to-address are all optional, but each must pass the Parametros
            // check when filled. The first failure is reported and nothing is sent.
            if (!(txtMacAddressAddIPBin.getText().toString().trim().equals(""))
                    && !Parametros.isValidMac(txtMacAddressAddIPBin.getText().toString().trim())) {
                msj("Error in Mac Address - Mac address expected!");
            } else if (!(txtAddressAddIPBin.getText().toString().trim().equals(""))
                    && !Parametros.isValidIP(txtAddressAddIPBin.getText().toString().trim())) {
                msj("Error in IP Address - ip address expected!");
            } else if (!(txtToAddressAddIPBin.getText().toString().trim().equals(""))
                    && !Parametros.isValidIP(txtToAddressAddIPBin.getText().toString().trim())) {
                msj("Error in To Address - ip address expected!");

            } else {

                // type is sent without quotes; the three values cargar offers contain no spaces.
                // The comment is always sent, even when empty.
                String comando = "/ip/hotspot/ip-binding/add"
                        + " server=\"" + cmbServerAddHSIPBin.getSelectedItem().toString().trim() + "\""
                        + " type=" + cmbTypeAddHSIPBin.getSelectedItem().toString().trim()
                        + (txtMacAddressAddIPBin.getText().toString().trim().equals("") ? "" : " mac-address=" + txtMacAddressAddIPBin.getText().toString().trim())
                        + (txtAddressAddIPBin.getText().toString().trim().equals("") ? "" : " address=" + txtAddressAddIPBin.getText().toString().trim())
                        + (txtToAddressAddIPBin.getText().toString().trim().equals("") ? "" : " to-address=" + txtToAddressAddIPBin.getText().toString().trim())
                        + " comment=\"" + txtCommentAddIPBin.getText().toString().trim() + "\""
                        + " disabled=" + !(chkEnableAddIPBin.isChecked());

                if (editar) {

                    comando = "/ip/hotspot/ip-binding/set"
                            + " .id=" + idHSIPBindings.getText().toString().trim()
                            + " server=\"" + cmbServerAddHSIPBin.getSelectedItem().toString().trim() + "\""
                            + " type=" + cmbTypeAddHSIPBin.getSelectedItem().toString().trim()
                            + (txtMacAddressAddIPBin.getText().toString().trim().equals("") ? " mac-address=00:00:00:00:00:00" : " mac-address=" + txtMacAddressAddIPBin.getText().toString().trim())
                            + (txtAddressAddIPBin.getText().toString().trim().equals("") ? " address=0.0.0.0" : " address=" + txtAddressAddIPBin.getText().toString().trim())
                            + (txtToAddressAddIPBin.getText().toString().trim().equals("") ? " to-address=0.0.0.0" : " to-address=" + txtToAddressAddIPBin.getText().toString().trim())
                            + " comment=\"" + txtCommentAddIPBin.getText().toString().trim() + "\""
                            + " disabled=" + !(chkEnableAddIPBin.isChecked());
                }
                ejecutarComandoAdd(comando);
            }
        } else if (op == 1) {

            HSIpBindings edit = (HSIpBindings) Parametros.getEditando();

            chkEnableAddIPBin.setChecked(!(edit.isDisabled()));
            idHSIPBindings.setText(edit.getId());
            txtMacAddressAddIPBin.setText(edit.getMacAddress());
            txtAddressAddIPBin.setText(edit.getAddress());
            txtToAddressAddIPBin.setText(edit.getToAddress());

            // The indexes follow the order cargar uses: blocked 0, bypassed 1, regular 2. An
            // unknown type leaves cargar's default, index 2.
            String type = edit.getType().trim();

            if (type.equals("blocked")) {
                cmbTypeAddHSIPBin.setSelection(0);
            } else if (type.equals("bypassed")) {
                cmbTypeAddHSIPBin.setSelection(1);
            } else if (type.equals("regular")) {
                cmbTypeAddHSIPBin.setSelection(2);
            }

            // Server lookup as in the user form; no match falls back to index 0, the "all" entry.
            int cmbServerSeleccionado = 0;

            for (int i = 0; i < listcmbServerAddHSIpBin.size(); i++) {
                if ((listcmbServerAddHSIpBin.get(i).trim()).equals(edit.getServer().trim())) {
                    cmbServerSeleccionado = i;
                    break;
                }
            }

            cmbServerAddHSIPBin.setSelection(cmbServerSeleccionado);

            txtCommentAddIPBin.setText(edit.getComentario());
        }
    }

    /**
     * DHCP client form, add only. No field is checked, and host-name, client-id and the route
     * distance are sent as typed, even when empty.
     */
    public void validarDHCPC() {
        CheckBox chkEnableAddDHCPC = (CheckBox) findViewById(R.id.chkEnableAddDHCPC);
        Spinner cmbInterfaceAddDHCPC = (Spinner) findViewById(R.id.cmbInterfaceAddDHCPC);
        EditText txtHostNameAddDHCPC = (EditText) findViewById(R.id.txtHostNameAddDHCPC);
        EditText txtClientIDAddDHCPC = (EditText) findViewById(R.id.txtClientIDAddDHCPC);
        CheckBox chkPeerDNSAddDHCPC = (CheckBox) findViewById(R.id.chkPeerDNSAddDHCPC);
        CheckBox chkPeerNTPAddDHCPC = (CheckBox) findViewById(R.id.chkPeerNTPAddDHCPC);
        CheckBox chkDefaultRouterAddDHCPC = (CheckBox) findViewById(R.id.chkDefaultRouterAddDHCPC);
        EditText txtDefaultRouterAddDHCPC = (EditText) findViewById(R.id.txtDefaultRouterAddDHCPC);
        EditText txtCommentAddDHCPC = (EditText) findViewById(R.id.txtCommentAddDHCPC);

        String comando = "/ip/dhcp-client/add"
                + " interface=\"" + cmbInterfaceAddDHCPC.getSelectedItem().toString().trim() + "\""
                + " host-name=\"" + txtHostNameAddDHCPC.getText().toString().trim() + "\""
                + " client-id=\"" + txtClientIDAddDHCPC.getText().toString().trim() + "\""
                + " use-peer-dns=" + String.valueOf(chkPeerDNSAddDHCPC.isChecked())
                + " use-peer-ntp=" + String.valueOf(chkPeerNTPAddDHCPC.isChecked())
                + " add-default-route=" + String.valueOf(chkDefaultRouterAddDHCPC.isChecked())
                + " default-route-distance=" + txtDefaultRouterAddDHCPC.getText().toString().trim()
                + " comment=\"" + txtCommentAddDHCPC.getText().toString().trim() + "\""
                + " disabled=" + !(chkEnableAddDHCPC.isChecked());

        ejecutarComandoAdd(comando);
    }

    /**
     * ARP form, add only. Address and MAC are checked even when empty, so whether an empty box
     * passes is decided by Parametros.isValidIP and isValidMac.
     */
    public void validarARPList() {
        CheckBox chkEnableARP = (CheckBox) findViewById(R.id.chkEnableARP);
        EditText txtAddressArp = (EditText) findViewById(R.id.txtAddressArp);
        MaskedEditText txtMacAddressARP = (MaskedEditText) findViewById(R.id.txtMacAddressARP);
        Spinner cmbInterfaceAddIPARP = (Spinner) findViewById(R.id.cmbInterfaceAddIPARP);
        EditText txtCommentARP = (EditText) findViewById(R.id.txtCommentARP);

        if (!Parametros.isValidIP(txtAddressArp.getText().toString().trim())) {
            msj("Error in IP Address - ip address expected!");
        } else if (!Parametros.isValidMac(txtMacAddressARP.getText().toString().trim())) {
            msj("Error in Mac Address - Mac address expected!");
        } else {

            String comando = "/ip/arp/add"
                    + " address=" + txtAddressArp.getText().toString().trim()
                    + " mac-address=" + txtMacAddressARP.getText().toString().trim()
                    + " interface=\"" + cmbInterfaceAddIPARP.getSelectedItem().toString().trim() + "\""
                    + " comment=\"" + txtCommentARP.getText().toString().trim() + "\""
                    + " disabled=" + String.valueOf(!(chkEnableARP.isChecked()));

            ejecutarComandoAdd(comando);
        }
    }

    /**
     * IP address form, add only, with no checks. network is sent only when given, and the address
     * text goes to the router as typed.
     */
    public void validarIPAddress() {
        CheckBox chkEnableAddIPAddress = (CheckBox) findViewById(R.id.chkEnableAddIPAddress);
        EditText txtAddressAddIPAddress = (EditText) findViewById(R.id.txtAddressAddIPAddress);
        EditText txtNetworkAddIPAddress = (EditText) findViewById(R.id.txtNetworkAddIPAddress);
        Spinner cmbInterfaceAddIPAddress = (Spinner) findViewById(R.id.cmbInterfaceAddIPAddress);
        EditText txtCommentAddIPAddress = (EditText) findViewById(R.id.txtCommentAddIPAddress);

        String comando = "/ip/address/add"
                + " address=" + txtAddressAddIPAddress.getText().toString().trim()
                + " interface=\"" + cmbInterfaceAddIPAddress.getSelectedItem().toString().trim() + "\""
                + (txtNetworkAddIPAddress.getText().toString().trim().equals("") ? "" : " network=" + txtNetworkAddIPAddress.getText().toString().trim())
                + " comment=\"" + txtCommentAddIPAddress.getText().toString().trim() + "\""
                + " disabled=" + String.valueOf(!(chkEnableAddIPAddress.isChecked()));

        ejecutarComandoAdd(comando);
    }

    /**
     * PPP secret form: op 0 requires a name and saves, op 1 loads the record.
     */
    public void validarPPPSecrets(int op) {

        EditText idPPPSecrets = (EditText) findViewById(R.id.idPPPSecrets);
        CheckBox chkEnableAddPPPSecret = (CheckBox) findViewById(R.id.chkEnableAddPPPSecret);
        EditText txtNameAddPPPSecret = (EditText) findViewById(R.id.txtNameAddPPPSecret);
        EditText txtPassAddPPPSecret = (EditText) findViewById(R.id.txtPassAddPPPSecret);
        Spinner cmbServiceAddPPPS = (Spinner) findViewById(R.id.cmbServiceAddPPPS);
        EditText txtCallIDAddPPPSecret = (EditText) findViewById(R.id.txtCallIDAddPPPSecret);
        Spinner cmbProfileAddHSPPPS = (Spinner) findViewById(R.id.cmbProfileAddHSPPPS);
        EditText txtLocalAAddPPPSecret = (EditText) findViewById(R.id.txtLocalAAddPPPSecret);
        EditText txtRemoteAAddPPPSecret = (EditText) findViewById(R.id.txtRemoteAAddPPPSecret);
        EditText txtRoutesAddPPPSecret = (EditText) findViewById(R.id.txtRoutesAddPPPSecret);
        EditText txtLimitInAddPPPSecret = (EditText) findViewById(R.id.txtLimitInAddPPPSecret);
        EditText txtLimitOutAddPPPSecret = (EditText) findViewById(R.id.txtLimitOutAddPPPSecret);
        EditText txtCommentAddPPPSecret = (EditText) findViewById(R.id.txtCommentAddPPPSecret);

        if (op == 0) {
            if (txtNameAddPPPSecret.getText().toString().trim().equals("")) {
                msj("Error in Name - no empty text expected!");
            } else {

                // On add, each optional property is left out when empty, including service and
                // profile when the selected text is empty.
                String comando = "/ppp/secret/add"
                        + " name=\"" + txtNameAddPPPSecret.getText().toString().trim() + "\""
                        + (txtPassAddPPPSecret.getText().toString().trim().equals("") ? "" : " password=\"" + txtPassAddPPPSecret.getText().toString().trim() + "\"")
                        + (cmbServiceAddPPPS.getSelectedItem().toString().trim().equals("") ? "" : " service=" + cmbServiceAddPPPS.getSelectedItem().toString().trim())
                        + (txtCallIDAddPPPSecret.getText().toString().trim().equals("") ? "" : " caller-id=\"" + txtCallIDAddPPPSecret.getText().toString().trim() + "\"")
                        + (cmbProfileAddHSPPPS.getSelectedItem().toString().trim().equals("") ? "" : " profile=\"" + cmbProfileAddHSPPPS.getSelectedItem().toString().trim() + "\"")
                        + (txtLocalAAddPPPSecret.getText().toString().trim().equals("") ? "" : " local-address=" + txtLocalAAddPPPSecret.getText().toString().trim())
                        + (txtRemoteAAddPPPSecret.getText().toString().trim().equals("") ? "" : " remote-address=" + txtRemoteAAddPPPSecret.getText().toString().trim())
                        + (txtRoutesAddPPPSecret.getText().toString().trim().equals("") ? "" : " routes=" + txtRoutesAddPPPSecret.getText().toString().trim())
                        + (txtLimitInAddPPPSecret.getText().toString().trim().equals("") ? "" : " limit-bytes-in=" + txtLimitInAddPPPSecret.getText().toString().trim())
                        + (txtLimitOutAddPPPSecret.getText().toString().trim().equals("") ? "" : " limit-bytes-out=" + txtLimitOutAddPPPSecret.getText().toString().trim())
                        + " comment=\"" + txtCommentAddPPPSecret.getText().toString().trim() + "\""
                        + " disabled=" + String.valueOf(!(chkEnableAddPPPSecret.isChecked()));

                if (editar) {
                    // On set, service is always sent. Password, caller-id, profile, routes and
                    // byte limits are reset when empty, while local and remote address are sent
                    // only when filled, so an empty box there keeps the router's value.
                    comando = "/ppp/secret/set"
                            + " .id=" + idPPPSecrets.getText().toString().trim()
                            + " name=\"" + txtNameAddPPPSecret.getText().toString().trim() + "\""
                            + " service=" + cmbServiceAddPPPS.getSelectedItem().toString().trim()
                            + (txtPassAddPPPSecret.getText().toString().trim().equals("") ? " password=\"\"" : " password=\"" + txtPassAddPPPSecret.getText().toString().trim() + "\"")
                            + (txtCallIDAddPPPSecret.getText().toString().trim().equals("") ? " caller-id=\"\"" : " caller-id=\"" + txtCallIDAddPPPSecret.getText().toString().trim() + "\"")
                            + (cmbProfileAddHSPPPS.getSelectedItem().toString().trim().equals("") ? " profile=\"\"" : " profile=\"" + cmbProfileAddHSPPPS.getSelectedItem().toString().trim() + "\"")
                            + (txtLocalAAddPPPSecret.getText().toString().trim().equals("") ? "" : " local-address=" + txtLocalAAddPPPSecret.getText().toString().trim())
                            + (txtRemoteAAddPPPSecret.getText().toString().trim().equals("") ? "" : " remote-address=" + txtRemoteAAddPPPSecret.getText().toString().trim())
                            + (txtRoutesAddPPPSecret.getText().toString().trim().equals("") ? " routes=\"\"" : " routes=" + txtRoutesAddPPPSecret.getText().toString().trim())
                            + (txtLimitInAddPPPSecret.getText().toString().trim().equals("") ? " limit-bytes-in=0" : " limit-bytes-in=" + txtLimitInAddPPPSecret.getText().toString().trim())
                            + (txtLimitOutAddPPPSecret.getText().toString().trim().equals("") ? " limit-bytes-out=0" : " limit-bytes-out=" + txtLimitOutAddPPPSecret.getText().toString().trim())
                            + " comment=\"" + txtCommentAddPPPSecret.getText().toString().trim() + "\""
                            + " disabled=" + String.valueOf(!(chkEnableAddPPPSecret.isChecked()));
                }
                ejecutarComandoAdd(comando);
            }
        } else if (op == 1) {

            PPPSecrets edit = (PPPSecrets) Parametros.getEditando();

            chkEnableAddPPPSecret.setChecked(!(edit.isDisabled()));
            idPPPSecrets.setText(edit.getId());
            txtNameAddPPPSecret.setText(edit.getName());
            txtPassAddPPPSecret.setText(edit.getPassword());

            // The indexes follow the service list cargar builds, from any 0 to sstp 6. An unknown
            // service leaves the default, index 0.
            String service = edit.getService().trim();

            if (service.equals("any")) {
                cmbServiceAddPPPS.setSelection(0);
            } else if (service.equals("async")) {
                cmbServiceAddPPPS.setSelection(1);
            } else if (service.equals("l2tp")) {
                cmbServiceAddPPPS.setSelection(2);
            } else if (service.equals("ovpn")) {
                cmbServiceAddPPPS.setSelection(3);
            } else if (service.equals("pppoe")) {
                cmbServiceAddPPPS.setSelection(4);
            } else if (service.equals("pptp")) {
                cmbServiceAddPPPS.setSelection(5);
            } else if (service.equals("sstp")) {
                cmbServiceAddPPPS.setSelection(6);
            }

            txtCallIDAddPPPSecret.setText(edit.getCallerId());

            // Profile lookup with no sentinel entry; when nothing matches, the first router
            // profile is selected.
            int cmbSecretSeleccionado = 0;

            for (int i = 0; i < listcmbProfileAddHSPPPS.size(); i++) {
                if ((listcmbProfileAddHSPPPS.get(i).trim()).equals(edit.getProfile().trim())) {
                    cmbSecretSeleccionado = i;
                    break;
                }
            }

            cmbProfileAddHSPPPS.setSelection(cmbSecretSeleccionado);

            txtLocalAAddPPPSecret.setText(edit.getLocalAddress());
            txtRemoteAAddPPPSecret.setText(edit.getRemoteAddress());
            txtRoutesAddPPPSecret.setText(edit.getRoutes());
            txtLimitInAddPPPSecret.setText(edit.getLimitBytesIn());
            txtLimitOutAddPPPSecret.setText(edit.getLimitBytesOut());
            txtCommentAddPPPSecret.setText(edit.getComentario());
        }
    }

    /**
     * DNS static form: op 0 saves and op 1 loads. There are no checks, and ttl is quoted as typed.
     */
    public void validarDNSStatic(int op) {
        CheckBox chkEnableAddDNSStatic = (CheckBox) findViewById(R.id.chkEnableAddDNSStatic);
        EditText idDNSStatic = (EditText) findViewById(R.id.idDNSStatic);
        EditText txtNameAddDNSStatic = (EditText) findViewById(R.id.txtNameAddDNSStatic);
        EditText txtAddressAddDNSStatic = (EditText) findViewById(R.id.txtAddressAddDNSStatic);
        EditText txtTTLAddDNSStatic = (EditText) findViewById(R.id.txtTTLAddDNSStatic);
        EditText txtCommentAddDNSStatic = (EditText) findViewById(R.id.txtCommentAddDNSStatic);

        if (op == 0) {

            String comando = "/ip/dns/static/add"
                    + " name=\"" + txtNameAddDNSStatic.getText().toString().trim() + "\""
                    + " address=" + txtAddressAddDNSStatic.getText().toString().trim()
                    + " ttl=\"" + txtTTLAddDNSStatic.getText().toString().trim() + "\""
                    + " comment=\"" + txtCommentAddDNSStatic.getText().toString().trim() + "\""
                    + " disabled=" + !(chkEnableAddDNSStatic.isChecked());

            if (editar) {
                comando = "/ip/dns/static/set"
                        + " .id=" + idDNSStatic.getText().toString().trim()
                        + " name=\"" + txtNameAddDNSStatic.getText().toString().trim() + "\""
                        + " address=" + txtAddressAddDNSStatic.getText().toString().trim()
                        + " ttl=\"" + txtTTLAddDNSStatic.getText().toString().trim() + "\""
                        + " comment=\"" + txtCommentAddDNSStatic.getText().toString().trim() + "\""
                        + " disabled=" + (chkEnableAddDNSStatic.isChecked() ? false : true);
            }
            ejecutarComandoAdd(comando);
        } else if (op == 1) {

            DNSStatic edit = (DNSStatic) Parametros.getEditando();

            // Likewise checked exactly when the record is not disabled.
            chkEnableAddDNSStatic.setChecked((edit.isDisabled() ? false : true));
            idDNSStatic.setText(edit.getId());
            txtNameAddDNSStatic.setText(edit.getName());
            txtAddressAddDNSStatic.setText(edit.getAddress());
            txtTTLAddDNSStatic.setText(edit.getTtl());
            txtCommentAddDNSStatic.setText(edit.getComentario());
        }
    }

    /**
     * Firewall address list form, add only. The list name comes from the autocomplete box, which
     * the spinner set up in cargar can fill; an empty address is sent as 0.0.0.0.
     */
    public void validarFwAddressLists() {
        CheckBox chkEnableFwAddressLists = (CheckBox) findViewById(R.id.chkEnableFwAddressLists);
        AutoCompleteTextView txtNameFwAddressLists = (AutoCompleteTextView) findViewById(R.id.txtNameFwAddressLists);
        EditText txtAddressFwAddressLists = (EditText) findViewById(R.id.txtAddressFwAddressLists);
        EditText txtCommentFwAddressLists = (EditText) findViewById(R.id.txtCommentFwAddressLists);

        String comando = "/ip/firewall/address-list/add"
                + " list=\"" + txtNameFwAddressLists.getText().toString().trim() + "\""
                + (txtAddressFwAddressLists.getText().toString().trim().equals("") ? " address=0.0.0.0" : " address=" + txtAddressFwAddressLists.getText().toString().trim())
                + " comment=\"" + txtCommentFwAddressLists.getText().toString().trim() + "\""
                + " disabled=" + String.valueOf(!(chkEnableFwAddressLists.isChecked()));

        ejecutarComandoAdd(comando);
    }

    /**
     * Wireless access list form: op 0 saves and op 1 loads the record. vlan-id and vlan-mode are
     * sent only for router versions above 6.29.
     */
    public void validarWAccList(int op) {
        CheckBox chkEnableWAccList = (CheckBox) findViewById(R.id.chkEnableWAccList);
        EditText idWAccList = (EditText) findViewById(R.id.idWAccList);
        EditText txtMacAddressWAccList = (EditText) findViewById(R.id.txtMacAddressWAccList);
        Spinner cmbInterfaceAddWAccList = (Spinner) findViewById(R.id.cmbInterfaceAddWAccList);
        EditText txtSignalStreWAccList = (EditText) findViewById(R.id.txtSignalStreWAccList);
        EditText txtApTxLimit = (EditText) findViewById(R.id.txtApTxLimit);
        EditText txtClientTxLimit = (EditText) findViewById(R.id.txtClientTxLimit);
        CheckBox chkAutentiWAccList = (CheckBox) findViewById(R.id.chkAutentiWAccList);
        CheckBox chkForwarWAccList = (CheckBox) findViewById(R.id.chkForwarWAccList);
        Spinner cmbVlanMode = (Spinner) findViewById(R.id.cmbVlanMode);
        EditText txtVlanID = (EditText) findViewById(R.id.txtVlanID);
        Spinner cmbPrivatekey = (Spinner) findViewById(R.id.cmbPrivatekey);
        EditText txtPriateKey = (EditText) findViewById(R.id.txtPriateKey);
        EditText txtPreKey = (EditText) findViewById(R.id.txtPreKey);
        EditText txtProtectionKey = (EditText) findViewById(R.id.txtProtectionKey);
        EditText txtCommentWAccList = (EditText) findViewById(R.id.txtCommentWAccList);

        if (op == 0) {

            // VLAN parameters are only sent to RouterOS versions above 6.29
            String v = Parametros.getVersion().trim();
            boolean vlan = false;

            // The version is split at the first dot. Below major 6 there is no VLAN, above it
            // there is. On major 6 up to two characters after the dot are read as the minor
            // number. Example: "6.38.5" gives "38.5", which is cut to "38", so VLAN is sent.
            // "6.29" gives 29, so it is not.
            if (Integer.valueOf(v.substring(0, v.indexOf("."))) < 6) {
                vlan = false;
            } else if (Integer.valueOf(v.substring(0, v.indexOf("."))) > 6) {
                vlan = true;
            } else {
                v = v.substring(v.indexOf(".") + 1);

                if (v.length() > 2) {
                    v = v.substring(0, 2);
                }

                int minor = Integer.valueOf(v);

                // On major 6 the minor number must be above 29 for vlan-id and vlan-mode to be sent.
                // Otherwise vlanP stays empty and both properties are absent from add and set.
                if (minor <= 29) {
                    vlan = false;
                } else {
                    vlan = true;
                }
            }

            String vlanP = "";

            // The spinner shows spaced text, so "use service tag" is sent as "use-service-tag";
            // vlan-id goes out as typed.
            if (vlan) {
                vlanP = " vlan-id=" + txtVlanID.getText().toString().trim()
                        + " vlan-mode=" + cmbVlanMode.getSelectedItem().toString().trim().replace(" ", "-");
            }

            // An empty MAC is sent as a zero MAC and empty tx limits as 0. Both boxes become yes
            // or no, and the key and algorithm values are quoted as typed or selected.
            String comando = "/interface/wireless/access-list/add"
                    + " mac-address=" + (txtMacAddressWAccList.getText().toString().trim().equals("") ? "00:00:00:00:00:00" : txtMacAddressWAccList.getText().toString().trim())
                    + ""
                    + " interface=\"" + cmbInterfaceAddWAccList.getSelectedItem().toString().trim() + "\""
                    + " signal-range=" + txtSignalStreWAccList.getText().toString().trim()
                    + ""
                    + " ap-tx-limit=" + (txtApTxLimit.getText().toString().trim().equals("") ? "0" : txtApTxLimit.getText().toString().trim())
                    + ""
                    + " client-tx-limit=" + (txtClientTxLimit.getText().toString().trim().equals("") ? "0" : txtClientTxLimit.getText().toString().trim())
                    + ""
                    + " authentication=" + (chkAutentiWAccList.isChecked() ? "yes" : "no")
                    + ""
                    + " forwarding=" + (chkForwarWAccList.isChecked() ? "yes" : "no")
                    + ""
                    + vlanP
                    + " private-algo=\"" + cmbPrivatekey.getSelectedItem().toString().trim() + "\""
                    + " private-key=\"" + txtPriateKey.getText().toString().trim() + "\""
                    + " private-pre-shared-key=\"" + txtPreKey.getText().toString().trim() + "\""
                    + " management-protection-key=\"" + txtProtectionKey.getText().toString().trim() + "\""
                    + " comment=\"" + txtCommentWAccList.getText().toString().trim() + "\""
                    + " disabled=" + !(chkEnableWAccList.isChecked());

            if (editar) {

                // set sends the same properties as add plus .id, so every value on the form
                // replaces the stored one.
                comando = "/interface/wireless/access-list/set"
                        + " .id=" + idWAccList.getText().toString().trim()
                        + " mac-address=" + (txtMacAddressWAccList.getText().toString().trim().equals("") ? "00:00:00:00:00:00" : txtMacAddressWAccList.getText().toString().trim())
                        + ""
                        + " interface=\"" + cmbInterfaceAddWAccList.getSelectedItem().toString().trim() + "\""
                        + " signal-range=" + txtSignalStreWAccList.getText().toString().trim()
                        + ""
                        + " ap-tx-limit=" + (txtApTxLimit.getText().toString().trim().equals("") ? "0" : txtApTxLimit.getText().toString().trim())
                        + ""
                        + " client-tx-limit=" + (txtClientTxLimit.getText().toString().trim().equals("") ? "0" : txtClientTxLimit.getText().toString().trim())
                        + ""
                        + " authentication=" + (chkAutentiWAccList.isChecked() ? "yes" : "no")
                        + ""
                        + vlanP
                        + " forwarding=" + (chkForwarWAccList.isChecked() ? "yes" : "no")
                        + ""
                        + " private-algo=\"" + cmbPrivatekey.getSelectedItem().toString().trim() + "\""
                        + " private-key=\"" + txtPriateKey.getText().toString().trim() + "\""
                        + " private-pre-shared-key=\"" + txtPreKey.getText().toString().trim() + "\""
                        + " management-protection-key=\"" + txtProtectionKey.getText().toString().trim() + "\""
                        + " comment=\"" + txtCommentWAccList.getText().toString().trim() + "\""
                        + " disabled=" + !(chkEnableWAccList.isChecked());
            }
            ejecutarComandoAdd(comando);

        } else if (op == 1) {

            // Loads the edited access list entry; the cast requires a WAccessList object in
            // Parametros.
            WAccessList edit = (WAccessList) Parametros.getEditando();

            chkEnableWAccList.setChecked(!(edit.isDisabled()));
            idWAccList.setText(edit.getId());
            txtMacAddressWAccList.setText(edit.getMacaddress());

            int cmbInterfaceAddWAccListSelect = 0;

            // Interface lookup; no match falls back to index 0, the "all" entry cargar puts first.
            for (int i = 0; i < listcmbInterfaceAddWAccList.size(); i++) {
                if ((listcmbInterfaceAddWAccList.get(i).trim()).equals(edit.getInterfaces().trim())) {
                    cmbInterfaceAddWAccListSelect = i;
                    break;
                }
            }

            cmbInterfaceAddWAccList.setSelection(cmbInterfaceAddWAccListSelect);

            txtSignalStreWAccList.setText(edit.getSignalrange());
            txtApTxLimit.setText(edit.getAptxlimit());
            txtClientTxLimit.setText(edit.getClienttxlimit());

            // A record without a vlan mode keeps cargar's default "no tag" and leaves the VLAN id
            // box untouched. Modes map from default 0 to use-tag 3, matching the spaced spinner
            // texts.
            if (edit.getVlanMode() != null) {

                String vlanMode = edit.getVlanMode().trim();

                if (vlanMode.equals("default")) {
                    cmbVlanMode.setSelection(0);
                } else if (vlanMode.equals("no-tag")) {
                    cmbVlanMode.setSelection(1);
                } else if (vlanMode.equals("use-service-tag")) {
                    cmbVlanMode.setSelection(2);
                } else if (vlanMode.equals("use-tag")) {
                    cmbVlanMode.setSelection(3);
                }
                txtVlanID.setText(edit.getVlanID());
            }

            // Each box is checked only when the stored text is exactly "true" after trimming.
            chkAutentiWAccList.setChecked(edit.getAuthentication().trim().equals("true"));
            chkForwarWAccList.setChecked(edit.getForwarding().trim().equals("true"));

            // The indexes follow cargar's list, from 40bit-wep 0 to tkip 4. An unknown algorithm
            // keeps the default, index 3, "none".
            String pKey = edit.getPrivatealgo().trim();


            if (pKey.equals("40bit-wep")) {
                cmbPrivatekey.setSelection(0);
            } else if (pKey.equals("104bit-wep")) {
                cmbPrivatekey.setSelection(1);
            } else if (pKey.equals("aes-ccm")) {
                cmbPrivatekey.setSelection(2);
            } else if (pKey.equals("none")) {
                cmbPrivatekey.setSelection(3);
            } else if (pKey.equals("tkip")) {
                cmbPrivatekey.setSelection(4);
            }

            txtPriateKey.setText(edit.getPrivatekey());
            txtPreKey.setText(edit.getPrivatepresharedkey());
            txtProtectionKey.setText(edit.getManagementprotectionkey());
            txtCommentWAccList.setText(edit.getComentario());
        }
    }

    /**
     * VLAN interface form: op 0 saves and op 1 loads. MTU and vlan-id are sent as typed without
     * checks, while L2MTU and MAC are read-only views that only op 1 fills.
     */
    public void validarInterfaceVLAN(int op) {
        CheckBox chkEnableInterfaceVLAN = (CheckBox) findViewById(R.id.chkEnableInterfaceVLAN);
        EditText idInterfaceVLAN = (EditText) findViewById(R.id.idInterfaceVLAN);
        EditText txtInterfaceVlanName = (EditText) findViewById(R.id.txtInterfaceVlanName);
        EditText txtInterfaceVlanMTU = (EditText) findViewById(R.id.txtInterfaceVlanMTU);
        TextView txtInterfaceVlanL2MTU = (TextView) findViewById(R.id.txtInterfaceVlanL2MTU);
        TextView txtInterfaceVlanMacAddress = (TextView) findViewById(R.id.txtInterfaceVlanMacAddress);
        Spinner cmbInterfaceVlanArp = (Spinner) findViewById(R.id.cmbInterfaceVlanArp);
        EditText txtInterfaceVlanVlanId = (EditText) findViewById(R.id.txtInterfaceVlanVlanId);
        Spinner cmbInterfaceVlanInterface = (Spinner) findViewById(R.id.cmbInterfaceVlanInterface);
        CheckBox chkInterfaceVlanUseServiceTag = (CheckBox) findViewById(R.id.chkInterfaceVlanUseServiceTag);
        EditText txtCommentInterfaceVLAN = (EditText) findViewById(R.id.txtCommentInterfaceVLAN);

        if (op == 0) {

            String comando = "/interface/vlan/add"
                    + " name=\"" + txtInterfaceVlanName.getText().toString().trim() + "\""
                    + " mtu=" + txtInterfaceVlanMTU.getText().toString().trim()
                    + " arp=" + cmbInterfaceVlanArp.getSelectedItem().toString().trim()
                    + " vlan-id=" + txtInterfaceVlanVlanId.getText().toString().trim()
                    + " interface=\"" + cmbInterfaceVlanInterface.getSelectedItem().toString().trim() + "\""
                    + " use-service-tag=" + (chkInterfaceVlanUseServiceTag.isChecked() ? "yes" : "no")
                    + " comment=\"" + txtCommentInterfaceVLAN.getText().toString().trim() + "\""
                    + " disabled=" + !(chkEnableInterfaceVLAN.isChecked());

            if (editar) {
                comando = "/interface/vlan/set"
                        + " .id=" + idInterfaceVLAN.getText().toString().trim()
                        + " name=\"" + txtInterfaceVlanName.getText().toString().trim() + "\""
                        + " mtu=" + txtInterfaceVlanMTU.getText().toString().trim()
                        + " arp=" + cmbInterfaceVlanArp.getSelectedItem().toString().trim()
                        + " vlan-id=" + txtInterfaceVlanVlanId.getText().toString().trim()
                        + " interface=\"" + cmbInterfaceVlanInterface.getSelectedItem().toString().trim() + "\""
                        + " use-service-tag=" + (chkInterfaceVlanUseServiceTag.isChecked() ? "yes" : "no")
                        + " comment=\"" + txtCommentInterfaceVLAN.getText().toString().trim() + "\""
                        + " disabled=" + !(chkEnableInterfaceVLAN.isChecked());
            }
            ejecutarComandoAdd(comando);
        } else if (op == 1) {

            ILVLAN edit = (ILVLAN) Parametros.getEditando();

            chkEnableInterfaceVLAN.setChecked(!(edit.isDisabled()));
            idInterfaceVLAN.setText(edit.getId());
            txtInterfaceVlanName.setText(edit.getName());
            txtInterfaceVlanMTU.setText(edit.getMtu());
            txtInterfaceVlanL2MTU.setText(edit.getL2mtu());
            txtInterfaceVlanMacAddress.setText(edit.getMacAddress());

            // ARP mode indexes follow cargar's list, from disabled 0 to local-proxy-arp 4. An
            // unknown mode keeps the default, index 1, "enabled".
            String arp = edit.getArp().trim();

            if (arp.equals("disabled")) {
                cmbInterfaceVlanArp.setSelection(0);
            } else if (arp.equals("enabled")) {
                cmbInterfaceVlanArp.setSelection(1);
            } else if (arp.equals("proxy-arp")) {
                cmbInterfaceVlanArp.setSelection(2);
            } else if (arp.equals("reply-only")) {
                cmbInterfaceVlanArp.setSelection(3);
            } else if (arp.equals("local-proxy-arp")) {
                cmbInterfaceVlanArp.setSelection(4);
            }

            txtInterfaceVlanVlanId.setText(edit.getvLANId());

            // Parent interface lookup; no match selects the first interface in the list.
            int cmbInterfaceSelect = 0;

            for (int i = 0; i < listcmbInterface.size(); i++) {
                if ((listcmbInterface.get(i).trim()).equals(edit.getInterfaces().trim())) {
                    cmbInterfaceSelect = i;
                    break;
                }
            }

            cmbInterfaceVlanInterface.setSelection(cmbInterfaceSelect);

            // Boolean.valueOf is true only for "true" in any letter case; any other text, or null,
            // leaves the box unchecked.
            chkInterfaceVlanUseServiceTag.setChecked(Boolean.valueOf(edit.getTag()));

            txtCommentInterfaceVLAN.setText(edit.getComentario());
        }
    }

    /**
     * Bridge form: op 0 saves and op 1 loads. The radio buttons are looked up again as locals with
     * the same ids as the fields.
     */
    public void validarBridge(int op) {
        CheckBox chkEnableBridge = (CheckBox) findViewById(R.id.chkEnableBridge);
        EditText idBridge = (EditText) findViewById(R.id.idBridge);
        EditText txtBridgeName = (EditText) findViewById(R.id.txtBridgeName);
        EditText txtBridgeMTU = (EditText) findViewById(R.id.txtBridgeMTU);
        TextView txtBridgeActualMTU = (TextView) findViewById(R.id.txtBridgeActualMTU);
        TextView txtBridgeL2MTU = (TextView) findViewById(R.id.txtBridgeL2MTU);
        TextView txtBridgeMacAddress = (TextView) findViewById(R.id.txtBridgeMacAddress);
        Spinner cmbBridgeArp = (Spinner) findViewById(R.id.cmbBridgeArp);
        EditText txtBridgeAdminMacAddress = (EditText) findViewById(R.id.txtBridgeAdminMacAddress);
        RadioButton radioBridgeSntNone = (RadioButton) findViewById(R.id.radioBridgeSntNone);
        RadioButton radioBridgeSTP = (RadioButton) findViewById(R.id.radioBridgeSTP);
        RadioButton radioBridgeRSTP = (RadioButton) findViewById(R.id.radioBridgeRSTP);
        EditText txtBridgepriority = (EditText) findViewById(R.id.txtBridgepriority);
        EditText txtBridgeMaxMessageAge = (EditText) findViewById(R.id.txtBridgeMaxMessageAge);
        EditText txtBridgeForwardDelay = (EditText) findViewById(R.id.txtBridgeForwardDelay);
        EditText txtBridgeTransmitHoldCount = (EditText) findViewById(R.id.txtBridgeTransmitHoldCount);
        EditText txtBridgeAgeingTime = (EditText) findViewById(R.id.txtBridgeAgeingTime);
        EditText txtCommentBridge = (EditText) findViewById(R.id.txtCommentBridge);

        if (op == 0) {

            String stp = "";

            // The protocol mode comes from whichever radio is checked. cargar checks RSTP at
            // start, and its listeners keep at most one checked; if none is checked, protocol-mode
            // is sent with an empty value.
            if (radioBridgeSntNone.isChecked()) {
                stp = "none";
            } else if (radioBridgeSTP.isChecked()) {
                stp = "stp";
            } else if (radioBridgeRSTP.isChecked()) {
                stp = "rstp";
            }

            // On add, admin-mac is sent only when given. Priority, timers and ageing time are
            // quoted as typed, and transmit-hold-count and mtu are unquoted.
            String comando = "/interface/bridge/add"
                    + " name=\"" + txtBridgeName.getText().toString().trim() + "\""
                    + " mtu=" + txtBridgeMTU.getText().toString().trim() + ""
                    + " arp=" + cmbBridgeArp.getSelectedItem().toString().trim() + ""
                    + (txtBridgeAdminMacAddress.getText().toString().trim().equals("") ? "" : " admin-mac=" + txtBridgeAdminMacAddress.getText().toString().trim() + "")
                    + " protocol-mode=" + stp.trim() + ""
                    + " priority=\"" + txtBridgepriority.getText().toString().trim() + "\""
                    + " max-message-age=\"" + txtBridgeMaxMessageAge.getText().toString().trim() + "\""
                    + " forward-delay=\"" + txtBridgeForwardDelay.getText().toString().trim() + "\""
                    + " transmit-hold-count=" + txtBridgeTransmitHoldCount.getText().toString().trim() + ""
                    + " ageing-time=\"" + txtBridgeAgeingTime.getText().toString().trim() + "\""
                    + " comment=\"" + txtCommentBridge.getText().toString().trim() + "\""
                    + " disabled=" + !(chkEnableBridge.isChecked());

            if (editar) {

                // On set, admin-mac is always sent, quoted, even when the box is empty.
                comando = "/interface/bridge/set"
                        + " .id=" + idBridge.getText().toString().trim()
                        + " name=\"" + txtBridgeName.getText().toString().trim() + "\""
                        + " mtu=" + txtBridgeMTU.getText().toString().trim() + ""
                        + " arp=" + cmbBridgeArp.getSelectedItem().toString().trim() + ""
                        + " admin-mac=\"" + txtBridgeAdminMacAddress.getText().toString().trim() + "\""
                        + " protocol-mode=" + stp.trim() + ""
                        + " priority=\"" + txtBridgepriority.getText().toString().trim() + "\""
                        + " max-message-age=\"" + txtBridgeMaxMessageAge.getText().toString().trim() + "\""
                        + " forward-delay=\"" + txtBridgeForwardDelay.getText().toString().trim() + "\""
                        + " transmit-hold-count=" + txtBridgeTransmitHoldCount.getText().toString().trim() + ""
                        + " ageing-time=\"" + txtBridgeAgeingTime.getText().toString().trim() + "\""
                        + " comment=\"" + txtCommentBridge.getText().toString().trim() + "\""
                        + " disabled=" + !(chkEnableBridge.isChecked());
            }
            ejecutarComandoAdd(comando);
        } else if (op == 1) {

            BriBridge edit = (BriBridge) Parametros.getEditando();

            chkEnableBridge.setChecked(!(edit.isDisabled()));
            idBridge.setText(edit.getId());
            txtBridgeName.setText(edit.getName());
            txtBridgeMTU.setText(edit.getMtu());
            txtBridgeActualMTU.setText(edit.getActual_mtu());
            txtBridgeL2MTU.setText(edit.getL2mtu());
            txtBridgeMacAddress.setText(edit.getMacaddress());

            // Unlike the VLAN form, the stored ARP text is not trimmed before matching. An unknown
            // value keeps the default, index 1.
            String arp = edit.getArp();

            if (arp.equals("disabled")) {
                cmbBridgeArp.setSelection(0);
            } else if (arp.equals("enabled")) {
                cmbBridgeArp.setSelection(1);
            } else if (arp.equals("proxy-arp")) {
                cmbBridgeArp.setSelection(2);
            } else if (arp.equals("reply-only")) {
                cmbBridgeArp.setSelection(3);
            } else if (arp.equals("local-proxy-arp")) {
                cmbBridgeArp.setSelection(4);
            }

            txtBridgeAdminMacAddress.setText(edit.getAdmin_mac());

            String mode = edit.getProtocolMode();

            // All three radios are set explicitly here, because the listeners in cargar respond to
            // clicks only. An unknown mode keeps the RSTP default.
            if (mode.equals("none")) {
                radioBridgeSntNone.setChecked(true);
                radioBridgeSTP.setChecked(false);
                radioBridgeRSTP.setChecked(false);
            } else if (mode.equals("stp")) {
                radioBridgeSntNone.setChecked(false);
                radioBridgeSTP.setChecked(true);
                radioBridgeRSTP.setChecked(false);
            } else if (mode.equals("rstp")) {
                radioBridgeSntNone.setChecked(false);
                radioBridgeSTP.setChecked(false);
                radioBridgeRSTP.setChecked(true);
            }

            txtBridgepriority.setText(edit.getPriority());
            txtBridgeMaxMessageAge.setText(edit.getMax_message_age());
            txtBridgeForwardDelay.setText(edit.getForward_delay());
            txtBridgeTransmitHoldCount.setText(edit.getTransmit_hold_count());
            txtBridgeAgeingTime.setText(edit.getAgeing_time());
            txtCommentBridge.setText(edit.getComentario());
        }
    }

    /**
     * Bridge port form: op 0 saves and op 1 loads. auto-isolate is sent only for router versions
     * above 6.10.
     */
    public void validarBridgePorts(int op) {
        CheckBox chkEnableBridgePorts = (CheckBox) findViewById(R.id.chkEnableBridgePorts);
        EditText idBridgePorts = (EditText) findViewById(R.id.idBridgePorts);
        Spinner cmbBridgePortsInterface = (Spinner) findViewById(R.id.cmbBridgePortsInterface);
        Spinner cmbBridgePortsBridge = (Spinner) findViewById(R.id.cmbBridgePortsBridge);
        EditText txtBridgePortsPriority = (EditText) findViewById(R.id.txtBridgePortsPriority);
        EditText txtBridgePortsPathCost = (EditText) findViewById(R.id.txtBridgePortsPathCost);
        TextView txtBridgePortsHorizon = (TextView) findViewById(R.id.txtBridgePortsHorizon);
        Spinner cmbBridgePortsEdge = (Spinner) findViewById(R.id.cmbBridgePortsEdge);
        Spinner cmbBridgePortsPointToPoint = (Spinner) findViewById(R.id.cmbBridgePortsPointToPoint);
        Spinner cmbBridgePortsExtrenalFdb = (Spinner) findViewById(R.id.cmbBridgePortsExtrenalFdb);
        CheckBox chkAutoIsolate = (CheckBox) findViewById(R.id.chkAutoIsolate);
        EditText txtCommentBridgePorts = (EditText) findViewById(R.id.txtCommentBridgePorts);

        if (op == 0) {

            // auto-isolate is only sent to RouterOS versions above 6.10
            String v = Parametros.getVersion().trim();
            boolean AutoIsolate = false;

            // The same version parsing as the access list form. Example: "6.41" gives 41, which is
            // above 10, so auto-isolate is sent. "6.10" gives 10, so it is left out. Major 7 and
            // above always send it.
            if (Integer.valueOf(v.substring(0, v.indexOf("."))) < 6) {
                AutoIsolate = false;
            } else if (Integer.valueOf(v.substring(0, v.indexOf("."))) > 6) {
                AutoIsolate = true;
            } else {
                v = v.substring(v.indexOf(".") + 1);

                if (v.length() > 2) {
                    v = v.substring(0, 2);
                }

                int minor = Integer.valueOf(v);

                if (minor <= 10) {
                    AutoIsolate = false;
                } else {
                    AutoIsolate = true;
                }
            }

            String AutoIsolateP = "";

            if (AutoIsolate) {
                // The box is sent as yes or no, and only when the version check above passed.
                AutoIsolateP = " auto-isolate=" + (chkAutoIsolate.isChecked() ? "yes" : "no");
            }


            // priority and horizon are left out when empty, while path-cost is always sent. The
            // edge text has spaces turned into dashes, so "no discover" becomes "no-discover".
            String comando = "/interface/bridge/port/add"
                    + " interface=\"" + cmbBridgePortsInterface.getSelectedItem().toString().trim() + "\""
                    + " bridge=\"" + cmbBridgePortsBridge.getSelectedItem().toString().trim() + "\""
                    + (txtBridgePortsPriority.getText().toString().trim().equals("") ? "" : " priority=\"" + txtBridgePortsPriority.getText().toString().trim() + "\"")
                    + " path-cost=\"" + txtBridgePortsPathCost.getText().toString().trim() + "\""
                    + (txtBridgePortsHorizon.getText().toString().trim().equals("") ? "" : " horizon=\"" + txtBridgePortsHorizon.getText().toString().trim() + "\"")
                    + " edge=\"" + cmbBridgePortsEdge.getSelectedItem().toString().trim().replace(" ", "-") + "\""
                    + " point-to-point=\"" + cmbBridgePortsPointToPoint.getSelectedItem().toString().trim() + "\""
                    + " external-fdb=\"" + cmbBridgePortsExtrenalFdb.getSelectedItem().toString().trim() + "\""
                    + AutoIsolateP
                    + " comment=\"" + txtCommentBridgePorts.getText().toString().trim() + "\""
                    + " disabled=" + !(chkEnableBridgePorts.isChecked());

            if (editar) {

                // set repeats the add properties with .id and also omits an empty priority or
                // horizon.
                comando = "/interface/bridge/port/set"
                        + " .id=" + idBridgePorts.getText().toString().trim()
                        + " interface=\"" + cmbBridgePortsInterface.getSelectedItem().toString().trim() + "\""
                        + " bridge=\"" + cmbBridgePortsBridge.getSelectedItem().toString().trim() + "\""
                        + (txtBridgePortsPriority.getText().toString().trim().equals("") ? "" : " priority=\"" + txtBridgePortsPriority.getText().toString().trim() + "\"")
                        + " path-cost=\"" + txtBridgePortsPathCost.getText().toString().trim() + "\""
                        + (txtBridgePortsHorizon.getText().toString().trim().equals("") ? "" : " horizon=\"" + txtBridgePortsHorizon.getText().toString().trim() + "\"")
                        + " edge=\"" + cmbBridgePortsEdge.getSelectedItem().toString().trim().replace(" ", "-") + "\""
                        + " point-to-point=\"" + cmbBridgePortsPointToPoint.getSelectedItem().toString().trim() + "\""
                        + " external-fdb=\"" + cmbBridgePortsExtrenalFdb.getSelectedItem().toString().trim() + "\""
                        + AutoIsolateP
                        + " comment=\"" + txtCommentBridgePorts.getText().toString().trim() + "\""
                        + " disabled=" + !(chkEnableBridgePorts.isChecked());
            }
            ejecutarComandoAdd(comando);

        } else if (op == 1) {

            // Loads the edited bridge port; the cast requires a BriPorts object in Parametros.
            BriPorts edit = (BriPorts) Parametros.getEditando();

            chkEnableBridgePorts.setChecked(!(edit.isDisabled()));
            idBridgePorts.setText(edit.getId());

            int BridgePortsInterface = 0;

            // Interface and bridge lookups use the two lists cargar filled from the type filters,
            // and each falls back to index 0 when nothing matches.
            for (int i = 0; i < listcmbInterfaceBriPort.size(); i++) {
                if ((listcmbInterfaceBriPort.get(i).trim()).equals(edit.getInterfaces().trim())) {
                    BridgePortsInterface = i;
                    break;
                }
            }

            cmbBridgePortsInterface.setSelection(BridgePortsInterface);

            int BridgePortsBrid = 0;

            for (int i = 0; i < listcmbBridPort.size(); i++) {
                if ((listcmbBridPort.get(i).trim()).equals(edit.getBridge().trim())) {
                    BridgePortsBrid = i;
                    break;
                }
            }

            cmbBridgePortsBridge.setSelection(BridgePortsBrid);

            txtBridgePortsPriority.setText(edit.getPriority());
            txtBridgePortsPathCost.setText(edit.getPathCost());
            txtBridgePortsHorizon.setText(edit.getHorizon());

            String edge = edit.getEdge();

            // The stored edge values use dashes while the spinner shows spaces, but the indexes
            // line up with cargar's order: auto 0, no 1, no-discover 2, yes 3, yes-discover 4.
            if (edge.equals("auto")) {
                cmbBridgePortsEdge.setSelection(0);
            } else if (edge.equals("no")) {
                cmbBridgePortsEdge.setSelection(1);
            } else if (edge.equals("no-discover")) {
                cmbBridgePortsEdge.setSelection(2);
            } else if (edge.equals("yes")) {
                cmbBridgePortsEdge.setSelection(3);
            } else if (edge.equals("yes-discover")) {
                cmbBridgePortsEdge.setSelection(4);
            }

            String ptp = edit.getPointToPoint();

            // Point-to-point and external-fdb both use the order auto 0, no 1, yes 2. An unknown
            // value keeps the default, index 0.
            if (ptp.equals("auto")) {
                cmbBridgePortsPointToPoint.setSelection(0);
            } else if (ptp.equals("no")) {
                cmbBridgePortsPointToPoint.setSelection(1);
            } else if (ptp.equals("yes")) {
                cmbBridgePortsPointToPoint.setSelection(2);
            }

            String ext = edit.getExternalFdb();

            if (ext.equals("auto")) {
                cmbBridgePortsExtrenalFdb.setSelection(0);
            } else if (ext.equals("no")) {
                cmbBridgePortsExtrenalFdb.setSelection(1);
            } else if (ext.equals("yes")) {
                cmbBridgePortsExtrenalFdb.setSelection(2);
            }

            // An empty auto-isolate value unchecks the box; otherwise it is checked only when the
            // text is "true".
            chkAutoIsolate.setChecked(edit.getAutoIsolate().trim().equals("") ? false : Boolean.valueOf(edit.getAutoIsolate()));

            txtCommentBridgePorts.setText(edit.getComentario());
        }
    }

    /**
     * PPTP server binding, add only: name, user, comment and disabled, with no checks.
     */
    public void validarpptp_server() {
        CheckBox chkEnablepptp_server = (CheckBox) findViewById(R.id.chkEnablepptp_server);
        EditText txtInterfacePPTPserverBindingName = (EditText) findViewById(R.id.txtInterfacePPTPserverBindingName);
        EditText txtInterfacePPTPserverBindingUser = (EditText) findViewById(R.id.txtInterfacePPTPserverBindingUser);
        EditText txtCommentpptp_server = (EditText) findViewById(R.id.txtCommentpptp_server);

        String comando = "/interface/pptp-server/add"
                + " name=\"" + txtInterfacePPTPserverBindingName.getText().toString().trim() + "\""
                + " user=\"" + txtInterfacePPTPserverBindingUser.getText().toString().trim() + "\""
                + " comment=\"" + txtCommentpptp_server.getText().toString().trim() + "\""
                + " disabled=" + String.valueOf(!(chkEnablepptp_server.isChecked()));

        ejecutarComandoAdd(comando);
    }

    /**
     * SSTP server binding, built the same way as the PPTP one but sent to the sstp-server menu.
     */
    public void validarsstp_server() {
        CheckBox chkEnablesstp_server = (CheckBox) findViewById(R.id.chkEnablesstp_server);
        EditText txtInterfaceSSTPserverBindingName = (EditText) findViewById(R.id.txtInterfaceSSTPserverBindingName);
        EditText txtInterfaceSSTPserverBindingUser = (EditText) findViewById(R.id.txtInterfaceSSTPserverBindingUser);
        EditText txtCommentsstp_server = (EditText) findViewById(R.id.txtCommentsstp_server);

        String comando = "/interface/sstp-server/add"
                + " name=\"" + txtInterfaceSSTPserverBindingName.getText().toString().trim() + "\""
                + " user=\"" + txtInterfaceSSTPserverBindingUser.getText().toString().trim() + "\""
                + " comment=\"" + txtCommentsstp_server.getText().toString().trim() + "\""
                + " disabled=" + String.valueOf(!(chkEnablesstp_server.isChecked()));

        ejecutarComandoAdd(comando);
    }

    /**
     * L2TP server binding, built the same way and sent to the l2tp-server menu.
     */
    public void validarl2tp_server() {
        CheckBox chkEnablel2tp_server = (CheckBox) findViewById(R.id.chkEnablel2tp_server);
        EditText txtInterfaceL2TPserverBindingName = (EditText) findViewById(R.id.txtInterfaceL2TPserverBindingName);
        EditText txtInterfaceL2TPserverBindingUser = (EditText) findViewById(R.id.txtInterfaceL2TPserverBindingUser);
        EditText txtCommentl2tp_server = (EditText) findViewById(R.id.txtCommentl2tp_server);

        String comando = "/interface/l2tp-server/add"
                + " name=\"" + txtInterfaceL2TPserverBindingName.getText().toString().trim() + "\""
                + " user=\"" + txtInterfaceL2TPserverBindingUser.getText().toString().trim() + "\""
                + " comment=\"" + txtCommentl2tp_server.getText().toString().trim() + "\""
                + " disabled=" + String.valueOf(!(chkEnablel2tp_server.isChecked()));

        ejecutarComandoAdd(comando);
    }

    /**
     * OpenVPN server binding, built the same way and sent to the ovpn-server menu.
     */
    public void validarovpn_server() {
        CheckBox chkEnableovpn_server = (CheckBox) findViewById(R.id.chkEnableovpn_server);
        EditText txtInterfaceOVPNserverBindingName = (EditText) findViewById(R.id.txtInterfaceOVPNserverBindingName);
        EditText txtInterfaceOVPNserverBindingUser = (EditText) findViewById(R.id.txtInterfaceOVPNserverBindingUser);
        EditText txtCommentovpn_server = (EditText) findViewById(R.id.txtCommentovpn_server);

        String comando = "/interface/ovpn-server/add"
                + " name=\"" + txtInterfaceOVPNserverBindingName.getText().toString().trim() + "\""
                + " user=\"" + txtInterfaceOVPNserverBindingUser.getText().toString().trim() + "\""
                + " comment=\"" + txtCommentovpn_server.getText().toString().trim() + "\""
                + " disabled=" + String.valueOf(!(chkEnableovpn_server.isChecked()));

        ejecutarComandoAdd(comando);
    }

    /**
     * PPPoE server binding; the only one of the five that also sends a quoted service name.
     */
    public void validarpppoe_server() {
        CheckBox chkEnablepppoe_server = (CheckBox) findViewById(R.id.chkEnablepppoe_server);
        EditText txtInterfacePPPoEserverBindingName = (EditText) findViewById(R.id.txtInterfacePPPoEserverBindingName);
        EditText txtInterfacePPPoEserverBindingUser = (EditText) findViewById(R.id.txtInterfacePPPoEserverBindingUser);
        EditText txtInterfacePPPoEserverBindingService = (EditText) findViewById(R.id.txtInterfacePPPoEserverBindingService);
        EditText txtCommentpppoe_server = (EditText) findViewById(R.id.txtCommentpppoe_server);

        String comando = "/interface/pppoe-server/add"
                + " name=\"" + txtInterfacePPPoEserverBindingName.getText().toString().trim() + "\""
                + " user=\"" + txtInterfacePPPoEserverBindingUser.getText().toString().trim() + "\""
                + " service=\"" + txtInterfacePPPoEserverBindingService.getText().toString().trim() + "\""
                + " comment=\"" + txtCommentpppoe_server.getText().toString().trim() + "\""
                + " disabled=" + String.valueOf(!(chkEnablepppoe_server.isChecked()));

        ejecutarComandoAdd(comando);
    }

    /**
     * Simple queue form: op 0 saves and op 1 loads. Speeds are sent as upload/download pairs, and
     * the property names depend on the router's major version.
     */
    public void validarSimpleQueues(int op) {
        CheckBox chkEnableAddQUSimple = (CheckBox) findViewById(R.id.chkEnableAddQUSimple);
        EditText idSimpleQueues = (EditText) findViewById(R.id.idSimpleQueues);
        EditText txtNameQS = (EditText) findViewById(R.id.txtNameQS);
        AutoCompleteTextView txtTarget = (AutoCompleteTextView) findViewById(R.id.txtTarget);
        AutoCompleteTextView txtDstQS = (AutoCompleteTextView) findViewById(R.id.txtDstQS);
        AutoCompleteTextView txtMaxLimitTU = (AutoCompleteTextView) findViewById(R.id.txtMaxLimitTU);
        AutoCompleteTextView txtMaxLimitTD = (AutoCompleteTextView) findViewById(R.id.txtMaxLimitTD);
        AutoCompleteTextView txtPacketMarks = (AutoCompleteTextView) findViewById(R.id.txtPacketMarks);
        AutoCompleteTextView txtLimitAtTU = (AutoCompleteTextView) findViewById(R.id.txtLimitAtTU);
        AutoCompleteTextView txtLimitAtTD = (AutoCompleteTextView) findViewById(R.id.txtLimitAtTD);
        EditText txtPriorityTU = (EditText) findViewById(R.id.txtPriorityTU);
        EditText txtPriorityTD = (EditText) findViewById(R.id.txtPriorityTD);
        Spinner cmbQueueTypeTU = (Spinner) findViewById(R.id.cmbQueueTypeTU);
        Spinner cmbQueueTypeTD = (Spinner) findViewById(R.id.cmbQueueTypeTD);
        Spinner cmbParentQS = (Spinner) findViewById(R.id.cmbParentQS);
        EditText txtCommentAddQUSimple = (EditText) findViewById(R.id.txtCommentAddQUSimple);

        if (op == 0) {

            // RouterOS versions below 6 use other parameter names and a single priority
            String v = Parametros.getVersion().trim();
            String target = "target";
            String dst = "dst";
            String pri;

            // Below major 6 the target and destination use the older names, and only the upload
            // priority is sent. From 6 on, priority is a pair, so 8 and 8 give "priority=8/8".
            if (Integer.valueOf(v.substring(0, v.indexOf("."))) < 6) {
                target = "target-addresses";
                dst = "dst-address";
                pri = " priority=" + txtPriorityTU.getText().toString().trim();
            } else {
                pri = " priority=" + txtPriorityTU.getText().toString().trim() + "/" + txtPriorityTD.getText().toString().trim();
            }

            String maxTU = "";
            String maxTD = "";
            String limitTU = "";
            String limitTD = "";
            String qTypeTU = "";
            String qTypeTD = "";

            // An empty box first becomes "unlimited", and every "unlimited" is then replaced with
            // "0". Empty and "unlimited" both become "0", while "2M" stays "2M". The same rule
            // applies to the other three limit boxes below.
            if (txtMaxLimitTU.getText().toString().trim().equals("")) {
                maxTU = "unlimited";
            } else {
                maxTU = txtMaxLimitTU.getText().toString().trim();
            }

            maxTU = maxTU.replace("unlimited", "0");

            if (txtMaxLimitTD.getText().toString().trim().equals("")) {
                maxTD = "unlimited";
            } else {
                maxTD = txtMaxLimitTD.getText().toString().trim();
            }

            maxTD = maxTD.replace("unlimited", "0");

            if (txtLimitAtTU.getText().toString().trim().equals("")) {
                limitTU = "unlimited";
            } else {
                limitTU = txtLimitAtTU.getText().toString().trim();
            }

            limitTU = limitTU.replace("unlimited", "0");

            if (txtLimitAtTD.getText().toString().trim().equals("")) {
                limitTD = "unlimited";
            } else {
                limitTD = txtLimitAtTD.getText().toString().trim();
            }

            limitTD = limitTD.replace("unlimited", "0");

            // Queue types come from the two spinners, which cargar filled with the router's types
            // sorted by name.
            qTypeTU = cmbQueueTypeTU.getSelectedItem().toString().trim();
            qTypeTD = cmbQueueTypeTD.getSelectedItem().toString().trim();


            // Example: max 2M upload with an empty download gives "max-limit=2M/0". The
            // destination is left out when empty, and parent is quoted, with "none" as the first
            // choice.
            String comando = "/queue/simple/add"
                    + " name=\"" + txtNameQS.getText().toString().trim() + "\""
                    + " " + target + "=\"" + txtTarget.getText().toString().trim() + "\""
                    + (txtDstQS.getText().toString().trim().equals("") ? "" : " " + dst + "=\"" + txtDstQS.getText().toString().trim() + "\"")
                    + " max-limit=" + maxTU + "/" + maxTD
                    + " packet-marks=\"" + txtPacketMarks.getText().toString().trim() + "\""
                    + " limit-at=" + limitTU + "/" + limitTD
                    + pri
                    + " queue=" + qTypeTU + "/" + qTypeTD
                    + " parent=\"" + cmbParentQS.getSelectedItem().toString().trim() + "\""
                    + " comment=\"" + txtCommentAddQUSimple.getText().toString().trim() + "\""
                    + " disabled=" + !(chkEnableAddQUSimple.isChecked());

            if (editar) {
                // set sends the same properties with .id; an empty destination is still left out.
                comando = "/queue/simple/set"
                        + " .id=" + idSimpleQueues.getText().toString().trim()
                        + " name=\"" + txtNameQS.getText().toString().trim() + "\""
                        + " " + target + "=\"" + txtTarget.getText().toString().trim() + "\""
                        + (txtDstQS.getText().toString().trim().equals("") ? "" : " " + dst + "=\"" + txtDstQS.getText().toString().trim() + "\"")
                        + " max-limit=" + maxTU + "/" + maxTD
                        + " packet-marks=\"" + txtPacketMarks.getText().toString().trim() + "\""
                        + " limit-at=" + limitTU + "/" + limitTD
                        + pri
                        + " queue=" + qTypeTU + "/" + qTypeTD
                        + " parent=\"" + cmbParentQS.getSelectedItem().toString().trim() + "\""
                        + " comment=\"" + txtCommentAddQUSimple.getText().toString().trim() + "\""
                        + " disabled=" + !(chkEnableAddQUSimple.isChecked());
            }
            ejecutarComandoAdd(comando);
        } else if (op == 1) {
            // Copies the stored values into the boxes directly; the helper spinners are not moved
            // to match.
            QUSimple edit = (QUSimple) Parametros.getEditando();

            chkEnableAddQUSimple.setChecked(!(edit.isDisabled()));
            idSimpleQueues.setText(edit.getId());
            txtNameQS.setText(edit.getName());
            txtTarget.setText(edit.getTargetAddress());
            txtDstQS.setText(edit.getDst());
            txtMaxLimitTU.setText(edit.getMaxLimitTU());
            txtMaxLimitTD.setText(edit.getMaxLimitTD());
            txtPacketMarks.setText(edit.getPacketMarks());
            txtLimitAtTU.setText(edit.getLimitAtTU());
            txtLimitAtTD.setText(edit.getLimitAtTD());
            txtPriorityTU.setText(edit.getPriorityTU());
            txtPriorityTD.setText(edit.getPriorityTD());


            // Queue type lookups for both directions; no match selects index 0 of the sorted list.
            int QueueTypeTU = 0;

            for (int i = 0; i < listQueueType.size(); i++) {
                if ((listQueueType.get(i).trim()).equals(edit.getQueueTU().trim())) {
                    QueueTypeTU = i;
                    break;
                }
            }

            cmbQueueTypeTU.setSelection(QueueTypeTU);


            int QueueTypeTD = 0;

            for (int i = 0; i < listQueueType.size(); i++) {
                if ((listQueueType.get(i).trim()).equals(edit.getQueueTD().trim())) {
                    QueueTypeTD = i;
                    break;
                }
            }

            cmbQueueTypeTD.setSelection(QueueTypeTD);


            // Parent lookup; no match selects index 0, which is "none" when cargar's query
            // succeeded.
            int ParentQS = 0;

            for (int i = 0; i < listQueueSimple.size(); i++) {
                if ((listQueueSimple.get(i).trim()).equals(edit.getParent().trim())) {
                    ParentQS = i;
                    break;
                }
            }

            cmbParentQS.setSelection(ParentQS);

            txtCommentAddQUSimple.setText(edit.getComentario());
        }
    }


    /**
     * Shows a blocking error dialog with the given text. It is used for form check failures and
     * for the router's reply to a failed command.
     */
    public void msj(String m) {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_error_red_36dp)
                .setTitle("Error")
                .setMessage(m)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    // The OK button only closes the dialog; the form keeps its values.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Runs on the caller's thread and blocks on each router query. Each tab branch fills its
     * lists, sets the adapters and defaults, and then, when editar is true, calls op 1 so lookups
     * can search the filled lists.
     */
    public void cargar() {

        try {

            if (tabActivo.equals("Users")) {
                // "return name" limits each reply map to the name property, which is read through
                // the "name" key.
                rs = conn.execute("/ip/hotspot/print return name");

                if (rs != null) {
                    listcmbServerAddHSUser.clear();
                    // "all" is added first, so index 0 is also the fallback when op 1 finds no
                    // matching server.
                    listcmbServerAddHSUser.add("all");

                    for (Map<String, String> r : rs) {
                        listcmbServerAddHSUser.add(r.get("name"));
                    }

                    Spinner cmbServerAddHSUser = (Spinner) findViewById(R.id.cmbServerAddHSUser);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbServerAddHSUser);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbServerAddHSUser.setAdapter(dataAdapter);
                }

                // The profile list gets no sentinel entry; it holds only router profiles, in reply
                // order.
                rs = conn.execute("/ip/hotspot/user/profile/print return name");

                if (rs != null) {
                    listProfileAddHSUser.clear();

                    for (Map<String, String> r : rs) {
                        listProfileAddHSUser.add(r.get("name"));
                    }

                    Spinner cmbProfileAddHSUser = (Spinner) findViewById(R.id.cmbProfileAddHSUser);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listProfileAddHSUser);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbProfileAddHSUser.setAdapter(dataAdapter);
                }

                // op 1 runs after both server and profile spinners have their adapters, because
                // its lookups depend on them.
                if (editar) {
                    validarHSUser(1);
                }

            } else if (tabActivo.equals("IP Bindings")) {

                rs = conn.execute("/ip/hotspot/print return name");

                if (rs != null) {

                    listcmbServerAddHSIpBin.clear();
                    listcmbServerAddHSIpBin.add("all");

                    for (Map<String, String> r : rs) {
                        listcmbServerAddHSIpBin.add(r.get("name"));
                    }

                    Spinner cmbServerAddHSIPBin = (Spinner) findViewById(R.id.cmbServerAddHSIPBin);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbServerAddHSIpBin);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbServerAddHSIPBin.setAdapter(dataAdapter);
                }

                // Fixed type list whose order validarHSIPBin(1) relies on; new bindings default to
                // "regular", index 2.
                List<String> list = new ArrayList<String>();
                list.add("blocked");
                list.add("bypassed");
                list.add("regular");

                Spinner cmbTypeAddHSIPBin = (Spinner) findViewById(R.id.cmbTypeAddHSIPBin);

                ArrayAdapter<String> dataAdapter;
                dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbTypeAddHSIPBin.setAdapter(dataAdapter);
                cmbTypeAddHSIPBin.setSelection(2);

                if (editar) {
                    validarHSIPBin(1);
                }

            } else if (tabActivo.equals("DHCP Client")) {

                // Interfaces for the DHCP client form; this tab has no edit mode, so the list
                // stays local.
                rs = conn.execute("/interface/print return name");

                if (rs != null) {

                    List<String> list = new ArrayList<String>();

                    for (Map<String, String> r : rs) {
                        list.add(r.get("name"));
                    }

                    Spinner cmbInterfaceAddDHCPC = (Spinner) findViewById(R.id.cmbInterfaceAddDHCPC);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbInterfaceAddDHCPC.setAdapter(dataAdapter);
                }
            } else if (tabActivo.equals("ARP List")) {

                rs = conn.execute("/interface/print return name");

                if (rs != null) {

                    List<String> list = new ArrayList<String>();

                    for (Map<String, String> r : rs) {
                        list.add(r.get("name"));
                    }

                    Spinner cmbInterfaceAddIPARP = (Spinner) findViewById(R.id.cmbInterfaceAddIPARP);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbInterfaceAddIPARP.setAdapter(dataAdapter);
                }
            } else if (tabActivo.equals("Address List")) {
                rs = conn.execute("/interface/print return name");

                if (rs != null) {

                    List<String> list = new ArrayList<String>();

                    for (Map<String, String> r : rs) {
                        list.add(r.get("name"));
                    }

                    Spinner cmbInterfaceAddIPAddress = (Spinner) findViewById(R.id.cmbInterfaceAddIPAddress);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbInterfaceAddIPAddress.setAdapter(dataAdapter);
                }
            } else if (tabActivo.equals("Secrets")) {
                // Fixed service list whose order validarPPPSecrets(1) relies on; index 0, "any",
                // is the default.
                List<String> list = new ArrayList<String>();
                list.add("any");
                list.add("async");
                list.add("l2tp");
                list.add("ovpn");
                list.add("pppoe");
                list.add("pptp");
                list.add("sstp");

                Spinner cmbServiceAddPPPS = (Spinner) findViewById(R.id.cmbServiceAddPPPS);

                ArrayAdapter<String> dataAdapter;
                dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbServiceAddPPPS.setAdapter(dataAdapter);
                cmbServiceAddPPPS.setSelection(0);


                rs = conn.execute("/ppp/profile/print return name");

                if (rs != null) {
                    listcmbProfileAddHSPPPS.clear();

                    for (Map<String, String> r : rs) {
                        listcmbProfileAddHSPPPS.add(r.get("name"));
                    }

                    Spinner cmbProfileAddHSPPPS = (Spinner) findViewById(R.id.cmbProfileAddHSPPPS);

                    ArrayAdapter<String> dataAdapter2;
                    dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbProfileAddHSPPPS);
                    dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbProfileAddHSPPPS.setAdapter(dataAdapter2);
                }

                if (editar) {
                    validarPPPSecrets(1);
                }

            } else if (tabActivo.equals("Address Lists")) {
                // The HashSet removes duplicate list names, since every address entry reports its
                // list. The spinner order then follows HashSet iteration, not router order.
                listcmbNameFwAddressLists.clear();
                Set hs = new HashSet();

                rs = conn.execute("/ip/firewall/address-list/print return list");

                if (rs != null) {

                    for (Map<String, String> r : rs) {
                        hs.add(r.get("list"));
                    }

                    Iterator i_hs = hs.iterator();

                    while (i_hs.hasNext()) {
                        listcmbNameFwAddressLists.add(i_hs.next().toString());
                    }
                }

                Spinner cmbNameFwAddressLists = (Spinner) findViewById(R.id.cmbNameFwAddressLists);

                final ArrayAdapter<String> dataAdapter;
                dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbNameFwAddressLists);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbNameFwAddressLists.setAdapter(dataAdapter);

                // A spinner pick copies the list name into the autocomplete box and focuses it, so
                // the user can pick an existing list or type a new one.
                cmbNameFwAddressLists.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // skips the selection fired when the adapter is set
                    boolean valido = false;

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int i, long l) {
                        if (valido) {
                            AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.txtNameFwAddressLists);
                            textView.setText(listcmbNameFwAddressLists.get(i));
                            textView.requestFocus();
                        } else {
                            valido = true;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                // The autocomplete box suggests from the same deduplicated names.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, listcmbNameFwAddressLists);
                AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.txtNameFwAddressLists);
                textView.setAdapter(adapter);

            } else if (tabActivo.equals("Access List")) {
                // Only wireless interfaces are queried; "all" is added first so op 1 has a
                // fallback at index 0.
                rs = conn.execute("/interface/wireless/print return name");

                if (rs != null) {

                    listcmbInterfaceAddWAccList = new ArrayList<String>();
                    listcmbInterfaceAddWAccList.add("all");

                    for (Map<String, String> r : rs) {
                        listcmbInterfaceAddWAccList.add(r.get("name"));
                    }

                    Spinner cmbInterfaceAddWAccList = (Spinner) findViewById(R.id.cmbInterfaceAddWAccList);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbInterfaceAddWAccList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbInterfaceAddWAccList.setAdapter(dataAdapter);
                }

                // This order is the contract for validarWAccList(1): 40bit-wep is 0, through to
                // tkip at 4.
                List<String> listcmbPrivatekey = new ArrayList<String>();
                listcmbPrivatekey.clear();

                listcmbPrivatekey.add("40bit-wep");
                listcmbPrivatekey.add("104bit-wep");
                listcmbPrivatekey.add("aes-ccm");
                listcmbPrivatekey.add("none");
                listcmbPrivatekey.add("tkip");


                Spinner cmbPrivatekey = (Spinner) findViewById(R.id.cmbPrivatekey);

                final ArrayAdapter<String> dataAdaptercmbPrivatekey;
                dataAdaptercmbPrivatekey = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbPrivatekey);
                dataAdaptercmbPrivatekey.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbPrivatekey.setAdapter(dataAdaptercmbPrivatekey);
                // New entries default to "none", index 3.
                cmbPrivatekey.setSelection(3);

                // The spaced texts are turned into dashed values when saved; op 1 maps default 0,
                // no-tag 1, use-service-tag 2, use-tag 3. New entries default to "no tag".
                List<String> listcmbVlanMode = new ArrayList<String>();
                listcmbVlanMode.clear();

                listcmbVlanMode.add("default");
                listcmbVlanMode.add("no tag");
                listcmbVlanMode.add("use service tag");
                listcmbVlanMode.add("use tag");

                Spinner cmbVlanMode = (Spinner) findViewById(R.id.cmbVlanMode);

                final ArrayAdapter<String> dataAdaptercmbVlanMode;
                dataAdaptercmbVlanMode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbVlanMode);
                dataAdaptercmbVlanMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbVlanMode.setAdapter(dataAdaptercmbVlanMode);
                cmbVlanMode.setSelection(1);

                if (editar) {
                    validarWAccList(1);
                }

            } else if (tabActivo.equals("VLAN")) {
                // All interfaces are offered as VLAN parents; validarInterfaceVLAN(1) searches
                // this list for the stored parent.
                rs = conn.execute("/interface/print return name");

                if (rs != null) {

                    listcmbInterface = new ArrayList<String>();
                    listcmbInterface.clear();

                    for (Map<String, String> r : rs) {
                        listcmbInterface.add(r.get("name"));
                    }

                    Spinner cmbInterface = (Spinner) findViewById(R.id.cmbInterfaceVlanInterface);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbInterface);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbInterface.setAdapter(dataAdapter);
                }

                List<String> listcmbInterfaceVlanArp = new ArrayList<String>();
                listcmbInterfaceVlanArp.clear();

                // This order is the contract for validarInterfaceVLAN(1): disabled is 0, through to
                // local-proxy-arp at 4.
                listcmbInterfaceVlanArp.add("disabled");
                listcmbInterfaceVlanArp.add("enabled");
                listcmbInterfaceVlanArp.add("proxy-arp");
                listcmbInterfaceVlanArp.add("reply-only");
                listcmbInterfaceVlanArp.add("local-proxy-arp");

                Spinner cmbInterfaceVlanArp = (Spinner) findViewById(R.id.cmbInterfaceVlanArp);

                final ArrayAdapter<String> dataAdaptercmbInterfaceVlanArp;
                dataAdaptercmbInterfaceVlanArp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbInterfaceVlanArp);
                dataAdaptercmbInterfaceVlanArp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbInterfaceVlanArp.setAdapter(dataAdaptercmbInterfaceVlanArp);
                cmbInterfaceVlanArp.setSelection(1);

                if (editar) {
                    validarInterfaceVLAN(1);
                }

            } else if (tabActivo.equals("DNS Static")) {

                // DNS static needs no lists, so only the edit fill runs.
                if (editar) {
                    validarDNSStatic(1);
                }

            } else if (tabActivo.equals("Bridge")) {
                // This order is the contract for validarBridge(1): disabled is 0, through to
                // local-proxy-arp at 4. New bridges default to index 1.
                List<String> list = new ArrayList<String>();
                list.add("disabled");
                list.add("enabled");
                list.add("proxy-arp");
                list.add("reply-only");
                list.add("local-proxy-arp");

                Spinner cmbBridgeArp = (Spinner) findViewById(R.id.cmbBridgeArp);

                ArrayAdapter<String> dataAdapter;
                dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbBridgeArp.setAdapter(dataAdapter);
                cmbBridgeArp.setSelection(1);

                // The radios are stored in fields so the listeners below can reach them. Each
                // click unchecks the other two, which makes the three act as one group.
                radioBridgeSntNone = (RadioButton) findViewById(R.id.radioBridgeSntNone);
                radioBridgeSTP = (RadioButton) findViewById(R.id.radioBridgeSTP);
                radioBridgeRSTP = (RadioButton) findViewById(R.id.radioBridgeRSTP);

                radioBridgeSntNone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        radioBridgeSTP.setChecked(false);
                        radioBridgeRSTP.setChecked(false);
                    }
                });

                radioBridgeSTP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        radioBridgeSntNone.setChecked(false);
                        radioBridgeRSTP.setChecked(false);
                    }
                });

                radioBridgeRSTP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        radioBridgeSTP.setChecked(false);
                        radioBridgeSntNone.setChecked(false);
                    }
                });

                // New bridges start in RSTP mode; op 1 then overrides this when editing.
                radioBridgeRSTP.setChecked(true);

                if (editar) {
                    validarBridge(1);
                }

            } else if (tabActivo.equals("Ports")) {
                // Interfaces are split by type: non-bridge interfaces become port candidates, and
                // bridges, from the next query, become parents.
                rs = conn.execute("/interface/print where type!=bridge return name");

                if (rs != null) {

                    listcmbInterfaceBriPort = new ArrayList<String>();
                    listcmbInterfaceBriPort.clear();

                    for (Map<String, String> r : rs) {
                        listcmbInterfaceBriPort.add(r.get("name"));
                    }

                    Spinner cmbBridgePortsInterface = (Spinner) findViewById(R.id.cmbBridgePortsInterface);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbInterfaceBriPort);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbBridgePortsInterface.setAdapter(dataAdapter);
                }

                rs = conn.execute("/interface/print where type=bridge return name");

                if (rs != null) {

                    listcmbBridPort = new ArrayList<String>();
                    listcmbBridPort.clear();

                    for (Map<String, String> r : rs) {
                        listcmbBridPort.add(r.get("name"));
                    }

                    Spinner cmbBridgePortsBridge = (Spinner) findViewById(R.id.cmbBridgePortsBridge);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbBridPort);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbBridgePortsBridge.setAdapter(dataAdapter);
                }

                // The edge texts use spaces, which validarBridgePorts turns into dashes when
                // saving. op 1 relies on this order.
                List<String> list = new ArrayList<String>();
                list.add("auto");
                list.add("no");
                list.add("no discover");
                list.add("yes");
                list.add("yes discover");

                Spinner cmbBridgePortsEdge = (Spinner) findViewById(R.id.cmbBridgePortsEdge);

                ArrayAdapter<String> dataAdapter;
                dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbBridgePortsEdge.setAdapter(dataAdapter);
                cmbBridgePortsEdge.setSelection(0);

                List<String> list2 = new ArrayList<String>();
                list2.add("auto");
                list2.add("no");
                list2.add("yes");

                Spinner cmbBridgePortsPointToPoint = (Spinner) findViewById(R.id.cmbBridgePortsPointToPoint);

                ArrayAdapter<String> dataAdapter2;
                dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list2);
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbBridgePortsPointToPoint.setAdapter(dataAdapter2);
                cmbBridgePortsPointToPoint.setSelection(0);


                List<String> list3 = new ArrayList<String>();
                list3.add("auto");
                list3.add("no");
                list3.add("yes");

                Spinner cmbBridgePortsExtrenalFdb = (Spinner) findViewById(R.id.cmbBridgePortsExtrenalFdb);

                ArrayAdapter<String> dataAdapter3;
                dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list3);
                dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbBridgePortsExtrenalFdb.setAdapter(dataAdapter3);
                cmbBridgePortsExtrenalFdb.setSelection(0);

                if (editar) {
                    validarBridgePorts(1);
                }
            } else if (tabActivo.equals("Simple Queues")) {
                // Interface names fill two helper spinners. A pick copies the name into the target
                // or destination autocomplete box, which is what is sent.
                rs = conn.execute("/interface/print return name");

                if (rs != null) {

                    listcmbInterface = new ArrayList<String>();
                    listcmbInterface.clear();

                    for (Map<String, String> r : rs) {
                        listcmbInterface.add(r.get("name"));
                    }

                    Spinner cmbTarget = (Spinner) findViewById(R.id.cmbTarget);

                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbInterface);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbTarget.setAdapter(dataAdapter);
                    cmbTarget.setSelection(0, false);

                    cmbTarget.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View v, int i, long l) {
                            AutoCompleteTextView txtTarget = (AutoCompleteTextView) findViewById(R.id.txtTarget);
                            // listcmbInterface is also used by the VLAN branch, but only one
                            // branch runs on each screen, so here it holds this query's names.
                            txtTarget.setText(listcmbInterface.get(i));
                            txtTarget.requestFocus();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });

                    Spinner cmbDstQS = (Spinner) findViewById(R.id.cmbDstQS);

                    ArrayAdapter<String> dataAdapter2;
                    dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbInterface);
                    dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbDstQS.setAdapter(dataAdapter2);
                    cmbDstQS.setSelection(0, false);

                    cmbDstQS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View v, int i, long l) {
                            AutoCompleteTextView txtDstQS = (AutoCompleteTextView) findViewById(R.id.txtDstQS);
                            txtDstQS.setText(listcmbInterface.get(i));
                            txtDstQS.requestFocus();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                }

                // Velocidades
                listVelocidades = new ArrayList<String>();
                // One speed list backs all four limit spinners. "unlimited" is first and is saved
                // as "0" by validarSimpleQueues.
                listVelocidades.clear();

                listVelocidades.add("unlimited");
                listVelocidades.add("64k");
                listVelocidades.add("128k");
                listVelocidades.add("256k");
                listVelocidades.add("384k");
                listVelocidades.add("512k");
                listVelocidades.add("768k");
                listVelocidades.add("1M");
                listVelocidades.add("2M");
                listVelocidades.add("3M");
                listVelocidades.add("4M");
                listVelocidades.add("5M");
                listVelocidades.add("10M");

                Spinner cmbMaxLimitTU = (Spinner) findViewById(R.id.cmbMaxLimitTU);

                ArrayAdapter<String> dataAdapter3;
                dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listVelocidades);
                dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbMaxLimitTU.setAdapter(dataAdapter3);
                // When editing, the spinner is set to index 0 without animation before its
                // listener is attached.
                if (editar) {
                    cmbMaxLimitTU.setSelection(0, false);
                }
                cmbMaxLimitTU.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int i, long l) {
                        AutoCompleteTextView txtMaxLimitTU = (AutoCompleteTextView) findViewById(R.id.txtMaxLimitTU);
                        txtMaxLimitTU.setText(listVelocidades.get(i));
                        txtMaxLimitTU.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });


                Spinner cmbMaxLimitTD = (Spinner) findViewById(R.id.cmbMaxLimitTD);

                ArrayAdapter<String> dataAdapter4;
                dataAdapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listVelocidades);
                dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbMaxLimitTD.setAdapter(dataAdapter4);
                if (editar) {
                    cmbMaxLimitTD.setSelection(0, false);
                }
                cmbMaxLimitTD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int i, long l) {
                        AutoCompleteTextView txtMaxLimitTD = (AutoCompleteTextView) findViewById(R.id.txtMaxLimitTD);
                        txtMaxLimitTD.setText(listVelocidades.get(i));
                        txtMaxLimitTD.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                // "no-mark" comes first, followed by the packet mark of every mangle rule whose
                // action is mark-packet. Rules that share a mark add it more than once, since
                // there is no deduplication.
                listMarkPacket = new ArrayList<String>();
                listMarkPacket.clear();

                listMarkPacket.add("no-mark");

                rs = conn.execute("/ip/firewall/mangle/print where action=mark-packet return new-packet-mark");

                if (rs != null) {

                    for (Map<String, String> r : rs) {
                        listMarkPacket.add(r.get("new-packet-mark"));
                    }
                }

                Spinner cmbPacketMarks = (Spinner) findViewById(R.id.cmbPacketMarks);

                ArrayAdapter<String> dataAdapter5;
                dataAdapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listMarkPacket);
                dataAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbPacketMarks.setAdapter(dataAdapter5);
                cmbPacketMarks.setSelection(0, false);


                cmbPacketMarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int i, long l) {
                        AutoCompleteTextView txtPacketMarks = (AutoCompleteTextView) findViewById(R.id.txtPacketMarks);
                        txtPacketMarks.setText(listMarkPacket.get(i));
                        txtPacketMarks.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });


                Spinner cmbLimitAtTU = (Spinner) findViewById(R.id.cmbLimitAtTU);

                ArrayAdapter<String> dataAdapter6;
                dataAdapter6 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listVelocidades);
                dataAdapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbLimitAtTU.setAdapter(dataAdapter6);
                if (editar) {
                    cmbLimitAtTU.setSelection(0, false);
                }
                cmbLimitAtTU.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int i, long l) {
                        AutoCompleteTextView txtLimitAtTU = (AutoCompleteTextView) findViewById(R.id.txtLimitAtTU);
                        txtLimitAtTU.setText(listVelocidades.get(i));
                        txtLimitAtTU.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });


                Spinner cmbLimitAtTD = (Spinner) findViewById(R.id.cmbLimitAtTD);

                ArrayAdapter<String> dataAdapter7;
                dataAdapter7 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listVelocidades);
                dataAdapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbLimitAtTD.setAdapter(dataAdapter7);
                if (editar) {
                    cmbLimitAtTD.setSelection(0, false);
                }
                cmbLimitAtTD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int i, long l) {
                        AutoCompleteTextView txtLimitAtTD = (AutoCompleteTextView) findViewById(R.id.txtLimitAtTD);
                        txtLimitAtTD.setText(listVelocidades.get(i));
                        txtLimitAtTD.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });


                rs = conn.execute("/queue/type/print return name");

                if (rs != null) {
                    listQueueType = new ArrayList<String>();
                    listQueueType.clear();

                    for (Map<String, String> r : rs) {
                        listQueueType.add(r.get("name"));
                    }
                    // The sort uses String.compareTo, so it is case-sensitive and uppercase names
                    // come before lowercase ones. Both direction spinners then start at index 1 of
                    // the sorted list.
                    Collections.sort(listQueueType, new Comparator<String>() {
                        public int compare(String tipo1, String tipo2) {
                            return tipo1.compareTo(tipo2);
                        }
                    });


                    Spinner cmbQueueTypeTU = (Spinner) findViewById(R.id.cmbQueueTypeTU);

                    ArrayAdapter<String> dataAdapter8;
                    dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listQueueType);
                    dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbQueueTypeTU.setAdapter(dataAdapter8);
                    cmbQueueTypeTU.setSelection(1);

                    Spinner cmbQueueTypeTD = (Spinner) findViewById(R.id.cmbQueueTypeTD);

                    ArrayAdapter<String> dataAdapter9;
                    dataAdapter9 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listQueueType);
                    dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbQueueTypeTD.setAdapter(dataAdapter9);
                    cmbQueueTypeTD.setSelection(1);
                }

                // Existing queues are offered as parents, with "none" first as the default and the
                // op 1 fallback.
                rs = conn.execute("/queue/simple/print return name");

                if (rs != null) {
                    listQueueSimple = new ArrayList<String>();
                    listQueueSimple.clear();

                    listQueueSimple.add("none");

                    for (Map<String, String> r : rs) {
                        listQueueSimple.add(r.get("name"));
                    }

                    Spinner cmbParentQS = (Spinner) findViewById(R.id.cmbParentQS);

                    ArrayAdapter<String> dataAdapter10;
                    dataAdapter10 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listQueueSimple);
                    dataAdapter10.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbParentQS.setAdapter(dataAdapter10);
                    cmbParentQS.setSelection(0);
                }

                // Focus moves to the name box so a new queue starts there.
                EditText txtName = (EditText) findViewById(R.id.txtNameQS);
                txtName.requestFocus();

                if (editar) {
                    validarSimpleQueues(1);
                }

            }
        } catch (MikrotikApiException ex) {
            // A failed query stops the rest of the branch, including the op 1 fill; lists already
            // filled keep their adapters, and the router message is shown as a toast.
            Toast.makeText(Add.this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The lists and the stored record were loaded once, in onCreate; a resume, such as the return
     * from the map, keeps what is on the screen and only applies a point chosen on the map.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Only a point returned from the map is applied. The boxes are looked up here because the
        // cached fields may still be null if GPS was never used.
        if (new_latlng) {

            txtLongitude = (EditText) findViewById(R.id.txtLongitude);
            txtLatitude = (EditText) findViewById(R.id.txtLatitude);

            txtLatitude.setText(global_lat.toString());
            txtLongitude.setText(global_lng.toString());
            // Clearing the flag before later resumes keeps manual edits from being overwritten by
            // the same point.
            new_latlng = false;
            txtLongitude.requestFocus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Toggles GPS capture: a running capture is stopped, otherwise the status views are shown, the
     * listener is created and updates are started or permission is requested.
     */
    public void determinarCoordenadas(View v) {

        if (mlocManager != null) {
            detenerGps();
        } else {
            txtLongitude = (EditText) findViewById(R.id.txtLongitude);
            txtLatitude = (EditText) findViewById(R.id.txtLatitude);
            statusGPS = (LinearLayout) findViewById(R.id.statusGps);
            statusGPS.setVisibility(View.VISIBLE);

            txtAccuracy = (TextView) findViewById(R.id.txtAccuracy);
            btnObtenerCoor = (ImageButton) findViewById(R.id.btnObtenerCoor);
            // While capture runs the button shows the gps-off icon; detenerGps restores the
            // location icon.
            btnObtenerCoor.setImageResource(R.drawable.ic_gps_off_black_36dp);

            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            mlocListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mostrarPosicion(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };

            // Before API 23 location permission is granted at install, so updates start directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                iniciarGps();
            } else {
                int permissionGPS = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

                if (permissionGPS != PackageManager.PERMISSION_GRANTED) {
                    TextView txtStatusGPS = (TextView) findViewById(R.id.txtStatusGPS);
                    txtStatusGPS.setText(getResources().getString(R.string.requesting_permission));
                    // Keeps onPause from stopping GPS while the permission dialog is up, so
                    // mlocManager still exists when the result arrives.
                    detenerGPS = false;

                    // Request code 2 is the one onRequestPermissionsResult handles.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);

                } else {
                    iniciarGps();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // Restored first, so later pauses stop the GPS again whatever the answer was.
                detenerGPS = true;

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    TextView txtStatusGPS = (TextView) findViewById(R.id.txtStatusGPS);
                    txtStatusGPS.setText(getResources().getString(R.string.gps_obtaining_coordinates));

                    // Starts updates on the manager that determinarCoordenadas created and that
                    // the cleared flag kept alive.
                    iniciarGps();

                } else {
                    TextView txtStatusGPS = (TextView) findViewById(R.id.txtStatusGPS);
                    txtStatusGPS.setText("");

                    // On denial the status text is cleared and a toast is shown, but the status
                    // panel stays visible and the manager stays set, so the next tap on
                    // determinarCoordenadas stops it.
                    Toast.makeText(Add.this, getResources().getString(R.string.permission_gps_denied), Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Writes each fix into the cached coordinate boxes; a null location shows "-" in all three
     * views.
     */
    public void mostrarPosicion(Location location) {
        if (location != null) {
            txtLatitude.setText(String.valueOf(location.getLatitude()));
            txtLongitude.setText(String.valueOf(location.getLongitude()));
            // Accuracy is the fix's accuracy value with a leading space.
            txtAccuracy.setText(" " + String.valueOf(location.getAccuracy()));
        } else {
            txtLatitude.setText("-");
            txtLongitude.setText("-");
            txtAccuracy.setText("-");
        }
    }

    /**
     * Uses the GPS provider only. When it is off a toast is shown and no updates are requested,
     * though mlocManager stays set, so the next toggle calls detenerGps.
     */
    public void iniciarGps() {
        if (!mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(Add.this, getResources().getString(R.string.gps_deactivated), Toast.LENGTH_LONG).show();
        } else {
            // Asks for updates at least 3000 ms apart with no minimum distance, so each fix can
            // reach mostrarPosicion.
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, mlocListener);
        }
    }

    /**
     * Removes updates and nulls both references, so determinarCoordenadas starts fresh next time.
     * btnObtenerCoor and statusGPS are safe to use here, because they are set in the same step
     * that makes mlocManager non-null.
     */
    public void detenerGps() {
        if (mlocManager != null) {
            mlocManager.removeUpdates(mlocListener);
            mlocListener = null;
            mlocManager = null;

            btnObtenerCoor.setImageResource(R.drawable.ic_my_location_black_36dp);
            statusGPS.setVisibility(View.GONE);
        }
    }

    /**
     * Stops GPS and opens the map in selection mode with request code 1, passing the user name and
     * current box texts; the chosen point comes back through onActivityResult.
     */
    public void btnSeleccionarCoor(View v) {
        detenerGps();

        // The boxes may never have been looked up if GPS was not used before.
        if (txtLongitude == null) {
            txtLongitude = (EditText) findViewById(R.id.txtLongitude);
            txtLatitude = (EditText) findViewById(R.id.txtLatitude);
        }

        EditText txtNameAddHSUser = (EditText) findViewById(R.id.txtNameAddHSUser);

        Intent i = new Intent(this, MapaOSM.class);

        //Limpiamos varios Activity
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("seleccion", true);

        i.putExtra("name", txtNameAddHSUser.getText());
        i.putExtra("lat", txtLatitude.getText());
        i.putExtra("lon", txtLongitude.getText());

        startActivityForResult(i, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // onActivityResult runs before onResume, so the point is stored and written there. Any
        // result other than cancel is taken as a point, and missing extras read as 0.
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            global_lat = data.getDoubleExtra("LATITUDE", 0);
            global_lng = data.getDoubleExtra("LONGITUDE", 0);
            new_latlng = true;
        }
    }

    /**
     * Shows the current point on the map without selection and without waiting for a result. Empty
     * boxes only show a toast.
     */
    public void verEnMapa(View v) {
        EditText txtNameAddHSUser = (EditText) findViewById(R.id.txtNameAddHSUser);
        txtLongitude = (EditText) findViewById(R.id.txtLongitude);
        txtLatitude = (EditText) findViewById(R.id.txtLatitude);

        if (txtLongitude.getText().toString().trim().equals("") || txtLatitude.getText().toString().trim().equals("")) {
            Toast.makeText(Add.this, getResources().getString(R.string.coordinates_undefined), Toast.LENGTH_LONG).show();
        } else {

            detenerGps();

            Intent i = new Intent(this, MapaOSM.class);
            //Limpiamos varios Activity
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("name", txtNameAddHSUser.getText());
            i.putExtra("lat", txtLatitude.getText());
            i.putExtra("lon", txtLongitude.getText());
            startActivity(i);
        }
    }

    /**
     * Hands the point to any map app through a geo URI; latitude 10.5 and longitude -66.9 give
     * "geo:10.5,-66.9?q=10.5,-66.9".
     */
    public void verEnGoogle(View v) {
        txtLongitude = (EditText) findViewById(R.id.txtLongitude);
        txtLatitude = (EditText) findViewById(R.id.txtLatitude);

        if (txtLongitude.getText().toString().trim().equals("") || txtLatitude.getText().toString().trim().equals("")) {
            Toast.makeText(Add.this, getResources().getString(R.string.coordinates_undefined), Toast.LENGTH_LONG).show();
        } else {

            detenerGps();

            Uri gmmIntentUri = Uri.parse("geo:" + txtLatitude.getText() + "," + txtLongitude.getText() + "?q=" + txtLatitude.getText() + "," + txtLongitude.getText());

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

            startActivity(mapIntent);
        }
    }


    @Override
    public void onPause() {

        super.onPause();

        // GPS stops whenever the screen pauses, except while the permission request clears
        // detenerGPS.
        if (detenerGPS) {
            detenerGps();
        }
    }

    /**
     * AsyncTask that wraps cargar with the loading dialog: the dialog is created in the
     * constructor, shown before, and dismissed after, and the result is always 1.
     */
    private class CargarAdd extends AsyncTask<String, Void, Integer> {

        private CargarAdd() {
            dialog2 = new ProgressDialog(Add.this);
            dialog2.setCancelable(true);
        }

        @Override
        protected void onPreExecute() {
            dialog2.setMessage(getApplicationContext().getResources().getString(R.string.loading_module));
            dialog2.show();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // cargar runs on the task's worker thread here, unlike the call from onCreate, which
            // runs on the UI thread.
            cargar();
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (dialog2.isShowing()) {
                dialog2.dismiss();
            }
        }
    }
}
