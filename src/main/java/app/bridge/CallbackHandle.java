package app.bridge;

import android.os.Binder;

/** The binder the service answers through; its session names the client it belongs to. */
public class CallbackHandle extends Binder {
    public final Session session;

    public CallbackHandle(ClientHolder client) {
        session = new Session(client);
    }

    public static final class Session {
        public final ClientHolder client;

        Session(ClientHolder client) {
            this.client = client;
        }
    }
}
