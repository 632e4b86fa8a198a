package com.tallavia.orderpad.fragments;

/**
 * A page that may consume the Back key itself (HelpFragment hands Back to its current page).
 */
public interface BackHandler {
    /**
     * @return true when Back was consumed here.
     */
    boolean onBackPressed();
}
