// Stand-in for com.github.mikephil.charting.data.BarEntry of MPAndroidChart 2.1.x, which no registry here serves. An Entry for bar charts.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
