package jobs;

public interface MessageSource {
    /** The next message, or null when none is waiting. */
    MessageEnvelope dequeue();
}
