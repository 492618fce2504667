/*
 * Immutable, parcelable list item for one brand kit source; it is its own adapter content, its id
 * is the item identity, and its accessibility label is built from the caption.
 */
package unnamed

import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrandKitSourceView(
    val id: String,
    val kind: BrandKitSourceKind,
    val caption: String,
    val metadata: String,
    val status: BrandKitSourceStatus?,
    val fileKind: BrandKitFileKind?,
    val previewUri: String?,
) : DelegateAdapterItem, Parcelable {
    override fun content() = this
    override fun id() = this.id
    override fun accessibilityLabel() = "BrandKitSource: $caption"
}
