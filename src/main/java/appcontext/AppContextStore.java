/*
 * Static slot for the application Context; null until some code assigns it.
 */
package appcontext;

import android.content.Context;

public class AppContextStore {
    public static Context applicationContext;
}
