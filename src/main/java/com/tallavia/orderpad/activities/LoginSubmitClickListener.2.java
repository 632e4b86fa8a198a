package com.tallavia.orderpad.activities;

import android.view.View;

/**
 * Submit button. Every click goes straight to attemptLogin.
 */
class LoginSubmitClickListener implements View.OnClickListener
{
    final LoginActivity activity;
    
    LoginSubmitClickListener(final LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.attemptLogin();
    }
}
