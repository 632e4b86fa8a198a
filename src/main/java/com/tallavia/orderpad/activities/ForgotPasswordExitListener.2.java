package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

/**
 * Dialog button that closes the forgot-password screen. The button index is ignored.
 */
class ForgotPasswordExitListener implements DialogInterface.OnClickListener
{
    final ForgotPasswordActivity activity;
    
    ForgotPasswordExitListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.finish();
    }
}
