/*
 * Checks the comment list and input on the viewer's live screen. Comments posted to the server for
 * studio 1 appear as rows, sending needs a login and some text, emoji become image spans, and a
 * later poll adds only comments not listed yet. Each test first opens studio 1 with openStudio so
 * that the banner leads to a playing screen. Each test then waits for the player model before it
 * reads the list.
 */
package com.belneno.procuratorate.live;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.living.LivingActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CommentTest extends LiveAppTest {
    /**
     * Row 0 of every list: comments() joins publisher, ": " and content, so the leading ": " shows
     * that the hint row's publisher text is empty.
     */
    private static final String HINT = ": 欢迎来到直播间，请文明发言，评论审核通过后显示";

    private static void comment(String text) throws Exception {
        // the administrator (id 1) comments from another device
        post("belneno/studio-comments/insertComment", "userId", 1, "studioId", 1, "commentsContent", text);
    }

    private LivingActivity watch(MainActivity main) {
        LivingActivity living = watchFromBanner(main);
        waitUntil("the studio", () -> ((SuperPlayerView) living.findViewById(R.id.livingPlayerView)).model != null);
        return living;
    }

    @Test
    public void commentsRollInAndSendingNeedsALogin() throws Exception {
        openStudio();
        comment("欢迎");
        LivingActivity living = watch(startApp());
        // Two rows: the hint and the one posted comment.
        waitUntil("the comments", () -> comments(living).size() == 2);
        assertEquals("李检察官: 欢迎", comments(living).get(1));

        View list = living.findViewById(R.id.activity_living_comment_recycer_view);
        click(living.findViewById(R.id.open_comment_switch_button));
        assertEquals(View.GONE, list.getVisibility());
        click(living.findViewById(R.id.open_comment_switch_button));
        assertEquals(View.VISIBLE, list.getVisibility());

        click(living.findViewById(R.id.activity_living_send_comment_btn));
        View send = living.findViewById(R.id.bottom_comment_dialog_send_btn);
        // The send button shows only while the input holds text.
        assertEquals(View.GONE, send.getVisibility());
        ((EditText) living.findViewById(R.id.bottom_comment_dialog_edit)).setText("大家好");
        assertEquals(View.VISIBLE, send.getVisibility());
        click(send);
        // Sending while logged out opens the login screen; after the login the same input is sent
        // again below.
        logIn(next(living, LoginActivity.class), "13800138000", null);
        click(send);
        waitUntil("the review toast", () -> "评论发布成功，审核通过后显示".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send hides the input.
        assertEquals(View.GONE, living.findViewById(R.id.activity_living_bottom_input_container).getVisibility());
        waitUntil("my comment", () -> comments(living).contains("用户8000: 大家好"));

        // an empty comment: the send button hides, and sending asks for a text
        click(living.findViewById(R.id.activity_living_send_comment_btn));
        assertEquals(View.GONE, send.getVisibility());
        click(send);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emojiShowAsImages() throws Exception {
        openStudio();
        LivingActivity living = watch(logInFromMine(startApp(), "13800138000", null));
        click(living.findViewById(R.id.activity_living_send_comment_btn));
        click(living.findViewById(R.id.bottom_comment_dialog_expression_btn));
        idleFor(100);
        assertEquals(View.VISIBLE, living.findViewById(R.id.bottom_comment_dialog_bottom_emoji_container).getVisibility());
        ViewPager pages = living.findViewById(R.id.total_comment_panel_vp);
        RecyclerView emoji = find(pages, RecyclerView.class);
        // One emoji page holds 12 items; the entry at index 1 is the one tapped.
        assertEquals(12, emoji.getAdapter().getItemCount());
        click(emoji.getChildAt(1).findViewById(R.id.item_emoji_iv));

        EditText input = living.findViewById(R.id.bottom_comment_dialog_edit);
        assertEquals("[大笑]", input.getText().toString());
        // The input holds the emoji's token as text, with one ImageSpan over it that draws the
        // picture.
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
        // This button closes the emoji panel; the comment itself is sent by the next click.
        click(living.findViewById(R.id.total_comment_emoji_send_btn));
        assertEquals(View.GONE, living.findViewById(R.id.bottom_comment_dialog_bottom_emoji_container).getVisibility());
        click(living.findViewById(R.id.bottom_comment_dialog_send_btn));
        waitUntil("the comment", () -> comments(living).size() == 2);
        assertEquals("用户8000: [大笑]", comments(living).get(1));
        // row() binds a fresh holder, so the span is checked on the content as the list renders
        // it.
        TextView content = row(living, 1).findViewById(R.id.adapter_live_comment_content);
        assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class).length);
    }

    @Test
    public void onlyNewerCommentsAreAdded() throws Exception {
        openStudio();
        comment("一");
        comment("二");
        LivingActivity living = watch(startApp());
        waitUntil("the comments", () -> comments(living).size() == 3);
        comment("三");
        waitUntil("the new comment", () -> comments(living).contains("李检察官: 三"));
        // The new comment comes once, after the two earlier ones, so the later poll added only the
        // newer comment.
        assertEquals(Arrays.asList(HINT, "李检察官: 一", "李检察官: 二", "李检察官: 三"), comments(living));
    }
}
