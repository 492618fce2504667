package unnamed

import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

/**
 * One template row of a brand kit's template selector. A null [slug] is the "none" row, shown
 * without a preview.
 */
@Parcelize
data class BrandKitItem(
    val slug: String?,
    val name: String,
    val previewUrl: String?,
    val selected: Boolean
) : DelegateAdapterItem, Parcelable {
    override fun id(): Any = slug ?: ""

    override fun content(): Any = this

    override fun accessibilityLabel(): String = "BrandKitTemplate: $name"
}
