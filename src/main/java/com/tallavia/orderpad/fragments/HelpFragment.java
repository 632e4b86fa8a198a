package com.tallavia.orderpad.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.models.HelpPage;
import com.tallavia.orderpad.utils.UiUtils;
import cz.mitalor.translations.Translations;

import java.util.List;

/**
 * Help screen: a pager over the help pages stored in the database, with a row of dot indicators
 * that follows the selected page.
 */
public class HelpFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @Bind(R.id.ll_indicator) LinearLayout indicator;
    @Bind(R.id.vp_pager) ViewPager pager;

    /**
     * Page to jump to on the next onResume(). 0 also means "none", so a pending request for the
     * first page falls into the default branch, which selects page 0 anyway.
     */
    private int pendingPage = 0;
    private HelpPagerAdapter pagerAdapter;
    List pages;

    @Override
    public String getFragmentTag() {
        return "HelpFragment";
    }

    @Override
    public int getDrawerPosition() {
        return 4;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        loadPages();
    }

    @Override
    public String getScreenTitle() {
        return Translations.getLabel(R.string.lbl_screen_help);
    }

    // Loads pages from DB and initializes UI for display.
    private void loadPages() {
        // Ordering by the stored position keeps the pager index, the dot index and the "position"
        // column used by the page fragments in line.
        pages = new Select().from(HelpPage.class).orderBy("position").execute();

        // With no pages the adapter is never created, so pagerAdapter stays null; onResume() checks
        // for that.
        if (pages.isEmpty()) {
            indicator.setVisibility(View.GONE);
            UiUtils.showToast(getActivity(), R.string.txt_error_no_help, false);
        }
        else {
            pagerAdapter = new HelpPagerAdapter(this, getChildFragmentManager());
            createIndicators();

            pager.addOnPageChangeListener(this);
            pager.setAdapter(pagerAdapter);
        }
    }

    // Sets up the corresponding page within this FRAGMENT. If no pending page exists, select item (page) pagerAdapter at position 0.
    @Override
    public void onResume() {
        super.onResume();

        // Cleared after use so a later onResume() does not jump back to the same page.
        if (pendingPage != 0) {
            pager.setCurrentItem(pendingPage);
            pendingPage = 0;
        }
        else if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pager.setCurrentItem(0);
        }
    }

    // Sets the POSITION for the PENDING page.
    public void setPendingPage(int position) {
        pendingPage = position;
    }

    // Creates corresponding number of indicators that represent the total number of pages.
    private void createIndicators() {
        if (pages.size() <= 0) {
            indicator.setVisibility(View.GONE);
        }
        else {
            indicator.setVisibility(View.VISIBLE);

            for (int i = 0; i < pages.size(); i++) {
                LayoutInflater inflater = getLayoutInflater();
                ImageView iv = (ImageView) inflater.inflate(R.layout.layout_dot, indicator, false);

                // Dot 0 starts selected; later changes come through onPageSelected(position).
                if (i == 0) {
                    iv.setSelected(true);
                }

                indicator.addView(iv);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // When the selected page changed, reset all indicators and set the newly selected one.
    @Override
    public void onPageSelected(int position) {
        resetIndicators();

        // getChildAt returns null for an index with no dot, so a position beyond the page count
        // selects nothing.
        ImageView iv = (ImageView) indicator.getChildAt(position);

        if (iv != null) {
            iv.setSelected(true);
        }
    }

    // Resets all indicators and set them unselected.
    private void resetIndicators() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ImageView iv = (ImageView) indicator.getChildAt(i);

            if (iv != null) {
                iv.setSelected(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean handleBackPressed() {
        // Back is handed to the current page; it counts as not consumed when no page fragment is
        // found.
        BackHandler fragment = getPageFragment(pager.getCurrentItem());
        return fragment != null && fragment.onBackPressed();
    }

    private BackHandler getPageFragment(int position) {
        // The tag is "android:switcher:" + pager id + ":" + position, the format
        // FragmentPagerAdapter gives its pages. The cast throws if that fragment is not a
        // BackHandler.
        String name = "android:switcher:" + R.id.vp_pager + ":" + position;
        return (BackHandler) getChildFragmentManager().findFragmentByTag(name);
    }
}
