// Stand-in for com.github.mikephil.charting.data.Entry of MPAndroidChart 2.1.x, which no registry here serves. It keeps the value and the x index it is given.
package com.github.mikephil.charting.data;

public class Entry {

    private float val;
    private int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
