/*
 * Holds named boolean flags that are written to the measurement preferences. Its one flag,
 * backgrounded, is cleared by LifecycleCallback when an activity resumes.
 */
package measurement;

public class DeviceInfoStore extends Component {
    public final StoredFlag backgrounded = new StoredFlag("backgrounded");

    DeviceInfoStore(AppContainer container) {
        super(container);
    }

    public final class StoredFlag {
        final String key;

        StoredFlag(String key) {
            this.key = key;
        }

        public void set(boolean value) {
            container.prefs().edit().putBoolean(key, value).apply();
        }
    }
}
