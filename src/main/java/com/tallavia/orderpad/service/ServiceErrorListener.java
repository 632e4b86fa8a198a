/*
 * Volley error callback that does no work itself: the final onErrorResponse posts the error to the
 * service's handler, so each subclass's onError runs on the same thread as onHandleIntent.
 */
package com.tallavia.orderpad.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class ServiceErrorListener implements Response.ErrorListener {

    final QueuedIntentService service;

    protected ServiceErrorListener(QueuedIntentService service) {
        this.service = service;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        service.handler.post(new ErrorDispatchRunnable(this, error));
    }

    public abstract void onError(VolleyError error);
}
