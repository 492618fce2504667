package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the sound effects screen is reopened with to recreate an effect: its prompt and, where
 * known, its duration in seconds, looping and prompt influence (0..1).
 */
@Parcelize
data class SfxRecreateData(
    val prompt: String,
    val duration: Int? = null,
    val loop: Boolean? = null,
    val promptInfluence: Double? = null,
) : Parcelable
