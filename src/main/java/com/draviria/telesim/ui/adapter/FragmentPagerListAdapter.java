/*
 * Serves a ViewPager from a fragment list and a parallel title list given at construction, with
 * page i using frags.get(i) and titles.get(i). The title list therefore needs at least as many
 * entries as the fragment list. A null list counts as no pages, or as empty titles.
 */
package com.draviria.telesim.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerListAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> frags;
    public List<String> titles;

    public FragmentPagerListAdapter(FragmentManager fm, ArrayList<Fragment> frags, List<String> titles) {
        super(fm);
        this.frags = frags;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return null==frags ? 0:frags.size();
    }

    @Override
    public Fragment getItem(int i) {
        return null==frags ? null:frags.get(i);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    /**
     * Left empty, so pages that leave the range are not detached and stay in the FragmentManager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null==titles ? "":titles.get(position);
    }
}
