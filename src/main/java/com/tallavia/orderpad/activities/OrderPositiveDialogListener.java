/*
 * Dialog button handler that passes control to OrderActivity.saveAndFinish on click, with the
 * dialog and button index ignored.
 */
package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

class OrderPositiveDialogListener implements DialogInterface.OnClickListener
{
    final OrderActivity activity;

    OrderPositiveDialogListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.saveAndFinish();
    }
}
