/*
 * No-op ViewPager.OnPageChangeListener, so subclasses override only the page callbacks they need.
 */
package com.belneno.procuratorate.base;

import androidx.viewpager.widget.ViewPager;

public class BaseOnPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
