/*
 * Feeds a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.mx.jalsatix.crack;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied; getItem expects position to be within its size.
     */
    ArrayList<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> mFragments) {
        super(fm);
        this.fragments = mFragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
