package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * One row of the effect picker (ResourceItemBuilder, StyleFilterViewModel2): an effect, or the
 * "All"/remove option with a negative [id]. The decompiled callers named it ImageItem, which is the
 * generation-result item elsewhere.
 */
data class EffectRowItem(
    val id: Int,
    val name: String = "",
    val imageUrl: String? = null,
    val imageResId: Int? = null,
    val isPremium: Boolean = false,
    val isNew: Boolean = false,
    val isInitiallySelected: Boolean = false,
    val isSelected: Boolean = false,
    val access: ResourceContentAccess = ResourceContentAccess.FREE,
    val category: String = "",
    val type: String = "",
) : DelegateAdapterItem {
    override fun id(): Any = id

    override fun content(): Any = this
}
