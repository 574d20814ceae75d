/*
 * Draws the image through the subsampling base view, then overlays a red stroked rectangle for the
 * selected booth and a filled red dot for the pin. Both are stored in source-image coordinates and
 * converted to view coordinates on every draw. Each setter stores its value and invalidates, so
 * the overlay follows zoom and pan. Nothing is overlaid until the base view reports ready.
 */
package com.brisabex.standard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.brisabex.standard.model.VenueBooth;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Floorplan image that draws a pin at a source point and outlines the selected booth.
 */
public class PinView extends SubsamplingScaleImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointF pin;
    private VenueBooth selectedBooth;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        // The stroke is 3 dp, and the pin radius is derived from it, so both scale with screen
        // density.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setPin(float sourceX, float sourceY) {
        pin = new PointF(sourceX, sourceY);
        invalidate();
    }

    public void setSelectedBooth(VenueBooth booth) {
        selectedBooth = booth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) {
            return;
        }
        if (selectedBooth != null) {
            // Booth geometry arrives as strings. A value that fails to parse skips only the
            // outline for this frame; the pin is still drawn.
            try {
                float x = Float.parseFloat(selectedBooth.getX());
                float y = Float.parseFloat(selectedBooth.getY());
                PointF topLeft = sourceToViewCoord(x, y);
                // The far corner is the origin plus width and height (x 100 with width 40 gives
                // source x 140). Each corner is converted separately, so scale and pan apply to
                // both.
                PointF bottomRight = sourceToViewCoord(x + Float.parseFloat(selectedBooth.getWidth()),
                        y + Float.parseFloat(selectedBooth.getHeight()));
                // The shared paint is stroked for the rectangle and filled for the dot, so each
                // shape sets the style just before drawing.
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, paint);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (pin != null) {
            PointF point = sourceToViewCoord(pin);
            paint.setStyle(Paint.Style.FILL);
            // The radius is four stroke widths, or 12 dp: at density 3 the stroke is 9 px and the
            // dot radius 36 px.
            canvas.drawCircle(point.x, point.y, 4 * paint.getStrokeWidth(), paint);
        }
    }
}
