/*
 * Dialog button handler that logs the user out through MainActivity, whichever dialog or button
 * index it receives.
 */
package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

class MainDialogConfirmListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    
    MainDialogConfirmListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.logout();
    }
}
