/*
 * Helpers that change a material TabLayout's inner views directly: they space each tab around the
 * longest label, bold the selected label, and turn tab clicks on or off. They rely on the layout's
 * internal view tree, a strip LinearLayout holding one view per tab, which is reached either by
 * reflection or as child 0.
 */
package com.tencent.common.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {
    /**
     * 按最长的tab文字调整每个tab两边的间距
     */
    public static void changeIndicator(Activity mContext, final TabLayout tab, int leftDip, int
            rightDip) {
        // Runs after the next layout pass, when tab widths and texts are known; the listener
        // removes itself first so it runs only once.
        tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Class<?> tabLayout = tab.getClass();
                Field tabStrip = null;
                try {
                    // Reads the TabLayout's private strip field by name; if that field does not
                    // exist, the spacing is left unchanged.
                    tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    return;
                }
                tabStrip.setAccessible(true);
                LinearLayout ll_tab = null;
                try {
                    ll_tab = (LinearLayout) tabStrip.get(tab);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                //每个Tab间隔
                int tabCount = ll_tab.getChildCount();
                // The longest text and largest size across all tabs give every tab one padding.
                int maxTextLength = 0;
                int maxTextSize = 0;
                for (int i = 0; i < tabCount; i++) {
                    View child = ll_tab.getChildAt(i);
                    // Clears each tab's own padding so only the margins set below separate the
                    // labels.
                    child.setPadding(0, 0, 0, 0);
                    if (child instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) child;
                        for (int j = 0; j < parent.getChildCount(); j++) {
                            if (parent.getChildAt(j) instanceof TextView) {
                                TextView textView = ((TextView) parent.getChildAt(j));
                                int textLength = textView.getText().length();
                                // Size is in pixels, truncated to int; the largest length and the
                                // largest size may come from different tabs.
                                int textSize = (int) ((TextView) parent.getChildAt(j)).getTextSize();
                                if (textSize > maxTextSize) {
                                    maxTextSize = textSize;
                                }
                                if (textLength > maxTextLength) {
                                    maxTextLength = textLength;
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < tabCount; i++) {
                    View child = ll_tab.getChildAt(i);

                    // The margin on each side is half of what remains of an equal share of the
                    // width after the longest label, estimated as characters times (text size +
                    // 2dp), less 2dp. Example: width 1080 over 4 tabs is 270; with size 42px, 2dp
                    // as 6px and 4 characters, (270 - 48*4)/2 - 6 = 33. Integer division
                    // truncates, and a long label makes the margin negative.
                    int padding = (tab.getWidth() / tabCount - (maxTextSize + ScreenUtils.dip2px(mContext, 2)) * maxTextLength) / 2 - ScreenUtils.dip2px(mContext, 2);

                    // Width 0 with weight 1 makes all tabs share the strip's width equally.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = padding;
                    params.rightMargin = padding;
                    child.setLayoutParams(params);

                    child.invalidate();
                }
            }
        });

    }

    /**
     * Toggles bold on the label of the tab at position, found as child 1 of that tab's view. A
     * missing or non-AppCompatTextView child is skipped, and any exception, such as a bad cast, is
     * printed and ignored.
     */
    public static void setTabTextStyle(TabLayout tab, boolean isSelected, int position) {
        try {
            LinearLayout ll1 = (LinearLayout) tab.getChildAt(0);
            LinearLayout ll2 = (LinearLayout) ll1.getChildAt(position);
            if (ll2 != null && ll2.getChildCount() > 0) {
                View children = ll2.getChildAt(1);
                if (children != null && children instanceof AppCompatTextView) {
                    if (isSelected) {
                        ((AppCompatTextView) children).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        ((AppCompatTextView) children).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Enables or disables clicks on every tab view and shows the layout at full or half opacity to
     * match.
     */
    public static void setTabClick(TabLayout tabLayout, boolean isClick) {
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View child = linearLayout.getChildAt(i);
            if (child != null) {
                child.setClickable(isClick);
            }
        }

        if (isClick) {
            tabLayout.setAlpha(1f);
        } else {
            tabLayout.setAlpha(.5f);
        }
    }
}
