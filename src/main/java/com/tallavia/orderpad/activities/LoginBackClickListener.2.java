package com.tallavia.orderpad.activities;

import android.view.View;

/**
 * The back control goes through onBackPressed, the same as the system key.
 */
class LoginBackClickListener implements View.OnClickListener
{
    final LoginActivity activity;
    
    LoginBackClickListener(final LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
