package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

/**
 * OK on the check-inbox dialog closes the forgot-password screen.
 * Dialog button that closes the forgot-password screen. The button index is ignored.
 */
public class ForgotPasswordExitListener implements DialogInterface.OnClickListener {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordExitListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
