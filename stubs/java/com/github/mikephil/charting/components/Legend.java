// Stand-in for com.github.mikephil.charting.components.Legend of MPAndroidChart 2.1.x, which no registry here serves. It keeps the settings it is given; it draws nothing.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        LINE
    }

    public enum LegendPosition {
        RIGHT_OF_CHART, BELOW_CHART_LEFT
    }

    private LegendForm form;
    private LegendPosition position;
    private float xEntrySpace;
    private float yEntrySpace;
    private float formSize;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        this.yEntrySpace = space;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }
}
