/*
 * Reduces a RectF to a single float measurement.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMetric {
    float measure(RectF rectF);
}
