/*
 * Shows a bottom publish menu in a PopupWindow whose content is inflated and bound once, in the
 * constructor. showUp centres the popup just above a view, using the size measured in initView.
 * showAsDropDown instead stretches it down to the screen bottom. Clicks on the three publish rows
 * reach onViewClicked through the binding.
 */
package com.belneno.procuratorate.ui.widget.popup;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belneno.procuratorate.R;

public class BottomMainPublishPopupWindow extends PopupWindow {

    private AppCompatActivity mContext;

    private int popupWidth;
    private int popupHeight;

    @BindView(R.id.layoutPublishDemand)
    LinearLayout mLayoutPublishDemand;
    @BindView(R.id.layoutPublishSeeding)
    LinearLayout mLayoutPublishSeeding;
    @BindView(R.id.layoutPublishOrder)
    LinearLayout mLayoutPublishOrder;
    @BindView(R.id.tvEnd)
    TextView mTvEnd;

    public BottomMainPublishPopupWindow(AppCompatActivity context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_main_publish, null);
        // Wires the bound fields and onViewClicked to views inside v, so it must run before either
        // of them is used.
        ButterKnife.bind(this, v);

        setContentView(v);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 透明区域能点击
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // 设置点击外围可消失
        setOutsideTouchable(true);
        // 解决PopupWindow不能获取焦点，所有点击事件都不起作用的问题
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(android.R.style.Animation);
        // 测量内容视图，记录宽高用于 showUp 定位
        v.measure(0, 0);
        popupHeight = v.getMeasuredHeight();
        popupWidth = v.getMeasuredWidth();

    }

    @Override
    public void showAsDropDown(View anchor) {
        //适配 android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height is the screen height minus the anchor's visible bottom, e.g. 1920 − 300 =
            // 1620 px, so the popup fills the space below the anchor. The new height stays set for
            // later shows.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }

    @OnClick({R.id.layoutPublishSeeding, R.id.layoutPublishOrder, R.id.layoutPublishDemand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutPublishDemand:
                break;
            case R.id.layoutPublishSeeding:
                break;
            case R.id.layoutPublishOrder:
                break;
        }
    }

    public void showUp(View v) {
        int[] location = new int[2];
        // 获取当前控件的位置(x,y)
        v.getLocationOnScreen(location);
        Log.e("this","v.getWidth()~"+v.getWidth());
        // Centres the popup over v with its bottom at v's top. With v at (100, 1500), 200 px wide,
        // and a 400×300 popup, x = 100 + 100 − 200 = 0 and y = 1500 − 300 = 1200.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
    }
}
