// Stand-in for com.github.mikephil.charting.formatter.PercentFormatter of MPAndroidChart 2.1.x, which no registry here serves. Shows a value as a percentage with one decimal, e.g. 75 as "75.0 %".
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class PercentFormatter implements ValueFormatter {

    private DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public PercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return format.format(value) + " %";
    }
}
