/*
 * Login response callback. It takes the response as the token string, clears the tracked request,
 * stores the token on LoginActivity and starts the profile request. The token must be stored
 * first, because loadConsultant reads authToken.
 */
package com.tallavia.orderpad.activities;

import com.android.volley.Response;

public class LoginSuccessListener implements Response.Listener {
    private final LoginActivity activity;

    public LoginSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        this.handleLoginToken((String)response);
    }

    void handleLoginToken(String token) {
        this.activity.clearRequest();
        activity.authToken = token;
        activity.loadConsultant();
    }

}
