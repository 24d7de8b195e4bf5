// Stand-in for SwipeToLoadLayout's com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout: the
// header above the list; without children of its own it shows the push state as text.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SwipeLoadMoreFooterLayout extends FrameLayout {
    private TextView status;

    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library's footer draws nothing itself; here a childless footer gets a centred status
     * text.
     */
    void setStatus(CharSequence text) {
        if (status == null && getChildCount() == 0) {
            status = new TextView(getContext());
            status.setGravity(Gravity.CENTER);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            status.setPadding(pad, pad, pad, pad);
            addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (status != null) {
            status.setText(text);
        }
    }
}
