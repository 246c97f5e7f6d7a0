// Stand-in for com.github.mikephil.charting.data.BarDataSet of MPAndroidChart 2.1.x, which no registry here serves. It keeps its bar entries and colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
