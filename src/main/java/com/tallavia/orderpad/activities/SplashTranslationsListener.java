/*
 * Receives the end of a translations refresh started from SplashActivity and decides whether the
 * splash flow goes on; hasStoredMarkets is fixed at construction and isNetworkError is ignored.
 */
package com.tallavia.orderpad.activities;

import cz.mitalor.translations.RefreshListener;

class SplashTranslationsListener implements RefreshListener
{
    final SplashActivity activity;
    final boolean hasStoredMarkets;
    
    SplashTranslationsListener(final SplashActivity activity, final boolean hasStoredMarkets) {
        this.activity = activity;
        this.hasStoredMarkets = hasStoredMarkets;
    }
    
    @Override
    public void onRefreshComplete(final boolean errorOccurred, final boolean isNetworkError) {
        // Nothing happens once the activity is no longer started, so a refresh that finishes in
        // the background neither touches the dialog nor moves on.
        if (this.activity.isStarted) {
            this.activity.progressDialog.dismiss();
            // Only an error with hasStoredMarkets false shows the download error. Every other case
            // proceeds.
            if (errorOccurred) {
                if (!this.hasStoredMarkets) {
                    this.activity.showDownloadError();
                    return;
                }
                this.activity.scheduleProceed();
            }
            else {
                this.activity.scheduleProceed();
            }
        }
    }
}
