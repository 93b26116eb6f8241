/*
 * Robolectric tests of the main screen, covering six behaviours. The bottom bar and the
 * action_intent extra choose which of the four tab fragments is visible. The home page's
 * pull-to-refresh stops again. An update confirmed before start is handed to FileDownloader.
 * Paired loading callbacks leave no tip dialog, and a backend that accepts but never replies ends
 * in a timeout toast. MineSteps opens the screen and catches downloads, and assertTab checks
 * fragment visibility and label colour together by walking TABS and TEXTS in parallel.
 */
package com.belneno.procuratorate.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.fragment.HomePageFragment;
import com.belneno.procuratorate.ui.fragment.InformationFragment;
import com.belneno.procuratorate.ui.fragment.MyselfFragment;
import com.belneno.procuratorate.ui.fragment.ResourceFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.common.utils.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import stubserver.StubServer;

public class MainScreenTest extends MineSteps {
    /**
     * Fragments are looked up by their simple class name used as tag, so this order must match
     * TEXTS and the tab positions 0 to 3.
     */
    private static final Class<?>[] TABS = {HomePageFragment.class, InformationFragment.class,
            ResourceFragment.class, MyselfFragment.class};
    /**
     * Label views in the same order as TABS; index i of both arrays describes one tab.
     */
    private static final int[] TEXTS = {R.id.textMain, R.id.textInformation, R.id.textResource, R.id.textMine};

    /** Only the tab at position shows, and only its label is highlighted. */
    private static void assertTab(MainActivity main, int position) {
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(TABS[i].getSimpleName());
            // A fragment that was never added counts as hidden, so only the expected position may
            // be both present and visible.
            assertEquals(TABS[i].getSimpleName(), i == position, fragment != null && fragment.isVisible());
            // The selected label is expected in color_D14046 and every other label in
            // color_6A6A6A.
            int color = ContextCompat.getColor(main, i == position ? R.color.color_D14046 : R.color.color_6A6A6A);
            assertEquals(TABS[i].getSimpleName(), color, ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor());
        }
    }

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTab(main, 0);
        // Each button is paired with the position it should show; ending on layoutMain checks the
        // way back to tab 0 after the others.
        int[] buttons = {R.id.layoutInformation, R.id.layoutResource, R.id.layoutMine, R.id.layoutMain};
        int[] shown = {1, 2, 3, 0};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            assertTab(main, shown[i]);
        }
    }

    @Test
    public void actionIntentOpensItsTab() {
        // Extra 4 lands on position 3, the MyselfFragment, and extra 0 on the home page.
        assertTab(openMain(4), 3);
        assertTab(openMain(0), 0);
    }

    @Test
    public void homePageShowsAndItsRefreshStops() {
        MainActivity main = openMain(0);
        View refresh = main.findViewById(R.id.homepage_swipe_refresh_layout);
        assertTrue(refresh.isShown());
        // Pulls down by half the layout's height; a negative scrollY means the header has been
        // drawn out.
        pull(refresh, refresh.getHeight() / 2f);
        assertTrue("the pull started a refresh", refresh.getScrollY() < 0);
        // After 100 ms of idling the refresh must have ended and the header scrolled back to 0.
        idleFor(100);
        assertEquals("the refresh has stopped", 0, refresh.getScrollY());
    }

    @Test
    public void confirmedUpdateDownloadsOnStart() {
        grantAllPermissions();
        // as the splash opens it after the update was confirmed
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isDownloadNewVersion", true).putExtra("downUrl", fileUrl("procuratorate-2.0.1.apk"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Exactly one caught download is expected, of this URL and into the package-named APK in
        // the downloads dir.
        assertDownloadHandedOn(main, fileUrl("procuratorate-2.0.1.apk"));
    }

    @Test
    public void overlappingLoadsLeaveNoTipShowing() {
        MainActivity main = openMain(0);
        // two requests start before either ends, as BaseMvpObserver reports them
        main.showLoadingViewCallback();
        // Two shows followed by two hides: the check passes only if the hides together leave no
        // tip that either show opened.
        main.showLoadingViewCallback();
        main.hideLoadingViewCallback();
        main.hideLoadingViewCallback();
        // Every dialog shown during the test is checked, not just the last, so a leftover
        // QMUITipDialog anywhere fails.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof QMUITipDialog && dialog.isShowing());
        }
    }

    @Test
    public void aBackendThatNeverAnswersTimesOut() throws Exception {
        // The port comes from the ENVIRONMENT meta-data URL, the backend base the app calls, so
        // the silent socket takes the backend's place.
        int port = Uri.parse(CommonUtil.getApplicationMetaValue(RuntimeEnvironment.getApplication(), "ENVIRONMENT")).getPort();
        // The stub server is stopped first to free the port for the ServerSocket.
        server.stop();
        // the connection is accepted and nothing is ever said
        try (ServerSocket silent = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            click(openMain(0).findViewById(R.id.layoutInformation));
            // The wait is bounded at 30 s of real time; idling the main looper with 50 ms sleeps
            // lets the network timeout reach the main thread and post its toast.
            long end = System.currentTimeMillis() + 30_000;
            while (!"网络连接超时，请稍后重试".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals("网络连接超时，请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            // The finally restarts the stub server on the same port, so later tests find the
            // backend even when the assertion fails.
            server = StubServer.start(port);
        }
    }
}
