// Stand-in for com.github.mikephil.charting.charts.BarChart of MPAndroidChart 2.1.x, which no registry here serves. A plain View that keeps its BarData and draws one bar per entry of each set, in the set's colours, scaled to the largest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each x value gets a slot, split among the sets side by side; entry i of a set takes the set's colour i (cycling). */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null)
            return;
        int sets = getData().getDataSetCount();
        float w = (float) getWidth() / (getData().getXValCount() * sets), max = maxVal();
        for (int s = 0; s < sets; s++) {
            BarDataSet set = getData().getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getYVals().get(i);
                float x = (e.getXIndex() * sets + s) * w;
                paint.setColor(set.getColors().get(i % set.getColors().size()));
                canvas.drawRect(x + w / 10, getHeight() * (1 - e.getVal() / max), x + w * 9 / 10, getHeight(), paint);
            }
        }
    }
}
