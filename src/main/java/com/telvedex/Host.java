/*
 * Presents a form for adding or editing one saved host and either connecting to it directly or
 * saving it to the local HostsNueva table first. onCreate opens the database, applies the app
 * language, wires the toolbar and buttons, and then fills the form from a stored row (edit mode)
 * or from discovery extras. Every action reads the form into a fresh
 * ExampleDataProvider.ConcreteData, checks it with validarCampos, then hands it to save and/or
 * Conectar. The editando and idRegistro fields record which row the form belongs to, so a later
 * save updates that row instead of inserting a new one.
 */
package com.telvedex;

import advrecyclerview.common.data.ExampleDataProvider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.telvedex.db.DBHosts;
import com.telvedex.db.RegistroHosts;
import com.telvedex.utils.Parametros;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Locale;

public class Host extends AppCompatActivity {

    private Toolbar mToolbar;
    public Button btnConnect;
    public Button btnSaveConnect;
    public RadioButton rAnonymous;
    public RadioButton rCert;
    DBHosts hosts;
    public CheckBox ckSSL;
    public CheckBox keep;
    public LinearLayout lSSL;

    public EditText txtIp;
    public EditText txtPuerto;
    public EditText txtUsuario;
    public EditText txtPassword;
    public EditText txtNote;
    public EditText txtGroup;
    public EditText txtPuertogra;
    SQLiteDatabase db;
    Bundle bundle;
    /**
     * editando is true when the form is bound to an existing row whose id is held in idRegistro;
     * both start as "new host" and switch after an edit extra arrives or after the first
     * save-and-connect.
     */
    boolean editando = false;
    int idRegistro = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opens DBHosts and keeps a writable handle in db for the edit-mode query below; save
        // reopens its own handle and closes it.
        hosts = new DBHosts(getApplicationContext(), "DBHosts", null,11);
        db = hosts.getWritableDatabase();

