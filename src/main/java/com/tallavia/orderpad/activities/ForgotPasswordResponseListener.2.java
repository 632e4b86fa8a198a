package com.tallavia.orderpad.activities;

import com.tallavia.orderpad.R;

class ForgotPasswordResponseListener implements com.a.a.v
{
    final ForgotPasswordActivity activity;
    
    ForgotPasswordResponseListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(final Object o) {
        this.handleForgotPasswordResult((Boolean)o);
    }
    
    /**
     * Unboxing b throws if the response is null. True shows the check-inbox dialog, false shows a
     * failure message.
     */
    public void handleForgotPasswordResult(final Boolean b) {
        this.activity.clearRequest();
        this.activity.progressDialog.dismiss();
        if (b) {
            this.activity.showCheckInboxDialog();
            return;
        }
        this.activity.showMessage(R.string.txt_alert_forgot_failed);
    }
}
