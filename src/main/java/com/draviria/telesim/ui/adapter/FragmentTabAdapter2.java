/*
 * Supplies a ViewPager with a fixed list of fragments and matching tab titles, both held in public
 * fields that the paging methods read by position; a null fragment list or null titles array is
 * treated as empty.
 */
package com.draviria.telesim.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter2 extends FragmentPagerAdapter {

    public ArrayList<Fragment> frags;
    public String[] titles;

    public FragmentTabAdapter2(FragmentManager fm, ArrayList<Fragment> flist, String[] titles) {
        super(fm);
        this.frags = flist;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return frags == null ? 0 : frags.size();
    }

    @Override
    public Fragment getItem(int position) {
        return frags == null ? null : frags.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position as fragments, so the array needs at least as
        // many entries as the fragment list.
        return titles == null ? "" : titles[position];
    }

    // Pages are kept alive; nothing is destroyed here.
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
