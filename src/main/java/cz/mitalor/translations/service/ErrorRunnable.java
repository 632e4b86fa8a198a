package cz.mitalor.translations.service;

import com.a.a.aa;

/**
 * Delivers a posted error to its listener on the service's handler thread.
 */
class ErrorRunnable implements Runnable {

    final ErrorListenerBase listener;
    final aa error;

    ErrorRunnable(ErrorListenerBase listener, aa error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onError(error);
    }
}
