// Stand-in for androidx.media's RatingCompat (androidx.media is not on the class path): a rating style and value.
package android.support.v4.media;

public class RatingCompat {
    public final int style;
    public final float value;

    public RatingCompat(int style, float value) {
        this.style = style;
        this.value = value;
    }
}
