/*
 * Answers status queries on ACTION_DOWNLOAD: when extra_action is action_get_status and the
 * service is still handling an intent, it re-broadcasts action_downloading; an idle service sends
 * nothing.
 */
package com.tallavia.orderpad.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadStatusReceiver extends BroadcastReceiver {

    final CatalogService service;

    DownloadStatusReceiver(CatalogService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("extra_action");
        if (action != null && action.equals("action_get_status")) {
            if (service.isBusy()) {
                Intent i = new Intent("com.tallavia.orderpad.ACTION_DOWNLOAD");
                i.putExtra("extra_action", "action_downloading");
                service.broadcastManager.sendBroadcast(i);
            }
        }
    }
}
