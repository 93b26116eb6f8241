/*
 * Feeds a view pager from a fragment list and a parallel title list, both held by reference. Every
 * page is reported as changed, so the pager rebuilds its pages after each data change, while
 * destroyItem keeps fragments that are still in the list.
 */
package com.tencent.common.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class SimpleNavigationAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public SimpleNavigationAdapter(FragmentManager fm , List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;


    }

    @Override
    public Fragment getItem(int position) {
        // A null list yields no fragment, and getCount then reports zero pages, so the pager never
        // asks for one.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are not null-checked, so the title list needs an entry for every position the
        // fragment list has.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages stay while they are in the list; a replaced one is removed so that its new
        // fragment is made.
        if (fragments == null || !fragments.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because every page counts as changed, notifyDataSetChanged makes the pager query getItem
        // again for each position.
        return POSITION_NONE;
    }
}
