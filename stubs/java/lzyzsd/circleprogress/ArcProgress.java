// Stand-in for the ArcProgress view of the CircleProgress library (here under the relocated package
// lzyzsd.circleprogress that the app imports), which no registry here serves. A plain View that
// keeps its progress and its finished-stroke colour; it draws no arc.
package lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {

    private int progress = 0;
    private int finishedStrokeColor = Color.WHITE;

    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }
}
