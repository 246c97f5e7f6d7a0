// Stand-in for com.github.mikephil.charting.components.XAxis of MPAndroidChart 2.1.x, which no registry here serves. It keeps the settings it is given.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private boolean avoidFirstLastClipping;
    private int spaceBetweenLabels;

    public void setAvoidFirstLastClipping(boolean enabled) {
        this.avoidFirstLastClipping = enabled;
    }

    public void setSpaceBetweenLabels(int spaceCharacters) {
        this.spaceBetweenLabels = spaceCharacters;
    }
}
