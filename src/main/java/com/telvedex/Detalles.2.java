package com.telvedex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import java.util.List;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Detalles extends Activity {
	private ProgressDialog dialog;	
	Bundle bundle;
	ApiConnection conn;
	String comando = "";
	List <Map <String, String>> rs= null;
	Detalles.EjecutarComand ejecutaCmd;
	ConsultaDetalles consulta;
	int i = 0;
	/**
	 * A new task is made on every call because an AsyncTask instance can only be executed once.
	 * The command is passed through the comando field, not as a task argument.
	 */
	public void ejecutarComando(String cmd){
    	comando = cmd;
    	ejecutaCmd = new Detalles.EjecutarComand();
    	ejecutaCmd.execute("");
    }
	public void consultaDeta(){
		consulta = new ConsultaDetalles(Detalles.this,
				bundle.getString("tab"),Detalles.this);
		consulta.execute("");
	}
	/**
	 * Runs comando on conn off the UI thread. It returns 0 on success and 1 when the API throws,
	 * so only a successful command reloads the details.
	 */
	private class EjecutarComand extends AsyncTask<String, Void,Integer> {
		@Override
		protected void onPreExecute() {
			dialog.setTitle("");
			dialog.show();
		}
		@Override
		protected Integer doInBackground(String... arg) {
			try {
				rs = conn.execute(comando);
			} catch (MikrotikApiException e) {
				final String mensaje = e.getMessage().toString();
				// dialogs can only be shown from the UI thread
				runOnUiThread(new Runnable() {
					public void run() {
						msj(mensaje);
					}
				});
				return 1;
			}
			return 0;	
		}	
		protected void onProgressUpdate(String... values) {	}
		@Override
		protected void onPostExecute(Integer bytes) {
			if (dialog.isShowing())
				dialog.dismiss();
			if(bytes == 0){
				consultaDeta();
			}
		}		
	}
	
    public void msj(String m){
    	new AlertDialog.Builder(Detalles.this)
    	.setIcon(android.R.drawable.ic_dialog_alert)
         .setTitle(getResources().getString(R.string.error))
         .setMessage(m)
         .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
             
             }
         }).show();
    }
	public void onResume(){
		if (dialog.isShowing()){    		
			dialog.dismiss();
			if(ejecutaCmd != null)
				ejecutaCmd.cancel(true);	
			if(consulta != null)
				consulta.cancel(true);
		}
		// A fresh query runs on every resume, whether or not a dialog was showing.
		consulta = new ConsultaDetalles(Detalles.this,
				bundle.getString("tab"),Detalles.this);
		consulta.execute("");
		super.onResume();		
	}
	public void onPause(){
		if (dialog.isShowing())    		
			dialog.dismiss();
		if(ejecutaCmd != null)
			ejecutaCmd.cancel(true);	
		consulta.cancel(true);
		super.onPause();
		
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Back is always consumed here (flag stays true), so the default back handling never
		// finishes this activity.
		if(keyCode == KeyEvent.KEYCODE_BACK) {			
			if (dialog != null){
	    		if (dialog.isShowing()){    		
					dialog.dismiss();
					// Back during a running command cancels it, then queries the details again.
					if(ejecutaCmd != null){
						ejecutaCmd.cancel(true);
						consulta = new ConsultaDetalles(Detalles.this,
								bundle.getString("tab"),Detalles.this);
						consulta.execute("");
					}
	    		}
	    		else{
	    			// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
	    			// MenuOpcionesNuevo instead of stacking a new one.
	    			Intent intent = new Intent(this, MenuOpcionesNuevo.class);		
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 							        
			        startActivity(intent); 
	    		}
	    	}	
	    	else{
	    		Intent intent = new Intent(this, MenuOpcionesNuevo.class);		
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 							        
		        startActivity(intent); 
	    	}
	    			
		}		
		else{
			flag = super.onKeyDown (keyCode, event);
		}
		return flag;
	}
	public void onDestroy(){
		if (dialog.isShowing())
			dialog.dismiss();
		super.onDestroy();
	}
}
