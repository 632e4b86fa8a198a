package com.tallavia.orderpad.activities;

/**
 * Error callback given with each forgot-password request for its activity.
 */
public class ForgotPasswordErrorListener {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordErrorListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

}
