/*
 * Feeds a fixed list of fragments and matching tab titles to a ViewPager through
 * FragmentPagerAdapter, and builds custom tab views from the same titles. Position i uses frags[i]
 * and titles[i], so both must cover the same range.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> frags;
    public String[] titles;
    public Context mContext;
    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> int_items, String[] tabTitles, Context context) {
        super(fm);
        this.frags=int_items;
        this.titles=tabTitles;
        this.mContext=context;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list yields null here, which matches getCount reporting 0 in that case.
        return frags==null?null:frags.get(position);
    }



    @Override
    public int getCount() {
        return frags==null?0:frags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by fragment position, so the array must be at least as long as the
        // fragment list. A null array gives an empty title.
        return titles==null?"":titles[position];
    }

    /**
     * The body is empty, so a page's fragment stays attached when the page leaves the retained
     * range instead of being detached as in the base class.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    /**
     * Inflates a tab view showing the title at this position. Any failure, such as null titles or
     * an out-of-range position, returns null, so callers must check the result.
     */
    public View setCustomView(int position) {
        try {
            View view = View.inflate(mContext, com.draviria.telesim.R.layout.a4trace_position, null);
            TextView tv = (TextView) view.findViewById(com.draviria.telesim.R.id.dDVP);
            tv.setText(titles[position]);
            return view;
        }catch (Exception e){
            return null;
        }
    }
}
