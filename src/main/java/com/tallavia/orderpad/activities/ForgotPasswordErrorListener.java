package com.tallavia.orderpad.activities;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.utils.UiUtils;

/**
 * Error callback given with each forgot-password request for its activity.
 */
public class ForgotPasswordErrorListener implements Response.ErrorListener {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordErrorListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        this.activity.clearRequest();
        this.activity.progressDialog.dismiss();
        // A NoConnectionError gets the connection message, every other error the generic one.
        // The request is cleared and the dialog dismissed first in both cases.
        if (error instanceof NoConnectionError) {
            UiUtils.showToast(this.activity, R.string.txt_alert_connection);
            return;
        }
        UiUtils.showToast(this.activity, R.string.txt_alert_unknown_error);
    }
}
