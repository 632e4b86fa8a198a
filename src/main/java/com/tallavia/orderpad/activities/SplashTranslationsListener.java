package com.tallavia.orderpad.activities;

import cz.mitalor.translations.RefreshListener;

class SplashTranslationsListener implements RefreshListener
{
    final SplashActivity activity;
    final boolean reload;
    
    SplashTranslationsListener(final SplashActivity activity, final boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }
    
    @Override
    public void onRefreshComplete(final boolean b, final boolean b2) {
        // Callbacks that arrive while isStarted is false are dropped, so nothing touches the
        // dialog or navigates.
        if (this.activity.isStarted) {
            this.activity.progressDialog.dismiss();
            // Only a true first flag with reload false shows the download error. Every other case
            // proceeds.
            if (b) {
                if (!this.reload) {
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
