/*
 * Draws the 26 letters A to Z in gray, centred horizontally, one per equal slice of the view's
 * height, with the text size following that slice.
 */
package com.brisabex.standard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A-Z index bar for search lists: draws the letters top to bottom.
 */
public class AssortView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a view 520 px tall each row is 20 px and the text 16 px. Letter i's baseline sits at
        // 20 × (i + 0.8), so A is at 16 and Z at 516.
        float rowHeight = getHeight() / 26f;
        paint.setTextSize(rowHeight * 0.8f);
        for (int i = 0; i < 26; i++) {
            canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, rowHeight * (i + 0.8f), paint);
        }
    }
}
