/*
 * Checks the resource tab of MainActivity: a first tab of past live replays, then one tab per
 * resource type, what each list shows and which screen a row opens. The single test walks the tabs
 * in order on one MainActivity. opened takes the next started activity and checks its class, so
 * each click must be checked before the next one. Document and video rows both open
 * AllWebViewActivity and differ in pageType, id and the play mark.
 */
package com.belneno.procuratorate.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.common.AllWebViewActivity;
import com.belneno.procuratorate.ui.activity.living.LivingActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResourceTest extends ContentAppTest {

    /**
     * getNextStartedActivity removes the intent from the queue, so each call returns the screen
     * started by the oldest click not yet checked.
     */
    private static Intent opened(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A replay row opens the live screen in replay mode with its record id. */
    private static void assertOpensReplay(Activity from, View row, String recordId) {
        click(row);
        Intent living = opened(from, LivingActivity.class);
        assertEquals(recordId, living.getStringExtra("recordId"));
        assertEquals("HistoryActivity", living.getStringExtra("fromClass"));
    }

    @Test
    public void replaysComeFirstThenOneTabPerTypeWithItsResources() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.layoutResource));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        waitUntil("the resource types", () -> tabs.getTabCount() == 4);
        assertEquals("历史直播", tabs.getTabAt(0).getText());
        assertEquals("文件资料", tabs.getTabAt(1).getText());
        ViewPager pager = main.findViewById(R.id.commonTabViewPager);
        // the replays
        RecyclerView replays = list(page(pager, 0).getView());
        waitUntil("the replays", () -> rowCount(replays) == 2);
        assertEquals("检察开放日直播", text(row(replays, 0), R.id.activity_living_living_title));
        // Both extras must match; the first replay carries record id 2 as a string.
        assertOpensReplay(main, row(replays, 0), "2");
        // the documents: ten a page, no play mark, a row opens its page
        RecyclerView documents = list(page(pager, 1).getView());
        waitUntil("the documents", () -> rowCount(documents) == 10);
        View guide = row(documents, 0);
        assertEquals("检察服务指南（PDF）", text(guide, R.id.adapter_resource_list_item_title));
        // adapter_resource_list_item_paly is GONE on a document row and VISIBLE on a video row, as
        // checked below.
        assertEquals(View.GONE, guide.findViewById(R.id.adapter_resource_list_item_paly).getVisibility());
        click(guide);
        Intent page = opened(main, AllWebViewActivity.class);
        // pageType 3 marks a document and 4 a video, each with the resource id as dataId.
        assertEquals(3, page.getIntExtra("pageType", 0));
        assertEquals("11", page.getStringExtra("dataId"));
        // Documents come ten to a page; pulling at the end loads one more, 11 in all.
        pull(documents, false);
        waitUntil("the second page", () -> rowCount(documents) == 11);
        // the videos carry the play mark and open the video page
        RecyclerView videos = list(page(pager, 2).getView());
        waitUntil("the videos", () -> rowCount(videos) == 2);
        View video = row(videos, 0);
        assertEquals(View.VISIBLE, video.findViewById(R.id.adapter_resource_list_item_paly).getVisibility());
        click(video);
        page = opened(main, AllWebViewActivity.class);
        assertEquals(4, page.getIntExtra("pageType", 0));
        assertEquals("13", page.getStringExtra("dataId"));
    }
}
