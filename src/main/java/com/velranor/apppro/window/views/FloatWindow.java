/*
 * Lets a view be dragged within an activity's decor view and carries it from one activity to the
 * next. The constructor's touch handler drags the view once the finger moves past a 10-pixel slop,
 * and treats the gesture as a click otherwise. update(Activity) detaches the view from the
 * previous decor view and reattaches it only if setShowActivities listed a matching class. It then
 * records the visible frame size and resets to the setInitPos position on configuration changes.
 * updatePos and updatePosRelease clamp each placement to that frame, keeping safeYTop clear above
 * and safeYBottom clear below.
 */
package com.velranor.apppro.window.views;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class FloatWindow {
    ViewGroup lastViewGroup;
    int viewGroupWidth;
    int viewGroupHeight;
    int initX;
    int initY;
    int safeYTop;
    int safeYBottom;
    View floatView;
    /**
     * Copied once from the view's layout params at construction: 0 if it had none, and
     * layout-param constants such as wrap content are kept as they are.
     */
    int width;
    int height;
    private Class[] needShowActivities;
    public FloatWindow(final View floatView) {
        this.floatView = floatView;
        ViewGroup.LayoutParams lp = floatView.getLayoutParams();
        if (lp != null) {
            width = lp.width;
            height = lp.height;
        }
        floatView.setOnTouchListener(new View.OnTouchListener() {
            float pressX;
            float pressY;
            float pressRawX;
            float pressRawY;
            boolean moved;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getRawX();
                float y = event.getRawY();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Offset of the finger inside the view, subtracted on move so that the
                        // same point of the view stays under the finger.
                        pressX = event.getX();
                        pressY = event.getY();
                        pressRawX = x;
                        pressRawY = y;
                        moved = false;
                        floatView.bringToFront();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Returning true below consumes every event, so the view's own click
                        // handling never runs and a press that never passed the slop must trigger
                        // the click here.
                        if (!moved) {
                            floatView.performClick();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (moved
                                || Math.abs(x - pressRawX) > 10
                                || Math.abs(y - pressRawY) > 10) {
                            updatePos(x - pressX, y - pressY);
                            moved = true;
                        }
                        break;
                }
                return true;
            }
        });
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        floatView.setOnClickListener(onClickListener);
    }

    public void setInitPos(int initX, int initY, int safeYTop, int safeYBottom) {
        this.initX = initX;
        this.initY = initY;
        this.safeYTop = safeYTop;
        this.safeYBottom = safeYBottom;
        resetPos();
    }

    public void show() {
        floatView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        floatView.setVisibility(View.GONE);
    }

    private void resetPos() {
        updatePos(initX, initY);
    }

    /**
     * Clamps x to [0, viewGroupWidth - width] and y to [safeYTop, viewGroupHeight - height -
     * safeYBottom], with the left and top bounds winning. For example, with a 1080x1920 frame, a
     * 150x150 view, safeYTop 60 and safeYBottom 100, the point (1000, 20) lands at (930, 60). A
     * frame size of 0 skips the right and bottom bounds.
     */
    public void updatePos(float x, float y) {
        if (x < 0) {
            x = 0;
        } else if (viewGroupWidth > 0 && x > viewGroupWidth - width) {
            x = viewGroupWidth - width;
        }
        if (y < safeYTop) {
            y = safeYTop;
        } else if (viewGroupHeight > 0 && y > viewGroupHeight - height - safeYBottom) {
            y = viewGroupHeight - height - safeYBottom;
        }
        floatView.setX(x);
        floatView.setY(y);
    }

    /**
     * Clamps like updatePos, then snaps x to an edge when it is within one view width of it. With
     * frame width 1080 and view width 150, x 100 goes to 0, x 800 (above 780) goes to 930, and x
     * 500 stays where it is.
     */
    public void updatePosRelease(float x, float y) {
        if (x < 0) {
            x = 0;
        } else if (viewGroupWidth > 0 && x > viewGroupWidth - width) {
            x = viewGroupWidth - width;
        }
        if (x < width) {
            x = 0;
        } else if (viewGroupWidth > 0 && x > viewGroupWidth - width - width) {
            x = viewGroupWidth - width;
        }
        if (y < safeYTop) {
            y = safeYTop;
        } else if (viewGroupHeight > 0 && y > viewGroupHeight - height - safeYBottom) {
            y = viewGroupHeight - height - safeYBottom;
        }
        floatView.setX(x);
        floatView.setY(y);
    }

    public void setShowActivities(Class... needShowActivities) {
        this.needShowActivities = needShowActivities;
    }

    /**
     * Matches with isInstance, so subclasses of a listed class also count; with no list set, the
     * view is shown nowhere.
     */
    public boolean needShowInActivity(Activity activity) {
        if (needShowActivities != null) {
            for (Class clz : needShowActivities) {
                if (clz.isInstance(activity)) {
                    return true;
                }
            }
        }
        return false;
    }

    Activity activity;
    private ComponentCallbacks componentCallbacks;
    public Activity getActivity() {
        return activity;
    }

    /**
     *  将浮动视图从上一个 Activity 移除，并在需要显示时添加到当前 Activity 的 DecorView 上
     *  moves the float view from the previous activity's decor view to this one's if it should be shown here
     * */
    public void update(Activity activity) {
        if (componentCallbacks != null) {
            // the callback registered for the previous activity goes with it
            this.activity.unregisterComponentCallbacks(componentCallbacks);
            componentCallbacks = null;
        }
        this.activity = activity;
        View decorView = activity.getWindow().getDecorView();
        ViewGroup dv = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        if (dv == null) {
            return;
        }
        // Removal happens before the show check, so the view leaves the old screen even when the
        // new activity is not listed.
        if (lastViewGroup != null) {
            lastViewGroup.removeView(floatView);
        }
        if (!needShowInActivity(activity)) {
            return;
        }
        lastViewGroup = dv;
        Rect r = new Rect();
        lastViewGroup.getWindowVisibleDisplayFrame(r);
        viewGroupWidth = r.width();
        viewGroupHeight = r.height();
        // index -1 appends the view as the last child
        lastViewGroup.addView(floatView, -1);
        // Kept so the next update can unregister it; the reset clamps against the frame size
        // measured above, which is not measured again here.
        activity.registerComponentCallbacks(componentCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                resetPos();
            }

            @Override
            public void onLowMemory() {

            }
        });
    }
}
