/*
 * Abstract base that holds one public, mutable Android Rational field.
 */
package unnamed;

import android.util.Rational;

public abstract class AspectRatioHolder {
    public Rational ratio;
}
