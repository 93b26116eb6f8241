/*
 * Tests the splash screen's start-up behaviour. This covers storing the last known location, the
 * privacy-consent dialog, denied permissions, the version offer with its download and install,
 * part-by-part version comparison, and the agreement pages reached from the splash and from
 * settings. Permissions and consent are set through the base-class helpers, and the version the
 * server offers is set through offerVersion. Outcomes are read from stored preferences, visible
 * dialog fragments, started intents and files on disk.
 */
package com.belneno.procuratorate.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.LocationBean;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.common.CommonAgreementActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.belneno.procuratorate.ui.activity.my.SettingActivity;
import com.belneno.procuratorate.ui.activity.startpage.StartPageActivity;
import com.belneno.procuratorate.ui.widget.dialog.PersonalPrivacyDialog;
import com.belneno.procuratorate.ui.widget.dialog.VersionUpdateDialog;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class StartPageTest extends LoginAppTest {

    @Test
    public void splashStoresTheLocationAndAsksForConsent() {
        grantAllPermissions();
        // A GPS last-known location is seeded on the shadow LocationManager before the splash is
        // built, so the splash finds it on start.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        StartPageActivity refused = splash();
        // The location is stored as JSON, and its coordinates come back as strings.
        LocationBean stored = JSON.parseObject(SharedPreferenceUtils.getInstance().getLocationDatas(), LocationBean.class);
        assertEquals("39.9", stored.getLatitude());
        assertEquals("116.4", stored.getLongitude());
        // Refusing consent closes the splash and leaves the flag false, so the next splash asks
        // again.
        click(inDialog(refused, PersonalPrivacyDialog.class, R.id.personal_privacy_dialog_no_agree_btn));
        assertTrue(refused.isFinishing());
        assertFalse(SharedPreferenceUtils.getInstance().isAgreePersonalPrivacy());

        StartPageActivity agreed = splash();
        click(inDialog(agreed, PersonalPrivacyDialog.class, R.id.personal_privacy_dialog_agree_btn));
        assertTrue(SharedPreferenceUtils.getInstance().isAgreePersonalPrivacy());
        // Agreeing dismisses the dialog and moves on to the version check, which shows the update
        // offer.
        assertNull(shown(agreed, PersonalPrivacyDialog.class));
        waitUntil("the version check", () -> shown(agreed, VersionUpdateDialog.class) != null);

        // consent stored: no dialog; the skip button goes to the main screen
        StartPageActivity skipped = splash();
        assertNull(shown(skipped, PersonalPrivacyDialog.class));
        click(skipped.findViewById(R.id.tvCountDown));
        next(skipped, MainActivity.class);
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void deniedPermissionsCloseTheSplash() {
        StartPageActivity splash = splash();
        // Without granted permissions, the splash requests them on start; the request is answered
        // below by dispatching a permission result with every permission denied.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Names and results travel under the framework's permission-result extra keys, sent with
        // the requestPermissions prefix that Activity reads back.
        shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied));
        idleFor(100);
        assertEquals("权限被拒绝，即将退出APP", ShadowToast.getTextOfLatestToast());
        assertNull(shown(splash, PersonalPrivacyDialog.class));
        // The toast comes at once, the consent dialog never appears, and the splash finishes only
        // after a further delay that the one-second idle lets pass.
        assertFalse(splash.isFinishing());
        idleFor(1000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        StartPageActivity offered = splashOfferingUpdate();
        // The offer shows the seeded version 2.0.1 with a "v" prefix.
        assertEquals("v2.0.1", text(inDialog(offered, VersionUpdateDialog.class, R.id.dialog_version_upload_version_code)));
        // Confirming the update sends this logged-out user to LoginActivity and closes the splash.
        click(inDialog(offered, VersionUpdateDialog.class, R.id.dialog_version_upload_confirm_btn));
        LoginActivity login = next(offered, LoginActivity.class);
        assertTrue(offered.isFinishing());

        // the login screen downloads the package through FileDownloader and hands it to the installer
        startRequestedService();
        // Each poll idles 50 ms so the download's posted callbacks can run before the next check.
        waitUntil("the installer", () -> {
            idleFor(50);
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is passed to the installer as a FileProvider content URI, not as a file
        // path.
        assertEquals("content://com.belneno.procuratorate.fileprovider/apk_download/com.belneno.procuratorate.apk",
                install.getData().toString());
        File apk = new File(login.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "com.belneno.procuratorate.apk");
        // The saved file must match the server's package byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/procuratorate-2.0.1.apk")),
                Files.readAllBytes(apk.toPath()));

        // declined by a logged-in user: the main screen, with nothing to download
        SharedPreferenceUtils.getInstance().setLoginStatus(true);
        StartPageActivity declined = splashOfferingUpdate();
        click(inDialog(declined, VersionUpdateDialog.class, R.id.dialog_version_upload_cancel_btn));
        MainActivity main = next(declined, MainActivity.class);
        // The default of true, and getStringExtra returning null when the extra is absent, make
        // these assertions fail unless false and "" were actually put.
        assertFalse(main.getIntent().getBooleanExtra("isDownloadNewVersion", true));
        assertEquals("", main.getIntent().getStringExtra("downUrl"));
    }

    @Test
    public void versionsAreComparedPartByPart() throws Exception {
        // the app is 2.0.0: 2.1 is newer, 1.10.0 older
        offerVersion("2.1");
        StartPageActivity offered = splashOfferingUpdate();
        // "2.1" has only two parts, yet it counts as newer than 2.0.0 because 1 > 0 in the second
        // part.
        assertEquals("v2.1", text(inDialog(offered, VersionUpdateDialog.class, R.id.dialog_version_upload_version_code)));
        offerVersion("1.10.0");
        // For 1.10.0, the first part decides (1 < 2), so the 10 never matters; no dialog appears
        // and the splash goes straight to the login screen.
        StartPageActivity older = splash();
        waitUntil("the login screen", () -> shadowOf(older).peekNextStartedActivity() != null);
        assertNull(shown(older, VersionUpdateDialog.class));
        next(older, LoginActivity.class);
    }

    @Test
    public void agreementPagesShowTheirOwnText() {
        grantAllPermissions();
        StartPageActivity splash = splash();
        // Both links in the consent dialog open CommonAgreementActivity, each page with its own
        // text.
        click(inDialog(splash, PersonalPrivacyDialog.class, R.id.personal_privacy_policy_agreement_text));
        assertTrue(agreementOf(next(splash, CommonAgreementActivity.class)).startsWith("隐私政策"));
        click(inDialog(splash, PersonalPrivacyDialog.class, R.id.service_agreement_text));
        assertTrue(agreementOf(next(splash, CommonAgreementActivity.class)).startsWith("用户协议"));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tvAboutUs));
        CommonAgreementActivity about = next(settings, CommonAgreementActivity.class);
        assertTrue(agreementOf(about).startsWith("关于我们"));
        // Opened as About Us, the page also shows a header with the current version.
        assertEquals(View.VISIBLE, about.findViewById(R.id.activity_else_agreement_about_top_container).getVisibility());
        assertEquals("当前版本：V2.0.0", text(about.findViewById(R.id.activity_about_us_version_view)));
    }

    /**
     * Waits for the page text to load, then returns it; callers check only its opening words.
     */
    private static String agreementOf(CommonAgreementActivity page) {
        View desc = page.findViewById(R.id.activity_about_us_desc);
        waitUntil("the agreement text", () -> !text(desc).isEmpty());
        return text(desc);
    }
}
