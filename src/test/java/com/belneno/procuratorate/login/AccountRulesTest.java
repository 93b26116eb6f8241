/*
 * Checks account rules on the app's real screens under Robolectric. It covers version comparison
 * in two separate checks, the client-side validation of the login form, the third-party sign-in
 * that leads to the phone-binding screen, and a login opened with an empty intent. Each test
 * drives activities with the inherited click, type, waitUntil, idleFor and next helpers. It reads
 * outcomes from toasts, started intents, result codes and the login flag kept by
 * SharedPreferenceUtils. Profile properties set here are cleared after each test by the base
 * class.
 */
package com.belneno.procuratorate.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.ThirdPartyBean;
import com.belneno.procuratorate.bean.VersionBean;
import com.belneno.procuratorate.ui.activity.login.BindPhoneNumberOrForgetPasswordActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.belneno.procuratorate.ui.activity.startpage.StartPageActivity;
import com.belneno.procuratorate.utils.NewVersionUpdateUtils;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AccountRulesTest extends LoginAppTest {

    /** The app is 2.0.0: only a higher server version asks for an update, in both checks. */
    @Test
    public void versionComparison() {
        // The splash's own check and a NewVersionUpdateUtils built on that splash, with a null
        // second argument, must agree on every version below.
        StartPageActivity splash = splash();
        NewVersionUpdateUtils settingsCheck = new NewVersionUpdateUtils(splash, null);
        String[] newer = {"2.0.1", "2.1.0", "3.0.0"};
        // An empty string and a version with a non-numeric part must count as not newer, so
        // neither check may throw on them.
        String[] notNewer = {"2.0.0", "1.9.9", "", "2.0.x"};
        for (String version : newer) {
            assertTrue(version, splash.isNeedVersionUpdate(version(version)));
            assertTrue(version, settingsCheck.isNeedVersionUpdate(version(version)));
        }
        for (String version : notNewer) {
            assertFalse(version, splash.isNeedVersionUpdate(version(version)));
            assertFalse(version, settingsCheck.isNeedVersionUpdate(version(version)));
        }
        // Only the splash check is given a null bean, and it must answer false rather than fail.
        assertFalse(splash.isNeedVersionUpdate(null));
    }

    @Test
    public void loginInputsAreCheckedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View submit = login.findViewById(R.id.submit);
        click(login.findViewById(R.id.timerButton));
        assertNull(ShadowToast.getLatestToast());
        // Each submit below fixes one more field, so the toast names the first rule still broken:
        // empty phone, then a malformed number, then a missing code.
        click(submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits yet rejected, so the format rule is more than a length check.
        type(login, R.id.etPhone, "12800138000");
        click(submit);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPhone, "13800138000");
        click(submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // an administrator's user name need not be a phone number
        click(login.findViewById(R.id.tvRegister));
        type(login, R.id.etPhone, "admin");
        click(submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // None of the submits above reached the server, so the stored login flag stays false.
        assertFalse(SharedPreferenceUtils.getInstance().isLogin());
    }

    /** A WeChat account without a phone (code 4002) opens the binding screen, which may be left unbound. */
    @Test
    public void unboundAccountOpensTheBindingScreen() {
        LoginActivity login = loginFromSplash();
        // With no profile properties set, the sign-in fails with a toast and no screen is started.
        click(login.findViewById(R.id.ivWechat));
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        System.setProperty("umeng.weixin.openid", "wx-openid-1");
        System.setProperty("umeng.weixin.name", "微信昵称");
        System.setProperty("umeng.weixin.iconurl", "http://127.0.0.1/wx.png");
        click(login.findViewById(R.id.ivWechat));
        waitUntil("the binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // peekNext leaves the intent queued, so next() below can still open the binding screen
        // from it.
        ShadowActivity.IntentForResult started = shadowOf(login).peekNextStartedActivityForResult();
        assertEquals(110, started.requestCode);
        // The extra is read with a default of true, so the assertion passes only if false was
        // actually put.
        assertFalse(started.intent.getBooleanExtra("action_intent", true));
        assertEquals("action_jump_start_page", started.intent.getStringExtra("action_content"));
        ThirdPartyBean profile = (ThirdPartyBean) started.intent.getSerializableExtra("action_intent_object");
        assertEquals(2, profile.getRegisterType());
        assertEquals("wx-openid-1", profile.getAccount());

        BindPhoneNumberOrForgetPasswordActivity bind = next(login, BindPhoneNumberOrForgetPasswordActivity.class);
        // When binding, the password and third-party rows are hidden, leaving only the phone and
        // code fields.
        assertEquals(View.GONE, bind.findViewById(R.id.layoutPassword).getVisibility());
        assertEquals(View.GONE, bind.findViewById(R.id.layoutThirdPartyLogin).getVisibility());
        type(bind, R.id.etPhone, "13800138000");
        type(bind, R.id.etVerificationCode, "12345");
        click(bind.findViewById(R.id.submit));
        // A code the server never sent is refused, and the binding screen stays open.
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        // leaving the binding screen unbound keeps the login screen open
        shadowOf(login).receiveResult(bind.getIntent(), Activity.RESULT_CANCELED, null);
        assertFalse(login.isFinishing());
        // The cancelled result delivered above leaves the user logged out.
        assertFalse(SharedPreferenceUtils.getInstance().isLogin());
    }

    /** Opened without an action (as the live room does), a login returns to the caller. */
    @Test
    public void loginWithoutActionReturnsToTheCaller() {
        // An empty Intent carries no action extra, which is the case this test covers.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        click(login.findViewById(R.id.tvRegister));
        type(login, R.id.etPhone, "admin");
        type(login, R.id.etPassWord, "admin123");
        click(login.findViewById(R.id.submit));
        waitUntil("the login", () -> SharedPreferenceUtils.getInstance().isLogin());
        // The 1500 ms idle lets the post-login delay run before the test checks that the screen
        // finished.
        idleFor(1500);
        assertTrue(login.isFinishing());
        // The screen finishes with result code 99.
        assertEquals(99, shadowOf(login).getResultCode());
        // getNext consumes the queue, so null here means no screen was launched at all.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Builds a bean holding only the version string, the single field the comparisons are given.
     */
    private static VersionBean.DataBean version(String appVersion) {
        VersionBean.DataBean bean = new VersionBean.DataBean();
        bean.setAppVersion(appVersion);
        return bean;
    }
}
