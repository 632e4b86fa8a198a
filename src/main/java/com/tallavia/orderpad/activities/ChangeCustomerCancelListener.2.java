package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

/**
 * The cancel button closes the screen without calling saveCustomer.
 */
class ChangeCustomerCancelListener implements DialogInterface.OnClickListener
{
    final ChangeCustomerActivity activity;
    
    ChangeCustomerCancelListener(final ChangeCustomerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.finish();
    }
}
