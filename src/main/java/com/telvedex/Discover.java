/*
 * Screen titled from menu_text_neighbors that drives busqueda, a DiscoverImple. The app's chosen
 * language is applied before the layout is inflated, and a native ad is added under the content.
 * busqueda is started in onResume through inicializarBusqueda and stopped in onPause through
 * detenerDiscover, so it runs only while the screen is in front. Both the toolbar arrow and the
 * back key start MikroWinboxMD with CLEAR_TOP rather than finishing this screen.
 */
package com.telvedex;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.telvedex.utils.DiscoverImple;
import com.telvedex.utils.Parametros;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Locale;

public class Discover extends AppCompatActivity {

	private Toolbar mToolbar;
	public DiscoverImple busqueda;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.content.res.Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// The locale must be set before setContentView so that the inflated layout and the title
		// read strings in the chosen language; setLayoutDirection exists only from API 17, hence
		// the SDK check.
		conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
			conf.setLayoutDirection(conf.locale);
		res.updateConfiguration(conf, dm);
		setContentView(R.layout.activity_discover);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.menu_text_neighbors));
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Discover.this, MikroWinboxMD.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		// Created here, before the first onResume, which calls inicializarBusqueda on it.
		busqueda=new DiscoverImple(this);
		float density = getResources().getDisplayMetrics().density;
		LinearLayout lAds = (LinearLayout) findViewById(R.id.lAdsDiscover);
		NativeExpressAdView adView = new NativeExpressAdView(this);
		// The ad width in dp is the screen width less 10, and its height is 80 dp; a
		// 1080-pixel-wide screen at density 3 gives 350 by 80.
		AdSize adSize=new AdSize((int)(getResources().getDisplayMetrics().widthPixels/density)-10, 80);
		adView.setAdSize(adSize);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		lAds.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onPause(){
		busqueda.detenerDiscover();
		super.onPause();
	}
	@Override
	public void onResume(){
		super.onResume();
		busqueda.inicializarBusqueda();
	}

	/**
	 * Back is consumed and replaced by the same navigation as the toolbar arrow; every other key
	 * gets the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled=false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i=new Intent(this, MikroWinboxMD.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);	
			handled = true;
		}else{
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
