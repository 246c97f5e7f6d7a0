// Stand-in for com.github.mikephil.charting.data.DataSet of MPAndroidChart 2.1.x, which no registry here serves. The base of the data sets: it keeps its label, its entries (a null list starts empty) and what it is given.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    private String label;
    private List<T> yVals;
    private List<Integer> colors = new ArrayList<Integer>();
    private int valueTextColor;
    private boolean drawValues = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> yVals, String label) {
        this.label = label;
        this.yVals = yVals == null ? new ArrayList<T>() : yVals;
    }

    public String getLabel() {
        return label;
    }

    public List<T> getYVals() {
        return yVals;
    }

    public int getEntryCount() {
        return yVals.size();
    }

    @SuppressWarnings("unchecked")
    public void addEntry(Entry e) {
        yVals.add((T) e);
    }

    public void setColor(int color) {
        colors = new ArrayList<Integer>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
