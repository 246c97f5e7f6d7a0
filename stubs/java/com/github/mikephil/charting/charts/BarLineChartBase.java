// Stand-in for com.github.mikephil.charting.charts.BarLineChartBase of MPAndroidChart 2.1.x, which no registry here serves. The base of LineChart and BarChart: it keeps its axes, gesture settings and the visible x range and position it is given, and finds the largest value they scale their drawing to.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private XAxis xAxis = new XAxis();
    private YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground = true;
    private boolean pinchZoom;
    private float visibleXRangeMaximum;
    private float viewX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    public float getVisibleXRangeMaximum() {
        return visibleXRangeMaximum;
    }

    public void moveViewToX(float xIndex) {
        this.viewX = xIndex;
        invalidate();
    }

    public float getViewX() {
        return viewX;
    }

    /** The largest value of the entries from the view's x on; Float.MIN_VALUE when none is above 0, so dividing by it is safe. */
    protected float maxVal() {
        float max = Float.MIN_VALUE;
        for (DataSet<?> set : getData().getDataSets())
            for (Entry e : set.getYVals())
                if (e.getXIndex() >= viewX)
                    max = Math.max(max, e.getVal());
        return max;
    }
}
