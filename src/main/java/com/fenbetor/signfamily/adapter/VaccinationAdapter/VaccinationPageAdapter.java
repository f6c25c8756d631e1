/*
 * Supplies fixed fragment pages to a ViewPager. getItem builds a new VaccinationFreeFragment,
 * VaccinationPayFragment or VaccinationTableFragment for positions 0, 1 and 2, and appends each
 * one to a list that getFragments hands to callers. The page count and the tab titles both come
 * from the titles array passed in, so its length sets how many pages the pager asks for.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.signfamily.fragment.home.vaccination.VaccinationFreeFragment;
import com.fenbetor.signfamily.fragment.home.vaccination.VaccinationPayFragment;
import com.fenbetor.signfamily.fragment.home.vaccination.VaccinationTableFragment;

import java.util.ArrayList;
import java.util.List;

public class VaccinationPageAdapter extends FragmentPagerAdapter{

    private String[] titles;
    private List<Fragment> fragments = new ArrayList<>();

    public VaccinationPageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 2 matches no case and returns null. The titles array sets the
        // count, but only its first three positions get a fragment.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new VaccinationFreeFragment();
                // Each call appends, so the list holds every fragment created here in creation
                // order.
                fragments.add(fragment);
                break;
            case 1:
                fragment = new VaccinationPayFragment();
                fragments.add(fragment);
                break;
            case 2:
                fragment = new VaccinationTableFragment();
                fragments.add(fragment);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public List<Fragment> getFragments() {
        return fragments;
    }
}
