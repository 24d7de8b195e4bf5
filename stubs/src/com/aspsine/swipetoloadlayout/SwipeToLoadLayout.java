// Stand-in for SwipeToLoadLayout com.aspsine.swipetoloadlayout.SwipeToLoadLayout: holds a header
// (SwipeRefreshHeaderLayout), the list and a footer (SwipeLoadMoreFooterLayout). Pulling down at the
// top of the list past the header's height refreshes; pushing up at its end past the footer's height
// loads more. Header and footer stay shown until setRefreshing(false) / setLoadingMore(false).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private SwipeRefreshHeaderLayout header;
    private SwipeLoadMoreFooterLayout footer;
    private View target;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private float downY;
    private float offset;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are matched by class here, and the first other child becomes the list; the
        // library finds them by the ids swipe_refresh_header, swipe_target and
        // swipe_load_more_footer.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshHeaderLayout) {
                header = (SwipeRefreshHeaderLayout) child;
            } else if (child instanceof SwipeLoadMoreFooterLayout) {
                footer = (SwipeLoadMoreFooterLayout) child;
            } else if (target == null) {
                target = child;
            }
        }
        if (header != null) {
            header.setStatus("下拉刷新");
        }
        if (footer != null) {
            footer.setStatus("上拉加载更多");
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * In the library, setRefreshing(true) goes on to call the refresh listener's onRefresh, but
     * this stub only shows the header, so the listener runs only after a released pull.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (header != null) {
            header.setStatus(refreshing ? "正在刷新..." : "下拉刷新");
        }
        setOffset(refreshing && header != null ? header.getMeasuredHeight() : 0);
    }

    /**
     * Likewise, setLoadingMore(true) here calls no onLoadMore, which the library's version does.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        if (footer != null) {
            footer.setStatus(loadingMore ? "正在加载..." : "上拉加载更多");
        }
        setOffset(loadingMore && footer != null ? -footer.getMeasuredHeight() : 0);
    }

    private void setOffset(float y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int hs = child == target ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hs);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), bottom);
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    private boolean canPull(float dy) {
        if (target == null || refreshing || loadingMore) {
            return false;
        }
        if (dy > touchSlop) {
            return header != null && refreshListener != null && !target.canScrollVertically(-1);
        }
        return dy < -touchSlop && footer != null && loadMoreListener != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = canPull(ev.getY() - downY);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canPull(ev.getY() - downY);
                }
                if (dragging) {
                    float dy = (ev.getY() - downY) / 2;
                    setOffset(offset > 0 || dy > 0 ? Math.max(dy, 0) : Math.min(dy, 0));
                    if (offset > 0) {
                        header.setStatus(offset >= header.getMeasuredHeight() ? "释放刷新" : "下拉刷新");
                    } else if (offset < 0) {
                        footer.setStatus(-offset >= footer.getMeasuredHeight() ? "释放加载更多" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (dragging && released && offset > 0 && offset >= header.getMeasuredHeight()) {
                    setRefreshing(true);
                    refreshListener.onRefresh();
                } else if (dragging && released && offset < 0 && -offset >= footer.getMeasuredHeight()) {
                    setLoadingMore(true);
                    loadMoreListener.onLoadMore();
                } else if (!refreshing && !loadingMore) {
                    setOffset(0);
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
