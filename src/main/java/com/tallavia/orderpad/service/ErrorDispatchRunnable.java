package com.tallavia.orderpad.service;

import com.a.a.aa;

/**
 * Runs listener.onError with the captured error on whatever thread it is posted to.
 */
class ErrorDispatchRunnable implements Runnable {

    final ServiceErrorListener listener;
    final aa error;

    ErrorDispatchRunnable(ServiceErrorListener listener, aa error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onError(error);
    }
}
