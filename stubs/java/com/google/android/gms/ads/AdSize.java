// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK), which no registry here
// serves. It only keeps the width and height in dp that the app passes.
package com.google.android.gms.ads;

public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
