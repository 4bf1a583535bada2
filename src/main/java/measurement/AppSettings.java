/*
 * Resolves flag values for a package through its ConfigProvider and falls back to the flag's
 * default when nothing is stored.
 */
package measurement;

import java.util.Set;

public class AppSettings {
    public ConfigProvider provider;
    // Packages the app's flags mark for fast upload.
    public final Set<String> flags;

    AppSettings(ConfigProvider provider) {
        this.provider = provider;
        // This set is read once, at construction, so later changes to the stored set do not show
        // up in this field.
        this.flags = provider.prefs.getStringSet("fast_upload_packages", Set.of());
    }

    public boolean isRestricted() {
        return provider.prefs.getBoolean("restricted", false);
    }

    @SuppressWarnings("unchecked")
    private <T> T value(String pkg, FlagDefinition<T> flag) {
        // The cast is unchecked; the type is only tested when isEnabled or getLong unboxes the
        // result.
        return flag.get((T) provider.get(pkg, flag.name));
    }

    public boolean isEnabled(String pkg, FlagDefinition<Boolean> flag) {
        return value(pkg, flag);
    }

    public long getLong(String pkg, FlagDefinition<Long> flag) {
        return value(pkg, flag);
    }
}
