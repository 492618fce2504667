package unnamed

import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import kotlinx.parcelize.Parcelize

/**
 * One image effect offered in the effects picker: its id, names, preview, access and whether it is
 * selected. isFallback marks an entry forced by the model rather than picked by the user.
 */
@Parcelize
data class ImageEffectItem(
    val id: Long,
    val name: String,
    val type: String?,
    val key: String?,
    val tag: String?,
    val imageUrl: String?,
    val needPayment: Boolean = false,
    val access: ResourceContentAccess? = null,
    val isSelected: Boolean = false,
    val isFallback: Boolean = false,
) : Parcelable, DelegateAdapterItem {
    /** The effect's id, under the name the list diffing uses. */
    val effectId: Long get() = id

    // Rows of the effects grid (CompositeDelegateAdapter): the same effect, possibly with another
    // selection.
    override fun id(): Any = id

    override fun content(): Any = this
}
