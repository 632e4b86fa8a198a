package com.tallavia.orderpad.activities;

/**
 * Stores the token first, because loadConsultant builds its request from authToken.
 */
public class LoginSuccessListener {
    private final LoginActivity activity;

    public LoginSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    void handleLoginToken(String token) {
        activity.authToken = token;
        activity.loadConsultant();
    }

}
