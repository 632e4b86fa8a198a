package com.tallavia.orderpad.activities;

import com.android.volley.Response;
import com.tallavia.orderpad.R;

/**
 * Clears the request before dismissing, so onStop finds none pending. True shows the check-inbox
 * dialog, false shows a failure message.
 */
public class ForgotPasswordResponseListener implements Response.Listener {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordResponseListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        this.handleForgotPasswordResult((Boolean)response);
    }

    /**
     * Unboxing result throws if the response is null. True shows the check-inbox dialog, false shows a
     * failure message.
     */
    void handleForgotPasswordResult(Boolean result) {
        activity.clearRequest();
        activity.progressDialog.dismiss();
        if (result) {
            activity.showCheckInboxDialog();
            return;
        }
        this.activity.showMessage(R.string.txt_alert_forgot_failed);
    }
}
