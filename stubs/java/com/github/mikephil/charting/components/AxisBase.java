// Stand-in for com.github.mikephil.charting.components.AxisBase of MPAndroidChart 2.1.x, which no registry here serves. The base of XAxis and YAxis.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
