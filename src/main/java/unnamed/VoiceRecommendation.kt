package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The agent's recommendation for a model. */
@Parcelize
data class VoiceRecommendation(
    val rank: Int?,
    val tier: String?,
    val useCases: List<String>,
    val summary: String?,
) : Parcelable
