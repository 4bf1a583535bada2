// Stand-in for the firebase_messaging plugin's JobIntentService (not served here): queues started work and delivers it off the main thread (DispatchRunnable kind 16).
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.dispatch.DispatchRunnable;
import jobs.MessageEnvelope;
import jobs.MessageSource;
import processor.ServiceRef;

import java.util.ArrayList;

public abstract class JobIntentService extends Service {
    /** Work handed over by a job engine; none unless one is set. */
    public MessageSource jobEngine;
    public final ArrayList compatQueue = new ArrayList();
    private boolean running;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (compatQueue) {
            compatQueue.add(new Work(intent, startId));
            if (!running) {
                process();
            }
        }
        return START_REDELIVER_INTENT;
    }

    private void process() {
        running = true;
        new Thread(new DispatchRunnable(new ServiceRef(this, new Handler(Looper.getMainLooper())), 16)).start();
    }

    /** The delivery run has finished; work queued since then starts a new one. */
    public void processorFinished() {
        synchronized (compatQueue) {
            running = false;
            if (!compatQueue.isEmpty()) {
                process();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private final class Work implements MessageEnvelope {
        private final Intent intent;
        private final int startId;

        Work(Intent intent, int startId) {
            this.intent = intent;
            this.startId = startId;
        }

        @Override
        public Intent getIntent() {
            return intent;
        }

        @Override
        public void complete() {
            stopSelf(startId);
        }
    }
}
