/*
 * Each constant pairs a stored flag name with the default that AppSettings returns when no value
 * is stored for it.
 */
package measurement;

public final class ConfigKeys {
    /**
     * Read with isEnabled; it stays false unless a value is stored.
     */
    public static final FlagDefinition<Boolean> SGTM_BATCH_UPLOAD = new FlagDefinition<>("sgtm_batch_upload", false);
    public static final FlagDefinition<Long> SGTM_UPLOAD_LATENCY = new FlagDefinition<>("sgtm_upload_latency", 5000L);
    // Fourteen days.
    public static final FlagDefinition<Long> TRIGGER_URI_TTL = new FlagDefinition<>("trigger_uri_ttl", 1209600000L);
    public static final FlagDefinition<Long> UPLOAD_DELAY = new FlagDefinition<>("upload_delay", 30000L);
}
