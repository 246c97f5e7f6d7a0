/*
 * Shows a live dashboard for an open router API connection, with a navigation drawer that leads to
 * the module screens. On creation it applies the chosen language, then reads this registration's
 * active rows from the local dashboard table. With no active row it builds a default dashboard,
 * stores the default rows and, in a background task, finds the wireless and interface entries.
 * Otherwise it builds only the panels those rows select. Streaming API commands feed the CPU
 * gauge, health values, traffic charts and wireless cards; their listeners post each value to the
 * UI thread, and the stream tags are kept in a shared list in Parametros. Drawer picks store the
 * module label and position in Parametros and open the matching activity, while reboot and
 * shutdown run one command through Conectar and then return to MikroWinboxMD.
 */
package com.telvedex;

import android.annotation.TargetApi;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lzyzsd.circleprogress.ArcProgress;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;
import me.legrange.mikrotik.ResultListener;

/**
 * The fields below are shared by the drawer handlers, the dashboard builders and the streaming
 * listeners. The annotation marks the class as using API 17 features, and onCreate still checks
 * the SDK level before its one layout-direction call.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class MenuOpcionesMD extends AppCompatActivity implements AdapterView.OnItemClickListener
{
    /**
     * Drawer labels, built in onCreate. The index of each label is its drawer position, so it must
     * line up with menu_icon and with the cases in onItemClick.
     */
    private String[] menu_text;
    private DrawerLayout mDrawerLayout;
    private ListView mLvDrawerMenu;
    private Toolbar mToolbar;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerMenuAdapter mDrawerMenuAdapter;
    /**
     * API connection taken from Parametros in onCreate. Every command, streaming monitor, cancel
     * and close in this class goes through this one object.
     */
    private ApiConnection con;
    /**
     * Progress dialog made non-cancelable in onCreate. Conectar shows it while a reboot or
     * shutdown command runs and dismisses it when that command ends.
     */
    private ProgressDialog dialog;
    /**
     * Command path and dialog text set by the reboot and shutdown handlers just before Conectar
     * starts. Conectar reads them in onPreExecute and doInBackground.
     */
    private String comandoEjecuta="";
    private String msjEjecuta="";
    /**
     * Most recent Conectar task started from the drawer.
     */
    public Conectar ini = null;
    /**
     * Tag of the latest CPU monitor stream, used by pararCPU to cancel it. The interface and
     * wireless loops use local variables also named tag, so they never overwrite this field.
     */
    String tag="";
    /**
     * Last cpu-used text from the monitor listener, read later by the Runnable that passes it to
     * actuCPU.
     */
    String cpuResul="";
    /**
     * Gauge in the general panel, assigned when that panel is inflated and updated by actuCPU.
     */
    private ArcProgress arcProgress;
    ArrayList<String> interfaceWifi=new ArrayList<String>();
    Activity contexto;
    /**
     * Row and chart of the interface currently being built. Each traffic or wireless listener
     * copies them into its own fields when it is constructed.
     */
    LinearLayout tarjeta=null;
    /**
     * Opened again in several places; each block closes the database when it is done.
     */
    DBHosts hosts;
    SQLiteDatabase db;
    LineChart grafica =null;
    Bundle bundle;

    /**
     * Drawer icons by position, 29 entries like menu_text. generateDrawerMenuItems loops up to
     * menu_text.length and indexes this array with the same index, so an extra label without a
     * matching icon throws ArrayIndexOutOfBoundsException.
     */
    private Integer[] menu_icon = {
            R.drawable.wifi,
            R.drawable.inter2,
            R.drawable.wifi,
            R.drawable.bridge,
            R.drawable.ppp,
            R.drawable.link,
            R.drawable.address2,
            R.drawable.dhcpclient,
            R.drawable.dhcpserver,
            R.drawable.dns,
            R.drawable.pool,
            R.drawable.firewall,
            R.drawable.hotspot,
            R.drawable.neighbor,
            R.drawable.speed,
            R.drawable.routes,
            R.drawable.manager,
            R.drawable.service,
            R.drawable.manager,
            R.drawable.scheduler,
            R.drawable.script,
            R.drawable.health,
            R.drawable.resource,
            R.drawable.graphing,
            R.drawable.ping,
            R.drawable.pingtest,
            R.drawable.log,
            R.drawable.restart,
            R.drawable.shutdown
    };
    boolean mostrarSegunda=false;
    /**
     * Health text views, assigned by whichever dashboard builder inflates the general panel.
     * actuTemperatura writes into both.
     */
    TextView txtTemperature =null;
    /**
     * Written by the health listener off the UI thread and read by the Runnable it posts.
     */
    String temperatura="";
    TextView txtVoltage =null;
    String voltaje="";
    String appKey = "YOUR_APPODEAL_APP_KEY";
    /**
     * Cached temperature text, cleared in onCreate. In cargarDashboard the voltage block fills it,
     * so the temperature block can reuse it without a second health request.
     */
    String temperatureTmp="";
    /**
     * True when the registration has no active dashboard row. Besides choosing the default
     * builder, it limits incluirMonitoresInter to the first interface.
     */
    boolean dashboardDefecto=false;
    /**
     * Lists handed to the UI Runnables in cargarDashboard. They are fields so the anonymous
     * Runnables can reach them.
     */
    ArrayList<String> iWTmp = new ArrayList<String>();
    ArrayList<String> iWidTmp = new ArrayList<String>();
    ArrayList<String> iInterTmp = new ArrayList<String>();
    ArrayList<String> iInterIdTmp = new ArrayList<String>();

    private GoogleApiClient client;

    /**
     * The language is applied first, then the layout, the drawer labels and the dashboard. The
     * drawer and the ad counter come after the dashboard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Aplicando el idioma configurado
        android.content.res.Resources res = getResources(); // Cargar recursos
        DisplayMetrics dm = res.getDisplayMetrics(); // dimensiones y demás
        Configuration conf = res.getConfiguration();

        // updateConfiguration must run before setContentView and the getString calls below, so
        // both the inflated layout and the drawer labels use the chosen language.
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        // La dirección del layout solo se puede fijar desde la API 17
        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);

        setContentView(R.layout.menuopcionesmd);
        contexto=this;

        // The order here fixes the drawer positions that onItemClick switches on, for example 21
        // for health, 27 for reboot and 28 for shutdown.
        menu_text = new String[]{
                getResources().getString(R.string.menu_text_capsman),
                getResources().getString(R.string.menu_text_interfaces),
                getResources().getString(R.string.menu_text_wireless),
                getResources().getString(R.string.menu_text_bridge),
                getResources().getString(R.string.menu_text_ppp),
                getResources().getString(R.string.menu_text_arp),
                getResources().getString(R.string.menu_text_addresses),
                getResources().getString(R.string.menu_text_dhcp_client),
                getResources().getString(R.string.menu_text_dhcp_server),
                getResources().getString(R.string.menu_text_dns),
                getResources().getString(R.string.menu_text_pool),
                getResources().getString(R.string.menu_text_firewall),
                getResources().getString(R.string.menu_text_hotspot),
                getResources().getString(R.string.menu_text_neighbors),
                getResources().getString(R.string.menu_text_queues),
                getResources().getString(R.string.menu_text_routes),
                getResources().getString(R.string.menu_text_ospf),
                getResources().getString(R.string.menu_text_services),
                getResources().getString(R.string.menu_text_web_proxy),
                getResources().getString(R.string.menu_text_scheduler),
                getResources().getString(R.string.menu_text_script),
                getResources().getString(R.string.menu_text_health),
                getResources().getString(R.string.menu_text_resources),
                getResources().getString(R.string.menu_text_graphing),
                getResources().getString(R.string.menu_text_ping),
                getResources().getString(R.string.menu_text_ping_speed),
                getResources().getString(R.string.menu_text_log),
                getResources().getString(R.string.menu_text_reboot),
                getResources().getString(R.string.menu_text_shutdown)
        };

        // Being non-cancelable, the dialog stays up until Conectar dismisses it in onPostExecute.
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        // The layout may lack a toolbar. In that case no support action bar is set, and the drawer
        // toggle below receives a null toolbar.
        if(mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        con = Parametros.getConn();
        //Base de datos
        hosts=new DBHosts(getApplicationContext(), "DBHosts", null, 11);
        // The table is created below if missing. The database is closed again before either
        // dashboard builder runs, and the builders open it themselves.
        db = hosts.getWritableDatabase();

        dashboardDefecto = false;
        // Active rows are split by their tipo column into these lists. The wifi and inter lists
        // come in name and id pairs that share the same index.
        ArrayList<String> infoDas = new ArrayList<String>();
        ArrayList<String> generalDas = new ArrayList<String>();
        ArrayList<String> wifiDas = new ArrayList<String>();
        ArrayList<String> wifiIdDas = new ArrayList<String>();
        ArrayList<String> interDas = new ArrayList<String>();
        ArrayList<String> interIdDas = new ArrayList<String>();
        if (db != null) {
            //Tabla con la configuración del dashboard
            db.execSQL("CREATE TABLE  IF NOT EXISTS dashboard ( idregistro INTEGER, tipo TEXT, nombre TEXT, activo INTEGER DEFAULT 0, idmk TEXT)");
            // Only active rows of the current registration are returned. The column indexes 1, 2
            // and 4 read below are tipo, nombre and idmk, following the column order of the CREATE
            // TABLE statement. Rows of any other tipo are skipped.
            Cursor das = db.rawQuery(" SELECT * FROM dashboard where activo=1 and idregistro=" + Parametros.getIdRegistro(), null);
            if (das.moveToFirst()) {
                do {
                    dashboardDefecto = false;
                    if (das.getString(1).trim().equals("info")) {
                        infoDas.add(das.getString(2).trim());
                    }else if (das.getString(1).trim().equals("general")) {
                        generalDas.add(das.getString(2).trim());
                    }else if (das.getString(1).trim().equals("wifi")) {
                        wifiDas.add(das.getString(2).trim());
                        wifiIdDas.add(das.getString(4).trim());
                    }else if (das.getString(1).trim().equals("inter")) {
                        interDas.add(das.getString(2).trim());
                        interIdDas.add(das.getString(4).trim());
                    }
                } while (das.moveToNext());
            }else{
                // Any registration with no active row takes this branch, including one whose rows
                // are all inactive, and cargarDashboardDefecto then inserts the default rows.
                dashboardDefecto=true;
            }
            das.close();
            db.close();
        }
        // Clearing the cache means the temperature shown by cargarDashboard comes from this
        // screen's own health request.
        temperatureTmp="";
        if (dashboardDefecto) {
            cargarDashboardDefecto();
        }else{
            cargarDashboard(infoDas, generalDas, wifiDas, wifiIdDas, interDas, interIdDas);
        }
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mLvDrawerMenu = (ListView) findViewById(R.id.lv_drawer_menu);

        List<DrawerMenuItem> menuItems = generateDrawerMenuItems();
        mDrawerMenuAdapter = new DrawerMenuAdapter(getApplicationContext(), menuItems);
        mLvDrawerMenu.setAdapter(mDrawerMenuAdapter);

        mLvDrawerMenu.setOnItemClickListener(this);

        // The callbacks are empty. The toggle only links the drawer to the toolbar's navigation
        // icon, and onPostCreate and onConfigurationChanged keep that icon in step.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View view) {
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // medidorPub cycles 0, 1, 2, 0 across creations of this screen. The interstitial is tried
        // only when it is 0, so at most once in three visits, and only if an ad is already loaded.
        // setPublicidad(true) records that it was shown.
        if (Parametros.medidorPub==0) {
            if (Appodeal.isLoaded(1)) {
                Appodeal.show(this, 1);
                Parametros.setPublicidad(true);
            }
        }
        if (Parametros.medidorPub==2) {
            Parametros.medidorPub = 0;
        }else{
            Parametros.medidorPub++;
        }

        bundle = getIntent().getExtras();

        Appodeal.show(this, 64);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_opciones_md, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dashboard action opens Dashboard with CLEAR_TOP. Every other item is left to the
        // superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_dashboard) {
            Intent i = new Intent(this, Dashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pairs each label with the icon at the same index, giving one drawer item per label in menu
     * order.
     */
    private List<DrawerMenuItem> generateDrawerMenuItems() {
        List<DrawerMenuItem> result = new ArrayList<DrawerMenuItem>();

        for (int i = 0; i < menu_text.length; i++) {
            DrawerMenuItem item = new DrawerMenuItem();
            item.setText(menu_text[i]);
            item.setIcon(menu_icon[i]);
            result.add(item);
        }

        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Most positions share the Modulo screen and are told apart only by the label and position
        // stored in Parametros before the activity starts.
        switch (position){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 19:
            case 20:
            case 26:
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                Intent i = new Intent(this, Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            // Position 17 only shows a short coming-soon toast.
            case 17:
                Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                break;
            // Health, resources, graphing, ping and ping speed each have their own activity. They
            // still store the label and position in Parametros, the same as the Modulo cases.
            case 21:
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                Intent i2 = new Intent(this, Health.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i2);
                break;
            case 22:
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                Intent i3 = new Intent(this, Resources.class);
                i3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i3);
                break;
            case 23:
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                Intent i4 = new Intent(this, Graphing.class);
                i4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i4);
                break;
            case 24:
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                Intent i5 = new Intent(this, Ping.class);
                i5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i5);
                break;
            case 25:
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                Intent i6 = new Intent(this, PingSpeed.class);
                i6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i6);
                break;
            case 27:
                // After confirmation, the CPU stream is cancelled first. The message and command
                // fields are set before Conectar is created, because its onPreExecute and
                // doInBackground read them when the task runs.
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_warning_amber_36dp)
                        .setTitle(getResources().getString(R.string.reboot))
                        .setMessage(getResources().getString(R.string.reboot_msj))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                pararCPU();
                                msjEjecuta=getResources().getString(R.string.reboot);
                                comandoEjecuta="/system/reboot";
                                ini=new Conectar();
                                ini.execute("");
                            }
                        }).show();
                break;
            case 28:
                // Same flow as reboot, with the shutdown command and message.
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_warning_amber_36dp)
                        .setTitle(getResources().getString(R.string.shutdown))
                        .setMessage(getResources().getString(R.string.shutdown_msj))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                pararCPU();
                                msjEjecuta = getResources().getString(R.string.shutdown);
                                comandoEjecuta="/system/shutdown";
                                ini = new Conectar();
                                ini.execute("");
                            }
                        }).show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed()
    {
        // An open drawer is closed first; otherwise the default back behavior runs.
        if (mDrawerLayout.isDrawerOpen(mLvDrawerMenu)) {
            mDrawerLayout.closeDrawer(mLvDrawerMenu);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the drawer open only closes the drawer. Otherwise the user must confirm
        // leaving. On OK the connection is closed and MikroWinboxMD opens, even when the close
        // fails and shows a toast. Returning true consumes the key in both cases.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(mLvDrawerMenu)) {
                mDrawerLayout.closeDrawer(mLvDrawerMenu);
            }else{
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_warning_amber_36dp)
                        .setTitle(getResources().getString(R.string.exit))
                        .setMessage(getResources().getString(R.string.close_connection))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                try {
                                    con.close();
                                } catch (MikrotikApiException e1) {
                                    Toast.makeText(MenuOpcionesMD.this, e1.getMessage(), Toast.LENGTH_SHORT).show();
                                    e1.printStackTrace();
                                }
                                Intent i = new Intent(MenuOpcionesMD.this, MikroWinboxMD.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        }).show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle icon with the drawer's restored open or closed state once the activity
        // is created.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Parses the percentage and sets the gauge, red above 50. For example "73" turns the stroke
     * red and shows 73. A later "30" finds it red and sets dark blue again, while a value at or
     * below 50 that is already dark blue is left unchanged.
     */
    public void actuCPU(String porce)
    {
        // Integer.valueOf needs a numeric string. The listeners pass "0" when cpu-used is missing.
        if (Integer.valueOf(porce)<=50) {
            if (arcProgress.getFinishedStrokeColor()==getResources().getInteger(R.color.rojo)) {
                arcProgress.setFinishedStrokeColor(getResources().getInteger(R.color.dark_blue));
            }
        }else if (Integer.valueOf(porce)>50) {
            arcProgress.setFinishedStrokeColor(getResources().getInteger(R.color.rojo));
        }
        arcProgress.setProgress(Integer.valueOf(porce));
    }

    /**
     * Called on the UI thread with text that is already formatted. It writes into the views
     * assigned by cargarDashboardDefecto.
     */
    public void actuTemperatura(String temperatura,String voltaje)
    {
        txtTemperature.setText(temperatura);
        txtVoltage.setText(voltaje);
    }

    /**
     * Runs the identity print synchronously on the shared connection and stores the name in
     * Parametros. With several rows the last one wins. Errors are only printed.
     */
    public void verifica()
    {
        try
        {
            List<Map<String, String>> rs = con.execute("/system/identity/print");
            for(Map<String, String> map : rs){
                Parametros.setNombre(map.get("name").toString());
            }
        }catch (MikrotikApiException e){
            e.printStackTrace();
        }
    }

    /**
     * Rounds half up to the given number of decimals through a long. For example round(3.14159, 2)
     * gives factor 100, then 314.159 rounds to 314, which returns 3.14.
     */
    public static double round(double val, int places){
        long factor=(long)Math.pow(10, places);
        long tmp=Math.round(val * factor);
        return (double)tmp / factor;
    }

    //CLASE
    private class Conectar extends AsyncTask<String, Void, Integer>
    {
        /**
         * Conectar runs comandoEjecuta once off the UI thread. msjError carries the exception
         * message from doInBackground to onPostExecute.
         */
        String msjError="";
        @Override
        protected void onPreExecute()
        {
            dialog.setMessage(msjEjecuta);
            dialog.show();
        }

        protected Integer doInBackground(String... arg)
        {
            // The result is 1 when the command returns normally and 0 when it throws.
            // onPostExecute branches on it.
            Integer i;
            try
            {
                con.execute(comandoEjecuta);
                i=1;
            }
            catch (MikrotikApiException e)
            {
                msjError=e.getMessage();
                e.printStackTrace();
                i=0;
            }
            return i;
        }


        @Override
        protected void onPostExecute(Integer result)
        {
            // The dialog is dismissed first in both outcomes. A failure only shows the error, and
            // the user stays on this screen.
            dialog.dismiss();
            if (result==0)
            {
                Toast.makeText(MenuOpcionesMD.this, msjError, Toast.LENGTH_LONG).show();
            }
            else
            {
                // After a successful reboot or shutdown, the connection is closed only while it
                // still reports connected. The screen then returns to MikroWinboxMD whether or not
                // the close succeeded.
                if (con.isConnected()) {
                    try {
                        con.close();
                    } catch (MikrotikApiException e1) {
                        Toast.makeText(MenuOpcionesMD.this, e1.getMessage(), Toast.LENGTH_SHORT).show();
                        e1.printStackTrace();
                    }
                }
                Intent i = new Intent(MenuOpcionesMD.this, MikroWinboxMD.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }

        protected void onProgressUpdate(String... s)
        {

        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Passes the resume event to Appodeal for this activity.
        Appodeal.onResume(this, 4);
    }

    public void pararCPU()
    {
        try {
            // Cancels only the stream whose tag is in the field tag, which is the CPU monitor. The
            // traffic and wireless streams stay listed in Parametros. A cancel error is printed
            // and otherwise ignored.
            con.cancel(tag);
        } catch (MikrotikApiException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the info and general panels with every field shown, then starts the CPU and health
     * streams and writes the nine default rows. Last, it starts cargarDasDefecto to find the
     * wireless and interface entries.
     */
    private void cargarDashboardDefecto() {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);

        //INFO//
        //cargando informacion
        View vistaInfo = View.inflate(this, R.layout.monitorinfo, null);
        LinearLayout lInfo = new LinearLayout(contexto);
        // Each panel is wrapped in a full-width vertical LinearLayout with a fixed id, then added
        // to the das container.
        lInfo.setId(100);
        lInfo.setOrientation(LinearLayout.VERTICAL);
        lInfo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lInfo.setGravity(Gravity.CENTER);
        TextView txtIdentity = (TextView) vistaInfo.findViewById(R.id.txtIdentity);
        txtIdentity.setText(Parametros.getNombre());
        TextView txtConexion = (TextView) vistaInfo.findViewById(R.id.txtConexion);
        // Shows login@ip and adds the port only when it is neither 8728 nor 8729. Port 2000 gives
        // the suffix ":2000", and port 8728 gives none.
        txtConexion.setText(Parametros.getLogin() + "@" + Parametros.getIp() + (Parametros.getPuerto() != 8728 && Parametros.getPuerto() != 8729 ? ":" + Parametros.getPuerto() : ""));
        TextView txtUptime = (TextView) vistaInfo.findViewById(R.id.uptime);
        txtUptime.setText(getResources().getString(R.string.uptime) + " " + Parametros.getUpTime());
        TextView txtModeloVersion = (TextView) vistaInfo.findViewById(R.id.txtModeloVersion);
        txtModeloVersion.setText(Parametros.getBoardName() + "  v" + Parametros.getVersion());
        ImageView imgSSL = (ImageView) vistaInfo.findViewById(R.id.imgSSL);
        // A lock icon marks an SSL connection. setImageResource(0) clears the image otherwise.
        if (Parametros.isSsl()) {
            imgSSL.setImageResource(R.drawable.ic_lock_outline_black_48dp);
        } else {
            imgSSL.setImageResource(0);
        }
        lInfo.addView(vistaInfo);
        viewGroup.addView(lInfo);
        //FIN INFO//

        //GENERAL//
        View vistaGene = View.inflate(this, R.layout.monitorgeneral, null);
        LinearLayout lGene = new LinearLayout(contexto);
        lGene.setId(200);
        lGene.setOrientation(LinearLayout.VERTICAL);
        lGene.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lGene.setGravity(Gravity.CENTER);

        TextView txtMontoFreeMemory = (TextView) vistaGene.findViewById(R.id.txtMontoFreeMemory);
        // Bytes are divided by 1048576, which is 1024 times 1024, to give MB. For example 52428800
        // gives 50.0, shown as "50.0 MB".
        txtMontoFreeMemory.setText(round(Double.valueOf(Parametros.getFreeMemory()) / Double.valueOf(1048576), 2) + " MB");
        TextView txtMontoFreeHDD = (TextView) vistaGene.findViewById(R.id.txtMontoFreeHDD);
        txtMontoFreeHDD.setText(round(Double.valueOf(Parametros.getFreeHDD()) / Double.valueOf(1048576), 2) + " MB");
        txtTemperature = (TextView) vistaGene.findViewById(R.id.txtTemperature);
        // Placeholders stay until the first health reply reaches actuTemperatura.
        txtTemperature.setText("--");
        txtVoltage = (TextView) vistaGene.findViewById(R.id.txtVoltage);
        txtVoltage.setText("--");
        arcProgress = (ArcProgress) vistaGene.findViewById(R.id.arc_progress);
        lGene.addView(vistaGene);
        viewGroup.addView(lGene);

        try {
            // The resource monitor keeps sending replies. Each receive stores cpu-used and posts
            // the gauge update to the UI thread. The returned tag goes both to the field used by
            // pararCPU and to the shared list in Parametros.
            tag = con.execute("/system/resource/monitor", new ResultListener() {
                @Override
                public void receive(Map<String, String> result) {
                    // A reply without cpu-used becomes "0", so the Integer.valueOf calls in
                    // actuCPU get a number.
                    cpuResul = result.get("cpu-used") == null ? "0" : result.get("cpu-used").toString();
                    MenuOpcionesMD.this.runOnUiThread(new Runnable() {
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
            //guardar en una lista para luego cancelar todo
            List<String> tagLista = Parametros.getTag();
            if (tagLista == null) {
                tagLista = new ArrayList<String>();
                tagLista.add(tag);
            } else {
                tagLista.add(tag);
            }
            Parametros.setTag(tagLista);
        } catch (MikrotikApiException e) {
            System.err.println("***");
            e.printStackTrace();
        }

        try {
            con.execute("/system/health/print", new ResultListener() {
                @Override
                public void receive(Map<String, String> r) {
                    // A missing value shows "--"; otherwise the trimmed value gets a unit, so
                    // "24.1" becomes "24.1 V".
                    String voltaje = r.get("voltage") == null ? "--" : r.get("voltage").toString().trim() + " V";
                    // temperatura is a field and voltaje a local, both read by the UI Runnable; a
                    // missing value shows "--".
                    temperatura = r.get("temperature") == null ? "--" : r.get("temperature").toString().trim() + " ºC";
                    MenuOpcionesMD.this.runOnUiThread(new Runnable() {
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
        } catch (MikrotikApiException e) {
            System.err.println("***");
            e.printStackTrace();
        }
        //Crea la base de datos si se pregunta y no existe.
        hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
        // The nine rows mark every info and general field as active for this registration. The
        // next onCreate then finds active rows and takes the cargarDashboard path.
        db = hosts.getWritableDatabase();
        if (db != null) {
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
        // Wireless and interface discovery needs API requests and database writes, so it runs in
        // this background task, while the panels above are already on screen.
        new cargarDasDefecto().execute("");
    }


    /**
     * Finds the wireless and interface entries for the default dashboard, stores them as dashboard
     * rows, then builds their monitors. A loading row stays visible for the whole run.
     */
    private class cargarDasDefecto extends AsyncTask<String, String, String> {

        /**
         * Filled in doInBackground and handed as a whole to the monitor builders on the UI thread.
         * Index i of a name list matches index i of its id list.
         */
        ArrayList<String> iW = new ArrayList<String>();
        ArrayList<String> iWid = new ArrayList<String>();
        ArrayList<String> iInter = new ArrayList<String>();
        ArrayList<String> iInterId = new ArrayList<String>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The lists are cleared before the run, and a loading row with id 888 is added to das
            // for onPostExecute to hide.
            iW.clear();
            iWid.clear();
            iInter.clear();
            iInterId.clear();
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);

            View vistaCargando = View.inflate(MenuOpcionesMD.this, R.layout.cargando, null);
            LinearLayout lInfo = new LinearLayout(contexto);
            lInfo.setId(888);
            lInfo.setOrientation(LinearLayout.VERTICAL);
            lInfo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            lInfo.setGravity(Gravity.CENTER);
            lInfo.addView(vistaCargando);
            viewGroup.addView(lInfo);
        }

        @Override
        protected String doInBackground(String... params) {
            hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
            // onCreate and cargarDashboardDefecto both closed the database, so it is opened again
            // here for the inserts below.
            db = hosts.getWritableDatabase();
            //leyendo el wifi que se puede activar
            try {
                // "return .id,name" limits each reply row to those two properties. A failed
                // request leaves the lists empty, and no rows are inserted.
                List<Map<String, String>> rs = MenuOpcionesMD.this.con.execute("/interface/wireless/print return .id,name");
                if (rs!=null){
                    for (Map<String, String> r : rs){
                        iW.add(r.get("name"));
                        iWid.add(r.get(".id"));
                    }
                }
            } catch (MikrotikApiException e) {
                e.printStackTrace();
            }
            if (iW.size() > 0) {
                if (db != null) {
                    for (int i = 0; i < iW.size(); i++) {
                        // Only the first wireless entry is stored active, so with three entries
                        // the rows get activo 1, 0 and 0. The name and id are bound as parameters.
                        db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'wifi', ?, " + (i==0?1:0) + ", ?)",
                                new Object[]{iW.get(i).toString(), iWid.get(i).toString()});
                    }
                }
            }
            //leyendo las interfaces
            try {
                List<Map<String, String>> rs2 = MenuOpcionesMD.this.con.execute("/interface/print return .id,name");
                if (rs2!=null) {
                    for (Map<String, String> r2 : rs2) {
                        iInter.add(r2.get("name"));
                        iInterId.add(r2.get(".id"));
                    }
                }
            } catch (MikrotikApiException e) {
                e.printStackTrace();
            }

            if (iInter.size() > 0) {
                if (db != null) {
                    for (int i = 0; i < iInter.size(); i++) {
                        // Interfaces follow the same rule: only the first stored row is active.
                        db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(" + Parametros.getIdRegistro() + ", 'inter', ?, " + (i==0?1:0) + ", ?)",
                                new Object[]{iInter.get(i).toString(), iInterId.get(i).toString()});
                    }
                }
            }
            // The database is closed before the UI work is posted, and the lists stay in memory
            // for the builders.
            db.close();
            // The builders create views, so they run on the UI thread. With dashboardDefecto true,
            // incluirMonitoresInter builds only the first interface, while incluirMonitoresWifi
            // builds a card for every wireless entry found.
            contexto.runOnUiThread(new Runnable() {
                public void run() {
                    incluirMonitoresWifi(iW, iWid);
                    incluirMonitoresInter(iInter, iInterId);
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(String args) {
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
            // Hides, rather than removes, the loading row that onPreExecute added under id 888.
            LinearLayout ll=(LinearLayout)viewGroup.findViewById(888);
            ll.setVisibility(View.GONE);
        }

    }


    /**
     * Builds only the panels whose rows are active. A section with no rows is skipped entirely,
     * and a section with some rows hides the views of fields that are not selected.
     */
    private void cargarDashboard(ArrayList<String> infoDas, ArrayList<String> generalDas, ArrayList<String> wifiDas, ArrayList<String> wifiIdDas, ArrayList<String> interDas, ArrayList<String> interIdDas) {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        //INFO//
        if (infoDas.size() > 0) {
            // Each flag is set when its name appears among the active info rows. Unknown names are
            // ignored.
            Boolean identity = false;
            Boolean host = false;
            Boolean uptime = false;
            Boolean boardname = false;
            for (int i = 0; i < infoDas.size(); i++) {
                if (infoDas.get(i).toString().equals("identity")) {
                    identity = true;
                } else if (infoDas.get(i).toString().equals("host")) {
                    host = true;
                } else if (infoDas.get(i).toString().equals("uptime")) {
                    uptime = true;
                }else if (infoDas.get(i).toString().equals("boardname")) {
                    boardname = true;
                }
            }
            //cargando informacion
            View vistaInfo = View.inflate(this, R.layout.monitorinfo, null);
            LinearLayout lInfo = new LinearLayout(contexto);
            lInfo.setId(100);
            lInfo.setOrientation(LinearLayout.VERTICAL);
            lInfo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            lInfo.setGravity(Gravity.CENTER);
            TextView txtIdentity = (TextView) vistaInfo.findViewById(R.id.txtIdentity);
            if (!identity) {
                txtIdentity.setVisibility(View.GONE);
            }else{
                txtIdentity.setText(Parametros.getNombre());
            }
            TextView txtConexion = (TextView) vistaInfo.findViewById(R.id.txtConexion);
            ImageView imgSSL = (ImageView) vistaInfo.findViewById(R.id.imgSSL);
            // The host flag controls both the connection text and the SSL icon.
            if (!host) {
                txtConexion.setVisibility(View.GONE);
                imgSSL.setVisibility(View.GONE);
            }else{
                if (Parametros.isSsl()) {
                    imgSSL.setImageResource(R.drawable.ic_lock_outline_black_48dp);
                } else {
                    imgSSL.setImageResource(0);
                }
                txtConexion.setText(Parametros.getLogin() + "@" + Parametros.getIp() + (Parametros.getPuerto() != 8728 && Parametros.getPuerto() != 8729 ? ":" + Parametros.getPuerto() : ""));

            }
            TextView txtUptime = (TextView) vistaInfo.findViewById(R.id.uptime);
            if (!uptime) {
                txtUptime.setVisibility(View.GONE);
            }else{
                txtUptime.setText(getResources().getString(R.string.uptime) + " " + Parametros.getUpTime());
            }
            TextView txtModeloVersion = (TextView) vistaInfo.findViewById(R.id.txtModeloVersion);
            if (!boardname) {
                txtModeloVersion.setVisibility(View.GONE);
            }else{
                txtModeloVersion.setText(Parametros.getBoardName() + "  v" + Parametros.getVersion());
            }
            lInfo.addView(vistaInfo);
            viewGroup.addView(lInfo);
        }
        //FIN INFO//

        if (generalDas.size() > 0) {
            // Flags for the general panel, set the same way from the active general rows. The flag
            // for the hdd row is named hhd.
            Boolean cpu = false;
            Boolean memory = false;
            Boolean voltage = false;
            Boolean hhd = false;
            Boolean temperature = false;
            for (int i = 0; i < generalDas.size(); i++) {
                if (generalDas.get(i).toString().equals("cpu")) {
                    cpu = true;
                } else if (generalDas.get(i).toString().equals("memory")) {
                    memory = true;
                } else if (generalDas.get(i).toString().equals("voltage")) {
                    voltage = true;
                }else if (generalDas.get(i).toString().equals("hdd")) {
                    hhd = true;
                }else if (generalDas.get(i).toString().equals("temperature")) {
                    temperature = true;
                }
            }
            //GENERAL//
            View vistaGene = View.inflate(this, R.layout.monitorgeneral, null);
            LinearLayout lGene = new LinearLayout(contexto);
            lGene.setId(200);
            lGene.setOrientation(LinearLayout.VERTICAL);
            lGene.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            lGene.setGravity(Gravity.CENTER);
            // The gauge is assigned in every case and only hidden when cpu is off. The CPU stream
            // further down starts only when cpu is on.
            arcProgress = (ArcProgress) vistaGene.findViewById(R.id.arc_progress);
            if (!cpu) {
                arcProgress.setVisibility(View.GONE);
            }
            if (!memory) {
                // A field that is not selected hides its whole card. A selected one is filled once
                // with the stored value, converted to MB as in the default panel.
                CardView lmemory = (CardView) vistaGene.findViewById(R.id.lMemory);
                lmemory.setVisibility(View.GONE);
            }else{
                TextView txtMontoFreeMemory = (TextView) vistaGene.findViewById(R.id.txtMontoFreeMemory);
                txtMontoFreeMemory.setText(round(Double.valueOf(Parametros.getFreeMemory()) / Double.valueOf(1048576), 2) + " MB");
            }
            if (!hhd) {
                CardView lHhd = (CardView) vistaGene.findViewById(R.id.lHhd);
                lHhd.setVisibility(View.GONE);
            }else{
                TextView txtMontoFreeHDD = (TextView) vistaGene.findViewById(R.id.txtMontoFreeHDD);
                txtMontoFreeHDD.setText(round(Double.valueOf(Parametros.getFreeHDD()) / Double.valueOf(1048576), 2) + " MB");
            }
            if (!voltage) {
                CardView lVoltage = (CardView) vistaGene.findViewById(R.id.lVoltage);
                lVoltage.setVisibility(View.GONE);
            }else{
                // onCreate already runs on the UI thread, so runOnUiThread runs this Runnable at
                // once. The health print therefore completes, and fills temperatureTmp, before the
                // temperature block below checks it.
                txtVoltage = (TextView) vistaGene.findViewById(R.id.txtVoltage);
                MenuOpcionesMD.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            List<Map<String, String>> rs2 = con.execute("/system/health/print");
                            for (Map<String, String> r2 : rs2) {
                                // Each reply row overwrites the voltage text and the cached
                                // temperature, so the last row wins.
                                txtVoltage.setText(r2.get("voltage") == null ? "--" : r2.get("voltage").trim() + " V");
                                temperatureTmp = r2.get("temperature") == null ? "--" : r2.get("temperature").toString().trim() + " ºC";
                            }
                        } catch (MikrotikApiException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
            if (!temperature) {
                CardView lTemperature = (CardView) vistaGene.findViewById(R.id.lTemperature);
                lTemperature.setVisibility(View.GONE);
            }else{
                txtTemperature = (TextView) vistaGene.findViewById(R.id.txtTemperature);
                // A non-empty cache means the voltage block already read the temperature, so it is
                // shown directly. Otherwise a health print of its own runs, also at once on the UI
                // thread.
                if (!temperatureTmp.equals("")){
                    txtTemperature.setText(temperatureTmp);
                }else{
                    MenuOpcionesMD.this.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                List<Map<String, String>> rs2 = con.execute("/system/health/print");
                                for(Map<String, String> r2 : rs2){
                                    temperatureTmp = r2.get("temperature") == null ? "--" : r2.get("temperature").toString().trim() + " ºC";
                                    txtTemperature.setText(temperatureTmp);
                                }
                            } catch (MikrotikApiException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
            lGene.addView(vistaGene);
            viewGroup.addView(lGene);
            // The stream starts only after the general panel is in the layout, so the first
            // actuCPU call finds the gauge in place.
            if (cpu) {
                try {
                    tag = con.execute("/system/resource/monitor", new ResultListener() {
                        @Override
                        public void receive(Map<String, String> result) {
                            cpuResul = result.get("cpu-used") == null ? "0" : result.get("cpu-used").toString();
                            MenuOpcionesMD.this.runOnUiThread(new Runnable() {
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
                    //guardar en una lista para luego cancelar todo
                    List<String> tagLista = Parametros.getTag();
                    if (tagLista == null) {
                        tagLista = new ArrayList<String>();
                        tagLista.add(tag);
                    } else {
                        tagLista.add(tag);
                    }
                    Parametros.setTag(tagLista);

                } catch (MikrotikApiException e) {
                    System.err.println("***");
                    e.printStackTrace();
                }
            }

        }

        // The active wireless rows replace the temporary field lists, and the Runnable reads those
        // fields when it runs. From onCreate on the UI thread it runs at once.
        if (wifiDas.size() > 0) {
            iWTmp.clear();
            iWidTmp.clear();
            iWTmp = wifiDas;
            iWidTmp = wifiIdDas;
            contexto.runOnUiThread(new Runnable() {
                public void run() {
                    incluirMonitoresWifi(iWTmp, iWidTmp);
                }
            });
        }

        // The interface rows are handled in the same way. Because dashboardDefecto is false on
        // this path, every active interface gets a monitor.
        if (interDas.size() > 0) {
            iInterTmp.clear();
            iInterIdTmp.clear();
            iInterTmp = interDas;
            iInterIdTmp = interIdDas;
            contexto.runOnUiThread(new Runnable() {
                public void run() {
                    incluirMonitoresInter(iInterTmp, iInterIdTmp);
                }
            });
        }
    }

    /**
     * For each interface it builds a row with a traffic chart, then starts a monitor-traffic
     * stream whose listener updates that row and chart.
     */
    public void incluirMonitoresInter(ArrayList<String> iInter, ArrayList<String> iInterId) {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        int tamaño = iInter.size();
        //en el dashboard por defecto solo se monitorea la primera interfaz
        if (dashboardDefecto && tamaño > 0) {
            tamaño = 1;
        }
        for (int i = 0; i < tamaño; i++) {
            LinearLayout l = new LinearLayout(contexto);
            // Row ids start at 600, so the third interface gets id 602.
            l.setId(i + 600);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            l.setGravity(Gravity.CENTER);
            View vista = View.inflate(this, R.layout.monitorinterface, null);
            TextView name = (TextView) vista.findViewById(R.id.txtNameinter);
            name.setText(iInter.get(i).toString());

            //grafica del trafico
            LineChart mChart = (LineChart) vista.findViewById(R.id.chart);
            // The chart starts with an empty LineData. addEntry creates the Tx and Rx data sets on
            // the first sample.
            mChart.setDescription("");
            mChart.setTouchEnabled(true);
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setDrawGridBackground(false);
            mChart.setPinchZoom(true);
            mChart.setBackgroundColor(Color.WHITE);
            LineData data = new LineData();
            data.setValueTextColor(Color.BLACK);
            mChart.setData(data);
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
            // The left axis starts at 0 and carries both lines, and the right axis is hidden.
            leftAxis.setAxisMinValue(0f);
            leftAxis.setStartAtZero(false);
            leftAxis.setDrawGridLines(true);
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);

            l.addView(vista);
            // tarjeta and grafica must be assigned before the execute call below, because the listener
            // reads them only at construction.
            tarjeta = l;
            viewGroup.addView(l);
            grafica = mChart;
            // monitor-traffic sends one reply per interval for the named interface. The name is
            // quoted so a name with spaces stays a single argument. The tag is kept only in the
            // Parametros list.
            try {
                // Each listener copies grafica and tarjeta into its own fields when it is created. It
                // therefore keeps the chart and row built in this iteration, even after the next
                // iteration reassigns those fields for another interface.
                String tag = con.execute("/interface/monitor-traffic interface=\"" + iInter.get(i).toString() + "\"", new ResultListener() {
                    //vista y grafica de esta interfaz
                    LineChart g = grafica;
                    LinearLayout l2 = tarjeta;

                    @Override
                    public void receive(Map<String, String> result) {
                        // Both rates are parsed with Double.valueOf and, when positive, divided by
                        // 1024 to get kbps. For example 2048000 bits per second becomes 2000.0.
                        Double tx = Double.valueOf(result.get("tx-bits-per-second").toString());
                        Double rx = Double.valueOf(result.get("rx-bits-per-second").toString());
                        if (tx > 0.0) {
                            tx = tx / 1024.0;
                        }
                        if (rx > 0.0) {
                            rx = rx / 1024.0;
                        }
                        final Double txN = tx;
                        final Double rxN = rx;
                        // Missing packet rates show as "0".
                        final String txPac = result.get("tx-packets-per-second") == null ? "0" : result.get("tx-packets-per-second").toString();
                        final String rxPac = result.get("rx-packets-per-second") == null ? "0" : result.get("rx-packets-per-second").toString();
                        contexto.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextView txtTx = (TextView) l2.findViewById(R.id.txtTx);
                                // The text is cut one character after the decimal point, keeping a
                                // single decimal. For example 1536.75 is shown as "1536.7 kbps".
                                txtTx.setText(txN.toString().substring(0, txN.toString().indexOf(".") + 2) + " kbps");
                                TextView txtRx = (TextView) l2.findViewById(R.id.txtRx);
                                txtRx.setText(rxN.toString().substring(0, rxN.toString().indexOf(".") + 2) + " kbps");
                                TextView txtTxPac = (TextView) l2.findViewById(R.id.txtTxPac);
                                txtTxPac.setText(txPac.toString() + " p/s");
                                TextView txtRxPac = (TextView) l2.findViewById(R.id.txtRxPac);
                                txtRxPac.setText(rxPac.toString() + " p/s");
                                // Plots the sample on the chart this listener captured, not on
                                // whatever the grafica field holds now.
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
                //guardar en una lista para luego cancelar todo
                List<String> tagLista = Parametros.getTag();
                if (tagLista == null) {
                    tagLista = new ArrayList<String>();
                    tagLista.add(tag);
                } else {
                    tagLista.add(tag);
                }
                Parametros.setTag(tagLista);
            } catch (MikrotikApiException e) {
                System.err.println("***");
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a card per wireless entry and starts a wireless monitor for each, addressed by its
     * .id. Unlike the interface builder, it applies no one-entry limit in the default dashboard.
     */
    public void incluirMonitoresWifi(ArrayList<String> iW, ArrayList<String> iWid) {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        for (int i = 0; i < iW.size(); i++) {
            LinearLayout l = new LinearLayout(contexto);
            // Card ids start at 100, so the second entry gets id 101.
            l.setId(i + 100);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            l.setGravity(Gravity.CENTER);
            View vista = View.inflate(this, R.layout.monitorw, null);
            TextView name = (TextView) vista.findViewById(R.id.txtNameinter);
            name.setText(iW.get(i).toString());
            l.addView(vista);
            // As in the interface builder, the listener below copies tarjeta at construction, so
            // each card keeps its own stream.
            tarjeta = l;
            viewGroup.addView(l);
            try {
                String tag = con.execute("/interface/wireless/monitor .id=" + iWid.get(i).toString(), new ResultListener() {
                    //vista de esta interfaz
                    LinearLayout l2 = tarjeta;

                    @Override
                    public void receive(Map<String, String> result) {
                        // Missing text fields show "-". Missing numeric fields become "0", so the
                        // Integer.valueOf calls used for bar sizing still receive a number.
                        final String status = result.get("status") == null ? "-" : result.get("status").toString();
                        final String ssid = result.get("ssid") == null ? "-" : result.get("ssid").toString();
                        final String band = result.get("band") == null ? "-" : result.get("band").toString();
                        final String frequency = result.get("frequency") == null ? "-" : result.get("frequency").toString();
                        final String noiseFloor = result.get("noise-floor") == null ? "-" : result.get("noise-floor").toString();
                        final String signalToNoise = result.get("signal-to-noise") == null ? "-" : result.get("signal-to-noise").toString();
                        final String txSig = result.get("tx-signal-strength") == null ? "0" : result.get("tx-signal-strength").toString();
                        final String rxSig = result.get("signal-strength") == null ? "0" : result.get("signal-strength").toString();
                        final String txRate = result.get("tx-rate") == null ? "0" : result.get("tx-rate").toString();
                        final String rxRate = result.get("rx-rate") == null ? "0" : result.get("rx-rate").toString();
                        final String txCCQ = result.get("tx-ccq") == null ? "0" : result.get("tx-ccq").toString();
                        final String rxCCQ = result.get("rx-ccq") == null ? "0" : result.get("rx-ccq").toString();
                        contexto.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextView txtStatus = (TextView) l2.findViewById(R.id.txtStatus);
                                txtStatus.setText(status);
                                TextView txtSSID = (TextView) l2.findViewById(R.id.txtSSID);
                                txtSSID.setText(ssid);
                                TextView txtBand = (TextView) l2.findViewById(R.id.txtBand);
                                txtBand.setText(band);
                                TextView txtFrequency = (TextView) l2.findViewById(R.id.txtFrequency);
                                txtFrequency.setText(frequency + "MHz");
                                TextView txtNoiseFloor = (TextView) l2.findViewById(R.id.txtNoiseFloor);
                                txtNoiseFloor.setText(noiseFloor + "dBm");
                                TextView txtSigToNoise = (TextView) l2.findViewById(R.id.txtSigToNoise);
                                txtSigToNoise.setText(signalToNoise + "dB");

                                //barra de nivel de señal Tx
                                TextView txtTx = (TextView) l2.findViewById(R.id.txtTx);
                                txtTx.setText(txSig);
                                LinearLayout lTxVisual = (LinearLayout) l2.findViewById(R.id.lvisualTX);
                                LinearLayout.LayoutParams pTx = (LinearLayout.LayoutParams) lTxVisual.getLayoutParams();
                                // The bar width comes from determinarNivelSeñal_dp with a 50 dp
                                // base, converted to pixels, while the height keeps the layout's
                                // value. For example -62 dBm gives 125 dp, which is 250 px at
                                // density 2.0.
                                int dpFromSignalTx = determinarNivelSeñal_dp(Integer.valueOf(txSig), 50);
                                float widthTx = pxFromDp(contexto, dpFromSignalTx);
                                int heightTx = pTx.height;
                                LinearLayout.LayoutParams parmsTx = new LinearLayout.LayoutParams((int) widthTx, heightTx);
                                lTxVisual.setLayoutParams(parmsTx);
                                lTxVisual.requestLayout();

                                //barra de nivel de señal Rx
                                TextView txtRx = (TextView) l2.findViewById(R.id.txtRx);
                                txtRx.setText(rxSig);
                                LinearLayout lRxVisual = (LinearLayout) l2.findViewById(R.id.lvisualRX);
                                LinearLayout.LayoutParams pRx = (LinearLayout.LayoutParams) lRxVisual.getLayoutParams();
                                int dpFromSignalRx = determinarNivelSeñal_dp(Integer.valueOf(rxSig), 50);
                                float widthRx = pxFromDp(contexto, dpFromSignalRx);
                                int heightRx = pRx.height;
                                LinearLayout.LayoutParams parmsRx = new LinearLayout.LayoutParams((int) widthRx, heightRx);
                                lRxVisual.setLayoutParams(parmsRx);
                                lRxVisual.requestLayout();

                                TextView txtTxRate = (TextView) l2.findViewById(R.id.txtTxRate);
                                txtTxRate.setText(txRate);
                                TextView txtRxRate = (TextView) l2.findViewById(R.id.txtRxRate);
                                txtRxRate.setText(rxRate);
                                TextView txtTxCCQ = (TextView) l2.findViewById(R.id.txtTxCCQ);
                                // CCQ values are shown as percentages, and a missing value shows
                                // "0%".
                                txtTxCCQ.setText(txCCQ + "%");
                                TextView txtRxCCQ = (TextView) l2.findViewById(R.id.txtRxCCQ);
                                txtRxCCQ.setText(rxCCQ + "%");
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
                //guardar en una lista para luego cancelar todo
                List<String> tagLista = Parametros.getTag();
                if (tagLista == null) {
                    tagLista = new ArrayList<String>();
                    tagLista.add(tag);
                } else {
                    tagLista.add(tag);
                }
                Parametros.setTag(tagLista);
            } catch (MikrotikApiException e) {
                System.err.println("***");
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts dp to pixels with the screen density. For example 100 dp at density 1.5 gives 150
     * px.
     */
    public float pxFromDp(Context context, float dp) {
        return context.getResources().getDisplayMetrics().density * dp;
    }

    //ancho en dp de la barra segun la señal (dBm)
    public int determinarNivelSeñal_dp(int signal, int tamaño) {
        // The reading is negated, then mapped by band onto tamaño plus an offset that shrinks as
        // the signal weakens. For example -62 gives 62, which falls in the 61 to 65 band, so
        // tamaño plus 75. With tamaño 50 that is 125 dp.
        int dp = 2;
        int i = signal * -1;
        // A reading of 0 stays at the 2 dp minimum, and so does any magnitude above 100. A
        // positive reading negates to below zero and gets the widest band.
        if (i == 0) {
            dp = 2;
        } else if (i <= 40) {
            dp = tamaño + 90;
        } else if (i > 40 && i <= 45) {
            dp = tamaño + 88;
        } else if (i > 45 && i <= 50) {
            dp = tamaño + 85;
        } else if (i > 50 && i <= 55) {
            dp = tamaño + 83;
        } else if (i > 55 && i <= 60) {
            dp = tamaño + 80;
        } else if (i > 60 && i <= 65) {
            dp = tamaño + 75;
        } else if (i > 65 && i <= 69) {
            dp = tamaño + 60;
        } else if (i > 69 && i <= 73) {
            dp = tamaño + 53;
        } else if (i > 73 && i <= 80) {
            dp = tamaño + 45;
        } else if (i > 80 && i <= 82) {
            dp = tamaño + 35;
        } else if (i > 82 && i <= 84) {
            dp = tamaño + 30;
        } else if (i > 84 && i <= 89) {
            dp = tamaño + 25;
        } else if (i > 89 && i <= 94) {
            dp = tamaño + 15;
        } else if (i > 94 && i <= 100) {
            dp = tamaño + 10;
        }
        return dp;
    }

    /**
     * Appends one Tx and one Rx point to the given chart. On the first call it creates both data
     * sets, Tx at index 0 and Rx at index 1.
     */
    private void addEntry(LineChart mChart, Double tx, Double rx) {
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
            // An empty x label is added per sample, keeping the x value count in step with the
            // entries. Each entry's x index is the set's current count, so the third sample gets
            // index 2.
            data.addXValue("");
            data.addEntry(new Entry(Float.parseFloat(tx.toString()), txLinea.getEntryCount()), 0);
            data.addEntry(new Entry(Float.parseFloat(rx.toString()), rxLinea.getEntryCount()), 1);
            mChart.notifyDataSetChanged();
            //se muestran los ultimos 40 valores
            mChart.setVisibleXRangeMaximum(40f);
            mChart.moveViewToX(data.getXValCount() - 41);
        }
    }

    //tipo 0 = Tx, tipo 1 = Rx
    private LineDataSet createSet(int tipo) {
        // The defaults give Tx, drawn blue. Only tipo 1 switches to Rx, drawn red, so any other
        // value also yields the Tx style.
        int color = Color.BLUE;
        String nombre = "Tx";
        if (tipo == 1) {
            color = Color.RED;
            nombre = "Rx";
        }
        LineDataSet set = new LineDataSet(null, nombre);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(color);
        set.setLineWidth(1f);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.WHITE);
        // Point values are not drawn on the line; only the line in its set color shows.
        set.setDrawValues(false);
        return set;
    }
}
