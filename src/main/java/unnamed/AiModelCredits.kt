/*
 * Parcelable credit bounds and an unlimited flag; the no-argument constructor sets all three to
 * null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiModelCredits(
    val min: Int?,
    val max: Int?,
    val isUnlimited: Boolean?
) : Parcelable {

    constructor() : this(
        min = null,
        max = null,
        isUnlimited = null
    )
}
