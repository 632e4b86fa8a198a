/*
 * Carries one VolleyError to its listener and calls onError when the service handler runs it on
 * the worker thread.
 */
package cz.mitalor.translations.service;

import com.android.volley.VolleyError;

class ErrorRunnable implements Runnable {

    final ErrorListenerBase listener;
    final VolleyError error;

    ErrorRunnable(ErrorListenerBase listener, VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onError(error);
    }
}
