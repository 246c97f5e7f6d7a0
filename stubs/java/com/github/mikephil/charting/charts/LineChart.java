// Stand-in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart 2.1.x, which no registry here serves. A plain View that keeps its LineData and draws one line per data set, in the set's colour, through its entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** x runs over the visible range from the view's x (all x values when no range is set), y from 0 up to the largest value shown. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null)
            return;
        float from = Math.max(0, getViewX()), max = maxVal();
        float span = getVisibleXRangeMaximum() > 0 ? getVisibleXRangeMaximum() : Math.max(1, getData().getXValCount() - 1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        for (LineDataSet set : getData().getDataSets()) {
            Path path = new Path();
            List<Entry> entries = set.getYVals();
            for (int i = 0; i < entries.size(); i++) {
                float x = (entries.get(i).getXIndex() - from) * getWidth() / span;
                float y = getHeight() * (1 - entries.get(i).getVal() / max);
                if (i == 0)
                    path.moveTo(x, y);
                else
                    path.lineTo(x, y);
            }
            paint.setColor(set.getColors().get(0));
            canvas.drawPath(path, paint);
        }
    }
}
