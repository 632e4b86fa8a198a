/*
 * Dialog button handler that finishes SplashActivity, leaving the splash screen, whichever button
 * index it receives.
 */
package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

class SplashExitDialogListener implements DialogInterface.OnClickListener
{
    final SplashActivity activity;
    
    SplashExitDialogListener(final SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.finish();
    }
}
