package com.telsarex.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.telsarex.wheel.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A slot wheel: shows the adapter's item views with the current item in the middle, and turns
 * by a number of items over a given time. Touch does not turn it.
 */
public class WheelView extends LinearLayout {

    /**
     * Items shown at once: the current one and one on each side.
     */
    private static final int VISIBLE_ITEMS = 3;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private boolean isCyclic;
    private List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The rows stack top to bottom, and showItems gives each one an equal share of the height.
        setOrientation(VERTICAL);
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        // The wheel redraws at once, since wrapping changes which index the edge rows show.
        showItems();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * A cyclic wheel wraps the index round; any other wheel keeps it within the items.
     */
    public void setCurrentItem(int index) {
        // With no items, the current item and the rows stay as they were.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        // Java's % keeps the sign, so the remainder is shifted by count. With 10 items, -1 becomes
        // 9 on a cyclic wheel and 0 on any other; 23 becomes 3 or 9.
        currentItem = isCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        showItems();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Turns the wheel by itemsToScroll items (negative turns it back) over time milliseconds,
     * telling the scrolling listeners when it starts and when it has stopped on its new item.
     */
    public void scroll(final int itemsToScroll, int time) {
        // Each frame sets an absolute item from the start item, so frames dropped or repeated
        // never add up to an error.
        final int startItem = currentItem;
        ValueAnimator scroller = ValueAnimator.ofInt(0, itemsToScroll);
        scroller.setDuration(time);
        scroller.setInterpolator(new DecelerateInterpolator());
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setCurrentItem(startItem + (Integer) animation.getAnimatedValue());
            }
        });
        scroller.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(WheelView.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The exact end item is set before the listeners are told, so getCurrentItem is
                // final when they read it.
                setCurrentItem(startItem + itemsToScroll);
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(WheelView.this);
                }
            }
        });
        scroller.start();
    }

    /**
     * Fills the visible rows from the adapter, reusing the views already shown.
     */
    private void showItems() {
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            // The rows show current-1, current and current+1. On a wheel that is not cyclic,
            // current 0 gives the top row index -1, which shows the empty item.
            int index = currentItem - VISIBLE_ITEMS / 2 + row;
            if (isCyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            View old = row < getChildCount() ? getChildAt(row) : null;
            View item = index >= 0 && index < count
                    ? viewAdapter.getItem(index, old, this) : viewAdapter.getEmptyItem(old, this);
            // A view that was reused stays in place; only a different view replaces the row's
            // child.
            if (item != old) {
                if (old != null) {
                    removeViewAt(row);
                }
                // Height 0 with weight 1 splits the wheel's height equally among the three rows.
                addView(item, row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
        }
    }
}
