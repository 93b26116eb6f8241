/*
 * Drives the broadcast screen under Robolectric. A logged-in administrator opens it from the mine
 * tab, and the tests check the preview and publish state on the streaming SDK's camera stream, the
 * confirm dialogs that guard opening and closing, the camera controls, the clock's Timer thread,
 * and the tip shown to an account without a studio. Every test reaches the screen through
 * openLive, which builds it with open() so that the base class destroys it after the test. The
 * viewer side is reached through watch, which accepts either a playing studio or the empty page.
 */
package com.belneno.procuratorate.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.living.LivingActivity;
import com.belneno.procuratorate.ui.activity.living.OpenLivingActivity;
import com.belneno.procuratorate.ui.widget.dialog.ConfirmDialog;
import com.belneno.procuratorate.ui.widget.dialog.live.BeautityDialog;
import com.belneno.procuratorate.ui.widget.dialog.live.SettingDialog;
import com.dorterio.cloud.widget.SingleCameraView2;
import com.migu.rtmp.MGRtmpCameraStream;
import com.migu.rtmp.MGRtmpSDK;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

public class BroadcastTest extends LiveAppTest {

    /** The mine tab's open-live button, after the permissions and the streaming SDK's start. */
    private OpenLivingActivity openLive(MainActivity main) {
        View button = main.findViewById(R.id.fragment_mine_open_living_btn);
        waitUntil("the open-live button", () -> button.getVisibility() == View.VISIBLE);
        click(button);
        // The SDK is checked right after the click and before the broadcast screen is built, so
        // the start has to come from the mine tab's click and not from the screen's own setup.
        assertTrue(MGRtmpSDK.getInstance().initialized);
        // open() takes the intent the click queued and builds the screen from it, so a click that
        // started nothing fails here.
        return open(main, OpenLivingActivity.class);
    }

