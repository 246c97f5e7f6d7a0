/*
 * Shows an osmdroid map in one of two modes chosen from the launching intent's extras. Without a
 * "data" extra it centres on one point from "lat"/"lon"; with a "seleccion" extra that point is
 * draggable, and retornarPunto sends the shown coordinates back to the caller. With "data" it
 * plots every user from Parametros.getData() whose comment carries an "MW[lat,lon]" tag. A menu
 * item toggles GPS tracking through determinarCoordenadas, iniciarGps and detenerGps, and each fix
 * reaches mostrarPosicion. A non-null mlocManager means tracking is on, and detenerGPS stops
 * onPause from ending tracking while the permission request is pending.
 */
package com.telvedex;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.telvedex.objetos.HSUsers;
import com.telvedex.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class MapaOSM extends AppCompatActivity
{
    TextView txtCoordenadas = null;
    /**
     * True only when the intent carries a "seleccion" extra; it decides whether GPS fixes move the
     * selection marker and whether Back returns RESULT_CANCELED.
     */
    boolean seleccion = false;
    public MapView map = null;
    /**
     * The single point from the intent's "lat"/"lon"; in selection mode the user drags it, and GPS
     * fixes move it.
     */
    public Marker posicionSeleccion;
    public Adaptador data;
    /**
     * Blue marker for the device's own GPS position, used only outside selection mode.
     */
    public Marker miPosicion;
    private Toolbar mToolbar;
    /**
     * Non-null exactly while tracking is switched on; determinarCoordenadas tests it to choose
     * between starting and stopping.
     */
    private LocationManager mlocManager = null;
    private LocationListener mlocListener;
    /**
     * Cleared only while the location permission request is open. The permission dialog can pause
     * the activity, and an onPause teardown would null mlocManager before
     * onRequestPermissionsResult calls iniciarGps.
     */
    boolean detenerGPS = true;
    Bundle extras;
    /**
     * Whether the map may download tiles; the tests turn it off so that nothing leaves loopback.
     */
    static boolean descargarMosaicos = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Resources res = this.getResources();
        //cambiamos la configuracion de idioma
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        // Applies the app's own language choice instead of the device locale, before any layout is
        // inflated, so the strings and the layout direction follow it.
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        // setLayoutDirection exists only above this API level; on newer versions it mirrors the
        // layout for right-to-left languages.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
            conf.setLayoutDirection(conf.locale);
        res.updateConfiguration(conf, dm);


        // osmdroid reads its settings (tile cache, and the user agent the tile servers require)
        // before the MapView is inflated.
        org.osmdroid.config.Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this));

        setContentView(R.layout.maps_users);

        // Reemplazamos la ActionBar predeterminada con el Toolbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_map_black_24dp);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_text_hotspot));
        getSupportActionBar().setSubtitle(getResources().getString(R.string.user_location));

        // Allows every operation, including disk and network access, on this thread under
        // StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        txtCoordenadas = (TextView) findViewById(R.id.txtCoordenadas);

        map = (MapView) findViewById(R.id.map);
        map.setTileSource(TileSourceFactory.MAPNIK);
        // Whether tiles are fetched over the network is taken from the static flag when the
        // activity is created, so the flag must be set before launch.
        map.setUseDataConnection(descargarMosaicos);
        map.setBuiltInZoomControls(true);
        map.setMultiTouchControls(true);

        // Both markers are created in every mode, but only the ones added to the overlay list are
        // drawn.
        miPosicion = new Marker(map);
        posicionSeleccion = new Marker(map);

        miPosicion.setIcon(getResources().getDrawable(R.drawable.ic_place_azul_36dp));

        extras = this.getIntent().getExtras();
        if(extras != null)
        {
            if (extras.get("data") == null)
            {
                String lat = extras.get("lat").toString().trim();
                String lon = extras.get("lon").toString().trim();
                // 17 is a street-level view. An empty "lat" falls back to 0,0 at zoom 3, a
                // near-world view, and "lon" is replaced along with it.
                int zoom = 17;

                if(lat.equals(""))
                {
                    lat = "0";
                    lon = "0";
                    zoom = 3;
                }

                // This text is what retornarPunto later parses, so it must keep the "lat,lon"
                // form.
                txtCoordenadas.setText(lat + "," + lon);
                GeoPoint startPoint = new GeoPoint(Float.valueOf(lat), Float.valueOf(lon));
                IMapController mapController = map.getController();
                mapController.setZoom(zoom);
                mapController.setCenter(startPoint);

                posicionSeleccion.setPosition(startPoint);

                // Only the presence of the extra matters; its value is never read.
                if (extras.get("seleccion") != null)
                {
                    seleccion = true;
                    LinearLayout lBtnSelectPoint = (LinearLayout) findViewById(R.id.lBtnSelectPoint);
                    lBtnSelectPoint.setVisibility(View.VISIBLE);
                    posicionSeleccion.setDraggable(true);
                    posicionSeleccion.setIcon(getResources().getDrawable(R.drawable.ic_place_black_36dp));
                }
                else
                {
                    LinearLayout lBtnSelectPoint = (LinearLayout) findViewById(R.id.lBtnSelectPoint);
                    lBtnSelectPoint.setVisibility(View.GONE);
                    posicionSeleccion.setIcon(getResources().getDrawable(R.drawable.ic_person_pin_circle_black_36dp));
                }

                posicionSeleccion.setOnMarkerDragListener(new Marker.OnMarkerDragListener()
                {
                    @Override public void onMarkerDrag(Marker marker) {
                    }
                    // Updates the text only when the drag ends. Digits are cut, not rounded:
                    // -34.60372212 becomes "-34.603722" (10 characters), and longitude keeps one
                    // more character to make room for a three-digit degree part such as -118.2437.
                    @Override public void onMarkerDragEnd(Marker marker) {
                        GeoPoint geopoint = marker.getPosition();

                        String la = String.valueOf(geopoint.getLatitude());
                        String lo = String.valueOf(geopoint.getLongitude());
                        if(la.length()>10)
                            la = la.substring(0,10);
                        if(lo.length()>11)
                            lo = lo.substring(0,11);

                        txtCoordenadas.setText(la + "," + lo);
                    }
                    @Override public void onMarkerDragStart(Marker marker) {

                    }
                });


                //Colocar etiqueta
                if (extras.get("name") != null)
                {
                    // A blank name leaves the marker without a title, and so without an info
                    // window label.
                    if(!extras.get("name").toString().trim().equals(""))
                        posicionSeleccion.setTitle(extras.get("name").toString().trim());
                }


                // The bottom-centre anchor puts the pin's tip, not its middle, on the coordinate.
                posicionSeleccion.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                map.getOverlays().add(posicionSeleccion);

                map.invalidate();
            }
            else
                cargarMultiplesPuntos();
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                onBackPressed();
            }
        });

        Appodeal.show(this, 64);
    }

    public void cargarMultiplesPuntos()
    {
        LinearLayout lCoordenadas = (LinearLayout) findViewById(R.id.lCoordenadas);
        // The coordinate row and its select button only make sense for one point, so they are
        // hidden in this mode.
        lCoordenadas.setVisibility(View.GONE);

        data = Parametros.getData();

        int registros = data.getCount();
        // coordenadas and nombres are parallel lists. Entry j of each comes from the same user,
        // and the second loop relies on that pairing.
        List<String> coordenadas = new ArrayList();
        List<String> nombres = new ArrayList();

        for (int i=0;i<registros;i++)
        {
            HSUsers hs = (HSUsers) data.getItem(i);

            if(hs.getComentario().trim().contains("MW["))
            {
                String com1 = hs.getComentario().trim();
                // Keeps everything from the first "MW[" to the end. For example, "Cafe
                // MW[-34.6,-58.4]" becomes "MW[-34.6,-58.4]", which then parses to lat -34.6, lon
                // -58.4.
                com1 = com1.substring(com1.indexOf("MW[")).trim();
                coordenadas.add(com1);
                nombres.add(hs.getName().trim());
            }
        }

        for (int j=0;j<coordenadas.size();j++)
        {
            String lat_lon = coordenadas.get(j).trim();
            // This removes every "MW[" and "]". A marker that is not "MW[lat,lon]" at the end of
            // the comment does not parse, and its user is left off the map.
            lat_lon = lat_lon.replace("MW[","").replace("]","");
            GeoPoint startPoint;
            try {
                // The latitude is the text before the first comma and the longitude is the rest. A
                // tag without a comma throws StringIndexOutOfBoundsException and is skipped by the
                // catch below.
                String lat = lat_lon.substring(0, lat_lon.indexOf(","));
                String lon = lat_lon.substring(lat_lon.indexOf(",")+1, lat_lon.length());
                startPoint = new GeoPoint(Float.valueOf(lat), Float.valueOf(lon));
            } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                continue;
            }

            int zoom = 14;

            //colocamos en la primera posicion
            if(map.getOverlays().isEmpty())
            {
                IMapController mapController = map.getController();
                mapController.setZoom(zoom);
                mapController.setCenter(startPoint);
            }

            Marker startMarker = new Marker(map);
            startMarker.setPosition(startPoint);

            startMarker.setIcon(getResources().getDrawable(R.drawable.ic_person_pin_circle_black_36dp));

            //Colocar etiqueta
            startMarker.setTitle(nombres.get(j));

            startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
            map.getOverlays().add(startMarker);
        }
        // A single redraw after all markers are added, rather than one per marker.
        map.invalidate();
    }

    public void retornarPunto(View v)
    {
        //se obtiene el valor de latitud y longitud para enviar a la activity padre
        String coordenadasNuevas = txtCoordenadas.getText().toString();
        // Splits at the first comma of the displayed text, which was set at start-up, at a drag
        // end, or by a GPS fix. The result goes back under "LATITUDE" and "LONGITUDE" as Double
        // extras with RESULT_OK.
        Double LATITUDE = Double.valueOf(coordenadasNuevas.substring(0, coordenadasNuevas.indexOf(",")));
        Double LONGITUDE = Double.valueOf(coordenadasNuevas.substring(coordenadasNuevas.indexOf(",") + 1, coordenadasNuevas.length()));

        //se regresa a la actividad que llamo a mapa seleccion
        Intent returnIntent = new Intent();
        returnIntent.putExtra("LATITUDE", LATITUDE);
        returnIntent.putExtra("LONGITUDE", LONGITUDE);
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_mapa, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The icon is chosen from the tracking state before determinarCoordenadas toggles it.
        if(item.getItemId() == R.id.action_mi_posicion)
        {
            if(mlocManager != null)
                item.setIcon(R.drawable.ic_my_location_black_24dp);
            else
                item.setIcon(R.drawable.ic_gps_off_black_24dp);

            determinarCoordenadas();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            // 2 is the request code that determinarCoordenadas passes to requestPermissions.
            case 2:
                // Restored before anything else so later pauses stop tracking again. On denial,
                // mlocManager stays set with no updates registered, so the next menu press stops
                // tracking rather than asking again.
                detenerGPS = true;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    iniciarGps();
                }
                else
                {
                    Toast.makeText(this,getResources().getString(R.string.permission_gps_denied), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    public void determinarCoordenadas()
    {
        if(mlocManager!= null)
            detenerGps();
        else
        {
            // The manager and listener are created before permission is known, because iniciarGps,
            // which may run later from onRequestPermissionsResult, uses both.
            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            mlocListener = new LocationListener()
            {
                @Override
                public void onLocationChanged(Location location)
                {
                    mostrarPosicion(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras)
                {
                }

                @Override
                public void onProviderEnabled(String provider)
                {
                }

                @Override
                public void onProviderDisabled(String provider)
                {
                }
            };

            // Before Android M, location permission is granted at install time, so no runtime
            // check is needed.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                iniciarGps();
            else
            {
                int permissionGPS = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

                if (permissionGPS != PackageManager.PERMISSION_GRANTED)
                {
                    detenerGPS = false;
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            2);
                }
                else
                    iniciarGps();
            }
        }
    }

    public void iniciarGps()
    {
        // If the GPS provider is off, only a toast is shown. mlocManager stays non-null, so the
        // next menu press counts as stopping.
        boolean gpsActivo = mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(!gpsActivo)
            Toast.makeText(this,getResources().getString(R.string.gps_deactivated), Toast.LENGTH_LONG).show();
        else
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, mlocListener);
    }

    public void detenerGps()
    {
        if(mlocManager!= null)
        {
            mlocManager.removeUpdates(mlocListener);
            // Nulling both is what marks tracking as off for determinarCoordenadas and
            // onOptionsItemSelected.
            mlocListener = null;
            mlocManager = null;
        }
    }

    //método para mostrar en el mapa el punto donde se encuentra el usuario
    public void mostrarPosicion(Location location)
    {
        if (location != null)
        {
            GeoPoint miPunto = new GeoPoint(location.getLatitude(), location.getLongitude());

            // Uses the same 10/11-character truncation as the drag handler, so both sources
            // produce the same text format for retornarPunto.
            String la = String.valueOf(location.getLatitude());
            String lo = String.valueOf(location.getLongitude());
            if(la.length()>10)
                la = la.substring(0,10);
            if(lo.length()>11)
                lo = lo.substring(0,11);

            if(seleccion)
            {
                txtCoordenadas.setText(la + "," + lo);

                posicionSeleccion.setPosition(miPunto);
                // Removing and then adding keeps exactly one copy of the marker in the list,
                // however many fixes arrive, and puts it last so it draws above the others.
                map.getOverlays().remove(posicionSeleccion);
                map.getOverlays().add(posicionSeleccion);
                // In selection mode a fix replaces the chosen point and recentres the map. Outside
                // it, only the blue marker moves and the view stays put.
                map.getController().setCenter(miPunto);
            }
            else
            {
                miPosicion.setPosition(miPunto);

                map.getOverlays().remove(miPosicion);
                map.getOverlays().add(miPosicion);
            }
            map.invalidate();
        }
    }

    //En modo selección, el botón Atrás regresa sin coordenadas
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        //Presiona el botón Atrás
        if (keyCode == KeyEvent.KEYCODE_BACK && seleccion)
        {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
            return true;
        }

        // Outside selection mode, Back keeps its default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Skipped while the permission dialog is open, so the manager survives until the result
        // arrives.
        if(detenerGPS)
            detenerGps();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Appodeal.onResume(this, 4);
    }
}
