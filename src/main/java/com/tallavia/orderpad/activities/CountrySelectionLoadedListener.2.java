package com.tallavia.orderpad.activities;

import cz.mitalor.translations.RefreshListener;

class CountrySelectionLoadedListener implements RefreshListener
{
    final CountryActivity activity;
    
    CountrySelectionLoadedListener(final CountryActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Opens the login whatever the refresh outcome. Both flags are ignored.
     */
    @Override
    public void onRefreshComplete(final boolean b, final boolean b2) {
        this.activity.openLogin();
    }
}
