/*
 * Reads values from the shared measurement preferences; a missing number reads as 0 and a missing
 * fast_upload reads as false.
 */
package measurement;

import java.util.Set;

// What the measurement service last told the app.
public class ConfigStore extends Component {
    ConfigStore(AppContainer container) {
        super(container);
    }

    public long getServiceVersion() {
        return container.prefs().getLong("service_version", 0);
    }

    public long getTriggerStatus() {
        return container.prefs().getLong("trigger_status", 0);
    }

    /**
     * Both conditions must hold: the stored switch is on, and pkg is in the given set, such as
     * AppSettings.flags.
     */
    public boolean isFastUploadEnabled(String pkg, Set<String> flags) {
        return container.prefs().getBoolean("fast_upload", false) && flags.contains(pkg);
    }
}
