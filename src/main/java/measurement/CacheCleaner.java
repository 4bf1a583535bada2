/*
 * An upload component whose only state is a stored last-cleanup time in the measurement
 * preferences.
 */
package measurement;

public class CacheCleaner extends Component {
    public final BackoffTimer lastCleanupTime;

    public CacheCleaner(UploadController owner) {
        super(owner);
        lastCleanupTime = new BackoffTimer(container.prefs(), "last_cleanup_time");
    }
}
