/*
 * Carries one response object to its listener and calls onSuccess when the service handler runs
 * it.
 */
package cz.mitalor.translations.service;

class SuccessRunnable implements Runnable {

    final SuccessListenerBase listener;
    final Object result;

    SuccessRunnable(SuccessListenerBase listener, Object result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.onSuccess(result);
    }
}
