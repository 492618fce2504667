package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Credit cost range of a model. */
@Parcelize
data class CreditsRange(
    val min: Int,
    val max: Int,
    val isUnlimited: Boolean,
) : Parcelable
