/*
 * Starts a UnionPay payment for a transaction number (tn), using the context given at construction
 * and a fixed mode string.
 */
package com.tencent.unionpay;

import android.content.Context;

import com.unionpay.UPPayAssistEx;

public class UpPayUtils {

    private Context mContext;
    private final String mMode = "01";//正式环境mode="01"

    public UpPayUtils(Context context) {
        mContext = context;
    }

    /**
     * 银联支付Tn
     *
     * @param tn
     */
    public void startPay(String tn) {
        UPPayAssistEx.startPay(mContext, null, null, tn, getMode());
    }

    public String getMode() {
        return mMode;
    }

}
