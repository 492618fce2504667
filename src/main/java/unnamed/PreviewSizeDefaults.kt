/*
 * Holds a single default android.util.Size, 640 wide and 480 high.
 */
package unnamed

import android.util.Size

internal object PreviewSizeDefaults {
    val DEFAULT_SIZE = Size(/* width = */ 640, /* height = */ 480)
}
