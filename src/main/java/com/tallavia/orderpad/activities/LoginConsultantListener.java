/*
 * Profile response callback for LoginActivity. It casts the response to Consultant, clears the
 * tracked request so that onStop will not cancel it, and completes the login through the static
 * bridge to saveAccount.
 */
package com.tallavia.orderpad.activities;

import com.android.volley.Response;
import com.tallavia.orderpad.models.json.Consultant;

public class LoginConsultantListener implements Response.Listener {
    private final LoginActivity activity;

    public LoginConsultantListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        this.handleConsultantLoaded((Consultant)response);
    }

    void handleConsultantLoaded(Consultant consultant) {
        this.activity.clearRequest();
        LoginActivity.completeLogin(activity, consultant);
    }
}
