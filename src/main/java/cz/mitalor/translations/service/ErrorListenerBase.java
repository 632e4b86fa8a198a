/*
 * Receives Volley error callbacks and reposts each one as an ErrorRunnable on the service's
 * handler, so a subclass's onError runs on that service's worker thread.
 */
package cz.mitalor.translations.service;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public abstract class ErrorListenerBase implements Response.ErrorListener {

    final HandlerService service;

    protected ErrorListenerBase(HandlerService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        service.handler.post(new ErrorRunnable(this, error));
    }

    public abstract void onError(VolleyError error);
}
