package com.tallavia.orderpad.activities;

import android.view.View;

/**
 * Installed by the view binder and forwards clicks on the recover button to recover().
 */
public class ForgotPasswordRecoverClickListener implements View.OnClickListener {
    private final ForgotPasswordActivity$$ViewBinder binder;
    private final ForgotPasswordActivity activity;

    public ForgotPasswordRecoverClickListener(ForgotPasswordActivity$$ViewBinder binder, ForgotPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recover();
    }
}
