package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Voice settings: whether voice input is allowed or required, and an optional
 * maximum number of voices.
 */
@Parcelize
data class VoiceControl(
    val allowed: Boolean = false,
    val required: Boolean = false,
    val maxVoices: Int? = null,
) : Parcelable
