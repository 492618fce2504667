/*
 * Parcelable holder for an optional maximum size, null by default.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileConstraint(
    val maxSize: Long? = null
) : Parcelable
