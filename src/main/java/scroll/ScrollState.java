/*
 * Computes the auto-scroll ramp from the start and stop times; valueAt picks the ramp-up or the
 * ramp-down branch by comparing the query time with stopTime.
 */
package scroll;

/** Ramp of an auto-scroll: 0 to 0.5 while ramping up, 1 - stopValue to 1 after a stop. */
public class ScrollState {
    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float velocity;

    public float valueAt(long time) {
        // A stopTime of -1 or 0 means not stopped; e.g. 250 ms after start this gives 0.5 * 0.5 =
        // 0.25.
        if (stopTime <= 0 || time < stopTime) {
            return 0.5f * share(time - startTime, rampUpDuration);
        }
        // E.g. with stopValue 0.4, 250 ms after the stop this gives 0.6 + 0.4 * 0.5 = 0.8.
        return (1f - stopValue) + stopValue * share(time - stopTime, rampDownDuration);
    }

    private static float share(long elapsed, int duration) {
        // Clamps to [0, 1], so a time before start gives 0.
        return Math.max(0f, Math.min(1f, elapsed / (float) duration));
    }
}
