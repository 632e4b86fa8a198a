package com.tallavia.orderpad.activities;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.utils.UiUtils;

class LoginConsultantErrorListener implements com.a.a.u
{
    final LoginActivity activity;
    
    LoginConsultantErrorListener(final LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(final com.a.a.aa error) {
        this.activity.clearRequest();
        this.activity.progressDialog.dismiss();
        // Same mapping as LoginErrorListener: n or z gets the connection message, a_2 the
        // credentials message, anything else the generic one. The dialog is always dismissed
        // first.
        if (!(error instanceof com.a.a.n) && !(error instanceof com.a.a.z)) {
            if (error instanceof com.a.a.a_2) {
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
