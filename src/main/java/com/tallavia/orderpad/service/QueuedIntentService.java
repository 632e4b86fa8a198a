/*
 * Runs intents one at a time on a private HandlerThread, but an intent stays in progress after
 * onHandleIntent returns until the subclass calls processNextIntent. Intents arriving meanwhile
 * wait in a FIFO queue; processNextIntent dispatches the next one or calls stopSelf when none
 * remain.
 */
package com.tallavia.orderpad.service;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class QueuedIntentService extends Service {

    volatile ServiceHandler handler;
    private volatile Looper looper;
    /**
     * Set on dispatch and cleared only by processNextIntent.
     */
    private boolean busy = false;

    private Deque pendingIntents;

    public abstract void onHandleIntent(Intent intent);

    public boolean isBusy() {
        return busy;
    }

    public void onStop() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread("Service[" + getClass().getName() + "]");
        thread.start();
        pendingIntents = new ArrayDeque();
        looper = thread.getLooper();
        handler = new ServiceHandler(this, looper);
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        if (busy) {
            pendingIntents.add(intent);
        } else {
            dispatchToHandler(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void dispatchToHandler(Intent intent) {
        busy = true;
        Message msg = handler.obtainMessage();
        // Value 1 makes ServiceHandler call onHandleIntent; other values go to onStop.
        msg.arg1 = 1;
        msg.obj = intent;
        handler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        looper.quit();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public synchronized void processNextIntent() {
        busy = false;
        if (pendingIntents.isEmpty()) {
            stopSelf();
        } else {
            dispatchToHandler((Intent) pendingIntents.poll());
        }
    }
}
