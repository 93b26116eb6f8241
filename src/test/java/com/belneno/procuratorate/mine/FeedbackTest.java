/*
 * Tests the feedback screen reached from the Mine tab: a grid of up to three pictures ending in an
 * add tile, and a submit that sends the text and the picture URLs to the test server. MineSteps
 * logs a user in, opens the main screen and picks picture files. The tiles helper turns the grid
 * into a list the tests compare, holding each thumbnail's URL or the add-tile marker. Picture
 * counts, the picker's limit and the add tile's presence are checked after every change.
 */
package com.belneno.procuratorate.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.my.FeedbackActivity;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FeedbackTest extends MineSteps {

    private FeedbackActivity openFeedback(String phone) throws Exception {
        loginAsUser(phone);
        MainActivity main = openMain(4);
        click(main.findViewById(R.id.fragment_mine_user_feedback_btn));
        return next(main, FeedbackActivity.class);
    }

    /** The grid's tiles: the URL of each thumbnail, and "ADD_IMG" for the add tile. */
    private static List<Object> tiles(RecyclerView grid) {
        // Idles first so the adapter has laid out the latest change; only attached children are
        // read, so every tile must be on screen.
        idleFor(100);
        List<Object> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            // A tile whose close button is shown holds a picture, and any other tile is the add
            // tile.
            tiles.add(tile.findViewById(R.id.pictureClose).isShown() ? glideModel(tile.findViewById(R.id.pictureLogo)) : "ADD_IMG");
        }
        return tiles;
    }

    /** Taps the add tile (the last one) and chooses the pictures; the picker allows what is left of three. */
    private static void addPictures(FeedbackActivity feedback, RecyclerView grid, String... names) throws Exception {
        // The add tile is the last child, so the pictures already shown number one fewer than the
        // children.
        int shown = grid.getChildCount() - 1;
        click(grid.getChildAt(shown).findViewById(R.id.pictureLogo));
        // With two pictures shown the picker allows 1; with none it allows 3.
        assertEquals(3 - shown, PictureSelectionConfig.getInstance().maxSelectNum);
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = picture(names[i]);
        }
        pick(feedback, files);
        // Waits until the picture tiles (the tile count, less one if the add tile is present)
        // equal those shown before plus the new ones.
        waitUntil("thumbnails", () -> tiles(grid).size() - (tiles(grid).contains("ADD_IMG") ? 1 : 0) == shown + names.length);
    }

    @Test
    public void feedbackWithPicturesIsSent() throws Exception {
        FeedbackActivity feedback = openFeedback("13800000021");
        RecyclerView grid = feedback.findViewById(R.id.activity_feedback_recycer_view);
        assertEquals(Arrays.asList("ADD_IMG"), tiles(grid));
        addPictures(feedback, grid, "a.png", "b.png");
        // After two pictures, the add tile sits third.
        assertEquals("ADD_IMG", tiles(grid).get(2));
        // the third picture fills the grid: the add tile goes
        addPictures(feedback, grid, "c.png");
        List<Object> three = tiles(grid);
        assertEquals(3, three.size());
        assertFalse(three.contains("ADD_IMG"));
        // removing one brings the add tile back
        click(grid.getChildAt(0).findViewById(R.id.pictureClose));
        // Removing the first picture shifts the others forward, and the add tile returns at the
        // end.
        assertEquals(Arrays.asList(three.get(1), three.get(2), "ADD_IMG"), tiles(grid));

        ((TextView) feedback.findViewById(R.id.activity_feedback_edit)).setText("直播声音太小");
        click(feedback.findViewById(R.id.activity_feedback_submit_btn));
        waitUntil("sent", feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        // The first request the server recorded: userId is the stored custom id as a string, and
        // backImage lists the two remaining URLs in grid order.
        Map<String, Object> sent = server.feedback().get(0);
        assertEquals(String.valueOf(SharedPreferenceUtils.getInstance().getCustomId()), sent.get("userId"));
        assertEquals("直播声音太小", sent.get("feedbackContent"));
        assertEquals(Arrays.asList(three.get(1), three.get(2)), sent.get("backImage"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        FeedbackActivity feedback = openFeedback("13800000022");
        click(feedback.findViewById(R.id.activity_feedback_submit_btn));
        // The idle gives any stray request time to reach the server before the assertions that
        // none was sent and the screen stayed open.
        idleFor(1000);
        assertEquals(feedback.getString(R.string.please_input_feedback_content), ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback().isEmpty());
        assertFalse(feedback.isFinishing());
    }
}
