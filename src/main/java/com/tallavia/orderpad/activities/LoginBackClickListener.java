package com.tallavia.orderpad.activities;

import android.view.View;

/**
 * Back arrow on the login screen closes it without logging in.
 * The back control goes through onBackPressed, the same as the system key.
 */
public class LoginBackClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
