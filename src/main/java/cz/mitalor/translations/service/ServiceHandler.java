/*
 * Runs messages on the service's HandlerThread. An arg1 of 1 carries an Intent for onHandleIntent;
 * any other value calls onStopRequested, which does nothing unless a subclass overrides it.
 */
package cz.mitalor.translations.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ServiceHandler extends Handler {

    final HandlerService service;

    public ServiceHandler(HandlerService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 1) {
            service.onHandleIntent((Intent) msg.obj);
        } else {
            service.onStopRequested();
        }
    }
}
