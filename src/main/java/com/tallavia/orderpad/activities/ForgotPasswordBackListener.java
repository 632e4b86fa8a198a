package com.tallavia.orderpad.activities;

import android.view.View;

/**
 * Back arrow on the forgot-password screen closes it without any request.
 */
public class ForgotPasswordBackListener implements View.OnClickListener {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordBackListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
