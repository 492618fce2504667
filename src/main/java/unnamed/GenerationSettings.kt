package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * One image style as the generator shows it: a style row in the selector (or, with id -1 and an
 * icon, the "all styles" tile), and the style chosen in the generation options.
 */
@Parcelize
data class GenerationSettings(
    val id: Int,
    val title: String = "",
    val prompt: String = "",
    val imageUrl: String = "",
    val category: String = "",
    val isPremium: Boolean = false,
    val isNew: Boolean = false,
    val isFeatured: Boolean = false,
    val isDefault: Boolean = false,
    val isLora: Boolean = false,
    val isMine: Boolean = false,
    val isShared: Boolean = false,
    val tags: List<String> = emptyList(),
    val access: ResourceContentAccess? = null,
    val iconResId: Int? = null,
    val isSelected: Boolean = false,
) : DelegateAdapterItem, Parcelable {

    /** A style is locked when the viewer's access to it is LOCKED. */
    val locked: Boolean get() = access == ResourceContentAccess.LOCKED

    override fun id(): Any = id

    override fun content(): Any = this

    override fun accessibilityLabel(): String = "Style: $title"
}
