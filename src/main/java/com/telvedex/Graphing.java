/*
 * Shows the router's graphs page in a WebView, with an ad banner below it, under a header whose
 * name and logo come from Parametros. onCreate applies the configured language, then builds the
 * page address from the IP and graph port in Parametros and loads it. It then sizes the ad to the
 * screen width and requests it. The logo button and the back key both return to MenuOpcionesNuevo.
 */
package com.telvedex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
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

//API
//5.0 Android Lollipop			        API 21
//4.4 KitKat					            API 19
//4.3 Jelly Bean				          API 18
//4.2 Jelly Bean				          API 17
//4.1 Jelly Bean				          API 16
//4.0 Ice Cream Sandwich		      API 15
//3.0 Honeycomb					        API 11
//2.3 Gingerbread				          API 9
//2.2 Froyo					            API 8
//1.6 Donut					              API 4
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Graphing extends Activity {
  TextView nombreModulo = null;
  TextView logoOpcion = null;
  Bundle bundle;
  ApiConnection conn;
  List<Map<String, String>> rs = null;
  private ProgressDialog dialog; 
  Button btnOk;
  Button btnCancel;
  String comando = "";
  private AdView adView;
   
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Idioma
    final android.content.res.Resources res = getResources();
    final DisplayMetrics dm = res.getDisplayMetrics();
    final Configuration conf = res.getConfiguration();
    // Set before setContentView so the inflated layout uses the app's chosen language; the layout
    // direction is set only on API 17 and up.
    conf.locale = new Locale( Parametros.getLanguageCode().toLowerCase() );
    if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      conf.setLayoutDirection(conf.locale);
    }
    res.updateConfiguration(conf, dm);

    setContentView(R.layout.graphing);

    // Paso los parametros entregados a la variable bundle
    bundle = this.getIntent().getExtras();

    nombreModulo = (TextView) findViewById(R.id.nombreModulo);
    nombreModulo.setText(Parametros.getOANombreModulo());

    logoOpcion = (TextView) findViewById(R.id.logoOpcion);
    // setBackground needs API 16; the TargetApi annotation on the class keeps lint from flagging
    // it.
    logoOpcion.setBackground(Parametros.getOALogoOpcion());

    // Progress Dialog
    dialog = new ProgressDialog(this);
    dialog.setMessage(getResources().getString(R.string.consult));
    dialog.setCancelable(false);

    conn = Parametros.getConn();

    // Graficas del router: http://ip[:puerto]/graphs/
    WebView myWebView = (WebView) findViewById(R.id.webView1);
    // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
    // browser. JavaScript is enabled for the graphs page.
    myWebView.setWebViewClient(new WebViewClient());
    myWebView.getSettings().setJavaScriptEnabled(true);
    // Port 80 is left out because it is the HTTP default; any other graph port is appended, e.g.
    // 8080 gives ":8080".
    myWebView.loadUrl("http://" + Parametros.getIp() + (Parametros.getPuertoGraficas() == 80? "" : (":" + Parametros.getPuertoGraficas())) + "/graphs/");
    
    // PARTE DE GOOGLE ADS
    float density = getResources().getDisplayMetrics().density;

    LinearLayout lAds = (LinearLayout) findViewById(R.id.lAdsDetalle);

    NativeExpressAdView adView = new NativeExpressAdView(this);
    // Width in dp is the pixel width divided by density, minus 10. For example, 1080 px at density
    // 3.0 gives 350 dp. The height is 80 dp.
    AdSize adSize =new AdSize((int) (getResources().getDisplayMetrics().widthPixels / density) - 10, 80);
    adView.setAdSize(adSize);
    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

    lAds.addView(adView);

    // Start loading the ad in the background.
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);

    //FIN PARTE DE GOOGLE ADS  

  }


  // Si pulsan el logo de Mikrotik1
  public void home(View btn) {
    // Takes a View so it can serve as the logo's click handler. CLEAR_TOP returns to an existing
    // MenuOpcionesNuevo instead of stacking a new one.
    Intent i = new Intent(Graphing.this, MenuOpcionesNuevo.class);
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(i);
  }



  // Este metodo es para que cuando se pulsa la tecla Atras se vuelva a MenuOpcionesNuevo
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back reopens MenuOpcionesNuevo with the same flag as the logo. It returns true so the
    // default back handling does not also run.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Intent i = new Intent(Graphing.this, MenuOpcionesNuevo.class);
      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(i);
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();

  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
