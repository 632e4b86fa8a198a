/*
 * Receives Volley success callbacks and reposts each one as a SuccessRunnable on the service
 * handler; onResponse is final, so every subclass's onSuccess runs on that worker thread.
 */
package cz.mitalor.translations.service;

import com.android.volley.Response;

public abstract class SuccessListenerBase implements Response.Listener {

    final HandlerService service;

    protected SuccessListenerBase(HandlerService service) {
        this.service = service;
    }

    @Override
    public final void onResponse(Object response) {
        service.handler.post(new SuccessRunnable(this, response));
    }

    public abstract void onSuccess(Object response);
}
