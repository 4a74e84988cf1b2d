/*
 * Supplies a fragment pager with a list of fragments and titles that can be replaced while it is
 * shown. getItemPosition answers POSITION_NONE so every page is rebuilt after
 * notifyDataSetChanged, and getItemId keys pages by the fragment's hashCode rather than its index.
 * setFragments removes the old fragments from the shared FragmentManager before it swaps the list
 * and notifies.
 */
package com.draviria.telesim.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    public FragmentManager fm;
    public ArrayList<Fragment> frags;
    public List<String> titles;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fm = fm;
        this.frags = fragments;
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
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * There is no super call, so pages scrolled out of range are left in place; fragments are
     * removed only by setFragments.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = getItem(position);

        return fragment.hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles.get(position);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if(this.frags != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f: this.frags) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal now, before notifyDataSetChanged makes the pager add the new
            // fragments.
            fm.executePendingTransactions();
        }

        this.frags = fragments;
        notifyDataSetChanged();
    }
}
