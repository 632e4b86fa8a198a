package com.tallavia.orderpad.activities;

import android.view.View;

/**
 * The back control behaves exactly like the system back button.
 */
class ForgotPasswordBackListener implements View.OnClickListener
{
    final ForgotPasswordActivity activity;
    
    ForgotPasswordBackListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
