/*
 * Base screen that styles the inherited toolbar (white background, dark grey default colour,
 * return icon) and makes the status bar transparent once the parent onCreate has run. It is also
 * the return icon's click listener, which finishes the screen with
 * MyConstants.RequestCode.RESULT_FINISH as the result code, so subclasses that override onClick
 * must call super to keep that working.
 */
package com.belneno.procuratorate.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.common.base.MyBaseActivity;
import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.StatusBarUtils;
import com.belneno.procuratorate.R;

public abstract class BaseActivity extends MyBaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        StatusBarUtils.setTransParentColor(mContext, 0, 0, true);
    }

    private void initToolbar() {
        mCustomToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mCustomToolbar.setToolbarDefaultColor(getResources().getColor(R.color.color_4A4A4A));
        returnImage.setImageResource(R.mipmap.icon_return);
        returnImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returnBtn:
                setResult(MyConstants.RequestCode.RESULT_FINISH);
                finish();
                break;
            default:
        }
    }
}
