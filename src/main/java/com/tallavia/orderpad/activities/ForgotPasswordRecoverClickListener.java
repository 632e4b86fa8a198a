package com.tallavia.orderpad.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Installed by the view binder and forwards clicks on the recover button to recover().
 * Debounced recover-button handler. A quick repeat tap is dropped, so recover is not started
 * twice.
 */
public class ForgotPasswordRecoverClickListener extends DebouncingOnClickListener {
    private final ForgotPasswordActivity$$ViewBinder binder;
    private final ForgotPasswordActivity activity;

    public ForgotPasswordRecoverClickListener(ForgotPasswordActivity$$ViewBinder binder, ForgotPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.recover();
    }
}
