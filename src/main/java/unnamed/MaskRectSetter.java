/*
 * Receives a RectF describing a mask area from a caller.
 */
package unnamed;

import android.graphics.RectF;

public interface MaskRectSetter {

    void setMaskRectF(RectF rectF);
}
