/*
 * Shows a QR code for the content extra of the launching intent, with the activityTitle extra, or
 * an empty title, in the toolbar. initView starts a background thread to encode the bitmap. That
 * thread then posts showRunnable to a handler made on the main thread, which puts the bitmap into
 * the image view.
 */
package com.belneno.procuratorate.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.tencent.common.mvp.BasePresenter;
import com.tencent.common.utils.CommonUtil;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;

public class CommonQRShowActivity extends BaseMvpActivity {
    @BindView(R.id.qr_show_image)
    AppCompatImageView qrShowImage;

    private String activityTitle;
    private String content;
    private Bitmap qrBitmap;

    private Handler handler =new Handler();

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_qr_show_layout);

        activityTitle = getIntent().getStringExtra("activityTitle");
        content = getIntent().getStringExtra("content");
    }

    @Override
    public void initView() {
        mCustomToolbar.setToolbarDefault(CommonUtil.isEmpty(activityTitle, false) ? "" : activityTitle);
        new Thread(createrRunnable).start();
    }
    private Runnable createrRunnable = new Runnable() {
        @Override
        public void run() {
            // The code is encoded at the dp_260 size in color_30476A, with the app logo drawn in
            // its centre.
            qrBitmap = QRCodeEncoder.syncEncodeQRCode(content, (int) getResources().getDimension(R.dimen.dp_260), getResources().getColor(R.color.color_30476A), BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo));
            // Views may be touched only on the main thread, so the bitmap is handed over through
            // the handler rather than set here.
            handler.postDelayed(showRunnable, 0);
        }
    };

    private Runnable showRunnable =new Runnable() {
        @Override
        public void run() {
            qrShowImage.setImageBitmap(qrBitmap);
        }
    };

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(createrRunnable);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
