/*
 * Provides five log levels, each a Level that prints to Android's log under the Measurement tag at
 * a fixed priority. Callers pick a level field and call log, logValue or logValues; the three
 * differ only in how the message text is joined.
 */
package measurement;

import android.util.Log;

public class AppLogger extends Component {
    public final Level debug = new Level(Log.DEBUG);
    public final Level info = new Level(Log.INFO);
    public final Level verbose = new Level(Log.VERBOSE);
    public final Level warnings = new Level(Log.WARN);
    public final Level errors = new Level(Log.ERROR);

    AppLogger(AppContainer container) {
        super(container);
    }

    public static final class Level {
        final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String msg) {
            Log.println(priority, "Measurement", msg);
        }

        /**
         * Example: logValue(e, "Failed") prints "Failed: " followed by e's toString().
         */
        public void logValue(Object value, String msg) {
            log(msg + ": " + value);
        }

        public void logValues(Object a, Object b, String msg) {
            log(msg + ": " + a + ", " + b);
        }
    }
}
