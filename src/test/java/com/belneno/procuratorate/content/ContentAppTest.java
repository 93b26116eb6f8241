package com.belneno.procuratorate.content;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belneno.procuratorate.AppTest;
import com.belneno.procuratorate.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

/** Base of the content tests: what a user of the list screens does and sees (rows, pulls, tabs, login). */
public abstract class ContentAppTest extends AppTest {

    /** The list of a screen or page (common_simple_recycler_layout and its kin). */
    protected static RecyclerView list(View root) {
        return root.findViewById(R.id.simpleRecycler);
    }

    /** How many rows the list holds; the empty view counts as none. */
    protected static int rowCount(RecyclerView list) {
        return showsEmptyView(list) ? 0 : list.getAdapter().getItemCount();
    }

    protected static boolean showsEmptyView(RecyclerView list) {
        return list.getAdapter().getItemCount() == 1
                && list.getAdapter().getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW;
    }

    /** Scrolls the list to a row and returns its view, as drawn. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Drags the list's refresh layout down (refresh) or, at the list's end, up (load more). */
    protected static void pull(RecyclerView list, boolean down) {
        // a user scrolls to the list's top or end first
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        idleFor(100);
        pull((View) list.getParent(), down ? 1200 : -1200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the last pull has ended: its header or footer is gone again. */
    protected static boolean pullEnded(RecyclerView list) {
        return ((View) list.getParent()).getScrollY() == 0;
    }

    /** Taps a tab above a pager; returns the page fragment it shows. */
    protected static Fragment page(ViewPager pager, int index) {
        TabLayout tabs = ((View) pager.getParent()).findViewById(R.id.tabLayout);
        tabs.getTabAt(index).view.performClick();
        idleFor(100);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
    }
}
