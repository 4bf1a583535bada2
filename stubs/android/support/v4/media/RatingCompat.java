// Stand-in for android.support.v4.media's RatingCompat (not served here): a style and a value.
package android.support.v4.media;

public class RatingCompat {
    public final int style;
    public final float value;

    public RatingCompat(int style, float value) {
        this.style = style;
        this.value = value;
    }
}
