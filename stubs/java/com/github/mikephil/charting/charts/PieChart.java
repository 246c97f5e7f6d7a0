// Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart 2.1.x, which no registry here serves. A plain View that keeps its PieData and the hole and rotation settings it is given, and draws one slice per entry, sized by its share, in the set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {

    private boolean holeColorTransparent;
    private float holeRadius;
    private boolean drawCenterText;
    private boolean drawHole = true;
    private float rotationAngle;
    private boolean rotationEnabled = true;
    private float transparentCircleRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleColorTransparent(boolean enable) {
        this.holeColorTransparent = enable;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    /** Slices go clockwise from the rotation angle; entry i takes the set's colour i (cycling). */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null)
            return;
        PieDataSet set = getData().getDataSetByIndex(0);
        float total = 0, angle = rotationAngle, r = Math.min(getWidth(), getHeight()) / 2f;
        for (Entry e : set.getYVals())
            total += e.getVal();
        RectF oval = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360 * set.getYVals().get(i).getVal() / total;
            paint.setColor(set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
    }
}
