/*
 * Draws the text as usual, then paints a bar 3 dp tall across the full width at the bottom edge
 * with the indicator paint. setIndicatorColor changes that paint and invalidates, so the bar
 * redraws in the new colour.
 */
package com.brisabex.standard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Tab-like text with an underline in the indicator colour (transparent until set).
 */
public class CategoryTextView extends TextView {
    private final Paint indicatorPaint = new Paint();

    public CategoryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorPaint.setColor(Color.TRANSPARENT);
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Converted from dp with the screen density, so at density 2 the bar covers the bottom 6
        // px, from height − 6 to height.
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(0, getHeight() - height, getWidth(), getHeight(), indicatorPaint);
    }
}
