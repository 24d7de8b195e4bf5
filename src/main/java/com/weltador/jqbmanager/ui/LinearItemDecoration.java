/*
 * Item decoration that reserves space under each row equal to the drawable's intrinsic height,
 * then paints the drawable into that gap. The divider spans the list's width minus its left and
 * right padding.
 */
package com.weltador.jqbmanager.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a divider below each row of a vertical list.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public LinearItemDecoration(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only a bottom offset is set, so every row gets a divider, the last one included.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Iterates only the children currently laid out, not every adapter item.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The gap from getItemOffsets lies outside the child's margin, so the divider starts
            // at the child's bottom plus its bottom margin.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }
}
