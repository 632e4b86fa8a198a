/*
 * On any ACTION_LOGOUT broadcast, ends the current intent as failed, which moves the service on to
 * its next queued intent or stops it.
 */
package com.tallavia.orderpad.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LogoutReceiver extends BroadcastReceiver {

    final CatalogService service;

    LogoutReceiver(CatalogService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.broadcastResult(false);
    }
}
