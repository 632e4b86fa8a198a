package com.tallavia.orderpad.fragments;

import android.support.v4.app.Fragment;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.tallavia.orderpad.activities.FloatingButtonHost;

/**
 * Base of the screens shown in a FloatingButtonHost. The host asks it for the tag, the titles,
 * the drawer row and whether the add button is wanted, and hands it back presses and button taps.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Back-stack name and fragment tag; hosts look the fragment up again by this string.
     */
    public abstract String getFragmentTag();

    public boolean hasFab() {
        return false;
    }

    /**
     * Only called while hasFab() is true, so screens without the button have nothing to do here.
     */
    public void onFabClick() {
    }

    /**
     * Returns true when the press was consumed. False lets the host go back.
     */
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Title shown in the toolbar. By default the host's current title is kept.
     */
    public String getScreenTitle() {
        return String.valueOf(getActivity().getTitle());
    }

    /**
     * Drawer row of this screen. Row 0 is the drawer header, so 0 means no row of its own.
     */
    public int getDrawerPosition() {
        return 0;
    }

    /**
     * Hook for screens with a list: they pad its bottom by R.dimen.footer_padding so the add
     * button does not cover the last row, and call super. The button itself is shown and hidden
     * by the host, so a screen without a list has nothing to pad.
     */
    public void setFooterPadding() {
    }

    /**
     * Hook for screens with a list: they drop the bottom padding (while searching) and call super.
     */
    public void clearFooterPadding() {
    }

    /**
     * A footer is only needed below lists that share the screen with the add button.
     */
    public boolean hasFooter() {
        return hasFab();
    }

    public AddFloatingActionButton getFab() {
        return ((FloatingButtonHost) getActivity()).getFab();
    }
}
