// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter of MPAndroidChart 2.1.x, which no registry here serves. Turns a value into the text shown for it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface ValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
