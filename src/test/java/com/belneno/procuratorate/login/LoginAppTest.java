/*
 * Provides the shared steps for the start-up and login tests, layered on AppTest. These cover
 * building the splash, reaching the version offer and the login screen, finding visible fragments,
 * typing into fields and searching shown text. splashOfferingUpdate grants permissions and stores
 * privacy consent so the splash goes on to the version check. loginFromSplash then declines the
 * offer to reach LoginActivity. The @After method removes the QQ and WeChat profile system
 * properties, which would otherwise outlive a test in the same JVM.
 */
package com.belneno.procuratorate.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belneno.procuratorate.AppTest;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.belneno.procuratorate.ui.activity.startpage.StartPageActivity;
import com.belneno.procuratorate.ui.widget.dialog.VersionUpdateDialog;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;

import org.junit.After;
import org.robolectric.Robolectric;


/** Steps the start-up and login tests share. */
abstract class LoginAppTest extends AppTest {
    @After
    public void forgetSignInAccounts() {
        // Both sets of keys are cleared whether or not a test set them, and clearing a missing
        // property does nothing.
        for (String key : new String[]{"openid", "name", "iconurl"}) {
            System.clearProperty("umeng.qq." + key);
            System.clearProperty("umeng.weixin." + key);
        }
    }

    protected static StartPageActivity splash() {
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // A short idle lets tasks posted while the activity was set up run before callers inspect
        // it.
        idleFor(100);
        return splash;
    }

    /** The splash of an app whose privacy consent is stored, once the seeded newer version is offered. */
    protected static StartPageActivity splashOfferingUpdate() {
        // Without granted permissions and stored consent, the splash stops before the update
        // offer, as StartPageTest shows.
        grantAllPermissions();
        SharedPreferenceUtils.getInstance().setIsAgreePersonalPrivacy(true);
        StartPageActivity splash = splash();
        waitUntil("the update offer", () -> shown(splash, VersionUpdateDialog.class) != null);
        return splash;
    }

    /** A logged-out user's way to the login screen: the splash, declining the update. */
    protected static LoginActivity loginFromSplash() {
        StartPageActivity splash = splashOfferingUpdate();
        // Declining the offer sends a logged-out user to LoginActivity; a logged-in user goes to
        // MainActivity instead.
        click(inDialog(splash, VersionUpdateDialog.class, R.id.dialog_version_upload_cancel_btn));
        return next(splash, LoginActivity.class);
    }

    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Returns the first visible fragment of the type, or null, so tests can wait on it until a
        // dialog appears; a fragment that is added but not visible is skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    protected static View inDialog(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        // Assumes the dialog is showing: with none, shown returns null and this call throws a
        // NullPointerException.
        return shown(activity, type).requireView().findViewById(id);
    }

    /**
     * Sets the text directly, without key events; the view must be a TextView or EditText, or the
     * cast fails.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Whether a view under root shows this text (QMUI tips keep their word in a plain TextView). */
    protected static boolean showsText(View root, String text) {
        // A matching TextView counts only if isShown is true for it and its ancestors; a hidden
        // match returns false, though the parent group still searches its other children.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean onTab(MainActivity main, Class<? extends Fragment> tab) {
        // Finds the tab by its simple class name used as a tag, so MainActivity must add its tab
        // fragments under that tag; an added but hidden tab gives false.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab.getSimpleName());
        return fragment != null && fragment.isVisible();
    }
}
