// Stand-in for com.github.mikephil.charting.data.LineDataSet of MPAndroidChart 2.1.x, which no registry here serves. It keeps its entries and line settings; it draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    private float lineWidth;
    private int fillAlpha;
    private int fillColor;
    private int highLightColor;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }
}
