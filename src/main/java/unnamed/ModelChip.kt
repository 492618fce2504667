package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tag chip shown on a model row of the model selector: its [label], an optional icon and the
 * [style] that picks its colours.
 */
@Parcelize
data class ModelChip(
    val label: String,
    val iconResId: Int?,
    val style: ChipStyle
) : Parcelable {
    /** Colour scheme of a chip. */
    enum class ChipStyle { NEW, FEATURED, FAST, DEPRECATED, DEFAULT }
}
