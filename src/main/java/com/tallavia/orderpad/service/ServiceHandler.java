/*
 * Runs on the looper given by QueuedIntentService, so intent handling and the runnables posted by
 * the listeners execute one after another on that single thread; any other message calls the
 * service's onStop.
 */
package com.tallavia.orderpad.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ServiceHandler extends Handler {

    final QueuedIntentService service;

    public ServiceHandler(QueuedIntentService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // arg1 == 1 marks a message carrying an intent to handle
        if (msg.arg1 == 1) {
            service.onHandleIntent((Intent) msg.obj);
        } else {
            service.onStop();
        }
    }
}
