/*
 * Routes out of the splash screen: with a stored account it opens MainActivity, otherwise
 * CountryActivity, and then finishes SplashActivity so Back does not return to it.
 */
package com.tallavia.orderpad.activities;

import android.content.Intent;

import com.tallavia.orderpad.account.AccountUtils;

class SplashNavigationRunnable implements Runnable
{
    final SplashActivity activity;
    
    SplashNavigationRunnable(final SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        Intent intent;
        if (AccountUtils.hasAccount(this.activity)) {
            intent = new Intent(this.activity, MainActivity.class);
        }
        else {
            intent = new Intent(this.activity, CountryActivity.class);
        }
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
