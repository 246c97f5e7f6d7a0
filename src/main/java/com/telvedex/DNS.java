/*
 * Shows a router's DNS settings and writes changes back over the API connection shared through
 * Parametros. On creation it runs /ip/dns/print in a background task and copies the returned
 * fields into the form. Apply builds one /ip/dns/set command from the form and hands it to
 * ejecutarComandoAdd, which runs it and then reads the settings again. Both tasks keep the
 * progress dialog up while they work, and both report a MikrotikApiException through msj on the
 * main thread. Cancel and the back key leave the screen by starting another activity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.telvedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.utils.Parametros;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

public class DNS extends Activity implements View.OnClickListener {
	/**
	 * Taken from Parametros in onCreate; every query and set on this screen goes through it,
	 * always from an AsyncTask worker thread.
	 */
	ApiConnection conn;
	/**
	 * One dialog is reused by both tasks, so each task sets its own message before showing it.
	 */
	private ProgressDialog dialog = null;
	Button btnApply, btnCancel;
	CheckBox chkAllowRemoteDNS;
	EditText txtDNSServes, txtmaxUDPPacketDNS, txtcacheSizeDNS;
	TextView txtDNSDynamicServ, txtchacheUsed;

	/**
	 * Written by onClick and again by ejecutarComandoAdd before the task starts, because the task
	 * reads this field rather than a parameter.
	 */
	String comando = "";
	/**
	 * Holds the reply to the last set command; the re-read that follows uses a local list of the
	 * same name instead.
	 */
	List<Map<String, String>> rs = null;

	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dns);

		dialog = new ProgressDialog(this);
		dialog.setMessage("Applying...");
		dialog.setCancelable(false);

		conn = Parametros.getConn();

		btnApply = (Button) findViewById(R.id.btnApplyDNS);
		btnCancel = (Button) findViewById(R.id.btnCancelDNS);
		chkAllowRemoteDNS = (CheckBox) findViewById(R.id.chkAllowRemoteDNS);
		txtDNSServes = (EditText) findViewById(R.id.txtDNSServes);
		txtmaxUDPPacketDNS = (EditText) findViewById(R.id.txtmaxUDPPacketDNS);
		txtcacheSizeDNS = (EditText) findViewById(R.id.txtcacheSizeDNS);
		txtDNSDynamicServ = (TextView) findViewById(R.id.txtDNSDynamicServ);
		txtchacheUsed = (TextView) findViewById(R.id.txtchacheUsed);

		btnApply.setOnClickListener(this);
		btnCancel.setOnClickListener(this);

		// The query runs on the AsyncTask's thread while the progress dialog shows, and the
		// fields are filled back on the main thread.
		dialog.setMessage("Consult...");
		// The message was just replaced, so the dialog reads 'Consult...' rather than the
		// 'Applying...' text set above during the first load.
		dialog.show();
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {

					final List<Map<String, String>> rs = conn
							.execute("/ip/dns/print");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Every row overwrites the same fields, so with several rows the last
							// one wins, and with none the form keeps its layout defaults; a
							// missing key becomes empty text.
							for (Map<String, String> r : rs) {

								txtDNSServes
										.setText(r.get("servers") == null ? "" : r.get(
												"servers").toString().trim());
								txtDNSDynamicServ
										.setText(r.get("dynamic-servers") == null ? ""
												: r.get("dynamic-servers").toString()
														.trim());
								// Boolean.valueOf gives true only for 'true' in any letter case,
								// so a value such as 'yes' or 'no' leaves the box unchecked.
								chkAllowRemoteDNS
										.setChecked(r.get("allow-remote-requests") == null ? false
												: Boolean.valueOf(
														r.get("allow-remote-requests")
																.toString().trim())
														.booleanValue());
								txtmaxUDPPacketDNS
										.setText(r.get("max-udp-packet-size") == null ? ""
												: r.get("max-udp-packet-size")
														.toString().trim());
								txtcacheSizeDNS
										.setText(r.get("cache-size") == null ? "" : r
												.get("cache-size").toString().trim());
								txtchacheUsed
										.setText(r.get("cache-used") == null ? "" : r
												.get("cache-used").toString().trim());

							}
							// Dismissed only after the fields are filled, so the form is not
							// handed to the user half-loaded.
							dialog.dismiss();
						}
					});
				} catch (final MikrotikApiException e1) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							msj(e1.getMessage().toString());
						}
					});
				}
				return null;
			}
		}.execute();

		// Runs at once, while the query may still be in flight, not after it ends.
		btnCancel.requestFocus();
	}

	@Override
	public void onClick(View v) {
		// Only Apply and Cancel register this listener, so any other id reaching here is Cancel.
		if (v.getId() == R.id.btnApplyDNS) {
			String ip = txtDNSServes.getText().toString().trim();
			String mUDPPS = txtmaxUDPPacketDNS.getText().toString().trim();
			String cSi = txtcacheSizeDNS.getText().toString().trim();
			comando = "/ip/dns/set servers=\"" + ip + "\" "
					+ "allow-remote-requests="
					+ (chkAllowRemoteDNS.isChecked() ? "yes" : "no")
					+ " " + "max-udp-packet-size=" + mUDPPS + " "
					+ "cache-size=" + cSi;

			ejecutarComandoAdd(comando);
		} else {
			// Returns to Modulo on the tab recorded in Parametros, clearing the activities above
			// it.
			Intent i = new Intent(DNS.this, Modulo.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("numTab", Parametros.getNumTabActivo());
			startActivity(i);
		}
	}

	/**
	 * Stores the command in the field, because the task reads comando and not the
	 * parameter. After a successful set, it re-reads the settings so that values the router
	 * derives, such as cache-used, are shown.
	 */
	public void ejecutarComandoAdd(String cmd) {
		this.comando = cmd;
		// Set again because onCreate left the shared dialog reading 'Consult...'.
		dialog.setMessage("Applying...");
		dialog.show();
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {

					rs = conn.execute(comando);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The dialog closes and the success toast shows before the re-read, so
							// a failing re-read reports its error after 'Successful'.
							dialog.dismiss();
							Toast.makeText(DNS.this, "Successful", Toast.LENGTH_LONG)
									.show();
						}
					});

					// The re-read runs on the same worker thread right after the set; it refills
					// the form without touching the dialog, which is already closed.
					final List<Map<String, String>> rs = conn
							.execute("/ip/dns/print");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							for (Map<String, String> r : rs) {

								txtDNSServes
										.setText(r.get("servers") == null ? "" : r.get(
												"servers").toString().trim());
								txtDNSDynamicServ
										.setText(r.get("dynamic-servers") == null ? ""
												: r.get("dynamic-servers").toString()
														.trim());
								chkAllowRemoteDNS
										.setChecked(r.get("allow-remote-requests") == null ? false
												: Boolean.valueOf(
														r.get("allow-remote-requests")
																.toString().trim())
														.booleanValue());
								txtmaxUDPPacketDNS
										.setText(r.get("max-udp-packet-size") == null ? ""
												: r.get("max-udp-packet-size")
														.toString().trim());
								txtcacheSizeDNS
										.setText(r.get("cache-size") == null ? "" : r
												.get("cache-size").toString().trim());
								txtchacheUsed
										.setText(r.get("cache-used") == null ? "" : r
												.get("cache-used").toString().trim());

							}
						}
					});

				} catch (final MikrotikApiException e1) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							msj(e1.getMessage().toString());
						}
					});
				}
				return null;
			}
		}.execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean procesada = false;
		// Back opens MenuOpcionesNuevo instead of finishing this screen; other keys fall through
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(DNS.this, MenuOpcionesNuevo.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			procesada = true;
		}

		if (!procesada) {
			procesada = super.onKeyDown(keyCode, event);
		}
		return procesada;
	}

	/**
	 * Shows cad in an error alert whose OK button only closes it.
	 */
	public void msj(String cad) {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.ic_error_red_36dp)
				.setTitle("Error")
				.setMessage(cad)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}
}
