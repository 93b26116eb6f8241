/*
 * Stand-in for BannerViewPager (com.tencent.gallery.views), a banner view no registry serves: shows
 * the given image URLs (through Glide) in a ViewPager with indicator dots at the bottom, advances
 * automatically every addStartTimer(seconds), and reports a tap on a page to
 * OnClickBannerListener.onBannerClick(position). Configured by the chain
 * initBanner(urls, isGallery, isLoop).addPageMargin(..).addPoint(..).addPointBottom(..)
 * .addStartTimer(..).addRoundCorners(..).finishConfig().addBannerListener(..).
 */
package com.tencent.gallery.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends FrameLayout {

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final float mDensity;
    public List<String> urls = new ArrayList<>();
    /** true 时两侧露出相邻页面 */
    public boolean isGallery;
    /** true 时自动轮播到最后一页后回到第一页 */
    public boolean isLoop;
    private int mPageMarginDp;
    private int mOuterMarginDp;
    private int mPointSizeDp;
    private int mPointSelectedRes;
    private int mPointUnselectedRes;
    private int mPointBottomDp;
    public int timerSeconds;
    private int mRoundCornersDp;
    private ViewPager mViewPager;
    private LinearLayout mPointLayout;
    private OnClickBannerListener mListener;

    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            if (mViewPager == null || urls.size() < 2) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= urls.size()) {
                if (!isLoop) {
                    return;
                }
                next = 0;
            }
            mViewPager.setCurrentItem(next, next != 0);
            mHandler.postDelayed(this, timerSeconds * 1000L);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
    }

    private int dp(int value) {
        return (int) (value * mDensity + 0.5f);
    }

    public BannerViewPager initBanner(List<String> urls, boolean isGallery, boolean isLoop) {
        mHandler.removeCallbacks(mAdvance);
        this.urls = urls == null ? new ArrayList<String>() : urls;
        this.isGallery = isGallery;
        this.isLoop = isLoop;
        return this;
    }

    /** 页面间距和两侧边距（dp） */
    public BannerViewPager addPageMargin(int pageMargin, int outerMargin) {
        mPageMarginDp = pageMargin;
        mOuterMarginDp = outerMargin;
        return this;
    }

    /** 指示点大小（dp）和选中/未选中的图 */
    public BannerViewPager addPoint(int size, @DrawableRes int selectedRes, @DrawableRes int unselectedRes) {
        mPointSizeDp = size;
        mPointSelectedRes = selectedRes;
        mPointUnselectedRes = unselectedRes;
        return this;
    }

    /** 指示点距底部（dp） */
    public BannerViewPager addPointBottom(int bottom) {
        mPointBottomDp = bottom;
        return this;
    }

    /** 自动轮播间隔（秒），0 不轮播 */
    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        return this;
    }

    /** 图片圆角（dp） */
    public BannerViewPager addRoundCorners(int radius) {
        mRoundCornersDp = radius;
        return this;
    }

    /** 按配置生成页面和指示点，并开始轮播。 */
    public BannerViewPager finishConfig() {
        removeAllViews();
        mViewPager = new ViewPager(getContext());
        mViewPager.setPageMargin(dp(mPageMarginDp));
        int side = dp(mOuterMarginDp);
        if (isGallery && side > 0) {
            mViewPager.setClipToPadding(false);
            mViewPager.setPadding(side, 0, side, 0);
        }
        mViewPager.setAdapter(new ImagePagerAdapter());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mPointLayout = new LinearLayout(getContext());
        mPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        int pointSize = dp(mPointSizeDp);
        for (int i = 0; i < urls.size() && pointSize > 0; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pointSize, pointSize);
            lp.leftMargin = pointSize / 2;
            lp.rightMargin = pointSize / 2;
            mPointLayout.addView(point, lp);
        }
        LayoutParams pointParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pointParams.bottomMargin = dp(mPointBottomDp);
        addView(mPointLayout, pointParams);
        showPoint(0);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }
        });
        startTimer();
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        mListener = listener;
        return this;
    }

    private void showPoint(int position) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            int res = i == position ? mPointSelectedRes : mPointUnselectedRes;
            if (res != 0) {
                mPointLayout.getChildAt(i).setBackgroundResource(res);
            }
        }
    }

    private void startTimer() {
        mHandler.removeCallbacks(mAdvance);
        if (timerSeconds > 0 && urls.size() > 1) {
            mHandler.postDelayed(mAdvance, timerSeconds * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager != null) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mRoundCornersDp > 0) {
                Glide.with(imageView).load(urls.get(position))
                        .transform(new CenterCrop(), new RoundedCorners(dp(mRoundCornersDp))).into(imageView);
            } else {
                Glide.with(imageView).load(urls.get(position)).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
