package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

/**
 * No in the unsaved-changes dialog closes the screen and drops the edits.
 * The cancel button closes the screen without calling saveCustomer.
 */
public class ChangeCustomerCancelListener implements DialogInterface.OnClickListener {
    private final ChangeCustomerActivity activity;

    public ChangeCustomerCancelListener(ChangeCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.close();
    }
}
