/*
 * Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), which no registry serves: a FrameLayout
 * that wraps the activity's window content and closes the activity when the user drags from the
 * tracked edge (left by default) further than a third of the width.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    /**
     * Only the left edge is defined and tracked here; the library also has right, bottom and
     * all-edge flags.
     */
    public static final int EDGE_LEFT = 1;

    private static final int EDGE_SIZE_DP = 20;

    private Activity mActivity;
    private View mContentView;
    private int mEdgeFlag = EDGE_LEFT;
    private float mDownX;
    private boolean mDragging;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /** 0 关闭滑动返回；EDGE_LEFT 从左边缘滑动关闭页面。 */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlag = edgeFlags;
    }

    /** Moves the window's content into this layout, as the library does in onPostCreate. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (decorChild == null) {
            return;
        }
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if ((mEdgeFlag & EDGE_LEFT) == 0 || mContentView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDragging = mDownX <= EDGE_SIZE_DP * getResources().getDisplayMetrics().density;
            return false;
        }
        return mDragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() > mDownX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mContentView.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                // A release past a third of the width closes the page at once, with no settle
                // animation; the library's default threshold is 0.3.
                if (dx > getWidth() / 3f && mActivity != null) {
                    mContentView.setTranslationX(getWidth());
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                } else {
                    mContentView.setTranslationX(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mContentView.setTranslationX(0);
                return true;
            default:
                return true;
        }
    }
}
