// Stand-in for com.github.mikephil.charting.highlight.Highlight of MPAndroidChart 2.1.x, which no registry here serves. The app only names it, passing null for an array of these.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
