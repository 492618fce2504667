/*
 * Parcelable count limits: optional default and max, plus per-asset counts keyed by string.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountConstraint(
        val default: Int? = null,
        val max: Int? = null,

        val withAsset: Map<String, Int> = emptyMap()
) : Parcelable
