package cz.mitalor.translations.service;

import com.a.a.aa;
import com.a.a.u;

public abstract class ErrorListenerBase implements u {

    final HandlerService service;

    protected ErrorListenerBase(HandlerService service) {
        this.service = service;
    }

    @Override
    public void a(aa error) {
        // Posts the error to the service's handler, so onError runs in order with onHandleIntent
        // on that thread.
        service.handler.post(new ErrorRunnable(this, error));
    }

    public abstract void onError(aa error);
}