    private static String text(OpenLivingActivity live, int id) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) live.findViewById(id)).getText().toString();
    }

    /** Answers the open/close question of the broadcast screen. */
    private static void answer(OpenLivingActivity live, int question, int button) {
        // The message is compared before the click, so being asked the open question where the
        // close question is expected fails here; dialog() returns null when no ConfirmDialog is
        // showing, and this line then throws NullPointerException.
        assertEquals(live.getString(question), ((TextView) dialog(live, ConfirmDialog.class).getDialog()
                .findViewById(R.id.dialogMessage)).getText().toString());
        clickInDialog(live, ConfirmDialog.class, button);
    }

    private LivingActivity watch(MainActivity main) {
        LivingActivity living = watchFromBanner(main);
        // Either outcome ends the wait: a player model means the studio is live, a visible empty
        // layout means it is not, and each caller checks which one it got.
        waitUntil("the live page", () -> ((SuperPlayerView) living.findViewById(R.id.livingPlayerView)).model != null
                || living.findViewById(R.id.living_empty_root_layout).getVisibility() == View.VISIBLE);
        return living;
    }

    @Test
    public void administratorBroadcastsFromTheMineTab() {
        MainActivity main = logInFromMine(startApp(), "admin", "admin123");
        OpenLivingActivity live = openLive(main);
        MGRtmpCameraStream stream = MGRtmpSDK.getInstance().cameraStream;
        assertTrue(stream.previewing);
        // The stream previews into the screen's own camera view, the very same instance.
        assertSame(live.findViewById(R.id.mgCameraView), stream.previewView);
        // The studio's details arrive after the screen is built, so the title and person are read
        // only once the description has shown.
        waitUntil("my studio", () -> text(live, R.id.activity_open_living_living_desc).contains("走进检察院"));
        assertTrue(text(live, R.id.activity_open_living_title).contains("检察开放日直播"));
        assertTrue(text(live, R.id.activity_open_living_person_view).contains("李检察官"));

        click(live.findViewById(R.id.activity_open_living_btn));
        answer(live, R.string.you_confirm_open_live, R.id.dialogConfirm);
        waitUntil("the stream", () -> stream.publishing);
        // The same address is asserted on the viewer's player below, so the viewer plays exactly
        // what this screen publishes.
        assertEquals("rtmp://127.0.0.1:1935/live/1", stream.publishUrl);
        assertEquals("推流成功", ShadowToast.getTextOfLatestToast());
        // Going live hides the room details.
        assertEquals(View.GONE, live.findViewById(R.id.activity_open_living_room_info_container).getVisibility());
        // After one second live, the clock reads one second.
        waitUntil("the elapsed time", () -> text(live, R.id.tv_live_in_time).equals("00:00:01"));
        // The viewer is opened from the same main screen while the broadcast still runs.
        LivingActivity viewer = watch(main);
        assertEquals("rtmp://127.0.0.1:1935/live/1", ((SuperPlayerView) viewer.findViewById(R.id.livingPlayerView)).model.url);

        click(live.findViewById(R.id.start_live_btn));
        answer(live, R.string.you_confirm_close_live, R.id.dialogConfirm);
        waitUntil("the close", live::isFinishing);
        // After the close the studio no longer plays, so a new viewer gets the empty page.
        assertEquals(View.VISIBLE, watch(main).findViewById(R.id.living_empty_root_layout).getVisibility());
    }

    @Test
    public void cameraControlsReachTheCamera() {
        OpenLivingActivity live = openLive(logInFromMine(startApp(), "admin", "admin123"));
        SingleCameraView2 camera = live.findViewById(R.id.mgCameraView);
        MGRtmpCameraStream stream = MGRtmpSDK.getInstance().cameraStream;
        // each tap reads the torch and the facing back and turns them the other way
        click(live.findViewById(R.id.btn_light));
        assertTrue(camera.isLightOn());
        click(live.findViewById(R.id.btn_light));
        assertFalse(camera.isLightOn());
        click(live.findViewById(R.id.switch_cam_btn));
        // The first switch lands on the back camera, so the camera starts facing front, and the
        // second switch returns to it.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, camera.currentCameraId());
        click(live.findViewById(R.id.switch_cam_btn));
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, camera.currentCameraId());

        // the first tap turns the portrait screen to landscape, the next one back
        click(live.findViewById(R.id.switch_land));
        // Only the requested orientation changes here; Robolectric does not rotate on its own.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, live.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        // The qualifiers and the display rotation are set first and then a configuration change is
        // sent, so the screen reads landscape when it reconfigures its stream.
        controller(live).configurationChange();
        assertEquals(1, stream.viewOrientation);
        assertEquals(640, stream.width);
        // In landscape the stream gets view orientation 1 and a size of 640 by 480.
        assertEquals(480, stream.height);
        click(live.findViewById(R.id.switch_land));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, live.getRequestedOrientation());

        click(live.findViewById(R.id.btn_setting));
        RecyclerView settings = dialog(live, SettingDialog.class).getDialog().findViewById(R.id.dialog_live_setting_recycler);
        // The third row of the settings list (index 2) sets the stream to 720 by 1080 and
        // dismisses the dialog.
        click(settings.getChildAt(2).findViewById(R.id.setting_rl));
        assertEquals(720, stream.width);
        assertEquals(1080, stream.height);
        assertNull(dialog(live, SettingDialog.class));

        // the beauty dialog shows the levels set last when it is opened again
        click(live.findViewById(R.id.btn_beauty));
        RecyclerView beauty = dialog(live, BeautityDialog.class).getDialog().findViewById(R.id.dialog_live_beautity_recycler);
        ((SeekBar) beauty.getChildAt(0).findViewById(R.id.beautity_progress)).setProgress(60);
        ((SeekBar) beauty.getChildAt(2).findViewById(R.id.beautity_progress)).setProgress(30);
        dialog(live, BeautityDialog.class).getDialog().onBackPressed();
        // idleFor(0) lets the dismissal posted by the back press run before the dialog is checked
        // for null.
        idleFor(0);
        assertNull(dialog(live, BeautityDialog.class));
        click(live.findViewById(R.id.btn_beauty));
        RecyclerView reopened = dialog(live, BeautityDialog.class).getDialog().findViewById(R.id.dialog_live_beautity_recycler);
        assertEquals(60, ((SeekBar) reopened.getChildAt(0).findViewById(R.id.beautity_progress)).getProgress());
        // Rows 0 and 2 of the reopened dialog come back with 60 and 30, so the levels outlive the
        // dialog.
        assertEquals(30, ((SeekBar) reopened.getChildAt(2).findViewById(R.id.beautity_progress)).getProgress());
    }

    @Test
    public void openAndCloseStates() {
        MainActivity main = logInFromMine(startApp(), "admin", "admin123");
        OpenLivingActivity live = openLive(main);
        MGRtmpCameraStream stream = MGRtmpSDK.getInstance().cameraStream;
        waitUntil("my studio", () -> text(live, R.id.activity_open_living_living_desc).contains("走进检察院"));
        // not live: cancelling the open sends nothing
        click(live.findViewById(R.id.activity_open_living_btn));
        answer(live, R.string.you_confirm_open_live, R.id.dialogCancel);
        // The wait gives a publish the chance to start, so the assertion below would catch one
        // that started late.
        idleFor(500);
        assertFalse(stream.publishing);
        assertEquals(View.VISIBLE, live.findViewById(R.id.activity_open_living_room_info_container).getVisibility());

        // live: back asks first, and cancelling keeps the broadcast
        click(live.findViewById(R.id.activity_open_living_btn));
        answer(live, R.string.you_confirm_open_live, R.id.dialogConfirm);
        waitUntil("the stream", () -> stream.publishing);
        // While live, back opens the close question instead of finishing the screen.
        pressBack(live);
        answer(live, R.string.you_confirm_close_live, R.id.dialogCancel);
        idleFor(500);
        assertFalse(live.isFinishing());
        assertTrue(stream.publishing);
        // The delete button asks the same close question as back.
        click(live.findViewById(R.id.start_live_delete));
        answer(live, R.string.you_confirm_close_live, R.id.dialogConfirm);
        waitUntil("the close", live::isFinishing);

        // not live again: back closes without asking
        OpenLivingActivity again = openLive(main);
        waitUntil("my studio", () -> text(again, R.id.activity_open_living_living_desc).contains("走进检察院"));
        click(again.findViewById(R.id.fragment_open_living_back_btn));
        // No broadcast is running, so the back button finishes the screen without a dialog.
        assertNull(dialog(again, ConfirmDialog.class));
        assertTrue(again.isFinishing());
    }

    @Test
    public void leavingTheBroadcastStopsItsClock() {
        OpenLivingActivity live = openLive(logInFromMine(startApp(), "admin", "admin123"));
        waitUntil("my studio", () -> text(live, R.id.activity_open_living_living_desc).contains("走进检察院"));
        // Snapshot taken before going live, so the difference below holds only the Timer threads
        // that going live started.
        Set<Thread> before = timerThreads();
        click(live.findViewById(R.id.activity_open_living_btn));
        answer(live, R.string.you_confirm_open_live, R.id.dialogConfirm);
        waitUntil("the elapsed time", () -> text(live, R.id.tv_live_in_time).equals("00:00:01"));
        Set<Thread> started = timerThreads();
        started.removeAll(before);
        assertFalse(started.isEmpty());

        // The screen is destroyed through its controller, and the test then needs every one of
        // those threads to end.
        controller(live).pause().stop().destroy();
        waitUntil("the clock's thread to end", () -> started.stream().noneMatch(Thread::isAlive));
    }

    /** The live threads of java.util.Timer, on which the screens' clocks run. */
    private static Set<Thread> timerThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The class is matched by name because java.util.TimerThread is package-private and
            // cannot be named in an instanceof.
            if (thread.isAlive() && thread.getClass().getName().equals("java.util.TimerThread")) {
                threads.add(thread);
            }
        }
        return threads;
    }

    @Test
    public void anAdministratorWithoutAStudioIsToldSo() {
        // This account can open the broadcast screen but has no studio.
        OpenLivingActivity live = openLive(logInFromMine(startApp(), "reviewer", "reviewer123"));
        // The tip is a plain platform Dialog and not a DialogFragment, so it is found through
        // ShadowDialog and not through dialog().
        waitUntil("the tip", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // find() returns the first TextView in the dialog's view tree, searched depth-first.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class));
        assertEquals("当前暂无直播信息", find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getText().toString());
        assertFalse(live.isFinishing());
        idleFor(1500);
        // The screen is still open while the tip shows and has finished 1500 ms later.
        assertTrue(live.isFinishing());
    }
}
