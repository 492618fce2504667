package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One category of use cases on the Create tab, with its layout hints and its use cases. */
@Parcelize
data class SectionConfig(
    val id: String?,
    val name: String?,
    val heightScale: Float,
    val buttonAspectRatio: String?,
    val description: String?,
    val icon: String?,
    val useCases: List<UseCase>?,
) : Parcelable {
    /** The category's display title (its name). */
    val title: String? get() = name
}
