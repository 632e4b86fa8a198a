/*
 * Dialog button handler that retries by calling SplashActivity.startDownload with false, ignoring
 * the dialog and which button was pressed.
 */
package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

class SplashRetryDialogListener implements DialogInterface.OnClickListener
{
    final SplashActivity activity;
    
    SplashRetryDialogListener(final SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.startDownload(false);
    }
}
