// Stand-in for com.github.mikephil.charting.data.LineData of MPAndroidChart 2.1.x, which no registry here serves. Data of a LineChart: its data sets are LineDataSets.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData() {
        super();
    }
}
