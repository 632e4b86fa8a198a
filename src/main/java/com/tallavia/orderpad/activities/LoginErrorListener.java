package com.tallavia.orderpad.activities;

/**
 * Error callback given with each login request for its activity.
 */
public class LoginErrorListener {
    private final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

}
