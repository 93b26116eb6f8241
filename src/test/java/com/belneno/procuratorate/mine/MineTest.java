/*
 * Tests of the mine tab in MainActivity. Logged out, each of its buttons opens LoginActivity
 * tagged to come back to mine. Logged in, the name and head come from the backend for a user or an
 * administrator. A picked picture becomes the new head both locally and on the backend, and the
 * two QR pages draw codes that decode to their addresses. Each test logs in through MineSteps,
 * which also stores the account, then opens the main screen with openMain(4) so the mine tab
 * shows. Picker results are fed back with pick, and the head shown is read from Glide's request
 * with glideModel.
 */
package com.belneno.procuratorate.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.CommonQRShowActivity;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.belneno.procuratorate.ui.fragment.MyselfFragment;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.tencent.common.bean.UserInfoResultBean;

import org.junit.Test;

import java.util.Collections;

public class MineTest extends MineSteps {

    @Test
    public void loggedOutEveryButtonOpensLoginAndTheLoginComesBackToMine() {
        MainActivity main = openMain(0);
        click(main.findViewById(R.id.layoutMine));
        // Logged out, the default head and the login hint show, and the open-living button is
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_mine_user_default_head).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_main_login_hint).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_mine_open_living_btn).getVisibility());
        assertEquals(main.getString(R.string.login_account), text(main, R.id.fragment_mine_user_name));
        // Every button on the tab must redirect to login while logged out; the last LoginActivity
        // is kept for the login below.
        int[] buttons = {R.id.fragment_mine_user_head, R.id.fragment_mine_user_name, R.id.fragment_mine_system_message_btn,
                R.id.fragment_mine_look_history_btn, R.id.fragment_mine_user_feedback_btn, R.id.fragment_mine_net_look_live_btn,
                R.id.fragment_mine_download_qrcode_btn, R.id.fragment_mine_system_setting_btn};
        LoginActivity login = null;
        for (int button : buttons) {
            click(main.findViewById(button));
            login = next(main, LoginActivity.class);
            // action_jump_mine in action_intent is what brings the finished login back to the mine
            // tab, which the end of the test checks.
            assertEquals("action_jump_mine", login.getIntent().getStringExtra("action_intent"));
        }
        // the administrator logs in with the password
        click(login.findViewById(R.id.tvRegister));
        ((TextView) login.findViewById(R.id.etPhone)).setText("admin");
        ((TextView) login.findViewById(R.id.etPassWord)).setText("admin123");
        // tvRegister has switched the form to password login before the fields were filled, so
        // submit sends the administrator's name and password.
        click(login.findViewById(R.id.submit));
        LoginActivity loggingIn = login;
        // Waits until the preferences report a login, then idles 1.5 s so the login screen can
        // move on to MainActivity.
        waitUntil("login", () -> SharedPreferenceUtils.getInstance().isLogin());
        idleFor(1500);
        MainActivity back = next(loggingIn, MainActivity.class);
        // The returned main screen must show MyselfFragment, the tab that action_jump_mine asked
        // for.
        assertTrue(tab(back, MyselfFragment.class).isVisible());
        waitUntil("admin name", () -> "李检察官".equals(text(back, R.id.fragment_mine_user_name)));
    }

    @Test
    public void userProfileComesFromGetUserById() throws Exception {
        UserInfoResultBean.UserInfoBean user = loginAsUser("13800000001");
        // The nickname is changed on the backend after login, so the tab can only show it by
        // fetching the profile again, not from the stored login reply.
        post("belneno/user/updateUser", "userId", user.getUserId(), "userNickName", "检察之友");
        MainActivity main = openMain(4);
        waitUntil("nickname", () -> "检察之友".equals(text(main, R.id.fragment_mine_user_name)));
        // The head must be the URL the login returned, with the default-head overlay and login
        // hint gone and no live button for a plain user.
        assertEquals(user.getUserHeadImage(), glideModel(main.findViewById(R.id.fragment_mine_user_head)));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_mine_user_default_head).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_main_login_hint).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_mine_open_living_btn).getVisibility());
    }

    @Test
    public void adminProfileComesFromGetAdminById() throws Exception {
        UserInfoResultBean.UserInfoBean admin = loginAsAdmin();
        // As for the user, the real name changes server-side after login; unlike a user, the
        // administrator sees the open-living button.
        post("belneno/yj-admin/updateAdmin", "adminId", 1, "adminRealName", "王检察长");
        MainActivity main = openMain(4);
        waitUntil("real name", () -> "王检察长".equals(text(main, R.id.fragment_mine_user_name)));
        assertEquals(admin.getAdminHeadImage(), glideModel(main.findViewById(R.id.fragment_mine_user_head)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_mine_open_living_btn).getVisibility());
    }

    /** Picks a new head on the mine tab (the picker answers the main screen) and returns the URL the tab then shows. */
    private static String changeAvatar(MainActivity main) throws Exception {
        // The stored user info as JSON is the baseline; the wait below ends once any field of it
        // changes, that is, once the upload's result is stored.
        String before = JSON.toJSONString(SharedPreferenceUtils.getInstance().getUserInfo());
        click(main.findViewById(R.id.fragment_mine_user_head));
        // The head picker must allow a single picture and crop it.
        assertEquals(1, PictureSelectionConfig.getInstance().maxSelectNum);
        assertTrue("a circle crop", PictureSelectionConfig.getInstance().enableCrop);
        pick(main, picture("head.png"));
        waitUntil("new head stored", () -> !before.equals(JSON.toJSONString(SharedPreferenceUtils.getInstance().getUserInfo())));
        return (String) glideModel(main.findViewById(R.id.fragment_mine_user_head));
    }

    @Test
    public void userChangesAvatar() throws Exception {
        UserInfoResultBean.UserInfoBean user = loginAsUser("13800000002");
        MainActivity main = openMain(4);
        String url = changeAvatar(main);
        // The new URL must point at a served file and differ from the head that login returned.
        assertTrue(url, url.contains("/files/") && !url.equals(user.getUserHeadImage()));
        assertEquals(url, SharedPreferenceUtils.getInstance().getUserInfo().getUserHeadImage());
        // the next start logs in again: the backend keeps the new head and the tab shows it
        assertEquals(url, loginAsUser("13800000002").getUserHeadImage());
        assertEquals(url, glideModel(openMain(4).findViewById(R.id.fragment_mine_user_head)));
    }

    @Test
    public void adminChangesAvatar() throws Exception {
        loginAsAdmin();
        String url = changeAvatar(openMain(4));
        // For an administrator the URL is kept in adminHeadImage, both in the preferences and in a
        // fresh administrator login.
        assertEquals(url, SharedPreferenceUtils.getInstance().getUserInfo().getAdminHeadImage());
        assertEquals(url, loginAsAdmin().getAdminHeadImage());
    }

    @Test
    public void qrPagesShowTheirAddresses() throws Exception {
        loginAsUser("13800000003");
        MainActivity main = openMain(4);
        // Each QR button opens CommonQRShowActivity titled with the given string and encoding the
        // given address.
        assertQrPage(main, R.id.fragment_mine_download_qrcode_btn, R.string.download_address, "https://app-download.example/");
        assertQrPage(main, R.id.fragment_mine_net_look_live_btn, R.string.live_address, "http://203.0.113.10:4002/");
    }

    private static void assertQrPage(MainActivity main, int button, int title, String content) throws Exception {
        click(main.findViewById(button));
        CommonQRShowActivity qr = next(main, CommonQRShowActivity.class);
        assertEquals(qr.getString(title), text(qr, R.id.mToolbarTitle));
        ImageView image = qr.findViewById(R.id.qr_show_image);
        // The code appears in the image after a delay, so the test waits until the image holds a
        // bitmap.
        waitUntil("QR code", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // ARGB pixels are read row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance values into the black and white modules the reader
        // works on.
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // PURE_BARCODE lets the reader skip locating the code, which fits an image that holds only
        // the code; an unreadable image or other text fails the test.
        assertEquals(content, new QRCodeReader().decode(scanned,
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }
}
