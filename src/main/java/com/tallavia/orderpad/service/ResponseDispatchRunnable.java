/*
 * Carries a Volley response to the service's handler thread, where run() passes it to the
 * listener's onSuccess.
 */
package com.tallavia.orderpad.service;

class ResponseDispatchRunnable implements Runnable {

    final ServiceResponseListener listener;
    final Object data;

    ResponseDispatchRunnable(ServiceResponseListener listener, Object data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        listener.onSuccess(data);
    }
}
