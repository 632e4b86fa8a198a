package com.tallavia.orderpad.activities;

import android.content.Intent;
import android.view.View;

class LoginForgotPasswordClickListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginForgotPasswordClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Passes the market and whatever is currently typed in the user field, possibly empty, as
        // extras.
        final Intent intent = new Intent(this.activity, ForgotPasswordActivity.class);
        intent.putExtra("extra_market", this.activity.market);
        intent.putExtra("extra_username", this.activity.userField.getEditableText().toString());
        this.activity.startActivity(intent);
    }
}
