package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

/**
 * Yes in the unsaved-changes dialog saves through the same path as the save button.
 * The confirm button stores the customer change through saveCustomer. The button index is ignored.
 */
public class ChangeCustomerConfirmListener implements DialogInterface.OnClickListener {
    private final ChangeCustomerActivity activity;

    public ChangeCustomerConfirmListener(ChangeCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveCustomer();
    }
}
