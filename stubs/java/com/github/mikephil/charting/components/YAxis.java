// Stand-in for com.github.mikephil.charting.components.YAxis of MPAndroidChart 2.1.x, which no registry here serves. It keeps the side it belongs to and the settings it is given.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private AxisDependency axisDependency;
    private float axisMinValue;
    private boolean startAtZero = true;

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisMinValue(float min) {
        this.axisMinValue = min;
    }

    public float getAxisMinValue() {
        return axisMinValue;
    }

    public void setStartAtZero(boolean enabled) {
        this.startAtZero = enabled;
    }
}
