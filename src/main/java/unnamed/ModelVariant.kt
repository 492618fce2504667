/*
 * Parcelable data record of a feature, label and primary flag.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModelVariant(
    val feature: String,
    val label: String,
    val primary: Boolean,
) : Parcelable
