/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry serves in
 * this package. A ViewGroup around its one content child, with a text header above and a text footer
 * below it. Dragging down while the content is at its top, further than the header, refreshes
 * (OnRefreshListener); dragging up while it is at its bottom, further than the footer, loads more
 * (OnLoadMoreListener, only when one is set). autoRefresh() starts a refresh; finishRefresh() and
 * finishLoadMore() end those states.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private int mDragMode = DRAG_NONE;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setPadding(0, padding, 0, padding);
        mHeader.setText("下拉可以刷新");
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, padding, 0, padding);
        mFooter.setText("上拉加载更多");
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // 第一个不是头部/底部的子 View 即内容
        if (mContent == null && child != mHeader && child != mFooter) {
            mContent = child;
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /** 开始刷新（正在刷新或加载时不处理），随后回调 OnRefreshListener。 */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The footer, header and content jump straight back with scrollTo here, while the
        // library's finishRefresh() animates the header closed.
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setText("下拉可以刷新");
            scrollTo(0, 0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // The footer jumps straight back here as well, while the library's finishLoadMore()
        // animates the footer closed.
        if (mLoading) {
            mLoading = false;
            mFooter.setText("上拉加载更多");
            scrollTo(0, 0);
        }
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        // The header appears at full height at once and onRefresh is posted straight away, while
        // the library animates the header open before calling onRefresh.
        scrollTo(0, -mHeader.getMeasuredHeight());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        mLoading = true;
        mFooter.setText("正在加载...");
        scrollTo(0, mFooter.getMeasuredHeight());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoading && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            contentWidth = mContent.getMeasuredWidth();
            contentHeight = mContent.getMeasuredHeight();
        }
        int width = resolveSize(contentWidth + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(contentHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (mContent != null) {
            // 内容填满整个布局
            mContent.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - verticalPadding), MeasureSpec.EXACTLY));
        }
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(exactWidth, unspecified);
        mFooter.measure(exactWidth, unspecified);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            mContent.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + mContent.getMeasuredWidth(), getPaddingTop() + mContent.getMeasuredHeight());
        }
        mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
        if (mRefreshing) {
            scrollTo(0, -mHeader.getMeasuredHeight());
        } else if (mLoading) {
            scrollTo(0, mFooter.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || mRefreshing || mLoading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                mDragMode = dragModeFor(ev.getY() - mDownY);
                return mDragMode != DRAG_NONE;
            default:
                return false;
        }
    }

    private int dragModeFor(float dy) {
        if (dy > mTouchSlop && mRefreshListener != null && !mContent.canScrollVertically(-1)) {
            return DRAG_DOWN;
        }
        if (dy < -mTouchSlop && mLoadMoreListener != null && !mContent.canScrollVertically(1)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContent == null || mRefreshing || mLoading) {
            return false;
        }
        // 手指移动距离的一半作为拖动距离
        float offset = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == DRAG_NONE) {
                    mDragMode = dragModeFor(ev.getY() - mDownY);
                }
                if (mDragMode == DRAG_DOWN) {
                    scrollTo(0, -(int) Math.max(0, offset));
                    mHeader.setText(offset >= mHeader.getMeasuredHeight() ? "释放立即刷新" : "下拉可以刷新");
                } else if (mDragMode == DRAG_UP) {
                    scrollTo(0, (int) Math.max(0, -offset));
                    mFooter.setText(-offset >= mFooter.getMeasuredHeight() ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragMode == DRAG_DOWN && offset >= mHeader.getMeasuredHeight()) {
                    startRefresh();
                } else if (mDragMode == DRAG_UP && -offset >= mFooter.getMeasuredHeight()) {
                    startLoadMore();
                } else {
                    scrollTo(0, 0);
                }
                mDragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollTo(0, 0);
                mDragMode = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }
}
