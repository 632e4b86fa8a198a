package com.tallavia.orderpad.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced recover-button handler. A quick repeat tap is dropped, so recover is not started
 * twice.
 */
class ForgotPasswordRecoverClickListener extends DebouncingOnClickListener
{
    final ForgotPasswordActivity$$ViewBinder binder;
    final ForgotPasswordActivity target;
    
    ForgotPasswordRecoverClickListener(final ForgotPasswordActivity$$ViewBinder binder, final ForgotPasswordActivity target) {
        this.binder = binder;
        this.target = target;
    }
    
    @Override
    public void doClick(final View view) {
        this.target.recover();
    }
}
