/*
 * Lets a row be dragged left to reveal the menu in its second child, by scrolling the row's own
 * content with scrollTo. onInterceptTouchEvent records the touched row and its menu width on down,
 * and claims the gesture once a mostly horizontal move passes the touch slop. onTouchEvent then
 * follows the finger and settles the row open or closed on release. openView remembers the one
 * open row, so touching a different row closes it first.
 */
package com.velranor.app.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 可左滑露出菜单的列表：条目根布局为横向 LinearLayout，第二个子控件是屏幕右侧外的菜单。
 * 左滑超过菜单一半宽度松手即展开，否则收回；同一时间只展开一条
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    /**
     * The row under the current gesture; null when the touch lands outside every row.
     */
    private ViewGroup flingView;
    private ViewGroup openView;
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                sliding = false;
                flingView = findItem((int) x, (int) y);
                if (openView != null && openView != flingView) {
                    closeMenu();
                }
                // A row without a visible second child gets width 0, and then the gesture is never
                // claimed.
                menuWidth = flingView != null && flingView.getChildCount() > 1 && flingView.getChildAt(1).getVisibility() == VISIBLE
                        ? flingView.getChildAt(1).getWidth() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The horizontal distance must beat both the slop and the vertical distance, so
                // vertical scrolls stay with the list.
                if (menuWidth > 0 && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    sliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || flingView == null) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX; the result is clamped to 0..menuWidth, so
                // 120 + 30 = 150 with menuWidth 100 becomes 100.
                int scroll = (int) (flingView.getScrollX() + lastX - x);
                flingView.scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half the menu is the threshold: with menuWidth 100, releasing at 50 opens the
                // row and releasing at 49 closes it.
                if (flingView.getScrollX() >= menuWidth / 2) {
                    flingView.scrollTo(menuWidth, 0);
                    openView = flingView;
                } else {
                    flingView.scrollTo(0, 0);
                }
                sliding = false;
                break;
        }
        return true;
    }

    private ViewGroup findItem(int x, int y) {
        Rect frame = new Rect();
        // Walks from the last child, so the topmost view wins where children overlap.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y) && child instanceof ViewGroup) {
                    return (ViewGroup) child;
                }
            }
        }
        return null;
    }

    /** 收回展开的菜单 */
    public void closeMenu() {
        if (openView != null) {
            openView.scrollTo(0, 0);
            openView = null;
        }
    }
}
