package com.tallavia.orderpad.activities;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.utils.UiUtils;

class ForgotPasswordErrorListener implements com.a.a.u
{
    final ForgotPasswordActivity activity;
    
    ForgotPasswordErrorListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(final com.a.a.aa error) {
        this.activity.clearRequest();
        this.activity.progressDialog.dismiss();
        // Errors of type com.a.a.n get the connection message, every other error the generic one.
        // The request is cleared and the dialog dismissed first in both cases.
        if (error instanceof com.a.a.n) {
            UiUtils.showToast(this.activity, R.string.txt_alert_connection);
            return;
        }
        UiUtils.showToast(this.activity, R.string.txt_alert_unknown_error);
    }
}
