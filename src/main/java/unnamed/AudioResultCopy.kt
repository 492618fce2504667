/*
 * Parcelable holder of seven Int values, one for each audio result state or label, such as
 * generating, queued, eta and failed.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioResultCopy(
    val title: Int,
    val generating: Int,
    val queued: Int,
    val eta: Int,
    val textLabel: Int,
    val failed: Int,
    val viewCreation: Int,
) : Parcelable
