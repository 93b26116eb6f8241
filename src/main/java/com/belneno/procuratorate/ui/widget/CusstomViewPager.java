package com.belneno.procuratorate.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * @Description: 自定义ViewPager
 */
public class CusstomViewPager extends ViewPager {

    /**
     * When false, the pager neither intercepts nor handles touches, so children get every event and
     * swiping between pages is off.
     */
    private boolean isSlide = true;

    public CusstomViewPager(Context context) {
        super(context);
    }

    public CusstomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean isSlide) {
        this.isSlide = isSlide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isSlide) {
            // An IllegalArgumentException from the base interception is caught. The touch is then
            // claimed, because isSlide is true in this branch, instead of propagating the
            // exception.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                return this.isSlide;
            }
        } else {
            return this.isSlide;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSlide && super.onTouchEvent(ev);
    }

}
