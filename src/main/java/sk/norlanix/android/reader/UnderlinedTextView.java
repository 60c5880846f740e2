/*
 * After the normal text is drawn, draws a line one density-independent pixel thick in the current
 * text colour, running between the side paddings just above the bottom padding.
 */
package sk.norlanix.android.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws a line in its text colour under its last line of text.
 */
public final class UnderlinedTextView extends AppCompatTextView {
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float strokeWidth = getResources().getDisplayMetrics().density;
        underlinePaint.setColor(getCurrentTextColor());
        underlinePaint.setStrokeWidth(strokeWidth);
        // Half the stroke is subtracted so the whole line lies above the padding: height 100,
        // bottom padding 8 and density 2 give y = 91.
        float y = getHeight() - getPaddingBottom() - strokeWidth / 2;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, underlinePaint);
    }
}
