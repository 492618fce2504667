package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Bounds, step and starting value of a slider field of a use case form. */
@Parcelize
data class FormSlider(
    val from: Float,
    val to: Float,
    val step: Float?,
    val defaultValue: Float
) : Parcelable
