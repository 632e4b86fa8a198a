package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

/**
 * The confirm button stores the customer change through saveCustomer. The button index is ignored.
 */
class ChangeCustomerConfirmListener implements DialogInterface.OnClickListener
{
    final ChangeCustomerActivity activity;

    ChangeCustomerConfirmListener(final ChangeCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.saveCustomer();
    }
}
