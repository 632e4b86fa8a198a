/*
 * Carries a Volley error to the service's handler thread, where run() passes it to the listener's
 * onError.
 */
package com.tallavia.orderpad.service;

import com.android.volley.VolleyError;

class ErrorDispatchRunnable implements Runnable {

    final ServiceErrorListener listener;
    final VolleyError error;

    ErrorDispatchRunnable(ServiceErrorListener listener, VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onError(error);
    }
}
