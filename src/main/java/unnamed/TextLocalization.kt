/*
 * Parcelable pair of strings; @Parcelize generates the parcel code.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextLocalization(
    val description: String,
    val info: String,
) : Parcelable
