/*
 * Wraps a ClipData in a holder object with one property.
 */
package unnamed

import android.content.ClipData

class ClipDataHolder(val clipData: ClipData)
