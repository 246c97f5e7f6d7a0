// Stand-in for the ArcProgress view of the CircleProgress library (here under the relocated package
// lzyzsd.circleprogress that the app imports), which no registry here serves. A plain View that
// keeps its progress and its finished-stroke colour, and draws its arc in that colour, sweeping
// progress out of 100 (the app sets no max), with the percentage as text in the middle.
package lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {

    private int progress = 0;
    /** Dark blue until the app sets it: the colour its gauge shows at 50 % or less. */
    private int finishedStrokeColor = 0xFF0D47A1;
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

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

    /** A 270 degree gauge open at the bottom, of which the arc sweeps progress / 100; the text keeps the Paint's black. */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 10f;
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(w);
        arc.setColor(finishedStrokeColor);
        canvas.drawArc(new RectF(w, w, getWidth() - w, getHeight() - w), 135, 270f * progress / 100, false, arc);
        text.setTextSize(2 * w);
        text.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + 0.7f * w, text);
    }
}
