package com.tallavia.orderpad.activities;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.utils.UiUtils;

class LoginErrorListener implements com.a.a.u
{
    final LoginActivity activity;
    
    LoginErrorListener(final LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(final com.a.a.aa error) {
        this.activity.clearRequest();
        this.activity.progressDialog.dismiss();
        // n and z errors get the connection message, a_2 the credentials message, anything else
        // the generic one. The dialog is dismissed first in every case.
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
