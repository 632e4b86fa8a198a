package com.tallavia.orderpad.activities;

import android.view.View;

/**
 * Submit button; runs the same validation and request as Done on the keyboard.
 * Every click goes straight to attemptLogin.
 */
public class LoginSubmitClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.attemptLogin();
    }
}
