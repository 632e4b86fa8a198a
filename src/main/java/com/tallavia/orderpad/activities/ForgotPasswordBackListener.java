package com.tallavia.orderpad.activities;

import android.view.View;

/**
 * Back arrow on the forgot-password screen closes it without any request.
 * The back control behaves exactly like the system back button.
 */
public class ForgotPasswordBackListener implements View.OnClickListener {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordBackListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
