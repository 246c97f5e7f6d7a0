package com.telvedex;

import advrecyclerview.common.data.ExampleDataProvider;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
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
import com.telvedex.utils.AnonymousSocketFactory;
import com.telvedex.utils.Parametros;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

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
    private ProgressDialog dialog;

    public EditText txtIp;
    public EditText txtPuerto;
    public EditText txtUsuario;
    public EditText txtPassword;
    public EditText txtNote;
    public EditText txtGroup;
    public EditText txtPuertogra;
    ApiConnection con;
    SQLiteDatabase db;
    Bundle bundle;
    boolean editando = false;
    int idRegistro = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hosts = new DBHosts(getApplicationContext(), "DBHosts", null,11);
        db = hosts.getWritableDatabase();

        android.content.res.Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        if(Build.VERSION.SDK_INT>16){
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

        dialog= new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.dialog_message_connecting));
        dialog.setCancelable(false);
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
                ExampleDataProvider.ConcreteData item = new ExampleDataProvider.ConcreteData(0, 0, "", 8194, false, txtIp.getText().toString().trim(), txtPuerto.getText().toString().trim(), txtUsuario.getText().toString().trim(), txtNote.getText().toString().trim(), txtPassword.getText().toString().trim(), ckSSL.isChecked(), keep.isChecked(), rAnonymous.isChecked(), txtGroup.getText().toString().trim(),"","",0,Integer.valueOf(txtPuertogra.getText().toString().trim().equals("")?"80":txtPuertogra.getText().toString().trim()));
                if (validarCampos(item,0)) {
                    View view2 = getCurrentFocus();
                    if (view2 != null) {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    }
                    Conectar ini = new Conectar(item);
                    ini.execute("");
                }
            }
        });
        btnSaveConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExampleDataProvider.ConcreteData item = new ExampleDataProvider.ConcreteData(0, 0, "", 8194, false, txtIp.getText().toString().trim() , txtPuerto.getText().toString().trim(), txtUsuario.getText().toString().trim(), txtNote.getText().toString().trim(), txtPassword.getText().toString().trim(), ckSSL.isChecked(), keep.isChecked(), rAnonymous.isChecked(), txtGroup.getText().toString().trim(),"","",idRegistro,Integer.valueOf(txtPuertogra.getText().toString().trim().equals("")?"80":txtPuertogra.getText().toString().trim()));
                if (validarCampos(item,1)) {
                    int id = save(item,editando?1:0);

                    View view2 = getCurrentFocus();
                    if (view2 != null) {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    }

                    editando=true;
                    idRegistro=id;

                    Conectar ini = new Conectar(item);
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
                        rCert.setChecked(anonymous==0?true:false);
                        txtPuertogra.setText(puertogra+"");
                    } while (c.moveToNext());
                }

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

    public int save(ExampleDataProvider.ConcreteData item, int edit){
        int retorno=0;
        db = hosts.getWritableDatabase();
        if (db!=null) {

            if (item.getHost().toString().trim().contains("'") || item.getUsuario().toString().trim().contains("'") || item.getNote().toString().trim().contains("'") || item.getClave().toString().trim().contains("'") || item.getGroup().toString().trim().contains("'")){

                Toast.makeText(this, "Sorry, no data may contain the special character ('), could not be saved", Toast.LENGTH_SHORT).show();

            }else {

                if (edit==0) {
                    int idregistro=1;
                    Cursor c = db.rawQuery(" SELECT idregistro FROM HostsNueva ORDER BY idregistro DESC LIMIT 1", null);
                    if (c.moveToFirst()) {
                        //Recorremos el cursor hasta que no haya más registros
                        do {
                            idregistro = (c.getInt(0)+1);
                        } while (c.moveToNext());
                    }

                    db.execSQL("INSERT INTO HostsNueva(host, puerto, usuario,  note, clave, ssl,grupo,rb, ultimacone ," +
                            "idregistro,puertogra,keep,anonymous" +
                            ") VALUES(?, ?, ?, ?, ?, ?, ?, '', '', ?, ?, ?, ?)",
                            new Object[]{item.getHost().toString().trim(), item.getPuerto().toString().trim(), item.getUsuario().toString().trim(), item.getNote().toString().trim(), (item.isKeep()?item.getClave().toString().trim():""), (item.isSsl()?1:0), item.getGroup().toString().trim(), idregistro, item.getPuertogra(), (item.isKeep()?1:0), (item.isAnonymous()?1:0)});
                        retorno = idregistro;
                }else if (edit==1){
                    db.execSQL("UPDATE HostsNueva SET " +
                            "host=?, " +
                            "puerto=?, " +
                            "usuario=?, " +
                            "note=?, " +
                            "clave=?, " +
                            "ssl=?, " +
                            "grupo=?, " +
                            "rb=?, " +
                            "ultimacone=?, " +
                            "puertogra=?, " +
                            "keep=?, " +
                            "anonymous=? " +
                            "where idregistro=?",
                            new Object[]{item.getHost().toString().trim(), item.getPuerto().toString().trim(), item.getUsuario().toString().trim(), item.getNote().toString().trim(), (item.isKeep()?item.getClave().toString().trim():""), (item.isSsl()?1:0), item.getGroup().toString().trim(), item.getRb().toString().trim(), item.getUltimaCone().toString().trim(), item.getPuertogra(), (item.isKeep()?1:0), (item.isAnonymous()?1:0), item.getIdRegistro()}
                    );
                    retorno = item.getIdRegistro();
                }else if (edit==3){
                    db.execSQL("DELETE FROM HostsNueva WHERE idregistro="+item.getIdRegistro());
                    db.execSQL("DELETE FROM dashboard WHERE idregistro="+item.getIdRegistro());
                    retorno = item.getIdRegistro();
                }else if(edit==4){
                    db.execSQL("INSERT INTO HostsNueva(host, puerto, usuario,  note, clave, ssl,grupo,rb, ultimacone ," +
                            "idregistro,puertogra,keep,anonymous" +
                            ") VALUES(?, ?, ?, ?, ?, ?, ?, '', '', ?, ?, ?, ?)",
                            new Object[]{item.getHost().toString().trim(), item.getPuerto().toString().trim(), item.getUsuario().toString().trim(), item.getNote().toString().trim(), item.getClave().toString().trim(), (item.isSsl()?1:0), item.getGroup().toString().trim(), item.getIdRegistro(), item.getPuertogra(), (item.isKeep()?1:0), (item.isAnonymous()?1:0)});
                    retorno = item.getIdRegistro();
                }

            }

            db.close();

        }


        return retorno;

    }
    public void actualizarRegistroCone(int id){
        db = hosts.getWritableDatabase();
        if (db!=null) {
            db.execSQL("UPDATE HostsNueva SET rb = ? WHERE idregistro = ?", new Object[]{String.valueOf(Parametros.getBoardName()), id});

            db.close();

        }


    }
    public boolean validarCampos(ExampleDataProvider.ConcreteData item, int op){
        boolean valido=true;
        String msj="";
        if (item.getHost().toString().trim().equals("")){
            valido=false;
            msj="invalid host/ip";
        }else if (item.getPuerto().toString().trim().equals("")){
            valido=false;
            msj="invalid port";
        }else if (Integer.valueOf(item.getPuerto().toString().trim())>65535){
            valido=false;
            msj="invalid port";
        }else if (item.getUsuario().toString().trim().equals("")){
            valido=false;
            msj="invalid user";
        }

        if (op==1){
            if (item.getHost().toString().trim().contains("'") || item.getUsuario().toString().trim().contains("'") || item.getNote().toString().trim().contains("'") || item.getClave().toString().trim().contains("'")){
                msj="Sorry, no data may contain the special character ('), could not be saved";
            }
        }

        if (!valido){

            Toast.makeText(this, msj, Toast.LENGTH_SHORT).show();

        }


        return valido;
    }

    private class Conectar extends AsyncTask<String, Void, Integer> {

        String msjError="";
        String txtIp;
        String txtPuerto;
        String txtUsuario;
        String txtPassword;
        boolean ssl=false;
        boolean anonymous=false;
        int idregistro=0;
        int puertogra=0;



        private Conectar(ExampleDataProvider.ConcreteData item) {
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
            int retorno=1;

            try {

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
                        Parametros.setUpTime((r.get("uptime")==null?"":r.get("uptime").toString().replace("w","w ").replace("d","d ")));
                        Parametros.setFreeMemory((r.get("free-memory")==null?"1":r.get("free-memory").toString().trim().equals("")?"1":r.get("free-memory").toString().trim().equals("0")?"1":r.get("free-memory").toString().trim()));
                        Parametros.setFreeHDD((r.get("free-hdd-space")==null?"1":r.get("free-hdd-space").toString().trim().equals("")?"1":r.get("free-hdd-space").toString().trim()));
                    }

                }catch (MikrotikApiException e) {
                    return 0;
                }


                Parametros.setIdRegistro(idregistro);
                actualizarRegistroCone(idregistro);
                Parametros.setConn(con);

            }else{
                Parametros.setConn(null);
                retorno=0;
            }

            return retorno;

        }

        @Override
        protected void onPostExecute(Integer bytes) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }catch (IllegalArgumentException e){

            }catch (final Exception e) {
            }
            if (bytes == 0) {

                Toast.makeText(Host.this, msjError,Toast.LENGTH_LONG).show();

            }else{
                Intent i = new Intent(Host.this,MenuOpcionesNuevo.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
