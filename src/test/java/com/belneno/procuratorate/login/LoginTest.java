/*
 * Runs end-to-end login flows against the test server the base class provides. The flows are
 * SMS-code login, a visitor who later signs in as administrator from the Mine tab, binding a QQ
 * account to a phone and then logging straight in with it, and logging out from settings. The
 * tests read SMS codes back from server.smsCode. They check what a login leaves in
 * SharedPreferenceUtils (account type, custom id, user info) and the alias held on JPushInterface.
 * After each login they idle 1500 ms before checking which screen and tab come next.
 */
package com.belneno.procuratorate.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.login.BindPhoneNumberOrForgetPasswordActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.belneno.procuratorate.ui.activity.my.SettingActivity;
import com.belneno.procuratorate.ui.fragment.HomePageFragment;
import com.belneno.procuratorate.ui.fragment.MyselfFragment;
import com.belneno.procuratorate.ui.widget.dialog.ConfirmDialog;
import com.belneno.procuratorate.ui.widget.dialog.SuccessDialog;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

public class LoginTest extends LoginAppTest {
    /**
     * The same phone is used by the SMS and QQ flows, and both logins end with custom id 1000.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void userLogsInWithAnSmsCode() {
        // the push stand-in's state outlives a test
        JPushInterface.alias = null;
        LoginActivity login = loginFromSplash();
        // Ten digits: the code request is refused locally, and the server records no code for that
        // number.
        type(login, R.id.etPhone, "1380013800");
        click(login.findViewById(R.id.timerButton));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("1380013800"));

        type(login, R.id.etPhone, PHONE);
        TextView timer = login.findViewById(R.id.timerButton);
        click(timer);
        // Tapping starts a countdown that disables the button; its label must change after one
        // second of idle.
        waitUntil("the countdown", () -> !timer.isEnabled());
        String counting = text(timer);
        idleFor(1000);
        assertNotEquals(counting, text(timer));

        // A wrong code comes first, to show that a refusal leaves the user logged out.
        type(login, R.id.etVerificationCode, "12345");
        click(login.findViewById(R.id.submit));
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SharedPreferenceUtils.getInstance().isLogin());

        // The server keeps the code it sent for the phone, and typing it back completes the login.
        type(login, R.id.etVerificationCode, server.smsCode(PHONE));
        click(login.findViewById(R.id.submit));
        waitUntil("the login", () -> SharedPreferenceUtils.getInstance().isLogin());
        // The success tip is found by its text among the latest dialog's views.
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录成功"));
        assertEquals(2, SharedPreferenceUtils.getInstance().getAccountType());
        assertEquals(1000, SharedPreferenceUtils.getInstance().getCustomId());
        assertEquals(PHONE, SharedPreferenceUtils.getInstance().getUserInfo().getUserPhone());
        // The push alias is the custom id written as a string.
        assertEquals("1000", JPushInterface.alias);
        idleFor(1500);
        assertTrue(login.isFinishing());
        // Reached from the splash, the login opens MainActivity on the home tab.
        assertTrue(onTab(next(login, MainActivity.class), HomePageFragment.class));
    }

    @Test
    public void visitorThenAdministratorLogsInFromTheMineTab() {
        LoginActivity fromSplash = loginFromSplash();
        // The visitor entry opens MainActivity without a login and closes the login screen.
        click(fromSplash.findViewById(R.id.use_visitors_login_btn));
        MainActivity main = next(fromSplash, MainActivity.class);
        assertTrue(fromSplash.isFinishing());
        click(main.findViewById(R.id.layoutMine));
        // Tapping the avatar on a logged-out user's Mine tab opens the login screen.
        click(main.findViewById(R.id.fragment_mine_user_head));

        LoginActivity login = next(main, LoginActivity.class);
        // tvRegister switches the form to password mode: the password row appears and the code row
        // is hidden.
        click(login.findViewById(R.id.tvRegister));
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutPassword).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layoutVerificationCode).getVisibility());
        type(login, R.id.etPhone, "admin");
        type(login, R.id.etPassWord, "admin12");
        click(login.findViewById(R.id.submit));
        // The password differs from the right one by one character and is refused by the server.
        waitUntil("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.etPassWord, "admin123");
        click(login.findViewById(R.id.submit));
        waitUntil("the login", () -> SharedPreferenceUtils.getInstance().isLogin());
        // The administrator gets account type 1 and custom id 1, unlike the SMS user's type 2 and
        // id 1000.
        assertEquals(1, SharedPreferenceUtils.getInstance().getAccountType());
        assertEquals(1, SharedPreferenceUtils.getInstance().getCustomId());
        idleFor(1500);
        MainActivity mine = next(login, MainActivity.class);
        // Opened from the Mine tab, the login returns to MainActivity on that tab, where the
        // user's name loads and the live-room button is shown.
        assertTrue(onTab(mine, MyselfFragment.class));
        TextView name = mine.findViewById(R.id.fragment_mine_user_name);
        waitUntil("the administrator's name", () -> "李检察官".equals(text(name)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.fragment_mine_open_living_btn).getVisibility());
    }

    @Test
    public void qqAccountIsBoundToAPhoneThenLogsStraightIn() {
        // These properties form the QQ profile the sign-in returns; the base class clears them
        // after the test.
        System.setProperty("umeng.qq.openid", "qq-openid-1");
        System.setProperty("umeng.qq.name", "QQ昵称");
        System.setProperty("umeng.qq.iconurl", "http://127.0.0.1/qq.png");
        LoginActivity login = loginFromSplash();
        click(login.findViewById(R.id.ivQQ));
        waitUntil("the binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneNumberOrForgetPasswordActivity bind = next(login, BindPhoneNumberOrForgetPasswordActivity.class);
        // An unbound QQ account opens the binding screen, whose submit button reads as a bind
        // action.
        assertEquals("绑定", text(bind.findViewById(R.id.submit)));

        type(bind, R.id.etPhone, PHONE);
        click(bind.findViewById(R.id.timerButton));
        waitUntil("the SMS code", () -> server.smsCode(PHONE) != null);
        type(bind, R.id.etVerificationCode, server.smsCode(PHONE));
        click(bind.findViewById(R.id.submit));
        waitUntil("the binding", () -> shown(bind, SuccessDialog.class) != null);
        assertEquals("绑定成功", text(inDialog(bind, SuccessDialog.class, R.id.successContent)));
        // Binding also logs the user in and stores the QQ nickname as the user's nickname.
        assertTrue(SharedPreferenceUtils.getInstance().isLogin());
        assertEquals("QQ昵称", SharedPreferenceUtils.getInstance().getUserInfo().getUserNickName());

        // SuccessDialog's timer: the binding screen opens the main screen and closes both screens
        idleFor(1500);
        assertTrue(onTab(next(bind, MainActivity.class), HomePageFragment.class));
        assertTrue(bind.isFinishing());
        // The binding screen's result code is handed to the login screen by hand, and that result
        // makes the login screen finish too.
        shadowOf(login).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), null);
        assertTrue(login.isFinishing());

        // Only the login flag is reset, so the stored binding stays; the new login screen asks to
        // jump to the Mine tab.
        SharedPreferenceUtils.getInstance().setLoginStatus(false);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("action_intent", "action_jump_mine")).setup().get();
        // The QQ profile is now bound to the phone, so the sign-in logs straight in without the
        // binding screen.
        click(again.findViewById(R.id.ivQQ));
        waitUntil("the login", () -> SharedPreferenceUtils.getInstance().isLogin());
        assertEquals(1000, SharedPreferenceUtils.getInstance().getCustomId());
        idleFor(1500);
        assertTrue(onTab(next(again, MainActivity.class), MyselfFragment.class));
    }

    @Test
    public void logoutClearsTheAccountAndUnbindsThePushAlias() {
        // Seeds a logged-in administrator (type 1, id 1) without going through the login screen.
        SharedPreferenceUtils.getInstance().setLoginStatus(true);
        SharedPreferenceUtils.getInstance().setAccountType(1);
        SharedPreferenceUtils.getInstance().setCustomId(1);
        // the alias the login bound (the push stand-in keeps it)
        JPushInterface.alias = "1";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.layoutMine));
        // The Mine tab loads the user info into storage, and settings are opened only once it is
        // there.
        waitUntil("the stored administrator", () -> SharedPreferenceUtils.getInstance().getUserInfo() != null);
        click(main.findViewById(R.id.fragment_mine_system_setting_btn));

        SettingActivity settings = next(main, SettingActivity.class);
        click(settings.findViewById(R.id.tvSignOut));
        // Confirming the dialog clears the login flag, the user info and the custom id, and
        // removes the push alias.
        click(inDialog(settings, ConfirmDialog.class, R.id.dialogConfirm));
        assertFalse(SharedPreferenceUtils.getInstance().isLogin());
        assertNull(SharedPreferenceUtils.getInstance().getUserInfo());
        assertEquals(0, SharedPreferenceUtils.getInstance().getCustomId());
        assertNull(JPushInterface.alias);

        // After logout, settings opens MainActivity on the home tab, and the Mine tab shows the
        // logged-out prompt with the live-room button hidden.
        MainActivity home = next(settings, MainActivity.class);
        assertTrue(onTab(home, HomePageFragment.class));
        click(home.findViewById(R.id.layoutMine));
        assertEquals("点击登录账号", text(home.findViewById(R.id.fragment_mine_user_name)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fragment_main_login_hint).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fragment_mine_open_living_btn).getVisibility());
    }
}
