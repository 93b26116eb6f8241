/*
 * Keeps the business id and type of the current share and logs each share callback it receives.
 * startShare records both fields and builds a parameter map with type, businessId and, when not
 * empty, customerId. onResult logs the stored type so a result can be matched to its request.
 */
package com.belneno.procuratorate.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.common.base.BaseJumpActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ShareHelper extends BaseJumpActivity implements UMShareListener {
    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    private String type;
    private String businessId;

    public ShareHelper(AppCompatActivity context) {
        super(context);
    }


    public void startShare(final String businessId, final String type) {
        this.type = type;
        // This form passes an empty customerId, so no customerId entry is added.
        startShare(businessId, type, "");
    }

    public void startShare(final String businessId, final String type, String customerId) {
        this.type = type;
        this.businessId = businessId;
        Map<String, String> bean = new HashMap<>();
        bean.put("type", type);
        bean.put("businessId", businessId);
        if (!TextUtils.isEmpty(customerId)) {
            bean.put("customerId", customerId);
        }

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.e(TAG, "onStart" + share_media.toString());
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.e(TAG, "onResult" + share_media.toString() + "====" + type);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.e(TAG, "onError" + share_media.toString());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.e(TAG, "onCancel" + share_media.toString());
    }
}
