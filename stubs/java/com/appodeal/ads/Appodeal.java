// Stand-in for com.appodeal.ads.Appodeal (Appodeal ads SDK), which no registry here serves. No ad
// is ever loaded, so isLoaded answers false, and show and onResume do nothing.
package com.appodeal.ads;

import android.app.Activity;

public final class Appodeal {

    private Appodeal() {
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static void show(Activity activity, int adTypes) {
    }

    public static void onResume(Activity activity, int adTypes) {
    }
}
