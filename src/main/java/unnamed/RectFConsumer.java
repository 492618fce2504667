/*
 * Single-method callback interface that is handed a RectF rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface RectFConsumer {

    void accept(RectF rect);
}
