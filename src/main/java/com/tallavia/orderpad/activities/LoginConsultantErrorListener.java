package com.tallavia.orderpad.activities;

/**
 * Error callback given with each profile request during login.
 */
public class LoginConsultantErrorListener {
    private final LoginActivity activity;

    public LoginConsultantErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

}
