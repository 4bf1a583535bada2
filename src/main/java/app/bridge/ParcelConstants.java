package app.bridge;

public final class ParcelConstants {
    public static final int VERSION_CODE = 1;

    private ParcelConstants() {
    }
}