        android.content.res.Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        // The locale is overridden before setContentView so the layout and the title strings below
        // resolve in the language from Parametros rather than the device default.
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        // setLayoutDirection only exists above JELLY_BEAN, so older devices keep the locale
        // without changing text direction.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN){
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);

        setContentView(R.layout.addhost);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dialog_add_host));
        // Up navigation hides the soft keyboard first, then returns to MikroWinboxMD;
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and drops the activities
        // above it in the task.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                Intent i = new Intent(Host.this,MikroWinboxMD.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        bundle = getIntent().getExtras();

        // An "idRegistro" extra selects edit mode. Its value is read through toString, so both an
        // int and a numeric string work, and the title switches to the edit text.
        if (bundle!=null) {
            if (bundle.get("idRegistro")!=null) {
                idRegistro = Integer.valueOf(bundle.get("idRegistro").toString());
                editando = true;
                getSupportActionBar().setTitle(getResources().getString(R.string.dialog_edit_host));
            }
        }

        btnConnect=(Button)findViewById(R.id.btnConnect);
        btnSaveConnect=(Button)findViewById(R.id.btnSaveConnect);
        btnSaveConnect.setText(getResources().getString(R.string.save) + "/" + getResources().getString(R.string.connect));

        lSSL=(LinearLayout)findViewById(R.id.lSSL);
        ckSSL=(CheckBox)findViewById(R.id.ckSSL);
        txtPuerto=(EditText) findViewById(R.id.txtPuerto);
        txtIp = (EditText) findViewById(R.id.txtIp);
        txtUsuario = (EditText) findViewById(R.id.txtUsuario);
        txtPassword= (EditText) findViewById(R.id.txtPassword);
        keep= (CheckBox) findViewById(R.id.ckKeep);
        txtNote= (EditText) findViewById(R.id.txtNote);
        txtGroup= (EditText) findViewById(R.id.txtGroup);
        txtPuertogra= (EditText) findViewById(R.id.txtPuertogra);

        // The port field defaults to 8728. The SSL checkbox swaps it to 8729 and shows the SSL
        // options panel, and unchecking reverts both. A port the user typed is overwritten on each
        // toggle.
        txtPuerto.setText("8728");
        ckSSL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ckSSL.isChecked()) {
                    txtPuerto.setText("8729");
                    lSSL.setVisibility(View.VISIBLE);
                }else{
                    txtPuerto.setText("8728");
                    lSSL.setVisibility(View.GONE);
                }
            }
        });
        rAnonymous=(RadioButton)findViewById(R.id.rAnonymous);
        // Each radio listener unchecks the other one, so these clicks leave at most one of
        // anonymous and certificate selected.
        rAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rCert.setChecked(false);
            }
        });
        rCert=(RadioButton)findViewById(R.id.rCert);
        rCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rAnonymous.setChecked(false);
            }
        });
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connect-only builds the item with record id 0 and never writes to the database.
                // The last argument is txtPuertogra as an int, defaulting to 80 when blank, and
                // Integer.valueOf throws on text that is not a number.
                ExampleDataProvider.ConcreteData item = new ExampleDataProvider.ConcreteData(0, 0, "", 8194, false, txtIp.getText().toString().trim(), txtPuerto.getText().toString().trim(), txtUsuario.getText().toString().trim(), txtNote.getText().toString().trim(), txtPassword.getText().toString().trim(), ckSSL.isChecked(), keep.isChecked(), rAnonymous.isChecked(), txtGroup.getText().toString().trim(),"","",0,Integer.valueOf(txtPuertogra.getText().toString().trim().equals("")?"80":txtPuertogra.getText().toString().trim()));
                // Passing op 0 skips the apostrophe check, because nothing is stored on this path.
                if (validarCampos(item,0)) {
                    View view2 = getCurrentFocus();
                    if (view2 != null) {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    }
                    Conectar ini = new Conectar(Host.this, item);
                    ini.execute("");
                }
            }
        });
        btnSaveConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save-and-connect passes the current idRegistro, so when editing, the saved row
                // keeps its id.
                ExampleDataProvider.ConcreteData item = new ExampleDataProvider.ConcreteData(0, 0, "", 8194, false, txtIp.getText().toString().trim() , txtPuerto.getText().toString().trim(), txtUsuario.getText().toString().trim(), txtNote.getText().toString().trim(), txtPassword.getText().toString().trim(), ckSSL.isChecked(), keep.isChecked(), rAnonymous.isChecked(), txtGroup.getText().toString().trim(),"","",idRegistro,Integer.valueOf(txtPuertogra.getText().toString().trim().equals("")?"80":txtPuertogra.getText().toString().trim()));
                if (validarCampos(item,1)) {
                    // edit is 1 when updating an existing row, 0 to insert. The returned id is
                    // written back into editando, idRegistro and the item, so pressing the button
                    // again updates that same row instead of inserting a duplicate.
                    int id = save(item,editando?1:0);

                    View view2 = getCurrentFocus();
                    if (view2 != null) {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    }

                    editando=true;
                    idRegistro=id;
                    item.setIdRegistro(id);

                    Conectar ini = new Conectar(Host.this, item);
                    ini.execute("");
                }
            }
        });


        if (editando) {

            if (db!=null) {
                String host;
                String puerto;
                String usuario;
                String note;
                String clave;
                String grupo;
                int puertogra;
                int ssl;
                int ckkeep;
                int anonymous;

                // Columns are read by position, so the table's column order must match the indexes
                // 0 through 12 used below. Columns 7 to 9 are read and discarded.
                Cursor c = db.rawQuery(" SELECT * FROM HostsNueva where idregistro = " + idRegistro , null);
                if (c.moveToFirst()) {
                    //Recorremos el cursor hasta que no haya más registros
                    do {
                        host = c.getString(0);
                        puerto = c.getString(1);
                        usuario = c.getString(2);
                        note = c.getString(3);
                        clave = c.getString(4);
                        ssl = c.getInt(5);
                        grupo = c.getString(6);
                        c.getString(7);
                        c.getString(8);
                        c.getInt(9);
                        puertogra = c.getInt(10);
                        ckkeep = c.getInt(11);
                        anonymous = c.getInt(12);
                        txtIp.setText(host);
                        txtPuerto.setText(puerto);
                        txtUsuario.setText(usuario);
                        txtPassword.setText(clave);
                        keep.setChecked(ckkeep==1?true:false);
                        txtNote.setText(note);
                        txtGroup.setText(grupo);
                        ckSSL.setChecked(ssl==1?true:false);
                        if (ssl==1){
                            lSSL.setVisibility(View.VISIBLE);
                        }else{
                            lSSL.setVisibility(View.GONE);
                        }
                        rAnonymous.setChecked(anonymous==1?true:false);
                        // The two radios are set from the same flag, so exactly one is checked:
                        // anonymous for 1, certificate for 0.
                        rCert.setChecked(anonymous==0?true:false);
                        txtPuertogra.setText(puertogra+"");
                    } while (c.moveToNext());
                }
                c.close();

            }

        }else if (bundle!=null && bundle.get("txtIp")!=null){
            txtIp.setText(bundle.get("txtIp").toString());
            txtUsuario.setText("admin");
            txtNote.setText(bundle.get("txtIdentityDiscover").toString());
            txtPassword.requestFocus();
        }

        AdRequest adRequest = null;
        float density = getResources().getDisplayMetrics().density;
        LinearLayout lAds=(LinearLayout)findViewById(R.id.lAdsHost);
        NativeExpressAdView adView = new NativeExpressAdView(Host.this);
        // Ad width is the screen width in dp minus 10 and the height is 80 dp. For example, 1080
        // px at density 3.0 gives 360 − 10 = 350 dp.
        AdSize adSize = new AdSize((int)(getResources().getDisplayMetrics().widthPixels/density)-10, 80);
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        lAds.addView(adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_host, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The save menu action validates with op 1 and saves, but ignores the returned id. It then
        // confirms with a toast and returns to MikroWinboxMD instead of connecting.
        if (id == R.id.action_save) {
            ExampleDataProvider.ConcreteData item_save = new ExampleDataProvider.ConcreteData(0, 0, "", 8194, false, txtIp.getText().toString().trim() , txtPuerto.getText().toString().trim(), txtUsuario.getText().toString().trim(), txtNote.getText().toString().trim(), txtPassword.getText().toString().trim(), ckSSL.isChecked(), keep.isChecked(), rAnonymous.isChecked(), txtGroup.getText().toString().trim(),"","",idRegistro,Integer.valueOf(txtPuertogra.getText().toString().trim().equals("")?"80":txtPuertogra.getText().toString().trim()));
            if (validarCampos(item_save,1)) {
                save(item_save,editando?1:0);
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                Toast.makeText(this, getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
                Intent i = new Intent(this,MikroWinboxMD.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the id from RegistroHosts.guardar, or 0 when db is null or any text field contains
     * an apostrophe. In that case a toast explains the refusal and nothing is written.
     */
    public int save(ExampleDataProvider.ConcreteData item, int edit){
        int retorno=0;
        // A fresh writable handle is taken because db may already have been closed by a previous
        // save. It is closed again after the write, so the db field is left closed.
        db = hosts.getWritableDatabase();
        if (db!=null) {

            if (item.getHost().toString().trim().contains("'") || item.getUsuario().toString().trim().contains("'") || item.getNote().toString().trim().contains("'") || item.getClave().toString().trim().contains("'") || item.getGroup().toString().trim().contains("'")){

                Toast.makeText(this, "Sorry, no data may contain the special character ('), could not be saved", Toast.LENGTH_SHORT).show();

            }else {

                retorno = RegistroHosts.guardar(db, item, edit);

            }

            db.close();

        }


        return retorno;

    }
    /**
     * Checks run in order and stop at the first failure: host, then empty port, then port range,
     * then user. Only one message is shown. With op 1, an apostrophe in any text field also fails,
     * and its message replaces the earlier one.
     */
    public boolean validarCampos(ExampleDataProvider.ConcreteData item, int op){
        boolean valido=true;
        String msj="";
        if (item.getHost().toString().trim().equals("")){
            valido=false;
            msj="invalid host/ip";
        }else if (item.getPuerto().toString().trim().equals("")){
            valido=false;
            msj="invalid port";
        }else if (Integer.valueOf(item.getPuerto().toString().trim())>65535 || Integer.valueOf(item.getPuerto().toString().trim())<1){
            valido=false;
            msj="invalid port";
        }else if (item.getUsuario().toString().trim().equals("")){
            valido=false;
            msj="invalid user";
        }

        if (op==1){
            if (item.getHost().toString().trim().contains("'") || item.getUsuario().toString().trim().contains("'") || item.getNote().toString().trim().contains("'") || item.getClave().toString().trim().contains("'") || item.getGroup().toString().trim().contains("'")){
                valido=false;
                msj="Sorry, no data may contain the special character ('), could not be saved";
            }
        }

        // A single toast carries whichever message was set last, so the user sees one reason even
        // when several fields are bad.
        if (!valido){

            Toast.makeText(this, msj, Toast.LENGTH_SHORT).show();

        }


        return valido;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
