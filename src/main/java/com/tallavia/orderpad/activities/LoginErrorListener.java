package com.tallavia.orderpad.activities;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.utils.UiUtils;

/**
 * Error callback given with each login request for its activity.
 */
public class LoginErrorListener implements Response.ErrorListener {
    private final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        this.activity.clearRequest();
        this.activity.progressDialog.dismiss();
        // No connection or a timeout gets the connection message, an auth failure the credentials
        // message, anything else the generic one. The dialog is dismissed first in every case.
        if (!(error instanceof NoConnectionError) && !(error instanceof TimeoutError)) {
            if (error instanceof AuthFailureError) {
                UiUtils.showToast(this.activity, R.string.txt_alert_login_credentials);
                return;
            }
            UiUtils.showToast(this.activity, R.string.txt_alert_unknown_error);
        }
        else {
            UiUtils.showToast(this.activity, R.string.txt_alert_login_connection);
        }
    }
}
