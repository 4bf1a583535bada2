// Stand-in for Flutter's FlutterJNI (not served here): keeps the accessibility feature bits the engine is handed.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public int accessibilityFeatures;

    public void setAccessibilityFeatures(int flags) {
        accessibilityFeatures = flags;
    }
}
