/*
 * Pager adapter that serves the given city tag fragments by index, one page per fragment. It keeps
 * the caller's list itself rather than a copy, so page count and content follow that list.
 */
package com.taltaza.board.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meltavik.yhlx.ui.fragment.CityTagFragment;

import java.util.ArrayList;

public class CityTagPagerAdapter extends FragmentPagerAdapter {
        ArrayList<CityTagFragment> fragments;
        public CityTagPagerAdapter(FragmentManager fm,ArrayList<CityTagFragment> fragments) {
            super(fm);
            this.fragments=fragments;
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
