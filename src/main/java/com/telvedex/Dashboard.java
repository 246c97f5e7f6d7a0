/*
 * Lets the user pick which router details appear on the dashboard for the current registration,
 * stored as rows of a local SQLite table named dashboard. onCreate applies the chosen language,
 * reads every row for Parametros.getIdRegistro(), ticks the fixed info and general checkboxes, and
 * fills two multiple-choice lists from the wifi and inter rows. After that, each tick or row click
 * writes its new state straight back with an UPDATE, opening and closing the database every time.
 * The screen also adds an ad sized to the display width, and the toolbar's up arrow and the back
 * key both return to MenuOpcionesNuevo.
 */
package com.telvedex;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telvedex.db.DBHosts;
import com.telvedex.utils.Parametros;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.Locale;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) public class Dashboard extends AppCompatActivity{
	private Toolbar mToolbar;
	/**
	 * Each box mirrors one fixed row: identity, host, uptime and boardname under type info, and
	 * the other five under general.
	 */
	CheckBox chkIdentity = null, chkHost = null, chkUptime = null, chkBoardName = null, chkCPU = null, chkMemory = null, 
			chkVoltage = null, chkHdd = null, chkTemperature = null;
	ListView listInterface = null, listWifi = null;
	/**
	 * Names of the wifi and interface rows in cursor order; they back the list adapters, so list
	 * position i is name i.
	 */
	ArrayList<String> wifiDas= null, interDas = null;
	/**
	 * Saved flags kept in step with wifiDas and interDas, used once to restore the list check
	 * marks.
	 */
	ArrayList<Boolean> wifiDasSelec = null, interDasSelec = null;
	
	/**
	 * Shared by every handler; each one reopens it, runs a single statement and closes it again.
	 */
	SQLiteDatabase db;
	DBHosts hosts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Resources res = getResources();
	    DisplayMetrics dm = res.getDisplayMetrics();
	    Configuration conf = res.getConfiguration();
	    // The language code is lowercased before building the Locale, and the configuration is
	    // updated before setContentView so the layout inflates with that language's strings.
	    conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
		// setLayoutDirection is available only above JELLY_BEAN, matching the JELLY_BEAN_MR1
		// target on the class.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			conf.setLayoutDirection(conf.locale);
		}
	    res.updateConfiguration(conf, dm);
		
		setContentView(R.layout.dashborad);
		
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
		}
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.action_dashboard));
		getSupportActionBar().setSubtitle(Parametros.getNombre());
		// The up arrow does the same as the back key in onKeyDown.
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Dashboard.this, MenuOpcionesNuevo.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		
		wifiDas = new ArrayList<String>();
		wifiDasSelec = new ArrayList<Boolean>();
		interDas = new ArrayList<String>();
		interDasSelec = new ArrayList<Boolean>();
		chkIdentity = (CheckBox) findViewById(R.id.chkIdentity);
		chkHost = (CheckBox) findViewById(R.id.chkHost);
		chkUptime = (CheckBox) findViewById(R.id.chkUptime);
		chkBoardName = (CheckBox) findViewById(R.id.chkBoardName);
		chkCPU = (CheckBox) findViewById(R.id.chkCPU);
		chkMemory = (CheckBox) findViewById(R.id.chkMemory);
		chkVoltage = (CheckBox) findViewById(R.id.chkVoltage);
		chkHdd = (CheckBox) findViewById(R.id.chkHdd);
		chkTemperature = (CheckBox) findViewById(R.id.chkTemperature);
		
		listInterface = (ListView) findViewById(R.id.listInterface);
		listInterface.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listWifi = (ListView) findViewById(R.id.listWifi);
		listWifi.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		
		// Opened with name DBHosts and version 11; the same helper serves every later write from
		// the handlers.
		hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
		db = hosts.getWritableDatabase();
		if (db != null){
			wifiDas.clear();
			interDas.clear();
			// Column 1 holds the group (info, general, wifi or inter), column 2 the item name and
			// column 3 the flag, where 1 means shown.
			Cursor c = db.rawQuery(" SELECT * FROM dashboard WHERE idregistro=" + Parametros.getIdRegistro(), null);
			if(c.moveToFirst()){
				do {
					// An info or general row ticks the matching box; for example a row with
					// general, cpu, 1 ticks chkCPU. A row that fits none of these pairs is skipped
					// by this chain.
					if (c.getString(2).trim().equals("identity") && c.getString(1).trim().equals("info"))
						chkIdentity.setChecked((c.getInt(3) == 1));
					else if (c.getString(2).trim().equals("host") && c.getString(1).trim().equals("info"))
						chkHost.setChecked((c.getInt(3) == 1));
					else if (c.getString(2).trim().equals("uptime") && c.getString(1).trim().equals("info"))
						chkUptime.setChecked((c.getInt(3) == 1));
					else if (c.getString(2).trim().equals("boardname") && c.getString(1).trim().equals("info"))
						chkBoardName.setChecked((c.getInt(3) == 1));
					else if (c.getString(2).trim().equals("cpu") && c.getString(1).trim().equals("general"))
						chkCPU.setChecked((c.getInt(3) == 1));
					else if (c.getString(2).trim().equals("memory") && c.getString(1).trim().equals("general"))
						chkMemory.setChecked((c.getInt(3) == 1));
					else if (c.getString(2).trim().equals("voltage") && c.getString(1).trim().equals("general"))
						chkVoltage.setChecked((c.getInt(3) == 1));
					else if (c.getString(2).trim().equals("hdd") && c.getString(1).trim().equals("general"))
						chkHdd.setChecked((c.getInt(3) == 1));
					else if (c.getString(2).trim().equals("temperature") && c.getString(1).trim().equals("general"))
						chkTemperature.setChecked((c.getInt(3) == 1));

					// Wifi and inter rows are collected in cursor order, each name paired with its
					// flag at the same index.
					if (c.getString(1).trim().equals("wifi")) {
						wifiDas.add(c.getString(2).trim());
						wifiDasSelec.add((c.getInt(3) == 1));
					}

					if (c.getString(1).trim().equals("inter")) {
						interDas.add(c.getString(2).trim());
						interDasSelec.add((c.getInt(3) == 1));
					}
					
				} while (c.moveToNext());
			}
			// Closed before any listener exists; every handler reopens it through hosts when it
			// needs to write.
			c.close();
			db.close();
		}
		
		// simple_list_item_checked rows are CheckedTextView, which is why the click handlers cast
		// the clicked view to that type.
		listWifi.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, wifiDas));
		listInterface.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, interDas));
		
		// Only the interface list is given its full content height here.
		setListViewHeightBasedOnChildren(listInterface);
		
		listWifi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// In multiple-choice mode the list has already toggled the row when this runs, so
				// isChecked is the new state. The name is bound as an argument, while the id and
				// type are part of the SQL text.
				CheckedTextView cb = (CheckedTextView)view;
	        	db = hosts.getWritableDatabase();
				if (db != null){
					db.execSQL("UPDATE dashboard SET activo=" + (cb.isChecked() ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='wifi' and nombre=?", new Object[]{wifiDas.get(position)});
					db.close();
				}
			}
	    });
		
		listInterface.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Same as the wifi handler, but for rows of type inter, with the name taken from
				// interDas at the clicked position.
				CheckedTextView cb = (CheckedTextView)view;
	        	db = hosts.getWritableDatabase();
				if (db != null){
					db.execSQL("UPDATE dashboard SET activo=" + (cb.isChecked() ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='inter' and nombre=?", new Object[]{interDas.get(position)});
					db.close();
				}
			}
	    });
		
		// Restores the saved marks; setItemChecked does not fire the click listener, so nothing is
		// written back here.
		for (int c=0; c < wifiDas.size(); c++)
			listWifi.setItemChecked(c, wifiDasSelec.get(c));
		for (int c=0; c < interDas.size(); c++)
			listInterface.setItemChecked(c, interDasSelec.get(c));
		
		// Listeners are attached only after the boxes were set from the table, so loading triggers
		// no UPDATE; from here on, every change, including one made in code, is written at once.
		chkIdentity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				db = hosts.getWritableDatabase();
				if (db != null){
					// Each box updates exactly one row, chosen by registration id, type and name;
					// if that row does not exist the UPDATE changes nothing.
					db.execSQL("UPDATE dashboard SET activo=" + (isChecked ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='info' and nombre='identity'");
					db.close();
				}
			}
		});
		
		chkHost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				db = hosts.getWritableDatabase();
				if (db != null){
					db.execSQL("UPDATE dashboard SET activo=" + (isChecked ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='info' and nombre='host'");
					db.close();
				}
			}
		});
		
		chkUptime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				db = hosts.getWritableDatabase();
				if (db != null){
					db.execSQL("UPDATE dashboard SET activo=" + (isChecked ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='info' and nombre='uptime'");
					db.close();
				}
			}
		});
		
		chkBoardName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				db = hosts.getWritableDatabase();
				if (db != null){
					db.execSQL("UPDATE dashboard SET activo=" + (isChecked ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='info' and nombre='boardname'");
					db.close();
				}
			}
		});
		
		// The general boxes follow the same pattern, with type general instead of info.
		chkCPU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				db = hosts.getWritableDatabase();
				if (db != null){
					db.execSQL("UPDATE dashboard SET activo=" + (isChecked ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='general' and nombre='cpu'");
					db.close();
				}
			}
		});
		
		chkMemory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				db = hosts.getWritableDatabase();
				if (db != null){
					db.execSQL("UPDATE dashboard SET activo=" + (isChecked ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='general' and nombre='memory'");
					db.close();
				}
			}
		});
		
		chkVoltage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				db = hosts.getWritableDatabase();
				if (db != null){
					db.execSQL("UPDATE dashboard SET activo=" + (isChecked ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='general' and nombre='voltage'");
					db.close();
				}
			}
		});
		
		chkHdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				db = hosts.getWritableDatabase();
				if (db != null){
					db.execSQL("UPDATE dashboard SET activo=" + (isChecked ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='general' and nombre='hdd'");
					db.close();
				}
			}
		});
		
		chkTemperature.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				db = hosts.getWritableDatabase();
				if (db != null){
					db.execSQL("UPDATE dashboard SET activo=" + (isChecked ? 1 : 0) + " WHERE idregistro=" +
							Parametros.getIdRegistro() + " and tipo='general' and nombre='temperature'");
					db.close();
				}
			}
		});
		
		// Converts the screen width to dp: for example 1080 px at density 3.0 gives 360, minus 10
		// for an ad 350 dp wide and 80 dp high.
		final float scale = getResources().getDisplayMetrics().density;
		LinearLayout lytAds = (LinearLayout) findViewById(R.id.lAdsDetalle);
		NativeExpressAdView adView = new NativeExpressAdView(Dashboard.this);
		AdSize adSize = new AdSize((int) (getResources().getDisplayMetrics().widthPixels / scale) - 10, 80);
		adView.setAdSize(adSize);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		lytAds.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the menu is created empty.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean procesada= false;
		// Back returns to MenuOpcionesNuevo rather than finishing this screen; other keys go to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			Intent i = new Intent(this, MenuOpcionesNuevo.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			procesada= true;
		}
		
		if (!procesada){
			procesada= super.onKeyDown(keyCode, event);
		}
		return procesada;
	}
	
	/**
	 * Sets the list's height to the sum of all row heights plus the dividers between them. For
	 * example, 3 rows of 48 px with a 2 px divider give 144 + 4 = 148. With no rows it is 0.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		// A list without an adapter keeps its current height.
		if (listAdapter == null) {
	        return;
	    }

	    int totalHeight = 0;
	    View view = null;
	    for (int i = 0; i < listAdapter.getCount(); i++) {
	        view = listAdapter.getView(i, null, listView);
	        // Zero specs mean UNSPECIFIED, so each row reports its natural height regardless of
	        // the list's width.
	        view.measure(0, 0);
	        totalHeight += view.getMeasuredHeight();
	    }
	    ViewGroup.LayoutParams params = listView.getLayoutParams();
	    // Dividers sit only between rows, hence the count minus one, clamped at zero for an empty
	    // list.
	    params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
	    listView.setLayoutParams(params);
	    // Requests a new layout pass so the changed height takes effect.
	    listView.requestLayout();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

}
