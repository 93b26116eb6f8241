/*
 * Tests of SettingActivity, reached from the mine tab. They cover the account name and the push
 * switch, which drives the JPushInterface stub's stopped flag and is remembered. They also cover
 * clearing the internal and external caches through a confirm dialog. The version row is tested
 * too: it downloads an offered newer version and compares version strings part by part. Each test
 * logs a user in first and calls openSettings again whenever it needs a row re-read.
 */
package com.belneno.procuratorate.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.my.SettingActivity;
import com.belneno.procuratorate.ui.widget.dialog.ConfirmDialog;
import com.belneno.procuratorate.ui.widget.dialog.VersionUpdateDialog;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

public class SettingTest extends MineSteps {

    private SettingActivity openSettings(MainActivity main) {
        click(main.findViewById(R.id.fragment_mine_system_setting_btn));
        return next(main, SettingActivity.class);
    }

    @Test
    public void accountNameAndPushSwitch() throws Exception {
        // The stub's flag is static and outlives a test, so it is reset here so push starts
        // switched on.
        JPushInterface.pushStopped = false;
        loginAsUser("13800000011");
        MainActivity main = openMain(4);
        SettingActivity setting = openSettings(main);
        assertEquals("用户0011", text(setting, R.id.activity_setting_account_name));
        CompoundButton push = setting.findViewById(R.id.tvForwardNews);
        assertTrue(push.isChecked());

        click(push);
        assertFalse(push.isChecked());
        // Unchecking stops push through the stub, which only records the call.
        assertTrue(JPushInterface.pushStopped);
        // remembered the next time the settings open
        push = openSettings(main).findViewById(R.id.tvForwardNews);
        // A new SettingActivity reads the switch from the preferences, so it stays off.
        assertFalse(push.isChecked());
        click(push);
        assertTrue(push.isChecked());
        assertFalse(JPushInterface.pushStopped);
        // Turning it back on resumes push and stores the choice as open.
        assertTrue(SharedPreferenceUtils.getInstance().isOpenPush());
    }

    @Test
    public void clearCacheEmptiesTheCaches() throws Exception {
        // Mounted storage makes getExternalCacheDir give a directory to write into.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAsUser("13800000012");
        SettingActivity setting = openSettings(openMain(4));
        File cached = new File(setting.getCacheDir(), "glide/picture.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        File external = new File(setting.getExternalCacheDir(), "guide.pdf");
        Files.write(external.toPath(), new byte[2048]);
        // Settings are opened again so the size is computed with both files in place.
        setting = openSettings(openMain(4));
        TextView size = setting.findViewById(R.id.tvCleanUpTheCache);
        // 4096 plus 2048 bytes is 6 KB, so the label must read between 6 and 9.99 KB with two
        // decimals.
        assertTrue(size.getText().toString(), size.getText().toString().matches("已使用[6-9]\\.\\d\\dKB"));

        click(setting.findViewById(R.id.layoutCleanUpTheCache));
        // The confirm dialog is found among the fragments by its type; get() fails the test if
        // none is shown.
        DialogFragment dialog = (DialogFragment) setting.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmDialog).findFirst().get();
        assertEquals(setting.getString(R.string.clear_cache),
                ((TextView) dialog.getDialog().findViewById(R.id.dialogMessage)).getText().toString());
        click(dialog.getDialog().findViewById(R.id.dialogConfirm));
        // Idles 2 s so the clearing can finish and the label can update.
        idleFor(2000);
        assertEquals("0M", size.getText().toString());
        assertFalse(cached.exists());
        assertFalse(external.exists());
    }

    @Test
    public void versionRowDownloadsTheNewVersion() throws Exception {
        grantAllPermissions();
        loginAsUser("13800000014");
        SettingActivity setting = openSettings(openMain(4));
        // Opening the settings checks the version with the backend; the row text then names the
        // offered version.
        waitUntil("version checked", () -> "发现新版本V2.0.1".equals(text(setting, R.id.tvNewVersionUpdate)));
        click(setting.findViewById(R.id.layoutNewVersionUpdate));
        // The dialog fragment can be added before its Dialog exists, so the wait also needs
        // getDialog to be non-null.
        waitUntil("update dialog", () -> setting.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof VersionUpdateDialog && ((DialogFragment) f).getDialog() != null));
        DialogFragment dialog = (DialogFragment) setting.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VersionUpdateDialog).findFirst().get();
        click(dialog.getDialog().findViewById(R.id.dialog_version_upload_confirm_btn));
        // Confirming must hand exactly one download of the APK URL to FileDownloader.
        assertDownloadHandedOn(setting, fileUrl("procuratorate-2.0.1.apk"));
    }

    @Test
    public void versionRowComparesTheVersionsPartByPart() throws Exception {
        // the app is 2.0.0: 1.10.0 is older, 2.1 newer
        offerVersion("1.10.0");
        loginAsUser("13800000015");
        MainActivity main = openMain(4);
        SettingActivity older = openSettings(main);
        // For an older offer the row stops being clickable, which marks the check as done.
        waitUntil("version checked", () -> !older.findViewById(R.id.tvNewVersionUpdate).isClickable());
        // Compared part by part, 1 is below 2, so 1.10.0 is older and the row reports the
        // installed version.
        assertEquals("已经是最新版本V2.0.0", text(older, R.id.tvNewVersionUpdate));
        offerVersion("2.1");
        SettingActivity newer = openSettings(main);
        // Against 2.0.0 the first parts are equal and then 1 is above 0, so 2.1 is offered as the
        // update.
        waitUntil("version checked", () -> "发现新版本V2.1".equals(text(newer, R.id.tvNewVersionUpdate)));
    }
}
