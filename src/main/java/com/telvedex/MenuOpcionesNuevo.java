/*
 * Builds and runs a live dashboard for the router behind the shared API connection, plus a
 * navigation drawer that opens the other tool screens. onCreate checks the connection, reads the
 * per-router card setup from the SQLite dashboard table, and then takes one of two paths. One path
 * builds cards from the stored rows. The other builds a default layout and writes its rows. Each
 * card starts streaming router commands through ResultListener callbacks, which run off the UI
 * thread and post their updates back with runOnUiThread. Each stream's tag goes into a shared list
 * in Parametros, so a later onCreate can cancel the streams before it starts new ones.
 */
package com.telvedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.telvedex.db.DBHosts;
import com.telvedex.utils.Parametros;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lzyzsd.circleprogress.ArcProgress;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;
import me.legrange.mikrotik.ResultListener;

/**
 * Drawer item clicks arrive in onNavigationItemSelected because this activity registers itself as
 * the NavigationView listener in onCreate.
 */
public class MenuOpcionesNuevo extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{
    Bundle bundle ;
    /**
     * The reboot and shutdown dialogs set these two before they start a Conectar task.
     * onPreExecute shows msjEjecuta, and doInBackground sends comandoEjecuta, so both must be
     * assigned before execute is called.
     */
    private  String comandoEjecuta="", msjEjecuta="";
    /**
     * Each confirmed reboot or shutdown builds a new Conectar, because an AsyncTask instance can
     * be executed only once.
     */
    public Conectar ini=null;
    /**
     * Non-cancelable progress dialog, shown while Conectar sends its command and dismissed in
     * onPostExecute.
     */
    private ProgressDialog dialog;
    private String[] menu_text;
    /**
     * tag holds the tag of the most recently started /system/resource/monitor stream, which is the
     * one pararCPU cancels. cpuResul is written on the listener thread and read by the runnable it
     * posts.
     */
    String tag="", cpuResul="";
    ArrayList<String> interfaceWifi= new ArrayList<String>();
    /**
     * Assigned by whichever dashboard builder inflates the general card. actuCPU dereferences it,
     * so CPU updates must only start after it is set.
     */
    private  ArcProgress arcProgress;
    /**
     * tarjeta and grafica pass the card and chart currently being built to the listener created
     * right after them. They are handoff slots, not the state of any one card.
     */
    LinearLayout tarjeta = null;
    LineChart grafica=null;
    boolean mostrarSegunda=false;
    /**
     * Filled only when the matching general cards are built. The configured-dashboard health
     * listener checks txtTemperature for null because the temperature card may be absent.
     */
    TextView txtTemperature=null, txtVoltage=null;
    /**
     * temperatura is set by the default dashboard's health listener, and temperatureTmp by the
     * configured dashboard's listeners.
     */
    String temperatura="", voltaje="";
    String temperatureTmp="";
    /**
     * The activity itself, kept so listener threads can post UI work through runOnUiThread and so
     * new views get a context.
     */
    Activity contexto;
    /**
     * Each method that needs the database reopens it through a new DBHosts helper and closes it
     * when done, so no open handle is shared between methods.
     */
    SQLiteDatabase db;
    DBHosts hosts;
    /**
     * Shared connection taken from Parametros. It is also used by the screens this activity
     * starts, and closed here only on exit, reboot or shutdown.
     */
    private ApiConnection con;
    protected PowerManager.WakeLock wakelock;
    /**
     * Set to true only when the router has no dashboard rows at all. Besides choosing the default
     * builder, it limits incluirMonitoresInter to one card.
     */
    boolean dashboardDefecto=false;
    /**
     * Fields that the runnables posted in cargarDashboard read when they run. They are pointed at
     * the lists read from the database.
     */
    ArrayList<String> iWTmp =new ArrayList<String>();
    ArrayList<String> iWidTmp =new ArrayList<String>();
    ArrayList<String> iInterTmp =new ArrayList<String>();
    ArrayList<String> iInterIdTmp =new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The wake lock is not reference counted: the acquires in onCreate and onResume hold it
        // once, and a release in onSaveInstanceState or onDestroy lets it go.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A SCREEN_DIM_WAKE_LOCK keeps the screen on, though dimmed, while it is held, so the
        // streams stay visible.
        this.wakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "etiqueta");
        wakelock.setReferenceCounted(false);
        wakelock.acquire();

        // The resource configuration is switched to the saved language code before setContentView,
        // so the layout and every later getString use that language.
        android.content.res.Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        // setLayoutDirection exists only from API 17, so older devices keep the default direction.
        if (Build.VERSION.SDK_INT >Build.VERSION_CODES.JELLY_BEAN){
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);

        // Must come after updateConfiguration, so the inflated layout picks up the chosen locale.
        setContentView(R.layout.menuopcionesnuevo);

        contexto = this;
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        // Both a missing connection and a closed one send the user back to MikroWinboxMD with the
        // top of the task cleared. finish and return stop the rest of onCreate, which uses con
        // freely. The wake lock acquired above is still released in onDestroy.
        con = Parametros.getConn();
        if (con==null){
            Toast.makeText(this, getResources().getString(R.string.connection_closed), Toast.LENGTH_LONG).show();
            Intent i = new Intent(this, MikroWinboxMD.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            return;
        }else {
            if (!con.isConnected()){
                Toast.makeText(this, getResources().getString(R.string.connection_closed), Toast.LENGTH_LONG).show();
                Intent i = new Intent(this, MikroWinboxMD.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                return;
            }
        }

        // The helper is opened with schema version 11. The CREATE TABLE IF NOT EXISTS below lets
        // the dashboard table appear on databases that predate it.
        hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
        db = hosts.getWritableDatabase();
        dashboardDefecto=false;
        ArrayList<String> infoDas = new ArrayList<String>();
        ArrayList<String> generalDas = new ArrayList<String>();
        ArrayList<String> wifiDas = new ArrayList<String>();
        ArrayList<String> wifiIdDas = new ArrayList<String>();
        ArrayList<String> interDas = new ArrayList<String>();
        ArrayList<String> interIdDas = new ArrayList<String>();

        if (db!=null){
            db.execSQL("CREATE TABLE  IF NOT EXISTS dashboard ( idregistro INTEGER, tipo TEXT, nombre TEXT, activo INTEGER DEFAULT 0, idmk TEXT)");
            Cursor das = db.rawQuery(" SELECT * FROM dashboard where activo=1 and idregistro=" + Parametros.getIdRegistro(), null);
            // Only active rows for the current idregistro are read. If the router has no rows at
            // all, dashboardDefecto selects the default layout, and that layout writes the rows
            // that later visits will read.
            if (das.moveToFirst()){
                do {
                    dashboardDefecto=false;
                    // Cursor columns follow the table order: 1 is tipo, 2 is nombre and 4 is idmk.
                    // A row whose tipo is none of the four known values is skipped. Only wifi and
                    // inter rows carry an idmk, because their monitors address a router object.
                    if (das.getString(1).trim().equals("info")){
                        infoDas.add( das.getString(2).trim());
                    }else if (das.getString(1).trim().equals("general")){
                        generalDas.add( das.getString(2).trim());
                    }else if (das.getString(1).trim().equals("wifi")){
                        wifiDas.add( das.getString(2).trim());
                        wifiIdDas.add(das.getString(4).trim());
                    }else if (das.getString(1).trim().equals("inter")){
                        interDas.add( das.getString(2).trim());
                        interIdDas.add(das.getString(4).trim());
                    }
                }while (das.moveToNext());
            }else{
                // This query tells apart two cases: no rows at all, and rows that exist but are
                // all inactive. In the second case cargarDashboard gets empty lists, and only the
                // ad card is built.
                Cursor todas = db.rawQuery(" SELECT * FROM dashboard where idregistro=?", new String[]{String.valueOf(Parametros.getIdRegistro())});
                dashboardDefecto=!todas.moveToFirst();
                todas.close();
            }
            // The cursor and database are closed here because both builders reopen the database
            // themselves.
            das.close();
            db.close();
        }

        temperatureTmp="";
        // The streams an earlier dashboard started on this connection are cancelled before this
        // one starts its own, so each return to this screen does not add another set.
        if (Parametros.getTag()!=null){
            for (String tagAnterior : Parametros.getTag()){
                try {
                    // A tag that fails to cancel is only logged. The loop goes on, and the list is
                    // still cleared.
                    con.cancel(tagAnterior);
                } catch (MikrotikApiException e) {
                    e.printStackTrace();
                }
            }
            Parametros.getTag().clear();
        }
        // Exactly one builder runs. Each adds its cards to the das container and registers its own
        // stream tags.
        if (dashboardDefecto){
            cargarDashboardDefecto();
        }else{
            cargarDashboard(infoDas, generalDas,wifiDas, wifiIdDas, interDas,interIdDas );
        }



        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's menu button to the drawer, and syncState sets the icon to
        // match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // medidorPub counts creations of this screen, cycling 0, 1, 2, 0. The full-screen ad is
        // tried only at 0 and only if one is loaded, so at most one creation in three shows it.
        // For example, starting at 2, the counter resets to 0, and the next creation may show an
        // ad.
        if (Parametros.medidorPub==0) {
            if (Appodeal.isLoaded(1)) {
                Appodeal.show(this, 1);
                Parametros.setPublicidad(true);
            }
        }
        if (Parametros.medidorPub==2) {
            Parametros.medidorPub=0;
        }else {
            Parametros.medidorPub++;
        }

        bundle = getIntent().getExtras();
    }



    public  void cargarAdsNativo(){



    }




    /**
     * With the drawer open, Back only closes it. Otherwise the default handling runs.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_opciones_md, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The dashboard action opens the Dashboard screen with FLAG_ACTIVITY_CLEAR_TOP. If
        // Dashboard is already in the task, the activities above it are removed.
        if (id == R.id.action_dashboard) {
            Intent iD = new Intent(this, Dashboard.class);
            iD.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(iD);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);



        // The title, icon and item id go into Parametros before startActivity, because the target
        // screens read them from there instead of from intent extras.
        if (id == R.id.menu_Health) {
            Parametros.setOANombreModulo(item.getTitle().toString());
            Parametros.setOALogoOpcion(item.getIcon());
            Parametros.setNumeroOpcion(id);
            Intent i = new Intent(MenuOpcionesNuevo.this, Health.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (id == R.id.menu_Resources) {
            Parametros.setOANombreModulo(item.getTitle().toString());
            Parametros.setOALogoOpcion(item.getIcon());
            Parametros.setNumeroOpcion(id);
            Intent i = new Intent(MenuOpcionesNuevo.this, Resources.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (id == R.id.menu_Graphing) {
            Parametros.setOANombreModulo(item.getTitle().toString());
            Parametros.setOALogoOpcion(item.getIcon());
            Parametros.setNumeroOpcion(id);
            Intent i = new Intent(MenuOpcionesNuevo.this, Graphing.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }  else if (id == R.id.menu_Ping) {
            Parametros.setOANombreModulo(item.getTitle().toString());
            Parametros.setOALogoOpcion(item.getIcon());
            Parametros.setNumeroOpcion(id);
            Intent i = new Intent(MenuOpcionesNuevo.this, Ping.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (id == R.id.menu_Ping_Speed) {
            Parametros.setOANombreModulo(item.getTitle().toString());
            Parametros.setOALogoOpcion(item.getIcon());
            Parametros.setNumeroOpcion(id);
            Intent i = new Intent(MenuOpcionesNuevo.this, PingSpeed.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }else if (id == R.id.menu_Reboot) {
            // Reboot and shutdown both ask for confirmation first. Cancel does nothing, and OK
            // runs the command through Conectar.
            new AlertDialog.Builder(this).setIcon(R.drawable.ic_warning_amber_36dp)
                    .setTitle(getResources().getString(R.string.reboot))
                    .setMessage(getResources().getString(R.string.reboot_msj))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {

                                // The CPU stream is cancelled before the command is sent. Then the
                                // message and command fields are set, which Conectar reads once
                                // execute starts.
                                public void onClick(DialogInterface dialog, int which) {
                                    pararCPU();
                                    msjEjecuta=MenuOpcionesNuevo.this.getResources().getString(R.string.reboot);
                                    comandoEjecuta="/system/reboot";
                                    ini = new Conectar();
                                    ini.execute("");
                                }
                            }).show();
        }else if (id == R.id.menu_Shutdown) {
            new AlertDialog.Builder(this).setIcon(R.drawable.ic_warning_amber_36dp)
                    .setTitle(getResources().getString(R.string.shutdown))
                    .setMessage(getResources().getString(R.string.shutdown_msj))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    pararCPU();
                                    msjEjecuta=MenuOpcionesNuevo.this.getResources().getString(R.string.shutdown);
                                    comandoEjecuta="/system/shutdown";
                                    ini = new Conectar();
                                    ini.execute("");
                                }
                            }).show();
        }
        else if (id == R.id.menu_DHCPServer_ipv6) {
            // These ids only show a short toast and open no screen.
            Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        }
        else if (id == R.id.menu_Firewall_ipv6) {
            Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        }else if (id == R.id.menu_ND) {
            Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        }
        else if (id == R.id.menu_Neighbors_ipv6) {
            Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        }
        else if (id == R.id.menu_Pool_ipv6) {
            Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        }
        else if (id == R.id.menu_Routes_ipv6) {
            Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        }
        else if (id == R.id.menu_WebProxy) {
            Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        }


        else {
            // Every id not handled above opens the generic Modulo screen. The listed IPv6 ids take
            // their module name from string resources, and all others use the item's own title.
            if (id == R.id.menu_Addresses_ipv6){
                Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_address));
            }else if (id == R.id.menu_DHCPClient_ipv6){
                Parametros.setOANombreModulo(getResources().getString(R.string.tab_ipv6_dhcp_client_list));
            }else if (id == R.id.menu_DHCPServer_ipv6){
                Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_dchp_server));
            }else if (id == R.id.menu_Firewall_ipv6){
                Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_firewall));
            }else if (id == R.id.menu_ND){
                Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_nd));
            }else if (id == R.id.menu_Neighbors_ipv6){
                Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_neighbor));
            }else if (id == R.id.menu_Pool_ipv6){
                Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_pool));
            }else if (id == R.id.menu_Routes_ipv6){
                Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_route));
            }else {
                Parametros.setOANombreModulo(item.getTitle().toString());
            }



            // As in the other branches, icon and id are stored before the start, so Modulo can
            // tell which module to load.
            Parametros.setOALogoOpcion(item.getIcon());
            Parametros.setNumeroOpcion(id);
            Intent i = new Intent(MenuOpcionesNuevo.this, Modulo.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

        return true;
    }








    /**
     * porce must be an integer string, because Integer.valueOf throws on anything else, and the
     * listeners send "0" when cpu-used is missing. Above 50 the arc turns red. At 50 or below it
     * goes back to dark blue only if it is currently red. So 73 then 40 gives red, then blue.
     */
    public void actuCPU(String porce){
        if (Integer.valueOf(porce)<=50){
            if (arcProgress.getFinishedStrokeColor()==getResources().getInteger(R.color.rojo)){
                arcProgress.setFinishedStrokeColor(getResources().getInteger(R.color.dark_blue));
            }
        }else if(Integer.valueOf(porce)>50){
            arcProgress.setFinishedStrokeColor(getResources().getInteger(R.color.rojo));
        }
        arcProgress.setProgress(Integer.valueOf(porce));
    }


    /**
     * Must run on the UI thread, and only after txtTemperature and txtVoltage are set, as in the
     * default dashboard.
     */
    public void actuTemperatura(String temperatura, String voltaje){
        txtTemperature.setText(temperatura);
        txtVoltage.setText(voltaje);

    }

    /**
     * Runs /system/identity/print synchronously on the calling thread, so it blocks until the
     * router replies. If several rows come back, each overwrites the stored name, and the last one
     * wins. API errors are only logged.
     */
    public void verifica(){
        try {
            List<Map<String, String>> rs = con.execute("/system/identity/print");
            for(Map<String, String> map : rs){
                Parametros.setNombre(map.get("name").toString());
            }
        }catch(MikrotikApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales by 10^places, rounds to the nearest long and scales back. For round(3.14159, 2) the
     * factor is 100, tmp is Math.round(314.159) = 314, and the result is 3.14.
     */
    public static double round(double val, int places) {
        long factor = (long) Math.pow(10, places);
        long tmp = Math.round(val * factor);
        return (double) tmp / factor;
    }

    /**
     * Cancels only the stream whose tag is in the tag field, the latest CPU monitor. The other
     * streams keep running until their tags are cancelled elsewhere.
     */
    public void pararCPU(){
        try {
            con.cancel(tag);
        } catch (MikrotikApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to pixels with the display density. 125 dp at density 2.0 gives 250 px.
     */
    public  float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Maps a signal strength to a bar width in dp by negating it and picking a band, then adding
     * tamaño. With signal -62 and tamaño 50, i is 62 and falls in 60..65, giving 75 + 50 = 125. A
     * signal of 0 gives 2. Anything weaker than -100 matches no band and also keeps 2. A positive
     * signal makes i negative, which lands in the i <= 40 band.
     */
    public int determinarNivelSeñal_dp(int signal, int tamaño){
        int dp=2;
        int i=signal*-1;
        if (i==0){dp=2;}
        else if(i<=40){dp=90+tamaño;}
        else if(i>40 && i<=45){dp=88+tamaño;}
        else if(i>45 && i<=50){dp=85+tamaño;}
        else if(i>50 && i<=55){dp=83+tamaño;}
        else if(i>55 && i<=60){dp=80+tamaño;}
        else if(i>60 && i<=65){dp=75+tamaño;}
        else if(i>65 && i<=69){dp=60+tamaño;}
        else if(i>69 && i<=73){dp=53+tamaño;}
        else if(i>73 && i<=80){dp=45+tamaño;}
        else if(i>80 && i<=82){dp=35+tamaño;}
        else if(i>82 && i<=84){dp=30+tamaño;}
        else if(i>84 && i<=89){dp=25+tamaño;}
        else if(i>89 && i<=94){dp=15+tamaño;}
        else if(i>94 && i<=100){dp=10+tamaño;}
        return dp;
    }

    /**
     * Appends one Tx and one Rx sample to the chart. If the chart has no data object, nothing
     * happens. On the first call the two data sets are created: index 0 is Tx, index 1 is Rx.
     */
    private  void addEntry(LineChart mChart, Double tx, Double rx) {

        LineData data = mChart.getData();

        if (data != null) {

            LineDataSet txLinea = data.getDataSetByIndex(0);
            LineDataSet rxLinea = data.getDataSetByIndex(1);

            if (txLinea == null) {
                txLinea = createSet(0);
                rxLinea = createSet(1);
                data.addDataSet(txLinea);
                data.addDataSet(rxLinea);
            }

            // Each sample needs its own x label, here blank, so the x count grows in step with the
            // entries.
            data.addXValue("");
            // The x index is the set's entry count before the add, so samples get indexes 0, 1, 2
            // and so on. The Double goes through its string form to become a float.
            data.addEntry(new Entry(Float.parseFloat(tx.toString()), txLinea.getEntryCount()), 0);
            data.addEntry(new Entry(Float.parseFloat(rx.toString()), rxLinea.getEntryCount()), 1);

            mChart.notifyDataSetChanged();

            // At most 40 x values are visible at a time. moveViewToX then scrolls to the newest
            // samples: with 50 samples the view moves to x = 9.
            mChart.setVisibleXRangeMaximum(40);

            mChart.moveViewToX(data.getXValCount() - 41);

        }
    }

    /**
     * tipo 1 gives the red Rx line, and any other value gives the blue Tx line. Values are not
     * drawn on the points. The sets start with null entries and are filled only by addEntry.
     */
    private  LineDataSet createSet(int tipo) {

        int color = Color.BLUE;
        String nombre = "Tx";
        if (tipo==1){color = Color.RED; nombre = "Rx";}

        LineDataSet set = new LineDataSet(null, nombre);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(color);
        set.setLineWidth(1f);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.WHITE);
        set.setDrawValues(false);
        return set;
    }

    /**
     * Builds the layout used when the router has no saved rows. It adds the info and general cards
     * with every field shown, starts the CPU and health streams, adds the ad card, and writes the
     * matching default rows. Then it hands the wireless and interface cards to cargarDasDefecto,
     * which has to query the router for them.
     */
    private void cargarDashboardDefecto(){
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        View vistaInfo = View.inflate(MenuOpcionesNuevo.this, R.layout.monitorinfo, null);
        LinearLayout lInfo=new LinearLayout(contexto);
        lInfo.setId(100);
        lInfo.setOrientation(LinearLayout.VERTICAL);
        lInfo.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        lInfo.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL) ;
        TextView txtIdentity= (TextView)vistaInfo.findViewById(R.id.txtIdentity);
        txtIdentity.setText(Parametros.getNombre());

        TextView txtConexion= (TextView)vistaInfo.findViewById(R.id.txtConexion);
        // Shows login@ip. The port is added only when it is neither 8728 nor 8729, so port 8080
        // gives login@ip:8080.
        txtConexion.setText(Parametros.getLogin()+"@"+ Parametros.getIp()+ (Parametros.getPuerto()!=8728 && Parametros.getPuerto()!=8729 ? ":"+ Parametros.getPuerto() : ""));

        TextView txtUptime = (TextView)vistaInfo.findViewById(R.id.uptime);
        txtUptime.setText(getResources().getString(R.string.uptime)+" "+Parametros.getUpTime());

        TextView txtModeloVersion = (TextView)vistaInfo.findViewById(R.id.txtModeloVersion);
        txtModeloVersion.setText(Parametros.getBoardName() + "  v"+ Parametros.getVersion());


        ImageView imgSSL= (ImageView)vistaInfo.findViewById(R.id.imgSSL);
        // Resource id 0 clears the image, so the lock icon appears only for SSL connections.
        if(Parametros.isSsl()){
            imgSSL.setImageResource(R.drawable.ic_lock_outline_black_48dp);
        }else{
            imgSSL.setImageResource(0);
        }
        lInfo.addView(vistaInfo);
        viewGroup.addView(lInfo);

        View vistaGene = View.inflate(MenuOpcionesNuevo.this, R.layout.monitorgeneral, null);
        LinearLayout lGene=new LinearLayout(contexto);
        lGene.setId(200);
        lGene.setOrientation(LinearLayout.VERTICAL);
        lGene.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        lGene.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL) ;
        TextView txtMontoFreeMemory= (TextView)vistaGene.findViewById(R.id.txtMontoFreeMemory);
        // Free memory is divided by 1048576 (1024 × 1024) and rounded to two places. 52428800
        // becomes 50.0 MB.
        txtMontoFreeMemory.setText(round(Double.valueOf(Parametros.getFreeMemory()) / Double.valueOf(1048576), 2) + " MB");

        TextView txtMontoFreeHDD= (TextView)vistaGene.findViewById(R.id.txtMontoFreeHDD);
        txtMontoFreeHDD.setText(round(Double.valueOf(Parametros.getFreeHDD()) / Double.valueOf(1048576), 2) + " MB");

        txtTemperature = (TextView)vistaGene.findViewById(R.id.txtTemperature);
        // Both fields show "--" until the health reply arrives through actuTemperatura.
        txtTemperature.setText("--");

        txtVoltage = (TextView)vistaGene.findViewById(R.id.txtVoltage);
        txtVoltage.setText("--");

        arcProgress = (ArcProgress)vistaGene.findViewById(R.id.arc_progress);

        lGene.addView(vistaGene);
        viewGroup.addView(lGene);

        try {
            if(con!=null) {
                if (con.isConnected()) {
                // The monitor keeps streaming. receive runs on the library's thread for each
                // update, so it only stores the value and posts actuCPU to the UI thread.
                tag = con.execute("/system/resource/monitor", new ResultListener() {
                    @Override
                    public void receive(final Map<String, String> result) {
                        cpuResul = result.get("cpu-used") == null ? "0" : result.get("cpu-used").toString();
                        contexto.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                actuCPU(cpuResul);
                            }
                        });
                    }
                    @Override
                    public void error(MikrotikApiException e) {
                        System.out.println("An error occurred: " + e.getMessage());
                    }
                    @Override
                    public void completed() {
                        System.out.println("Asynchronous command has finished");
                    }
                });

                // The tag is appended to the shared list, which is created on first use, so the
                // next onCreate of this screen can cancel the stream.
                List tagLista=Parametros.getTag();
                if (tagLista==null){
                    tagLista=new ArrayList<String>();
                    tagLista.add(tag);
                }else{
                    tagLista.add(tag);
                }
                Parametros.setTag(tagLista);


                } else {
                // A closed or missing connection at this point shows a toast and starts
                // MikroWinboxMD, clearing the activities above it.
                Toast.makeText(MenuOpcionesNuevo.this, getResources().getString(R.string.connection_closed), Toast.LENGTH_LONG).show();
                Intent i = new Intent(this, MikroWinboxMD.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            } else {
                Toast.makeText(MenuOpcionesNuevo.this, getResources().getString(R.string.connection_closed), Toast.LENGTH_LONG).show();
                Intent i = new Intent(this, MikroWinboxMD.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        } catch (MikrotikApiException e) {
            System.err.println("***");
            e.printStackTrace();
        }

            try {
                if(con!=null && con.isConnected()) {
                    // The health reply arrives through a listener, so the UI thread does not wait.
                    // A missing voltage or temperature key shows "--". Otherwise the value is
                    // trimmed and given its unit.
                    con.execute("/system/health/print", new ResultListener() {
                        @Override
                        public void receive(final Map<String, String> r) {
                            String voltaje = r.get("voltage") == null ? "--" : r.get("voltage").toString().trim() + " V";
                            temperatura = r.get("temperature") == null ? "--" : r.get("temperature").toString().trim() + " ºC";
                            contexto.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    actuTemperatura(temperatura, voltaje);
                                }
                            });
                        }
                        @Override
                        public void error(MikrotikApiException e) {
                            System.out.println("An error occurred: " + e.getMessage());
                        }
                        @Override
                        public void completed() {
                            System.out.println("Asynchronous command has finished");
                        }
                    });
                }
            } catch (MikrotikApiException e) {
                System.err.println("***");
                e.printStackTrace();
            }


        float density = getResources().getDisplayMetrics().density;



        // ads


        View vistaAds = View.inflate(MenuOpcionesNuevo.this, R.layout.monitorads, null);
        LinearLayout lAds= (LinearLayout)vistaAds.findViewById(R.id.lAds);

        NativeExpressAdView adView = new NativeExpressAdView(this);
        // The ad is as wide as the screen in dp, minus 10, and 80 dp tall. A 1080-pixel-wide
        // screen at density 3.0 gives 360 dp, so a 350 × 80 ad.
        AdSize adSize= new AdSize((int)(getResources().getDisplayMetrics().widthPixels/density)-10, 80);
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        lAds.addView(adView);
        viewGroup.addView(vistaAds);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);






        hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
        db = hosts.getWritableDatabase();
        if (db!=null){
            // These four info names and five general names are the exact strings cargarDashboard
            // tests for. All are written as active, so the next onCreate finds rows and takes the
            // configured path.
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'info', 'identity', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'info', 'host', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'info', 'uptime', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'info', 'boardname', 1, '')");

            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'general', 'cpu', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'general', 'memory', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'general', 'voltage', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'general', 'hdd', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'general', 'temperature', 1, '')");

            db.close();
        }
        // The wireless and interface lists need router round trips, so they are fetched off the UI
        // thread by this task.
        new cargarDasDefecto().execute(new String[] {""});





    }


    /**
     * Reads the router's wireless and interface lists, saves them as wifi and inter rows, and
     * builds their cards. The four lists are kept in pairs, name and id at the same index, so each
     * row's idmk matches its name.
     */
    private class cargarDasDefecto extends AsyncTask<String , String , String > {
        ArrayList<String> iW =new ArrayList<String>();
        ArrayList<String> iWid =new ArrayList<String>();
        ArrayList<String> iInter =new ArrayList<String>();
        ArrayList<String> iInterId =new ArrayList<String>();

        /**
         * Runs on the UI thread before doInBackground. It empties the lists and adds a loading
         * card with id 888, which onPostExecute looks up by that id to hide.
         */
        protected  void onPreExecute() {
            super.onPreExecute();
            iW.clear();
            iWid.clear();
            iInter.clear();
            iInterId.clear();
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
            View vistaCargando = View.inflate(MenuOpcionesNuevo.this, R.layout.cargando, null);
            LinearLayout lInfo = new LinearLayout(contexto);
            lInfo.setId(888);
            lInfo.setOrientation(LinearLayout.VERTICAL);
            lInfo.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            lInfo.setGravity(Gravity.CENTER_HORIZONTAL
                    | Gravity.CENTER_VERTICAL) ;
            lInfo.addView(vistaCargando);
            viewGroup.addView(lInfo);

        }


        @Override
        protected String doInBackground(String...params) {
            // The database is opened on the background thread and closed at the end of
            // doInBackground.
            hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
            db = hosts.getWritableDatabase();
            try {
                if(con!=null && con.isConnected()) {
                    // "return .id,name" limits the reply to those two properties. A failed query
                    // is logged and leaves the list empty, so no wifi rows or cards follow.
                    List<Map<String, String>> rs = con.execute("/interface/wireless/print return .id,name");
                    if (rs != null) {
                        for (Map<String, String> r : rs) {
                            iW.add(r.get("name"));
                            iWid.add(r.get(".id"));
                        }
                    }
                }
            } catch (MikrotikApiException e) {
                e.printStackTrace();
            }
            // Only the first wireless interface is stored as active (i == 0 gives 1, the rest 0).
            // With three interfaces, one wifi card shows on later visits, though all three rows
            // exist.
            if (iW.size()>0 && db!=null){
                for (int i=0; i < iW.size(); i++) {
                    // interface names come from the router, so they are bound instead of concatenated
                    db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(?, 'wifi', ?, ?, ?)",
                            new Object[]{Parametros.getIdRegistro(), iW.get(i).toString(), (i==0 ? 1:0), iWid.get(i).toString()});
                }
            }
            try {
                if(con!=null && con.isConnected()) {
                    // Same pattern as the wireless query, for every interface. Again only the
                    // first row is saved as active.
                    List<Map<String, String>> rs = con.execute("/interface/print return .id,name");
                    if (rs != null) {
                        for (Map<String, String> r : rs) {
                            iInter.add(r.get("name"));
                            iInterId.add(r.get(".id"));
                        }
                    }
                }
            } catch (MikrotikApiException e) {
                e.printStackTrace();
            }
            if (iInter.size()>0 && db!=null){
                for (int i=0; i < iInter.size(); i++) {
                    db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(?, 'inter', ?, ?, ?)",
                            new Object[]{Parametros.getIdRegistro(), iInter.get(i).toString(), (i==0 ? 1:0), iInterId.get(i).toString()});
                }
            }
            db.close();
            // Views may only be changed on the UI thread, so building the cards is posted there,
            // using the lists filled above.
            contexto.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    incluirMonitoresWifi(iW,iWid);
                    incluirMonitoresInter(iInter,iInterId);
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(String args){
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
            LinearLayout lCar = (LinearLayout) viewGroup.findViewById(888);
            lCar.setVisibility(View.GONE);
        }

    }




    /**
     * Sends one command, a reboot or a shutdown, while showing the progress dialog. On success it
     * closes the connection and returns to MikroWinboxMD. The result is 1 for success and 0 for
     * failure, with the exception text kept in msjError.
     */
    private class Conectar extends AsyncTask<String , Void , Integer > {
        String msjError="";

        @Override
        protected  void onPreExecute() {
            dialog.setMessage(msjEjecuta);
            dialog.show();
        }


        @Override
        protected Integer doInBackground(String...arg) {
            try {
                // A synchronous call, which is why it runs in doInBackground instead of on the UI
                // thread.
                con.execute(comandoEjecuta);
            } catch (MikrotikApiException e) {
                msjError=e.getMessage();
                e.printStackTrace();
                return 0;
            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer resultado){
            dialog.dismiss();
            // On failure the connection stays open and this screen stays. The error text is shown
            // as a toast.
            if (resultado==0){
                Toast.makeText(MenuOpcionesNuevo.this, msjError, Toast.LENGTH_LONG).show();
            }else{
                // The connection is closed only if it still reports connected. A close error shows
                // a toast, and the return to MikroWinboxMD still happens.
                if (con.isConnected()){
                    try {
                        con.close();
                    } catch (MikrotikApiException e) {
                        Toast.makeText(MenuOpcionesNuevo.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                Intent i = new Intent(MenuOpcionesNuevo.this, MikroWinboxMD.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    }


    /**
     * Builds the dashboard from the saved active rows. The parameters are parallel lists:
     * wifiIdDas[i] is the router id for wifiDas[i], and the same holds for the inter pair. A
     * section with no rows is not built, while the ad card is always added.
     */
    private void cargarDashboard(ArrayList<String> infoDas, ArrayList<String> generalDas, ArrayList<String> wifiDas,  ArrayList<String> wifiIdDas,
                                 ArrayList<String> interDas,  ArrayList<String> interIdDas){

        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        // Each known info name sets its flag, and unknown names are ignored. Fields without a row
        // are set to GONE, so the card shows only the chosen lines.
        if (infoDas.size()>0){
            Boolean identity=false,
                    host=false,
                    uptime=false,
                    boardname=false;
            for (int i=0; i<infoDas.size(); i++){
                if (infoDas.get(i).toString().equals("identity")){
                    identity=true;
                }else if(infoDas.get(i).toString().equals("host")){
                    host=true;
                }else if (infoDas.get(i).toString().equals("uptime")){
                    uptime=true;
                }else if (infoDas.get(i).toString().equals("boardname")){
                    boardname=true;
                }
            }
            View vistaInfo = View.inflate(MenuOpcionesNuevo.this, R.layout.monitorinfo, null);
            LinearLayout lInfo=new LinearLayout(contexto);
            lInfo.setId(100);
            lInfo.setOrientation(LinearLayout.VERTICAL);
            lInfo.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            lInfo.setGravity(Gravity.CENTER_HORIZONTAL
                    | Gravity.CENTER_VERTICAL) ;
            TextView txtIdentity= (TextView)vistaInfo.findViewById(R.id.txtIdentity);
            if (!identity){
                txtIdentity.setVisibility(View.GONE);
            }else {
                txtIdentity.setText(Parametros.getNombre());
            }



            TextView txtConexion= (TextView)vistaInfo.findViewById(R.id.txtConexion);
            ImageView imgSSL= (ImageView)vistaInfo.findViewById(R.id.imgSSL);
            // The connection line and the SSL icon are shown or hidden together, under the single
            // host row.
            if (!host){
                txtConexion.setVisibility(View.GONE);
                imgSSL.setVisibility(View.GONE);
            }else{
                if(Parametros.isSsl()){
                    imgSSL.setImageResource(R.drawable.ic_lock_outline_black_48dp);
                }else{
                    imgSSL.setImageResource(0);
                }
                txtConexion.setText(Parametros.getLogin()+"@"+ Parametros.getIp()+ (Parametros.getPuerto()!=8728 && Parametros.getPuerto()!=8729 ? ":"+ Parametros.getPuerto() : ""));
            }
            TextView txtUptime = (TextView)vistaInfo.findViewById(R.id.uptime);
            if (!uptime){
                txtUptime.setVisibility(View.GONE);
            }else {
                txtUptime.setText(getResources().getString(R.string.uptime)+" "+Parametros.getUpTime());
            }

            TextView txtModeloVersion = (TextView)vistaInfo.findViewById(R.id.txtModeloVersion);
            if (!boardname){
                txtModeloVersion.setVisibility(View.GONE);
            }else {
                txtModeloVersion.setText(Parametros.getBoardName() + "  v"+ Parametros.getVersion());
            }

            lInfo.addView(vistaInfo);
            viewGroup.addView(lInfo);
        }
        // The general card follows the same scheme. cpu, memory, voltage, hdd and temperature each
        // decide whether their view is shown.
        if (generalDas.size()>0){
            Boolean cpu=false,
                    memory=false,
                    voltage=false,
                    hhd=false,
                    temperature=false;
            for (int i=0; i<generalDas.size(); i++){
                if (generalDas.get(i).toString().equals("cpu")){
                    cpu=true;
                }else if(generalDas.get(i).toString().equals("memory")){
                    memory=true;
                }else if (generalDas.get(i).toString().equals("voltage")){
                    voltage=true;
                }else if (generalDas.get(i).toString().equals("hdd")){
                    hhd=true;
                }else if (generalDas.get(i).toString().equals("temperature")){
                    temperature=true;
                }
            }
            View vistaGene = View.inflate(MenuOpcionesNuevo.this, R.layout.monitorgeneral, null);
            LinearLayout lGene=new LinearLayout(contexto);
            lGene.setId(200);
            lGene.setOrientation(LinearLayout.VERTICAL);
            lGene.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            lGene.setGravity(Gravity.CENTER_HORIZONTAL
                    | Gravity.CENTER_VERTICAL) ;


            // arcProgress is assigned even when the CPU view is hidden. actuCPU is only driven
            // when a cpu row exists, because the stream below starts only then.
            arcProgress = (ArcProgress)vistaGene.findViewById(R.id.arc_progress);
            if (!cpu){
                arcProgress.setVisibility(View.GONE);
            }

            if (!memory){
                CardView lmemory = (CardView) vistaGene.findViewById(R.id.lMemory);
                lmemory.setVisibility(View.GONE);
            }else{
                TextView txtMontoFreeMemory= (TextView)vistaGene.findViewById(R.id.txtMontoFreeMemory);
                txtMontoFreeMemory.setText(round(Double.valueOf(Parametros.getFreeMemory()) / Double.valueOf(1048576), 2) + " MB");
            }

            if (!hhd){
                CardView lHhd = (CardView) vistaGene.findViewById(R.id.lHhd);
                lHhd.setVisibility(View.GONE);
            }else {
                TextView txtMontoFreeHDD= (TextView)vistaGene.findViewById(R.id.txtMontoFreeHDD);
                txtMontoFreeHDD.setText(round(Double.valueOf(Parametros.getFreeHDD()) / Double.valueOf(1048576), 2) + " MB");
            }

            if (!voltage){
                CardView lVoltage = (CardView) vistaGene.findViewById(R.id.lVoltage);
                lVoltage.setVisibility(View.GONE);

            }else{
                txtVoltage = (TextView)vistaGene.findViewById(R.id.txtVoltage);
                // Health is read through a listener, as on the default dashboard, so the UI thread
                // does not wait for the router. The reply fills the voltage, and the temperature
                // when its card (below) is shown.
                try {
                    con.execute("/system/health/print", new ResultListener() {
                        @Override
                        public void receive(final Map<String, String> r) {
                            contexto.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The voltage is set from this reply. The temperature view is
                                    // filled as well when txtTemperature has been set by the time
                                    // the reply is handled.
                                    txtVoltage.setText(r.get("voltage") == null ? "--" : r.get("voltage").trim() + " V");
                                    temperatureTmp = r.get("temperature") == null ? "--" : r.get("temperature").toString().trim() + " ºC";
                                    if (txtTemperature != null){
                                        txtTemperature.setText(temperatureTmp);
                                    }
                                }
                            });
                        }
                        @Override
                        public void error(MikrotikApiException e) {
                            System.out.println("An error occurred: " + e.getMessage());
                        }
                        @Override
                        public void completed() {
                            System.out.println("Asynchronous command has finished");
                        }
                    });
                } catch (MikrotikApiException e) {
                    e.printStackTrace();
                }
            }


            // With a temperature row but no voltage row, the branch below makes its own health
            // query. With both rows, only the voltage listener reads health.
            if (!temperature){
                CardView lTemperature = (CardView) vistaGene.findViewById(R.id.lTemperature);
                lTemperature.setVisibility(View.GONE);


            }else {
                txtTemperature = (TextView)vistaGene.findViewById(R.id.txtTemperature);

                // If the voltage card is shown, its health reply fills the temperature too and no
                // second query is made. Otherwise health is read here, through a listener as well.
                if (!voltage){
                    try {
                        if(con!=null && con.isConnected()) {
                            con.execute("/system/health/print", new ResultListener() {
                                @Override
                                public void receive(final Map<String, String> r) {
                                    contexto.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            temperatureTmp = r.get("temperature") == null ? "--" : r.get("temperature").toString().trim() + " ºC";
                                            txtTemperature.setText(temperatureTmp);
                                        }
                                    });
                                }
                                @Override
                                public void error(MikrotikApiException e) {
                                    System.out.println("An error occurred: " + e.getMessage());
                                }
                                @Override
                                public void completed() {
                                    System.out.println("Asynchronous command has finished");
                                }
                            });
                        }
                    } catch (MikrotikApiException e) {
                        e.printStackTrace();
                    }
                }

            }


            lGene.addView(vistaGene);
            viewGroup.addView(lGene);

            // The CPU stream starts only after the card is attached, so actuCPU always finds
            // arcProgress in the view tree. Its tag is kept so it can be cancelled later.
            if (cpu){
                try {
                    if(con!=null && con.isConnected()) {
                    tag = con.execute("/system/resource/monitor", new ResultListener() {
                        @Override
                        public void receive(final Map<String, String> result) {
                            cpuResul = result.get("cpu-used") == null ? "0" : result.get("cpu-used").toString();
                                contexto.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        actuCPU(cpuResul);
                                    }
                                });
                            }
                        @Override
                        public void error(MikrotikApiException e) {
                            System.out.println("An error occurred: " + e.getMessage());
                        }
                        @Override
                        public void completed() {
                                System.out.println("Asynchronous command has finished");
                            }
                    });

                    List tagLista=Parametros.getTag();
                    if (tagLista==null){
                        tagLista=new ArrayList<String>();
                        tagLista.add(tag);
                    }else{
                        tagLista.add(tag);
                    }
                    Parametros.setTag(tagLista);
                    }
                } catch (MikrotikApiException e) {
                    System.err.println("***");
                    e.printStackTrace();
                }
            }

        }

        float density = getResources().getDisplayMetrics().density;


        View vistaAds = View.inflate(MenuOpcionesNuevo.this, R.layout.monitorads, null);
        LinearLayout lAds= (LinearLayout)vistaAds.findViewById(R.id.lAds);
        NativeExpressAdView adView = new NativeExpressAdView(this);
        // The ad is sized as in the default dashboard: the screen width in dp minus 10, by 80 dp.
        AdSize adSize= new AdSize((int)(getResources().getDisplayMetrics().widthPixels/density)-10, 80);
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");


        lAds.addView(adView);
        viewGroup.addView(vistaAds);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);




        if (wifiDas.size()>0){
            iWTmp.clear();
            iWidTmp.clear();
            // clear() empties the lists these fields pointed to before. The fields then point to
            // the lists from the database. runOnUiThread runs the action at once when called on
            // the UI thread, as it is from onCreate, so the cards are added here, in order.
            iWTmp= wifiDas;
            iWidTmp = wifiIdDas;
            contexto.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    incluirMonitoresWifi(iWTmp, iWidTmp);
                }
            });
        }


        // Same handoff for the interface cards. Only rows saved as active reach interDas.
        if (interDas.size()>0){
            iInterTmp.clear();
            iInterIdTmp.clear();
            iInterTmp= interDas;
            iInterIdTmp = interIdDas;
            contexto.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    incluirMonitoresInter(iInterTmp,iInterIdTmp);
                }
            });

        }

    }


    /**
     * Adds one traffic card per interface, each with a live chart. It starts a monitor-traffic
     * stream per interface and records each tag in the shared list. Card ids are 600 + i. On the
     * default dashboard only the first interface gets a card, matching the single active row that
     * cargarDasDefecto saves.
     */
    public void  incluirMonitoresInter(ArrayList<String> iInter, ArrayList<String> iInterId){
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        int tamaño=iInter.size();
        // Example: the router lists five interfaces, so tamaño is 5, but with dashboardDefecto
        // only index 0 is built.
        if (dashboardDefecto){
            if (tamaño>0){
                tamaño=1;
            }
        }
        for (int i=0; i < tamaño; i++) {
            LinearLayout l = new LinearLayout(contexto);
            l.setId(i+600);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            l.setGravity(Gravity.CENTER_HORIZONTAL
                    | Gravity.CENTER_VERTICAL) ;
            final View vista = View.inflate(MenuOpcionesNuevo.this, R.layout.monitorinterface, null);
            TextView name = (TextView) vista.findViewById(R.id.txtNameinter);
            name.setText(iInter.get(i).toString());
            final LineChart mChart = (LineChart) vista.findViewById(R.id.chart);
            mChart.setDescription("");
            mChart.setTouchEnabled(true);
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setDrawGridBackground(false);
            mChart.setPinchZoom(true);
            mChart.setBackgroundColor(Color.WHITE);

            // An empty LineData is set now, so addEntry finds non-null data and creates the Tx and
            // Rx sets on the first sample.
            LineData data = new LineData();
            data.setValueTextColor(Color.BLACK);

            // add empty data
            mChart.setData(data);

            // legend
            Legend leyenda = mChart.getLegend();
            leyenda.setForm(Legend.LegendForm.LINE);
            leyenda.setTextColor(Color.BLACK);

            XAxis xl = mChart.getXAxis();
            xl.setTextColor(Color.BLACK);
            xl.setDrawGridLines(false);
            xl.setAvoidFirstLastClipping(true);
            xl.setSpaceBetweenLabels(5);
            xl.setEnabled(true);

            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setTextColor(Color.BLACK);
            // The left axis starts at 0, and the right axis is turned off, so both lines share one
            // scale.
            leftAxis.setAxisMinValue(0);
            leftAxis.setStartAtZero(false);
            leftAxis.setDrawGridLines(true);

            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);

            l.addView(vista);

            // tarjeta and grafica must hold this card's layout and chart before the monitor command
            // below is started, because the listener reads them once, when it is constructed.
            tarjeta=l;
            viewGroup.addView(l);
            grafica=mChart;
        try {
            if(con!=null && con.isConnected()) {
            // The interface name is put in double quotes, so names with spaces reach the router as
            // a single argument.
            String tag = con.execute("/interface/monitor-traffic interface=\"" + iInter.get(i).toString() + "\"", new ResultListener() {
                // Each listener copies the fields tarjeta and grafica into its own fields when it is
                // created. Later passes of the loop then overwrite tarjeta and grafica for the next
                // interface, but this listener keeps drawing into its own card and chart. This
                // works only because tarjeta and grafica are assigned above, before this listener is
                // built.
                LineChart g = grafica;
                LinearLayout l2=tarjeta;

                @Override
                public void receive(Map<String, String> result) {

                    // The reply must carry both bits-per-second keys, because a missing one makes
                    // toString throw. The values are divided by 1024 and shown as kbps: 2048000
                    // becomes 2000.0.
                    Double tx = Double.valueOf(result.get("tx-bits-per-second").toString());
                    Double rx = Double.valueOf(result.get("rx-bits-per-second").toString());

                    if (tx > 0) {
                        tx = tx / 1024;
                    }
                    if (rx > 0) {
                        rx = rx / 1024;
                    }

                    final Double txN = tx;
                    final Double rxN = rx;


                    // Packet rates default to "0" when the key is missing, and they are shown
                    // without conversion.
                    String txPac = result.get("tx-packets-per-second") == null ? "0" : result.get("tx-packets-per-second").toString();
                    String rxPac = result.get("rx-packets-per-second") == null ? "0" : result.get("rx-packets-per-second").toString();

                    contexto.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The views are looked up inside this card's own layout, not the
                            // activity. Every card uses the same view ids, so a search across the
                            // activity would only find the first card. The substring keeps one
                            // decimal digit: 1536.75 is shown as 1536.7 kbps.
                            TextView txtTx = (TextView) l2.findViewById(R.id.txtTx);
                            txtTx.setText(txN.toString().substring(0, txN.toString().indexOf(".") + 2) + " kbps");

                            TextView txtRx = (TextView) l2.findViewById(R.id.txtRx);
                            txtRx.setText(rxN.toString().substring(0, rxN.toString().indexOf(".") + 2) + " kbps");

                            TextView txtTxPac = (TextView) l2.findViewById(R.id.txtTxPac);
                            txtTxPac.setText(txPac.toString() + " p/s");


                            TextView txtRxPac = (TextView) l2.findViewById(R.id.txtRxPac);
                            txtRxPac.setText(rxPac.toString() + " p/s");


                            // This sample goes only to the chart captured by this listener.
                            addEntry(g, txN, rxN);

                            }
                        });
                }

                @Override
                public void error(MikrotikApiException e) {
                    System.out.println("An error occurred: " + e.getMessage());
                }

                @Override
                public void completed() {
                    System.out.println("Asynchronous command has finished");
                }
            });

            List tagLista=Parametros.getTag();
            if (tagLista==null){
                tagLista=new ArrayList<String>();
                tagLista.add(tag);
            }else{
                tagLista.add(tag);
            }
            Parametros.setTag(tagLista);
            }
        } catch (MikrotikApiException e) {
            System.err.println("***");
            e.printStackTrace();
        }
        }

    }

    /**
     * Adds one card per wireless interface in the list, with no limit on the default dashboard.
     * Each card starts a wireless monitor stream addressed by the interface's router id and
     * registers its tag in the shared list.
     */
    public void incluirMonitoresWifi(ArrayList<String> iW, ArrayList<String> iWid){
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        for (int i=0; i < iW.size(); i++) {
            LinearLayout l = new LinearLayout(contexto);
            l.setId(i+100);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            l.setGravity(Gravity.CENTER_HORIZONTAL
                    | Gravity.CENTER_VERTICAL) ;
            final View vista = View.inflate(MenuOpcionesNuevo.this, R.layout.monitorw, null);
            TextView name = (TextView) vista.findViewById(R.id.txtNameinter);
            name.setText(iW.get(i).toString());
            l.addView(vista);
            tarjeta=l;
            viewGroup.addView(l);
            try {
                if(con!=null && con.isConnected()) {
                    // The monitor is addressed by .id, not by name, so iWid must line up with iW
                    // index by index.
                    String tag = con.execute("/interface/wireless/monitor .id=" + iWid.get(i).toString() ,new ResultListener() {
                        // The listener takes its own copy of tarjeta when it is created, so each
                        // wireless card keeps updating its own layout after tarjeta moves on to the next
                        // card.
                        LinearLayout l2=tarjeta;


                        @Override
                        public void receive(Map<String, String> result) {

                            String status="", ssid = "", band = "", frequency="", noise_floor="",signal_to_noise="", txSig="", rxSig="", txRate="", rxRate="", txCCQ="", rxCCQTmp="";


                            // Missing text fields show "-". Signal, rate and CCQ default to "0"
                            // instead, so Integer.valueOf on the signals later still gets a
                            // number.
                            status= result.get("status") == null ? "-" : result.get("status").toString();
                            ssid = result.get("ssid") == null ? "-" : result.get("ssid").toString();
                            band = result.get("band") == null ? "-" : result.get("band").toString();
                            frequency = result.get("frequency") == null ? "-" : result.get("frequency").toString();
                            noise_floor = result.get("noise-floor") == null ? "-" : result.get("noise-floor").toString();
                            signal_to_noise = result.get("signal-to-noise") == null ? "-" : result.get("signal-to-noise").toString();
                            txSig = result.get("tx-signal-strength") == null ? "0" : result.get("tx-signal-strength").toString();
                            rxSig = result.get("signal-strength") == null ? "0" : result.get("signal-strength").toString();
                            // A rate with a dash keeps only the text before the first dash:
                            // "130Mbps-20MHz/2S" becomes "130Mbps". A rate without a dash is used
                            // as is.
                            if (result.get("tx-rate") == null){txRate="0";}else{ if (result.get("tx-rate").toString().contains("-")){txRate=result.get("tx-rate").toString().substring(0, result.get("tx-rate").toString().indexOf("-"));} else{txRate=result.get("tx-rate").toString();}  }
                            if (result.get("rx-rate") == null){rxRate="0";}else{ if (result.get("rx-rate").toString().contains("-")){rxRate=result.get("rx-rate").toString().substring(0, result.get("rx-rate").toString().indexOf("-"));} else{rxRate=result.get("rx-rate").toString();}  }
                            txCCQ =result.get("tx-ccq")==null ? "0" : result.get("tx-ccq").toString();
                            rxCCQTmp =result.get("rx-ccq")==null ? "0" : result.get("rx-ccq").toString();

                            final String statusF=status;
                            final String ssidF=ssid;
                            final String bandF=band;
                            final String frequencyF=frequency;
                            final String noiseFloorF=noise_floor;
                            final String sigToNoiseF=signal_to_noise+"dB";
                            final String txSigF=txSig;
                            final String rxSigF=rxSig;
                            final String txRateF=txRate;
                            final String rxRateF=rxRate;
                            final String txCCQF=txCCQ;
                            final String rxCCQ=rxCCQTmp;
                            contexto.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TextView txtStatus = (TextView) l2.findViewById(R.id.txtStatus);
                                    txtStatus.setText(statusF);
                                    TextView txtSSID = (TextView) l2.findViewById(R.id.txtSSID);
                                    txtSSID.setText(ssidF);
                                    TextView txtBand = (TextView) l2.findViewById(R.id.txtBand);
                                    txtBand.setText(bandF);
                                    TextView txtFrequency = (TextView) l2.findViewById(R.id.txtFrequency);
                                    txtFrequency.setText(frequencyF+"MHz");
                                    TextView txtNoiseFloor = (TextView) l2.findViewById(R.id.txtNoiseFloor);
                                    txtNoiseFloor.setText(noiseFloorF+"dBm");
                                    TextView txtSigToNoise = (TextView) l2.findViewById(R.id.txtSigToNoise);
                                    txtSigToNoise.setText(sigToNoiseF);
                                    TextView txtTx = (TextView) l2.findViewById(R.id.txtTx);
                                    txtTx.setText(txSigF);


                                    LinearLayout lTxVisual = (LinearLayout)l2.findViewById(R.id.lvisualTX);
                                    LinearLayout.LayoutParams pTx = (LinearLayout.LayoutParams)lTxVisual.getLayoutParams();
                                    // The bar width comes from the signal. -62 with 50 added gives
                                    // 125 dp, which at density 2.0 is 250 px. The old height is
                                    // kept, and new LayoutParams replace the old ones so the
                                    // change takes effect.
                                    int dpFromSignalTx=determinarNivelSeñal_dp(Integer.valueOf(txSigF),50);
                                    float widthTx = pxFromDp(contexto, dpFromSignalTx);
                                    int heightTx=pTx.height;
                                    LinearLayout.LayoutParams parmsTx = new LinearLayout.LayoutParams((int)widthTx, heightTx);
                                    lTxVisual.setLayoutParams(parmsTx);
                                    lTxVisual.requestLayout();

                                    TextView txtRx = (TextView) l2.findViewById(R.id.txtRx);
                                    txtRx.setText(rxSigF);


                                    LinearLayout lRxVisual = (LinearLayout)l2.findViewById(R.id.lvisualRX);
                                    LinearLayout.LayoutParams pRx = (LinearLayout.LayoutParams)lRxVisual.getLayoutParams();
                                    // The receive bar uses the same mapping, so each bar grows as
                                    // its signal gets stronger (closer to 0).
                                    int dpFromSignalRx=determinarNivelSeñal_dp(Integer.valueOf(rxSigF),50);
                                    float widthRx = pxFromDp(contexto, dpFromSignalRx);
                                    int heightRx=pRx.height;
                                    LinearLayout.LayoutParams parmsRx = new LinearLayout.LayoutParams((int)widthRx, heightRx);
                                    lRxVisual.setLayoutParams(parmsRx);
                                    lRxVisual.requestLayout();


                                    TextView txtTxRate = (TextView) l2.findViewById(R.id.txtTxRate);
                                    txtTxRate.setText(txRateF);
                                    TextView txtRxRate = (TextView) l2.findViewById(R.id.txtRxRate);
                                    txtRxRate.setText(rxRateF);
                                    TextView txtTxCCQ = (TextView) l2.findViewById(R.id.txtTxCCQ);
                                    txtTxCCQ.setText(txCCQF+"%");

                                    TextView txtRxCCQ = (TextView) l2.findViewById(R.id.txtRxCCQ);
                                    txtRxCCQ.setText(rxCCQ+ "%");




                                }
                            });


                        }

                        @Override
                        public void error(MikrotikApiException e) {
                            System.out.println("An error occurred: " + e.getMessage());
                        }

                        @Override
                        public void completed() {
                            System.out.println("Asynchronous command has finished");
                        }
                    });
                    List tagLista=Parametros.getTag();
                    if (tagLista==null){
                        tagLista=new ArrayList<String>();
                        tagLista.add(tag);
                    }else{
                        tagLista.add(tag);
                    }
                    Parametros.setTag(tagLista);

                }
            } catch (MikrotikApiException e) {
                System.err.println("***");
                e.printStackTrace();
            }
        }
    }



    /**
     * Back is handled here before onBackPressed. It closes the drawer if open, and otherwise asks
     * whether to close the connection. Confirming closes con, even on a close error, and returns
     * to MikroWinboxMD. Returning true marks the key as consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            }else{
                new AlertDialog.Builder(this).setIcon(R.drawable.ic_warning_amber_36dp)
                    .setTitle(getResources().getString(R.string.exit))
                    .setMessage(getResources().getString(R.string.close_connection))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        con.close();
                                    } catch (MikrotikApiException e) {
                                        Toast.makeText(MenuOpcionesNuevo.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    }
                                    Intent i = new Intent(MenuOpcionesNuevo.this, MikroWinboxMD.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }).show();
            }
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the lock for good when the activity is destroyed, including the early-return
        // path in onCreate.
        wakelock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the lock again each time the screen comes back, after onSaveInstanceState may have
        // released it.
        wakelock.acquire();
    }

    @Override
    public void onSaveInstanceState(Bundle icicle) {
        super.onSaveInstanceState(icicle);
        // After the state is saved the screen may sleep again until the next onResume takes the
        // lock back.
        wakelock.release();
    }
}
