// Stand-in for com.github.mikephil.charting.utils.ColorTemplate of MPAndroidChart 2.1.x, which no registry here serves. The palettes here are this stand-in's own choice of five colours each, not the library's values.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            0xFFC0FF8C, 0xFFFFF78C, 0xFFFFD08C, 0xFF8CEAFF, 0xFFFF8C9D
    };
    public static final int[] JOYFUL_COLORS = {
            0xFFD81B60, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF039BE5
    };
    public static final int[] COLORFUL_COLORS = {
            0xFFC62828, 0xFFEF6C00, 0xFFF9A825, 0xFF2E7D32, 0xFF1565C0
    };
    public static final int[] LIBERTY_COLORS = {
            0xFFCFF8F6, 0xFF94D4D4, 0xFF88B4BB, 0xFF76AEAF, 0xFF2A6D82
    };
    public static final int[] PASTEL_COLORS = {
            0xFFB39DDB, 0xFF9FA8DA, 0xFF80CBC4, 0xFFC5E1A5, 0xFFFFCC80
    };

    /** Android's holo blue (#33B5E5). */
    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
