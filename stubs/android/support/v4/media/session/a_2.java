// Stand-in for android.support.v4.media.session's a_2 (not served here): only its class loader is used.
package android.support.v4.media.session;

public class a_2 {
}
