package intents;

import android.app.Activity;

/** Starts intent senders from its activity; failures go to the caller's result. */
public final class IntentLauncher {
    public final Activity activity;
    public final Result result;

    public IntentLauncher(Activity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    public interface Result {
        void error(String code, String message, Object details);
    }
}
