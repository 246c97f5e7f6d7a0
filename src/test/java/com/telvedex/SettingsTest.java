/*
 * Checks that a language saved on the Settings screen carries over to the screens opened after it.
 * The test opens Settings from the launcher's menu, picks a language, saves, and presses back. It
 * then reads texts on the launcher and on the add-host screen. Each screen comes from the one
 * before it through the inherited siguiente helper. Parametros holds the chosen language in static
 * state, so an @After step resets it to English.
 */
package com.telvedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvedex.utils.Parametros;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends RouterTestBase {

    /** Parametros is static: later tests start in English. */
    @After
    public void volverAlIngles() {
        Parametros.setLanguageCode("en");
    }

    @Test
    public void languageChosenInSettingsShowsOnTheScreens() {
        MikroWinboxMD launcher = Robolectric.buildActivity(MikroWinboxMD.class).setup().get();
        shadowOf(launcher).clickMenuItem(R.id.action_settings);
        Settings settings = siguiente(launcher, Settings.class);
        ((Spinner) settings.findViewById(R.id.cmbLanguage)).setSelection(6);
        settings.findViewById(R.id.btnSaveSettings).performClick();
        // Back after saving leads to a new launcher screen, which must already show the saved
        // language.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        MikroWinboxMD inicio = siguiente(settings, MikroWinboxMD.class);
        assertEquals("No hay routers para mostrar", ((TextView) inicio.findViewById(R.id.txtSinHosts)).getText().toString());
        inicio.findViewById(R.id.fab_add).performClick();
        assertEquals("Agregar host", siguiente(inicio, Host.class).getSupportActionBar().getTitle().toString());
    }
}
