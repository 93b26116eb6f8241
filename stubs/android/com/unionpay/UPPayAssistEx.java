/*
 * Stand-in for the UnionPay payment plugin's UPPayAssistEx (com.unionpay), which no registry serves.
 * Billing is not available here: startPay starts nothing and always answers unpaid (-1).
 */
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    /** 未支付 */
    public static final int UNPAID = -1;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return UNPAID;
    }
}
