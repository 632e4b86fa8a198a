/*
 * Volley success callback that posts the response to the service's handler, so each subclass's
 * onSuccess runs on the handler thread, not on the thread Volley delivered it on.
 */
package com.tallavia.orderpad.service;

import com.android.volley.Response;

public abstract class ServiceResponseListener implements Response.Listener {

    final QueuedIntentService service;

    protected ServiceResponseListener(QueuedIntentService service) {
        this.service = service;
    }

    @Override
    public final void onResponse(Object response) {
        service.handler.post(new ResponseDispatchRunnable(this, response));
    }

    public abstract void onSuccess(Object response);
}
