/*
 * Parcelable light setting. The three-argument constructor fills in a NEUTRAL type and the color
 * "#ffffff".
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelightLight(
    val azimuth: Int,
    val elevation: Int,
    val type: LightType,
    val color: String,
    val intensity: Int
) : Parcelable {
    constructor(azimuth: Int, elevation: Int, intensity: Int) :
            this(azimuth, elevation, LightType.NEUTRAL, "#ffffff", intensity)
}
