package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** Unlimited-mode settings of a video model: its parameters and whether the mode is on. */
@Parcelize
data class Unlimited(
    val params: @RawValue Map<String, Any>,
    val enabled: Boolean,
) : Parcelable
