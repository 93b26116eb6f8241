/*
 * Exercises the search screen reached from the information and resource tabs: opening it, typing
 * keywords, paging results and opening a result. openSearch builds MainActivity, switches to the
 * given tab, taps its search button and waits for ten rows listed before any keyword. It stores
 * the search activity and its list in fields that searchFor and openedDetail use. searchFor checks
 * that typing alone empties the list before it taps search.
 */
package com.belneno.procuratorate.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.common.AllWebViewActivity;
import com.belneno.procuratorate.ui.activity.common.CommonSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends ContentAppTest {

    private CommonSearchActivity search;
    private RecyclerView results;

    /** Opens the search of a tab (its search button) and waits for the first, keyword-less page. */
    private void openSearch(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tab));
        // The same button id serves both tabs.
        click(main.findViewById(R.id.fragment_common_tab_right_btn));
        search = next(main, CommonSearchActivity.class);
        // The results are found in the whole window by the simpleRecycler id that the tab lists
        // also use.
        results = list(search.getWindow().getDecorView());
        waitUntil("the first page", () -> rowCount(results) == 10);
    }

    /** Types a keyword (the old results go at once) and taps search. */
    private void searchFor(String keyword, int expected) {
        ((EditText) search.findViewById(R.id.activity_search_list_edit_view)).setText(keyword);
        // Changing the text alone must already clear the old results to the empty view, before the
        // button is tapped.
        assertTrue(showsEmptyView(results));
        click(search.findViewById(R.id.activity_search_list_search_btn));
        // An expected count of 0 also passes when only the empty view shows, as rowCount counts it
        // as none.
        waitUntil(expected + " results for " + keyword, () -> rowCount(results) == expected);
    }

    private Intent openedDetail(int position) {
        // row scrolls the result into view first, so a view holder exists to click.
        click(row(results, position));
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(AllWebViewActivity.class.getName(), page.getComponent().getClassName());
        return page;
    }

    @Test
    public void informationSearchFiltersByKeywordAndOpensTheArticle() {
        openSearch(R.id.layoutInformation);
        searchFor("未成年人", 3);
        assertEquals("保护未成年人 检察在行动", text(row(results, 0), R.id.information_three_img_item_title));
        Intent page = openedDetail(0);
        assertEquals(2, page.getIntExtra("pageType", 0));
        assertEquals("15", page.getStringExtra("dataId"));
    }

    @Test
    public void resourceSearchPagesAndShowsTheEmptyView() {
        openSearch(R.id.layoutResource);
        // Four resources match 须知 and fit one page, so the pull below brings an empty page and the
        // count stays 4.
        searchFor("须知", 4);
        pull(results, false);
        waitUntil("the empty second page", () -> pullEnded(results));
        assertEquals(4, rowCount(results));
        assertEquals("司法救助申请须知", text(row(results, 0), R.id.adapter_resource_list_item_title));
        Intent page = openedDetail(0);
        assertEquals(3, page.getIntExtra("pageType", 0));
        assertEquals("10", page.getStringExtra("dataId"));
        // A keyword that matches nothing ends in the empty view.
        searchFor("没有这个资源", 0);
        assertTrue(showsEmptyView(results));
    }

    @Test
    public void anEmptyKeywordFindsEverythingPageByPage() {
        openSearch(R.id.layoutInformation);
        pull(results, false);
        // Without a keyword the search pages through all articles: 10, then 8 more, 18 in all.
        waitUntil("the second page", () -> rowCount(results) == 18);
        searchFor("检察", 10);
        // Searching again with an empty keyword restarts from the first page of everything, so the
        // next pull again reaches 18.
        searchFor("", 10);
        pull(results, false);
        waitUntil("all articles", () -> rowCount(results) == 18);
    }
}
