package com.tallavia.orderpad.fragments;

/**
 * Implemented by the activity hosting NavigationFragment; receives drawer selections.
 */
public interface FragmentCallback {
    /**
     * @param position list position of the tapped row (0 is the header)
     * @return true when the selection was handled, so the row becomes checked
     */
    boolean onNavigationItemSelected(int position);
}
