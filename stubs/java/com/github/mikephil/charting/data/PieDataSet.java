// Stand-in for com.github.mikephil.charting.data.PieDataSet of MPAndroidChart 2.1.x, which no registry here serves. It keeps its slice entries, colours and slice settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {

    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float space) {
        this.sliceSpace = space;
    }

    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }
}
