// Stand-in for com.github.mikephil.charting.data.ChartData of MPAndroidChart 2.1.x, which no registry here serves. The base of the chart data: it keeps the x values and the data sets of type T, which getDataSetByIndex returns (null when there is none at that index).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private List<String> xVals;
    private List<T> dataSets;
    private ValueFormatter valueFormatter;
    private float valueTextSize;
    private int valueTextColor;

    public ChartData() {
        this(new ArrayList<String>(), new ArrayList<T>());
    }

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public int getXValCount() {
        return xVals.size();
    }

    public void addXValue(String xVal) {
        xVals.add(xVal);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size())
            return null;
        return dataSets.get(index);
    }

    public void addDataSet(T d) {
        dataSets.add(d);
    }

    /** Adds the entry to the data set at dataSetIndex; an index with no data set is ignored. */
    public void addEntry(Entry e, int dataSetIndex) {
        T set = getDataSetByIndex(dataSetIndex);
        if (set != null)
            set.addEntry(e);
    }

    public void setValueFormatter(ValueFormatter f) {
        this.valueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }
}
