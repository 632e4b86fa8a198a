/*
 * Completion callback for the label refresh started by CountryActivity. It goes on to the login
 * screen whether or not the refresh failed, and whether or not the failure was a network error.
 */
package com.tallavia.orderpad.activities;

import cz.mitalor.translations.RefreshListener;

public class CountrySelectionLoadedListener implements RefreshListener {
    private final CountryActivity activity;

    public CountrySelectionLoadedListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshComplete(final boolean errorOccurred, final boolean isNetworkError) {
        this.activity.openLogin();
    }
}
