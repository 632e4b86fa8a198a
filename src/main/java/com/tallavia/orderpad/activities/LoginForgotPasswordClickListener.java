/*
 * Opens the forgot-password screen from the login screen. It passes the consultant number typed so
 * far as the username and the login screen's market, so the field starts filled in and the
 * recovery request uses the same market.
 */
package com.tallavia.orderpad.activities;

import android.content.Intent;
import android.view.View;

public class LoginForgotPasswordClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        intent.putExtra("extra_username", activity.userField.getEditableText().toString());
        intent.putExtra("extra_market", activity.market);
        activity.startActivity(intent);
    }
}
