/*
 * Adapter row holding a creation's folder, id, status and tags; every instance returns the same
 * fixed id.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

import java.util.ArrayList

internal data class CreationTagsRowView(
    val folderReference: String,
    val creationId: Long,
    val status: CreationStatus,
    val tags: ArrayList<Any?>
) : DelegateAdapterItem {
    override fun id(): Any {
        return "creation-tags-row"
    }

    /**
     * Content is the whole data class, so content equality compares all four fields.
     */
    override fun content(): Any {
        return this
    }

    override fun accessibilityLabel() = "Tags and status"
}
