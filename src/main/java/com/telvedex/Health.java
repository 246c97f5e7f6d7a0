/*
 * Shows a router's health readings (active fan, voltage, board and CPU temperature, fan speed) and
 * lets the user set the fan options, using a RouterOS API connection shared through Parametros.
 * onCreate applies the chosen language, builds the views and shows a blocking progress dialog. It
 * then runs "/system/health/print" on a background task and fills the text views on the UI thread,
 * closing the dialog on success or failure. The Apply button builds a set command from the two
 * spinners and runs it through ejecutarComandoAdd, which reuses the same dialog. Cancel, the back
 * key and home all return to MenuOpcionesNuevo.
 */
package com.telvedex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Health extends Activity implements  OnClickListener
{
    	private AdView adView;
    	Bundle bundle;
    
        TextView nombreModulo=null;
        TextView logoOpcion=null;
        
		/**
		 * Created once in onCreate and shared by both background tasks, so ejecutarComandoAdd
		 * needs onCreate to have run first.
		 */
		private ProgressDialog dialog;
		/**
		 * Taken from Parametros, and both tasks call execute on it from background threads.
		 */
		ApiConnection conn ;    	
		Activity contexto;
    	TextView txtActiveFan=null;
    	TextView txtVoltage=null;
    	TextView txtTemperature=null;
    	TextView txtCPUTemperature=null;
    	TextView txtFanSpeed=null;
    	Spinner cmbUseFan=null;
   	    Spinner cmbFanMode=null;
   	    /**
   	     * Holds the last command built or passed in; the apply task reads it from here when it
   	     * runs.
   	     */
   	    String comando="";
	    /**
	     * Receives the reply to the set command; the health query uses its own local list instead.
	     */
	    List<Map<String, String>> rs=null;
	    Button btnApply;
		Button btnCancel;

		@Override
		protected void onCreate( final Bundle savedInstanceState )
		{
			super.onCreate( savedInstanceState );
			
			
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            
            // The configuration is updated before setContentView, so the layout's resources
            // resolve in the chosen language.
            conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());

            // setLayoutDirection only exists from API 17, hence the check for anything above
            // JELLY_BEAN (16).
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN)
                conf.setLayoutDirection(conf.locale);
            
            res.updateConfiguration(conf, dm);
            
			setContentView(R.layout.health);
	    	setTitle(Parametros.getLogin()+"@" + Parametros.getIp()+":"+ Parametros.getPuerto() +  " ("+ Parametros.getNombre() +")");
	    	
	    	bundle = getIntent().getExtras();
	    	
	    	nombreModulo= (TextView) findViewById(R.id.nombreModulo);
	    	nombreModulo.setText(Parametros.getOANombreModulo());
	        
	        logoOpcion= (TextView) findViewById(R.id.logoOpcion);
	        logoOpcion.setBackground(Parametros.getOALogoOpcion());

		    dialog = new ProgressDialog( this );
		    dialog.setMessage( "Consult..." );
		    // Not cancelable, so the screen stays blocked until a task dismisses it, on success or
		    // on an API error.
		    dialog.setCancelable( false );
		    dialog.show();
			
			conn=Parametros.getConn();
		
		    
	    	txtActiveFan=(TextView) findViewById(R.id.txtActiveFan);
	    	txtVoltage=(TextView) findViewById(R.id.txtVoltage);
	    	txtTemperature=(TextView) findViewById(R.id.txtTemperature);
	    	txtCPUTemperature=(TextView) findViewById(R.id.txtCPUTemperature);
	    	txtFanSpeed=(TextView) findViewById(R.id.txtFanSpeed);

	    	// spinner modo ventilador
	        List<String> list = new ArrayList<String>();
			// The strings are sent to the router as they are, so each entry must be a value the
			// fan-mode property accepts.
			list.add("auto");
			list.add("manual");
						
			cmbFanMode = (Spinner) findViewById(R.id.cmbFanMode);		
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
			cmbFanMode.setAdapter(dataAdapter);
	        // Index 0 selects "auto"; these defaults are fixed and not taken from the query
	        // result.
	        cmbFanMode.setSelection(0); 

			    		
	    			
	    	///// spinner usar ventilador////////////////////////////////////////////////////////////
	        List<String> list2 = new ArrayList<String>();
			list2.add("auxiliary");
			list2.add("main");
						
			cmbUseFan = (Spinner) findViewById(R.id.cmbUseFan);		
			ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list2);
			dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
			cmbUseFan.setAdapter(dataAdapter2);
	        // Index 1 selects "main" by default.
	        cmbUseFan.setSelection(1); 
	
	    	btnApply=(Button) findViewById(R.id.btnApplyHealth);
	    	btnCancel=(Button) findViewById(R.id.btnCancelHealth);
	    	btnApply.setOnClickListener(this);
	    	btnCancel.setOnClickListener(this);
	    	
		    
		    // The query runs on the AsyncTask's thread, and the views are filled back on the UI
		    // thread.
		    new AsyncTask<Void, Void, Void>()
			{
					protected Void doInBackground(Void... params)
					{	try
						{							    		
							// Each returned map has property names as keys; a key the router does
							// not report comes back null here.
							final List<Map<String, String>> rs =conn.execute("/system/health/print");
							runOnUiThread( new Runnable()
							{
								public void run()
								{
							    	// If several rows come back, the last row's values stay on
							    	// screen; if none come back, the views keep their layout text.
							    	for(Map<String, String> r : rs ) 
							    	{
							    		// A missing key shows an empty field, and the unit is only
							    		// appended when a value exists, e.g. voltage "24.1" shows
							    		// "24.1 V".
							    		txtActiveFan.setText((r.get("active-fan")==null ? "" : r.get("active-fan").toString().trim()));
							    		txtVoltage.setText((r.get("voltage")==null ? "" : r.get("voltage").toString().trim()+ " V"));
							    		txtTemperature.setText((r.get("temperature")==null ? "" : r.get("temperature").toString().trim()+ " ºC"));
							    		txtCPUTemperature.setText((r.get("cpu-temperature")==null ? "" : r.get("cpu-temperature").toString().trim()+ " ºC"));
							    		txtFanSpeed.setText((r.get("fan1-speed")==null ? "" : r.get("fan1-speed").toString().trim()+ " RPM"));

							    	}  	   			
									dialog.dismiss();								
								}
							});
						} catch( final MikrotikApiException ex ) {
							runOnUiThread( new Runnable()
							{
								public void run() {dialog.dismiss(); msj(ex.getMessage().toString());}
							});
						}
						return null;
					}
			}.execute();

	    	/////////////ADMOB
	    	contexto=this;
	    	
    		float density = getResources().getDisplayMetrics().density;
    		
    		LinearLayout lAds = (LinearLayout) findViewById(R.id.lAdsDetalle);
    		NativeExpressAdView adView = new NativeExpressAdView(this);
    		
    		// Width in dp minus 10, e.g. 1080 px at density 3.0 gives 360 dp, so the ad is 350 by
    		// 80.
    		AdSize adSize = new AdSize((int) (getResources().getDisplayMetrics().widthPixels / density) - 10, 80);
    		
    		adView.setAdSize(adSize);
    		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    		lAds.addView(adView); 
    		
    		AdRequest adRequest = new AdRequest.Builder().build();
    		adView.loadAd(adRequest);


		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btnApplyHealth) {
				// With the defaults this gives "/system/health/set use-fan=main fan-mode=auto".
				comando = "/system/health/set use-fan=" + cmbUseFan.getSelectedItem().toString().trim() + " fan-mode=" + cmbFanMode.getSelectedItem().toString().trim();
				ejecutarComandoAdd(comando);
			}else {
				// Any other click, which here can only be Cancel, goes back to the menu; CLEAR_TOP
				// finishes this activity if the menu is already below it in the stack.
				Intent i = new Intent(this, MenuOpcionesNuevo.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);					
			}
			
		}
		
		/**
		 * Runs any API command string in the background, changing the shared dialog's message
		 * first, and reports success with a toast or failure with msj.
		 */
		public void ejecutarComandoAdd(String cmd) {
			
			// The command is kept in the field because the task reads it from there.
			comando = cmd;
			dialog.setMessage("Applying...");
			dialog.show();
			
		    new AsyncTask<Void, Void, Void>()
			{
					protected Void doInBackground(Void... params)
					{
						try {
							
						rs = conn.execute(comando);
						
						runOnUiThread( new Runnable()
						{
							public void run()
							{
								dialog.dismiss();
								Toast.makeText(Health.this, "Successful", Toast.LENGTH_LONG).show();
							}
						});
						
					     } catch (final MikrotikApiException ex){
							runOnUiThread( new Runnable()
							{
								public void run() {dialog.dismiss(); msj(ex.getMessage().toString());}
							});
						}
						return null;
					}
			}.execute();
			
		} 


		@Override
		    public boolean onKeyDown(int keyCode, KeyEvent event) {
		        // Returns true to consume the key, so the default finish is replaced by the
		        // CLEAR_TOP navigation to the menu.
		        if (keyCode == KeyEvent.KEYCODE_BACK) { 
		        	Intent i = new Intent(this, MenuOpcionesNuevo.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);					
		        	return true;
		        }else{ 
		        	return  super.onKeyDown(keyCode, event); 
				} 
	    } 

		/**
		 * Shows an error alert with the given text; its OK button only closes the dialog.
		 */
		public void msj(String m){
			new AlertDialog.Builder(this)
		        .setIcon(R.drawable.ic_error_red_36dp)
		        .setTitle("Error")
		        .setMessage(m)
		        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	
		                     
		            }
		            })
		    .show();
		}
		
    	/**
    	 * The single View parameter matches the signature Android requires for handlers named in a
    	 * layout's onClick attribute.
    	 */
    	public void home(View btn){
    	   	Intent i = new Intent(this, MenuOpcionesNuevo.class);
    		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		startActivity(i);
    	} 
		
		/**
		 * This and the next two lifecycle methods only delegate to the superclass.
		 */
		@Override
		public void onPause()
		{
			super.onPause();
			
		}
		
		
		@Override
		public void onResume() 
		{
			super.onResume();
			
			
		}
		
		@Override
		public void onDestroy()
		{
			super.onDestroy();
			
		}

}
