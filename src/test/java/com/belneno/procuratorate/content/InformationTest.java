/*
 * Drives the information tab of MainActivity and checks category tabs, per-category article lists,
 * paging, empty categories, per-type row layouts and where taps lead. Each test calls
 * openInformationTab first, which builds a fresh MainActivity into main and waits for the four
 * category tabs. articles then selects a tab and waits for an exact row count before any row is
 * read. Titles, ids and counts are tied to the data served to the app, so changing that data means
 * changing these values.
 */
package com.belneno.procuratorate.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.common.AllWebViewActivity;
import com.belneno.procuratorate.ui.activity.living.LivingActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.gallery.views.BannerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InformationTest extends ContentAppTest {

    /**
     * Set by openInformationTab; tests read tabs and started activities from it, so the tab must
     * be opened before it is used.
     */
    private MainActivity main;

    /** Opens the information tab and waits for its category tabs. */
    private ViewPager openInformationTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.layoutInformation));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The tabs appear only after the categories arrive, so the test waits for four instead of
        // reading them right after the click.
        waitUntil("the categories", () -> tabs.getTabCount() == 4);
        return main.findViewById(R.id.commonTabViewPager);
    }

    /**
     * Returns only once the list holds exactly expected rows; since rowCount counts the empty view
     * as none, expected 0 would also match an empty category.
     */
    private RecyclerView articles(ViewPager pager, int tab, int expected) {
        RecyclerView list = list(page(pager, tab).getView());
        waitUntil(expected + " articles", () -> rowCount(list) == expected);
        return list;
    }

    @Test
    public void categoriesBecomeTabsListingTheirArticles() {
        ViewPager pager = openInformationTab();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("检察要闻", tabs.getTabAt(0).getText());
        assertEquals("通知公告", tabs.getTabAt(3).getText());
        RecyclerView list = articles(pager, 0, 10);
        assertEquals("数字检察建设推进会召开", text(row(list, 0), R.id.information_one_img_item_title));
        // a row opens its article
        click(row(list, 0));
        // getNextStartedActivity takes the intent off the queue, so the later banner check sees
        // only the activity the banner starts.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(AllWebViewActivity.class.getName(), web.getComponent().getClassName());
        // pageType 2 is what an article row sends; resource documents send 3 and videos 4 in the
        // other tests.
        assertEquals(2, web.getIntExtra("pageType", 0));
        // The id travels as a string; article 12 is the first row.
        assertEquals("12", web.getStringExtra("dataId"));
        // the second category lists its own articles
        assertEquals("宪法宣传周活动掠影", text(row(articles(pager, 1, 4), 0), R.id.information_one_img_item_title));
        // the banner above the list shows its images; a tap opens the live screen
        BannerViewPager banner = page(pager, 0).getView().findViewById(R.id.information_list_top_banner);
        // The banner's first child is the ViewPager holding its three images.
        ViewPager images = (ViewPager) banner.getChildAt(0);
        assertEquals(3, images.getAdapter().getCount());
        click(images.getChildAt(0));
        assertEquals(LivingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagingRefreshesLoadsMoreAndShowsAnEmptyCategory() {
        ViewPager pager = openInformationTab();
        RecyclerView list = articles(pager, 0, 10);
        // Pulling up at the list's end loads the next page: 10 rows plus 2 gives 12.
        pull(list, false);
        waitUntil("the second page", () -> rowCount(list) == 12);
        assertEquals("市检察院召开2025年检察工作会议", text(row(list, 11), R.id.information_one_img_item_title));
        pull(list, false);
        // The third page is empty, so the count cannot be waited on; the test waits for the footer
        // to go back (scrollY 0) and then checks the count stayed at 12.
        waitUntil("the empty third page", () -> pullEnded(list));
        assertEquals(12, rowCount(list));
        // Refresh replaces the rows with the first page again, 12 back to 10, rather than
        // appending.
        pull(list, true);
        waitUntil("the first page again", () -> rowCount(list) == 10);
        // a category without articles shows the empty view
        RecyclerView empty = list(page(pager, 3).getView());
        waitUntil("the empty view", () -> showsEmptyView(empty));
    }

    @Test
    public void rowsUseTheLayoutOfTheirFigureType() {
        RecyclerView list = articles(openInformationTab(), 0, 10);
        // article 12: one image, 10: three images, 8: video
        View one = row(list, 0);
        View three = row(list, 2);
        View video = row(list, 4);
        assertEquals("数字检察建设推进会召开", text(one, R.id.information_one_img_item_title));
        // A null lookup means the one-image row has no three-image block at all, so a different
        // layout is used rather than a hidden view.
        assertNull(one.findViewById(R.id.information_list_three_img));
        assertEquals("未成年人司法保护宣传进校园", text(three, R.id.information_three_img_item_title));
        assertNotNull(three.findViewById(R.id.information_list_three_img));
        // Video rows share the three-image title id but carry the video image and lack the
        // three-image block.
        assertEquals("检察听证会走进社区", text(video, R.id.information_three_img_item_title));
        assertNotNull(video.findViewById(R.id.information_list_video_img));
        assertNull(video.findViewById(R.id.information_list_three_img));
    }
}
