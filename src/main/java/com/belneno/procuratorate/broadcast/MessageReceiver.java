/*
 * Passes one broadcast on to a registered callback. When an intent with the action
 * RECEIVE_MESSAGE_REFRESH_DATA_ACTION arrives, onReceive calls the listener's UpdateUI, and any
 * other action is ignored.
 */
package com.belneno.procuratorate.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiver extends BroadcastReceiver {
    private UpdateUIListenner updateUIListenner;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("RECEIVE_MESSAGE_REFRESH_DATA_ACTION")){
            // setUpdateUIListenner must have run before a matching broadcast arrives, because the
            // listener is called without a null check.
            updateUIListenner.UpdateUI();
        }
    }

    public void setUpdateUIListenner(UpdateUIListenner updateUIListenner) {
        this.updateUIListenner = updateUIListenner;
    }

    public interface UpdateUIListenner{
        void UpdateUI();
    }
}
