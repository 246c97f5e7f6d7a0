package com.telvedex;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvedex.utils.Parametros;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): launches the manifest's launcher activity as the device
 * would, with the router stand-in running and one saved router pointing at it, prints the texts the
 * screen shows and saves a picture of it to target/start.png. Not a test: surefire's default
 * includes leave it out; run it with -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends RouterTestBase {

    @Test
    public void start() throws Exception {
        guardarRouter("stand-in", "admin", "admin");
        router.startDiscovery(0, null, 0);
        Parametros.direccionDiscover = router.getAddress();
        Parametros.puertoDiscover = router.getDiscoveryPort();
        Parametros.puertoEscuchaDiscover = 0;

        Intent lanzar = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(lanzar, 0);
        assertNotNull("the manifest declares no launcher activity", info);
        ActivityInfo actividad = info.activityInfo;
        lanzar.setClassName(actividad.packageName, actividad.name);
        Activity pantalla = Robolectric.buildActivity(Class.forName(actividad.name).asSubclass(Activity.class), lanzar)
                .setup().get();
        esperar(() -> true);

        View raiz = pantalla.getWindow().getDecorView();
        System.out.println("== " + actividad.name + " (stand-in router at " + router.getAddress() + ":"
                + router.getPort() + ")");
        textos(raiz);

        Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagen));
        File png = new File("target", "start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream salida = new FileOutputStream(png)) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    /** Prints the text of every shown TextView, in view-tree order. */
    private static void textos(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence texto = ((TextView) v).getText();
            if (texto != null && texto.toString().trim().length() > 0) {
                System.out.println(texto);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) v;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                textos(grupo.getChildAt(i));
            }
        }
    }
}
