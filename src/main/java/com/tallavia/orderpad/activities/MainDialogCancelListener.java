/*
 * Dialog button handler that starts MainActivity's catalog service; the dialog and button index
 * are ignored, so any button it is attached to does the same.
 */
package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

class MainDialogCancelListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    
    MainDialogCancelListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.startCatalogService();
    }
}
