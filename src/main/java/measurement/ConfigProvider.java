package measurement;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

// The app's stored flag values; a value stored as "pkg:name" overrides "name" for that package.
public class ConfigProvider {
    public final SharedPreferences prefs;

    public ConfigProvider(Context context) {
        prefs = context.getSharedPreferences("measurement_flags", Context.MODE_PRIVATE);
    }

    Object get(String pkg, String name) {
        Map<String, ?> values = prefs.getAll();
        Object value = pkg == null ? null : values.get(pkg + ":" + name);
        return value != null ? value : values.get(name);
    }
}
