/*
 * Mutable holder for a width, a height and their Rational aspect ratio.
 */
package unnamed;

import android.util.Rational;

public final class AspectRatioInfo {
    public float width;
    public float height;
    public Rational aspectRatio;
}
