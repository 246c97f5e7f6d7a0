// Stand-in for com.github.mikephil.charting.data.BarData of MPAndroidChart 2.1.x, which no registry here serves. Data of a BarChart: x values and one or more BarDataSets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public BarData(List<String> xVals, BarDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    private static List<BarDataSet> toList(BarDataSet dataSet) {
        List<BarDataSet> list = new ArrayList<BarDataSet>();
        list.add(dataSet);
        return list;
    }
}
