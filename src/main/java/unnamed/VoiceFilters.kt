package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The voices modal's filters, as the filters sheet edits them. Each option keeps its value (an
 * identifier) and the label shown on its chip; null means "all". Picking a language clears the
 * accent (the filters sheet's copy).
 */
@Parcelize
data class VoiceFilters(
    val useCase: String? = null,
    val useCaseLabel: String? = null,
    val language: String? = null,
    val languageLabel: String? = null,
    val accent: String? = null,
    val accentLabel: String? = null,
    val gender: VoiceGender? = null,
    val favoritesOnly: Boolean = false,
    val order: VoiceSortOrder = VoiceSortOrder.LAST_USED,
) : Parcelable
