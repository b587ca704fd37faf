package com.quasalor.gitupcar.ui.view;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that snaps to whole pages and tells listeners when the shown page changes
 * (after a layout, e.g. scrollToPosition or a removal, or when a swipe settles).
 */
public class RecyclerViewPager extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> listeners = new ArrayList<>();
    /** The page last reported; NO_POSITION until the first layout reports the first page. */
    private int current = NO_POSITION;
    /** The page scrolled to or last reported, for when no page is laid out. */
    private int target;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        listeners.add(listener);
    }

    /** The page nearest the centre; before any layout, the page scrolled to. */
    public int getCurrentPosition() {
        View view = snapHelper.findSnapView(getLayoutManager());
        int position = view == null ? NO_POSITION : getChildAdapterPosition(view);
        return position == NO_POSITION ? target : position;
    }

    /**
     * The page that takes a removed page's place is reported like any other: a removal lays the
     * pager out again, also with a fixed size, where RecyclerView's own update skips onLayout.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                current = NO_POSITION;
                requestLayout();
            }
        });
    }

    @Override
    public void scrollToPosition(int position) {
        target = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        pageChanged();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) pageChanged();
    }

    private void pageChanged() {
        int position = getCurrentPosition();
        if (position != current && getLayoutManager().getChildCount() > 0) {
            int old = current;
            current = target = position;
            for (OnPageChangedListener listener : listeners) {
                listener.OnPageChanged(old, position);
            }
        }
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
