/*
 * Dialog button handler that closes OrderActivity by calling finish, whichever button index it
 * receives.
 */
package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

class OrderDialogExitListener implements DialogInterface.OnClickListener
{
    final OrderActivity activity;

    OrderDialogExitListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.finish();
    }
}
