/*
 * Finishes the BaseActivity given at construction whenever any broadcast reaches this receiver;
 * the intent's action and extras are ignored, so registration alone decides which broadcasts close
 * it.
 */
package com.tallavia.orderpad.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FinishActivityReceiver extends BroadcastReceiver
{
    final BaseActivity activity;
    
    protected FinishActivityReceiver(final BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        this.activity.finish();
    }
}
