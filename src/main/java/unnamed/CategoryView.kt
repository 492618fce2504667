/*
 * Category list item whose slug is its identity and whose preview URL plus name is its content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CategoryView(
    val name: String,
    val slug: String,
    val previewUrl: String
) : DelegateAdapterItem {
    override fun id() = slug
    override fun content() = previewUrl + name
}
