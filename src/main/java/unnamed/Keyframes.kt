/*
 * Parcelable pair of optional start and end KeyframeDetails, both null by default.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class Keyframes(
    val start: KeyframeDetails? = null,
    val end: KeyframeDetails? = null
) : Parcelable
