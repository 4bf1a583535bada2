// Stand-in for firebase_messaging's FlutterFirebaseMessagingBackgroundService (not served here): parks messages in `messagingQueue` until its background handler has started; the handler keeps each message instead of running Dart.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import appcontext.AppContextStore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class FlutterFirebaseMessagingBackgroundService extends JobIntentService {
    public static final List messagingQueue = new LinkedList();
    public static BackgroundHandler backgroundHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextStore.applicationContext = getApplicationContext();
        if (backgroundHandler == null) {
            backgroundHandler = new BackgroundHandler();
        }
    }

    public static final class BackgroundHandler {
        /** Set once the Dart side has started. */
        public final AtomicBoolean started = new AtomicBoolean();
        /** Stands in for the Dart side: messages handed over, kept. */
        public final List<Intent> handled = new ArrayList<>();

        public void handle(Intent intent, CountDownLatch latch) {
            handled.add(intent);
            latch.countDown();
        }
    }
}
