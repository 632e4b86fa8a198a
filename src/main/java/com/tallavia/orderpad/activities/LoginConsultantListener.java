package com.tallavia.orderpad.activities;

import com.tallavia.orderpad.models.json.Consultant;

/**
 * Final step of login: the loaded consultant goes to saveAccount.
 */
public class LoginConsultantListener {
    private final LoginActivity activity;

    public LoginConsultantListener(LoginActivity activity) {
        this.activity = activity;
    }

    void handleConsultantLoaded(Consultant consultant) {
        LoginActivity.completeLogin(activity, consultant);
    }
}
