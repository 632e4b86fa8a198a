/*
 * Forwards a connectivity broadcast to the owning BaseActivity's onConnectionChanged, reading the
 * boolean extra "extra_connected"; an intent without that extra counts as disconnected.
 */
package com.tallavia.orderpad.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver
{
    final BaseActivity activity;
    
    ConnectivityReceiver(final BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        this.activity.onConnectionChanged(intent.getBooleanExtra("extra_connected", false));
    }
}
