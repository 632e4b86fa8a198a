/*
 * Turns a system broadcast into an in-process one: on each receive it asks UiUtils whether a
 * network is available and sends that boolean as extra_connected on a local ACTION_CONNECTION
 * intent.
 */
package com.tallavia.orderpad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.tallavia.orderpad.utils.UiUtils;

public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        Intent i = new Intent("com.tallavia.orderpad.ACTION_CONNECTION");
        boolean isNetworkAvailable = UiUtils.isNetworkAvailable(context);
        i.putExtra("extra_connected", isNetworkAvailable);
        broadcastManager.sendBroadcast(i);
    }
}
