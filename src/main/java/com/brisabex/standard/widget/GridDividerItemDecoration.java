/*
 * Each item is offset right and bottom by the divider's thickness, and onDraw paints the drawable
 * into those gaps for every attached child. The thickness is the drawable's intrinsic height, at
 * least 1 px, or 0 with no drawable. Until setDrawable is called, items get no offset and nothing
 * is drawn.
 */
package com.brisabex.standard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider: draws the drawable below and to the right of every item, so both axes are
 * divided whatever the orientation.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public GridDividerItemDecoration(Context context, int orientation) {
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    private int size() {
        // A drawable that reports no intrinsic height, such as a plain ColorDrawable returning −1,
        // still yields a 1 px divider.
        return divider == null ? 0 : Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size(), size());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs size() past the child's right edge, so it also fills the
            // corner where the right and bottom gaps meet.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + size(), child.getBottom() + size());
            divider.draw(canvas);
            // The right strip spans only the child's height, because the corner below it was
            // painted by the bottom strip.
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size(), child.getBottom());
            divider.draw(canvas);
        }
    }
}
