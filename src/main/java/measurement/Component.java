package measurement;

// Base of the measurement components: the container, an initialised flag and the worker-thread check.
// Components of an UploadController count themselves on it.
public class Component {
    public final AppContainer container;
    final UploadController owner;
    boolean initialized;

    Component(AppContainer container) {
        this.container = container;
        this.owner = null;
    }

    Component(UploadController owner) {
        this.container = owner.container;
        this.owner = owner;
        owner.expectedCount++;
    }

    void onInitialize() {
    }

    public final void initialize() {
        onInitialize();
        initialized = true;
        if (owner != null) {
            owner.initializedCount++;
        }
    }

    public void checkInitialized() {
        AppContainer.requireNonNull(this);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != container.eventLogger.thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
