package app.bridge;

/** An NFC discovery, running from creation until stop(). */
public final class NfcDiscovery {
    public boolean enabled = true;
    public boolean running = true;

    public void stop() {
        running = false;
    }
}
