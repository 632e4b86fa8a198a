/*
 * Dialog button handler that begins sending the current order by calling
 * OrderActivity.startSendOrder; the dialog and button index play no part.
 */
package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

class OrderDialogSubmitListener implements DialogInterface.OnClickListener
{
    final OrderActivity activity;

    OrderDialogSubmitListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.startSendOrder();
    }
}
