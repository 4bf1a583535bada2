package callback;

import android.content.Intent;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.concurrent.CountDownLatch;

/** Runs on the main thread: hands the intent to the background handler, which counts the latch down. */
public class MessageDispatchTask implements Runnable {
    private final Intent intent;
    private final CountDownLatch latch;

    public MessageDispatchTask(Intent intent, CountDownLatch latch) {
        this.intent = intent;
        this.latch = latch;
    }

    @Override
    public void run() {
        FlutterFirebaseMessagingBackgroundService.backgroundHandler.handle(intent, latch);
    }
}
