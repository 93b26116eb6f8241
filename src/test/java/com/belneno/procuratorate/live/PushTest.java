package com.belneno.procuratorate.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.my.SettingActivity;
import com.belneno.procuratorate.ui.widget.dialog.ConfirmDialog;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

public class PushTest extends LiveAppTest {

    @Test
    public void loginBindsTheAliasAndLogoutUnbindsIt() {
        // the push stand-in's state outlives a test
        JPushInterface.alias = null;
        MainActivity main = logInFromMine(startApp(), "13800138000", null);
        assertEquals("1000", JPushInterface.alias);

        click(main.findViewById(R.id.fragment_mine_system_setting_btn));
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings.findViewById(R.id.tvSignOut));
        clickInDialog(settings, ConfirmDialog.class, R.id.dialogConfirm);
        assertNull(JPushInterface.alias);
    }
}
