/*
 * Runs start intents one at a time on a private HandlerThread. onStartCommand sends an intent to
 * ServiceHandler when the service is idle, or queues it otherwise. A subclass must call
 * finishIntent when it is done, which dispatches the next queued intent or stops the service once
 * the queue is empty.
 */
package cz.mitalor.translations.service;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class HandlerService extends Service {
    private volatile Looper looper;
    /**
     * Package-visible so the listener bases can post their callbacks onto the same worker thread.
     */
    volatile ServiceHandler handler;
    private Deque<Intent> pendingIntents;
    private boolean busy = false;

    @Override
    public void onCreate() {
        super.onCreate();

        HandlerThread thread = new HandlerThread("Service["
                        + this.getClass().getName() + "]"
        );
        thread.start();

        pendingIntents = new ArrayDeque<Intent>();
        looper = thread.getLooper();
        handler = new ServiceHandler(this, looper);
    }

    /**
     * Synchronized with finishIntent because this runs on the main thread while finishIntent is
     * called from the worker thread, and both read and write busy and pendingIntents.
     */
    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        // intents arriving while one is being handled wait in the queue
        if (busy) {
            pendingIntents.add(intent);
        } else {
            dispatchIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void dispatchIntent(Intent intent) {
        busy = true;
        Message msg = handler.obtainMessage();
        // An arg1 of 1 marks an intent message; ServiceHandler routes any other value to
        // onStopRequested.
        msg.arg1 = 1;
        msg.obj = intent;
        handler.sendMessage(msg);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        looper.quit();
    }

    public abstract void onHandleIntent(Intent intent);

    public void onStopRequested() {
    }

    /**
     * Must be called once per handled intent; without the call, busy stays true and queued intents
     * never run.
     */
    public synchronized void finishIntent() {
        busy = false;
        if (pendingIntents.isEmpty()) {
            stopSelf();
        } else {
            dispatchIntent(pendingIntents.poll());
        }
    }
}
