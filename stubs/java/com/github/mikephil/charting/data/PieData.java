// Stand-in for com.github.mikephil.charting.data.PieData of MPAndroidChart 2.1.x, which no registry here serves. Data of a PieChart: x values and its one PieDataSet.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    private static List<PieDataSet> toList(PieDataSet dataSet) {
        List<PieDataSet> list = new ArrayList<PieDataSet>();
        list.add(dataSet);
        return list;
    }
}
