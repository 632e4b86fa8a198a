package com.tallavia.orderpad.activities;

import com.tallavia.orderpad.network.ForgotPasswordRequest;

/**
 * Clears the request before dismissing, so onStop finds none pending. Shows the check-inbox dialog
 * without inspecting the result value.
 */
public class ForgotPasswordResponseListener implements ForgotPasswordRequest.Listener {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordResponseListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    void handleForgotPasswordResult(Boolean result) {
        activity.clearRequest();
        activity.progressDialog.dismiss();
        activity.showCheckInboxDialog();
    }
}
