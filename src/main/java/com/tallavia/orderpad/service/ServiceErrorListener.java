package com.tallavia.orderpad.service;

import com.a.a.aa;
import com.a.a.u;

/**
 * Moves error callbacks onto the service handler thread, so onError runs in turn with intent
 * handling.
 */
public abstract class ServiceErrorListener implements u {

    final QueuedIntentService service;

    protected ServiceErrorListener(QueuedIntentService service) {
        this.service = service;
    }

    @Override
    public final void a(aa error) {
        service.handler.post(new ErrorDispatchRunnable(this, error));
    }

    public abstract void onError(aa error);
}
