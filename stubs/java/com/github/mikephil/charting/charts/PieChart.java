// Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart 2.1.x, which no registry here serves. A plain View that keeps its PieData and the hole and rotation settings it is given; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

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
}
