/*
 * Settings screen for interface language, character set and text size, stored in a Config table of
 * the DBHosts database. onCreate applies the saved language to the configuration, reads the saved
 * values, presets the two spinners and the text fields, and adds an ad banner. Choosing a language
 * moves the charset spinner to a matching charset, and choosing a charset copies its name into
 * txtCharacter. Each of these listeners is attached only after the first touch on its spinner.
 * guardarSetting validates the values, stores them in Parametros and Config, and then recreates
 * the activity so onCreate reloads them in the new language.
 */
package com.telvedex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.telvedex.db.DBHosts;
import com.telvedex.utils.Parametros;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Activity for app-wide settings. The toolbar's navigation arrow and the back key both return to
 * MikroWinboxMD with CLEAR_TOP.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Settings extends AppCompatActivity {

    private Toolbar mToolbar;
    /**
     * Helper created in onCreate and kept so that guardarSetting can open the database again,
     * since onCreate closes its handle.
     */
    DBHosts hosts;
    SQLiteDatabase db;

    Button btnSaveSettings;

    List<String> listLanguage;

    EditText txtCharacter;
    EditText txtTextSize;

    List<String> listcmbCharacter;
    Spinner cmbLanguage;
    Spinner cmbCharacter;

    /**
     * True until the matching spinner's item listener has been attached. The language listener
     * also reads sinListenerCharset to decide whether it must update txtCharacter itself.
     */
    boolean sinListenerLanguage = true;
    boolean sinListenerCharset = true;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        android.content.res.Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            conf.setLayoutDirection(conf.locale);
        }

        res.updateConfiguration(conf, dm);
        setContentView(R.layout.settings);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
            if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.action_settings) + " " + getResources().getString(R.string.app_name));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Settings.this, MikroWinboxMD.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });




        // Defaults used when Config has no rows: an empty language code (English in the spinner),
        // an empty charset and text size 11.
        String language_code_db = "";
        String charset = "";
        int textSize = 11;

        //BBDD
        hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
        db = hosts.getWritableDatabase();

        if(db != null){

            // Columns are read by position: 0 as the language code, 1 as the charset and 3 as the
            // text size. Column 2 is not read here.
            Cursor config = db.rawQuery(" SELECT * FROM Config", null);

            // Nos aseguramos de que existe al menos un registro
            if (config.moveToFirst()) {
                //Recorremos el cursor hasta que no haya más registros
                do {
                    language_code_db = config.getString(0);
                    charset = config.getString(1);
                    textSize = config.getInt(3);
                } while(config.moveToNext());
            }
            config.close();

            // Closed right away; guardarSetting reopens it through hosts.
            db.close();

        }

        //========================CARGAR LENGUAJES=============================================================
        listLanguage = new ArrayList<String>();
        listLanguage.add("Bahasa Indonesia");
        listLanguage.add("English");
        listLanguage.add("Português");
        listLanguage.add("P\u0443\u0441\u0441\u043a\u0438\u0439");
        listLanguage.add("العربية");
        listLanguage.add("हिन्दी");
        listLanguage.add("Español");

        cmbLanguage = (Spinner) findViewById(R.id.cmbLanguage);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listLanguage);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cmbLanguage.setAdapter(dataAdapter);

        // Attaches the item listener on the first touch-up. Returning false leaves the touch to
        // the spinner, so it still opens. Until then no listener exists, so the selections made in
        // onCreate don't move the charset spinner.
        cmbLanguage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //Contenido del touch
                    agregarListenerLanguage();
                }
                return false;
            }
        });

        // Starts at English (1). Any code not listed, including "en" and the empty default, keeps
        // it; e.g. "pt" selects index 2.
        int posisionLenguaje = 1;

        if (language_code_db.equals("in")) {
            posisionLenguaje = 0;
        } else if (language_code_db.equals("pt")) {
            posisionLenguaje = 2;
        } else if (language_code_db.equals("ru")) {
            posisionLenguaje = 3;
        } else if (language_code_db.equals("ar")) {
            posisionLenguaje = 4;
        } else if (language_code_db.equals("hi")) {
            posisionLenguaje = 5;
        } else if (language_code_db.equals("es")) {
            posisionLenguaje = 6;
        }

        cmbLanguage.setSelection(posisionLenguaje);

        //========================CARGAR CHARSET===============================================================
        listcmbCharacter = new ArrayList<String>();
        listcmbCharacter.add("UTF-8");
        listcmbCharacter.add("ISO-8859-1");
        listcmbCharacter.add("ISO-8859-2");
        listcmbCharacter.add("ISO-8859-3");
        listcmbCharacter.add("ISO-8859-4");
        listcmbCharacter.add("ISO-8859-5");
        listcmbCharacter.add("ISO-8859-6");
        listcmbCharacter.add("ISO-8859-7");
        listcmbCharacter.add("ISO-8859-8");
        listcmbCharacter.add("ISO-8859-9");
        listcmbCharacter.add("ISO-8859-10");
        listcmbCharacter.add("ISO-8859-11");
        listcmbCharacter.add("ISO-8859-12");
        listcmbCharacter.add("ISO-8859-13");
        listcmbCharacter.add("ISO-8859-14");
        listcmbCharacter.add("ISO-8859-15");
        listcmbCharacter.add("ISO-8859-16");
        listcmbCharacter.add("windows-1250");
        listcmbCharacter.add("windows-1251");
        listcmbCharacter.add("windows-1252");
        listcmbCharacter.add("windows-1253");
        listcmbCharacter.add("windows-1254");
        listcmbCharacter.add("windows-1255");
        listcmbCharacter.add("windows-1256");
        listcmbCharacter.add("windows-1257");
        listcmbCharacter.add("windows-1258");

        cmbCharacter = (Spinner) findViewById(R.id.cmbCharacter);
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listcmbCharacter);
        dataAdapter2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cmbCharacter.setAdapter(dataAdapter2);

        txtCharacter = (EditText) findViewById(R.id.txtCharacter);
        txtCharacter.setText(charset);

        cmbCharacter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //Contenido del touch
                    agregarListenerCharset();
                }
                return false;
            }
        });


        // Selects the entry equal to the stored charset. If none matches, the spinner stays at
        // index 0 while txtCharacter still shows the stored text, and that text is what
        // guardarSetting validates and saves.
        for (int i = 0; i < listcmbCharacter.size(); i++) {
            if (listcmbCharacter.get(i).toString().trim().equals(charset)) {
                cmbCharacter.setSelection(i);
            }
        }

        txtCharacter.setText(charset);

        //===========================================================================================
        txtTextSize = (EditText) findViewById(R.id.txtTextSize);

        txtTextSize.setText(String.valueOf(textSize));
        // Pushes the loaded size into Parametros on each open, before any save.
        Parametros.setTextSize(textSize);

        btnSaveSettings = (Button) findViewById(R.id.btnSaveSettings);
        btnSaveSettings.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View v) {
                        guardarSetting();
                    }
                });

        // Leer el DENSITY
        float scaleV = getResources().getDisplayMetrics().density;

        LinearLayout lAds = (LinearLayout)findViewById(R.id.lAdsDetalle);

        NativeExpressAdView adView = new NativeExpressAdView(this);

        // Same sizing as the resource screen: the width in pixels divided by the density, minus 10
        // dp. For example, 720 px at density 2.0 gives 350 by 80.
        AdSize adSize = new AdSize((int)(getResources().getDisplayMetrics().widthPixels/scaleV)-10, 80);
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        lAds.addView(adView);

        AdRequest ad = new AdRequest.Builder().build();
        adView.loadAd(ad);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the bar shows no option entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // action_settings is consumed with no action; other items go to the default handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True when ch equals one of the listed charset names, each trimmed. The comparison is exact
     * and case-sensitive, so "utf-8" gives false.
     */
    public boolean verificaCharset(String ch) {
        boolean valido = false;
        for (int i = 0; i < listcmbCharacter.size(); i++) {
            if (listcmbCharacter.get(i).toString().trim().equals(ch)) {
                valido = true;
            }
        }
        return valido;
    }

    /**
     * sinListenerLanguage makes sure the language listener is attached only once.
     */
    public void agregarListenerLanguage() {

        if (sinListenerLanguage) {

            // Every language change, after the first touch, moves the charset spinner as well,
            // which overrides any charset picked earlier.
            cmbLanguage.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                public void onItemSelected(
                        AdapterView<?> parentView, View elementoSeleccionado,
                        int position, long id) {

                    int char_nueva_pos = 0;

                    String le = cmbLanguage.getSelectedItem().toString().trim();

                    // Maps the chosen language to a charset position: the entry saved as "ru" goes
                    // to 5 (ISO-8859-5), العربية to 23 (windows-1256), Español and Português to 1
                    // (ISO-8859-1), and any other to 0 (UTF-8).
                    if (le.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
                        char_nueva_pos = 5;
                        cmbCharacter.setSelection(char_nueva_pos);
                    } else if (le.equals("العربية")) {
                        char_nueva_pos = 23;
                        cmbCharacter.setSelection(char_nueva_pos);
                    } else if (le.equals("Español") || le.equals("Português")) {
                        char_nueva_pos = 1;
                        cmbCharacter.setSelection(char_nueva_pos);
                    } else {
                        cmbCharacter.setSelection(char_nueva_pos);
                    }

                    // While the charset listener is not yet attached, this copies the new charset
                    // into txtCharacter itself. Afterwards the charset listener's onItemSelected
                    // does it.
                    if (sinListenerCharset) {
                        txtCharacter.setText(cmbCharacter.getSelectedItem().toString().trim());
                    }

                }

                public void onNothingSelected(
                        AdapterView<?> arg0) {

                }
            });

            sinListenerLanguage = false;
        }

    }

    public void agregarListenerCharset() {

        if (sinListenerCharset) {

            // Each selection overwrites any hand-typed text in txtCharacter with the chosen name.
            cmbCharacter.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                public void onItemSelected(
                        AdapterView<?> parentView, View elementoSeleccionado,
                        int position, long id) {
                    txtCharacter.setText(cmbCharacter.getSelectedItem().toString().trim());
                }

                public void onNothingSelected(
                        AdapterView<?> arg0) {

                }
            });

            sinListenerCharset = false;
        }

    }

    @SuppressLint("NewApi")
    public void guardarSetting() {


        // Reopened here because onCreate closed its handle.
        db = hosts.getWritableDatabase();

        // Falls back to "en" when the selected name matches none of the branches below.
        String language_code = "en";

        String le = cmbLanguage.getSelectedItem().toString().trim();

        if (le.equals("Bahasa Indonesia")) {
            language_code = "in";
        } else if (le.equals("English")) {
            language_code = "en";
        } else if (le.equals("Português")) {
            language_code = "pt";
        } else if (le.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            language_code = "ru";
        } else if (le.equals("العربية")) {
            language_code = "ar";
        } else if (le.equals("हिन्दी")) {
            language_code = "hi";
        } else if (le.equals("Español")) {
            language_code = "es";
        }

        Parametros.setLanguageCode(language_code);

        try {
            // forName throws IllegalArgumentException, the parent of both the illegal-name and the
            // unsupported-charset exceptions. Any unusable text, e.g. "foo" or an empty field,
            // therefore lands in the catch.
            Charset.forName(txtCharacter.getText().toString().trim());
            //Charset valido
            Parametros.setCharset(txtCharacter.getText().toString().trim());
        } catch (IllegalArgumentException e) {
            //Charset NO valido
            Toast.makeText(this, getResources().getString(R.string.unsupported_charset), Toast.LENGTH_LONG).show();
            Parametros.setCharset("UTF-8");
            // The field is reset before the UPDATE, so the database also stores UTF-8, matching
            // Parametros.
            txtCharacter.setText("UTF-8");
        }

        if (db != null) {

            // An empty field or "0" falls back to 11. Otherwise the trimmed text is parsed, e.g. "
            // 14 " gives 14.
            int textSize = Integer.valueOf(txtTextSize.getText().toString().trim().equals("") ? "11" : txtTextSize.getText().toString().trim().equals("0") ? "11" : txtTextSize
                    .getText().toString().trim());

            Parametros.setTextSize(textSize);

            // No WHERE clause, so every row of Config gets the same three values.
            db.execSQL("UPDATE Config SET textsize = ?, charset = ?, lenguaje = ?",
                    new Object[]{textSize, txtCharacter.getText().toString().trim(), language_code});

            db.close();

        }

        // --forzar la recarga de actividad actual---
        android.content.res.Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Applies the new language at once, then recreate reruns onCreate. That run reads the code
        // just put in Parametros and reloads the saved values from Config.
        conf.locale = new Locale(language_code.toLowerCase());

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            conf.setLayoutDirection(conf.locale);
        }

        res.updateConfiguration(conf, dm);
        recreate();
    }


    /**
     * Back goes to MikroWinboxMD with CLEAR_TOP and consumes the event; other keys get the default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean eventProcesado = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //Back aquí
                Intent i = new Intent(this, MikroWinboxMD.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                eventProcesado = true;
                break;
            default:
                eventProcesado = super.onKeyDown(keyCode, event);
                break;
        }

        return eventProcesado;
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
