package com.belneno.procuratorate.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.my.SystemMessageActivity;
import com.belneno.procuratorate.ui.activity.my.SystemMessageDetailActivity;

import org.junit.Test;

public class MessageTest extends MineSteps {

    /** The first SMS user of a fresh backend is customerId 1000, who has 12 messages. */
    private SystemMessageActivity openMessages() throws Exception {
        assertEquals(1000, loginAsUser("13800000031").getUserId());
        MainActivity main = openMain(4);
        click(main.findViewById(R.id.fragment_mine_system_message_btn));
        return next(main, SystemMessageActivity.class);
    }

    /** Scrolls to the end of the list and pulls up to load the next page. */
    private static void loadMore(RecyclerView list, View refresh) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        pull(refresh, -refresh.getHeight() / 2f);
        assertTrue("the pull started loading", refresh.getScrollY() > 0);
    }

    @Test
    public void messagesPageAndOpen() throws Exception {
        SystemMessageActivity messages = openMessages();
        RecyclerView list = messages.findViewById(R.id.simpleRecycler);
        View refresh = messages.findViewById(R.id.smartRefreshLayout);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        loadMore(list, refresh);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 12);
        idleFor(100);
        // the third page is empty: the list stays and the footer lets go
        loadMore(list, refresh);
        waitUntil("footer back", () -> refresh.getScrollY() == 0);
        assertEquals(12, list.getAdapter().getItemCount());
        // pulling down starts again from the first page
        list.scrollToPosition(0);
        idleFor(100);
        pull(refresh, refresh.getHeight() / 2f);
        waitUntil("refreshed", () -> list.getAdapter().getItemCount() == 10 && refresh.getScrollY() == 0);

        // the first row, as listed, opens in the detail screen
        String title = text(messages, R.id.adapter_message_list_item_title);
        String time = text(messages, R.id.adapter_message_list_item_date_time);
        String content = text(messages, R.id.adapter_message_list_item_desc);
        click(list.getChildAt(0));
        SystemMessageDetailActivity detail = next(messages, SystemMessageDetailActivity.class);
        assertEquals(title, text(detail, R.id.message_title));
        assertEquals(time, text(detail, R.id.message_date_time));
        assertEquals(content, text(detail, R.id.message_content_view));
        assertEquals(detail.getString(R.string.message_details), text(detail, R.id.mToolbarTitle));
    }
}
