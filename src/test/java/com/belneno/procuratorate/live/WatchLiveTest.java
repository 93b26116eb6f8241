/*
 * Checks the viewer's live screen. From the information tab's banner it shows an empty page until
 * studio 1 is opened, and then a player on the studio's stream with its title and images. The
 * tests also check its share, full-screen and close controls, and a replay opened from the history
 * list that plays a recorded file with a control bar and no comments. ShareAction.lastShare shows
 * what the share dialog passed on, and the player's model is null after every close.
 */
package com.belneno.procuratorate.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.HistoryActivity;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.living.LivingActivity;
import com.belneno.procuratorate.ui.widget.dialog.bottom.BottomShareDialog;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WatchLiveTest extends LiveAppTest {

    @Test
    public void theBannerShowsTheOpenStudio() throws Exception {
        MainActivity main = startApp();
        // Studio 1 is not open yet, so the banner leads to the empty page.
        LivingActivity none = watchFromBanner(main);
        waitUntil("the empty page", () -> none.findViewById(R.id.living_empty_root_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.livingPlayerView).getVisibility());
        click(none.findViewById(R.id.living_empty_back_btn));
        assertTrue(none.isFinishing());

        openStudio();
        // The same main screen now leads to the stream, so the studio's state is read each time
        // the live screen opens.
        LivingActivity living = watchFromBanner(main);
        SuperPlayerView player = living.findViewById(R.id.livingPlayerView);
        waitUntil("the studio", () -> player.model != null);
        assertEquals("rtmp://127.0.0.1:1935/live/1", player.model.url);
        // A live stream shows no control bar; the replay below does.
        assertFalse(player.model.isShowControlBar);
        assertEquals("检察开放日直播", ((TextView) living.findViewById(R.id.activity_living_title)).getText().toString());
        ImageView cover = living.findViewById(R.id.activity_living_cover_img);
        ImageView head = living.findViewById(R.id.activity_living_header_img);
        // Both images load after the screen opens, so the test waits for them.
        waitUntil("the cover and the head", () -> cover.getDrawable() != null && head.getDrawable() != null);
    }

    @Test
    public void shareFullScreenAndClose() throws Exception {
        openStudio();
        MainActivity main = startApp();
        LivingActivity living = watchFromBanner(main);
        SuperPlayerView player = living.findViewById(R.id.livingPlayerView);
        waitUntil("the studio", () -> player.model != null);

        click(living.findViewById(R.id.activity_living_share_btn));
        clickInDialog(living, BottomShareDialog.class, R.id.shareQQZONE);
        assertEquals("检察开放日直播", ShareAction.lastShare.media.title);
        assertEquals("走进检察院，了解检察工作。", ShareAction.lastShare.media.description);
        // The share's thumbnail is the studio's picture.
        assertTrue(ShareAction.lastShare.media.thumb.url.endsWith("/files/studio_1.png"));

        click(living.findViewById(R.id.activity_living_full_screen_btn));
        assertEquals(SuperPlayerView.PLAYMODE_FULLSCREEN, player.playMode);
        assertEquals(View.GONE, living.findViewById(R.id.activity_living_top_container).getVisibility());
        // Full screen hides the top and bottom bars, and a tap on the player below brings them
        // back.
        assertEquals(View.GONE, living.findViewById(R.id.activity_living_bottom_container).getVisibility());
        click(player);
        assertEquals(View.VISIBLE, living.findViewById(R.id.activity_living_top_container).getVisibility());
        assertEquals(View.VISIBLE, living.findViewById(R.id.activity_living_bottom_container).getVisibility());

        click(living.findViewById(R.id.activity_living_top_close_btn));
        assertTrue(living.isFinishing());
        // Closing finishes the screen and clears the player's model.
        assertNull(player.model);

        LivingActivity again = watchFromBanner(main);
        SuperPlayerView player2 = again.findViewById(R.id.livingPlayerView);
        waitUntil("the studio", () -> player2.model != null);
        // Back closes the same way as the close button.
        pressBack(again);
        assertTrue(again.isFinishing());
        assertNull(player2.model);
    }

    @Test
    public void replayFromTheHistoryList() {
        MainActivity main = logInFromMine(startApp(), "13800138000", null);
        click(main.findViewById(R.id.fragment_mine_look_history_btn));
        HistoryActivity history = next(main, HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.simpleRecycler);
        waitUntil("the records", () -> list.getAdapter().getItemCount() == 2);
        // The short idle lets the list lay out its rows before child 0 is tapped.
        idleFor(100);
        click(list.getChildAt(0));
        LivingActivity replay = open(history, LivingActivity.class);

        SuperPlayerView player = replay.findViewById(R.id.livingPlayerView);
        waitUntil("the record", () -> player.model != null);
        assertTrue(player.model.url.endsWith("/files/sample.mp4"));
        // A replay plays the recorded file with a control bar, where a live stream has none.
        assertTrue(player.model.isShowControlBar);
        assertEquals("检察开放日直播", ((TextView) replay.findViewById(R.id.activity_living_title)).getText().toString());
        ImageView cover = replay.findViewById(R.id.activity_living_cover_img);
        waitUntil("the cover", () -> cover.getDrawable() != null);
        assertTrue((replay.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // no comments on a replay
        assertEquals(View.GONE, replay.findViewById(R.id.activity_living_bottom_container).getVisibility());
        // On a replay the comment button answers with a toast instead of opening the input.
        click(replay.findViewById(R.id.activity_living_send_comment_btn));
        assertEquals(replay.getString(R.string.can_not_comment), ShadowToast.getTextOfLatestToast());
    }
}
