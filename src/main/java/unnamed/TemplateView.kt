/*
 * Adapter item wrapping a template, keyed by its identifier for list diffing.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class TemplateView(
    val identifier: String,
    val title: String,
    val previewUrl: String,
    val isImage: Boolean,
    val template: Template,
) : DelegateAdapterItem {

    override fun id(): Any {
        return identifier
    }

    /**
     * Content leaves out the template object, so two views that differ only in template produce
     * equal content.
     */
    override fun content(): Any {
        return TemplateContent(identifier, title, previewUrl, isImage)
    }

    data class TemplateContent(
        val identifier: String,
        val title: String,
        val previewUrl: String,
        val isImage: Boolean,
    )
}
