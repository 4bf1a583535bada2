// Stand-in for android.support.v4.media.session's MediaSessionCompat.Token (not served here): wraps the session token.
package android.support.v4.media.session;

import android.os.Parcelable;

public class MediaSessionCompat$Token {
    public final Parcelable token;

    public MediaSessionCompat$Token(Parcelable token) {
        this.token = token;
    }
}
