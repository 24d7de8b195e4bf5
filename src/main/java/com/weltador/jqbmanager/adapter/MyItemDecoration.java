/*
 * Draws black rectangle outlines along the edges of the visible children of a RecyclerView,
 * skipping the first attached child, before the items themselves are drawn. Edges come from each
 * child's current x, y, width and height, so outlines follow translated or animated children.
 */
package com.weltador.jqbmanager.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyItemDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint paint = new Paint();
        paint.setColor(parent.getContext().getResources().getColor(android.R.color.black));
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            // Index 0 is the first attached child, not adapter position 0, so the item left
            // without an outline changes as the list scrolls.
            if (i==0){
                continue;
            }
            View view=parent.getChildAt(i);
            float left=view.getX();
            float top=view.getY();
            float right=view.getX()+view.getWidth();
            float bottom=view.getY()+view.getHeight();
            c.drawLine(left,top,right,top,paint);
            c.drawLine(left,top,left,bottom,paint);
            c.drawLine(right,top,right,bottom,paint);
            c.drawLine(left,bottom,right,bottom,paint);
        }

        super.onDraw(c, parent, state);
    }


}
