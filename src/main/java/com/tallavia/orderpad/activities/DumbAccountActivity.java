package com.tallavia.orderpad.activities;

import android.accounts.AccountAuthenticatorActivity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by the account authenticator (add account, or no stored token) with the caller's
 * KEY_ACCOUNT_AUTHENTICATOR_RESPONSE. The account is created by the app's own login flow, so this
 * screen only starts it at the splash screen and closes; the superclass then answers the caller
 * that this request ended without a result.
 */
public class DumbAccountActivity extends AccountAuthenticatorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
