/*
 * Shows a non-cancelable message dialog with a text line, an optional image and an optional tips
 * view. Every showDialog overload fills in defaults and funnels into the six-argument one. That
 * overload stores the options in fields and then calls show. initView later reads those fields to
 * configure the bound views, so the values must be stored before show is called.
 */
package com.belneno.procuratorate.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.tencent.common.utils.CommonUtil;
import com.tencent.common.view.dialog.SimpleDialogFragment;
import com.belneno.procuratorate.R;

/**
 * desc : 正确或错误框
 */
public class SuccessDialog extends SimpleDialogFragment {

    /**
     * Options written by the last showDialog call and read by initView. The defaults give a
     * single-line message with the image and tips hidden.
     */
    private String content = "";
    private boolean showImage = false;
    private boolean showTips = false;
    private boolean isSingleLine = true;
    /**
     * Drawable id for the image; 0 leaves whatever image the layout already sets.
     */
    private int resource = 0;

    @BindView(R.id.successImage)
    ImageView mSuccessImage;
    @BindView(R.id.successContent)
    TextView mSuccessContent;

    @BindView(R.id.tvTips)
    TextView mTvTips;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.dialog_success;
    }

    /**
     * Nothing is loaded here; all state arrives through showDialog.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        mSuccessContent.setText(content);
        // Multi-line text gets 10dp top and bottom padding, 16dp right padding and zero left
        // padding. Single-line text keeps the layout's padding.
        mSuccessContent.setSingleLine(isSingleLine);
        if (!isSingleLine) {
            mSuccessContent.setPadding(0, CommonUtil.dip2px(mContext, 10),
                    CommonUtil.dip2px(mContext, 16), CommonUtil.dip2px(mContext, 10));
        }
        // GONE also removes the view from layout, so hidden tips or image take no space.
        mTvTips.setVisibility(showTips ? View.VISIBLE : View.GONE);
        mSuccessImage.setVisibility(showImage ? View.VISIBLE : View.GONE);
        if (resource != 0)
            mSuccessImage.setImageResource(resource);
    }

    /**
     * Uses the icon_red_gou id, a single line, and hides both image and tips, so the icon is
     * assigned but not visible.
     */
    public void showDialog(FragmentManager fm, String content) {
        showDialog(fm, content, R.mipmap.icon_red_gou, true, false, false);
    }

    public void showDialog(FragmentManager fm, String content, boolean showImage) {
        showDialog(fm, content, R.mipmap.icon_red_gou, true, showImage, false);
    }

    public void showDialog(FragmentManager fm, String content, boolean isSingleLine,
                           boolean showImage) {
        showDialog(fm, content, R.mipmap.icon_red_gou, isSingleLine, showImage, false);
    }

    public void showDialog(FragmentManager fm, String content, @DrawableRes int resource,
                           boolean showImage) {
        showDialog(fm, content, resource, true, showImage, false);
    }

    public void showDialog(FragmentManager fm, String content, @DrawableRes int resource,
                           boolean showImage, boolean showTips) {
        showDialog(fm, content, resource, true, showImage, showTips);
    }

    public void showDialog(FragmentManager fm, String content, @DrawableRes int resource,
                           boolean isSingleLine, boolean showImage, boolean showTips) {
        this.content = content;
        this.showImage = showImage;
        this.showTips = showTips;
        this.resource = resource;
        this.isSingleLine = isSingleLine;
        // Marks the dialog non-cancelable before showing it, so these settings are in place when
        // the dialog appears.
        setCancelable(false);
        setShowFillet(false);
        setAlpha(0);
        show(fm, TAG);
    }
}
