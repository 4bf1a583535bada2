package session;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/** What its Uri holds, read through the resolver it was given; refresh() rereads it and tells the listener. */
public final class SessionState {
    public Runnable listener;
    public Cursor state;
    private final ContentResolver resolver;
    private final Uri uri;

    public SessionState(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    public void refresh() {
        Cursor old = state;
        state = resolver.query(uri, null, null, null, null);
        if (old != null) {
            old.close();
        }
        listener.run();
    }
}
