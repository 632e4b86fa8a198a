/*
 * Supplies the help pager with one page per entry in the HelpFragment's pages list, turning each
 * entry into a fragment and telling it through loadPage which HelpPage position to show.
 */
package com.tallavia.orderpad.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tallavia.orderpad.models.HelpPage;

class HelpPagerAdapter extends FragmentPagerAdapter {
    final HelpFragment fragment;

    public HelpPagerAdapter(HelpFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment page = null;

        // Only the first slot is the video page; with three pages, positions 1 and 2 become
        // HelpPageFragment instances.
        if (position == 0) {
            HelpPageYouTubeFragment helpPageYouTubeFragment = new HelpPageYouTubeFragment();
            helpPageYouTubeFragment.loadPage(((HelpPage) fragment.pages.get(position)).getPosition());

            page = helpPageYouTubeFragment;
        } else {
            HelpPageFragment helpPageFragment = new HelpPageFragment();
            helpPageFragment.loadPage(((HelpPage) fragment.pages.get(position)).getPosition());

            page = helpPageFragment;
        }

        return page;
    }

    @Override
    public int getCount() {
        // The count reads the list on every call, so pages must be filled before the pager first
        // asks.
        return fragment.pages.size();
    }


}
