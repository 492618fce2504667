/*
 * Row kinds for an editor list. Each gives the delegate adapter a string id and returns itself as
 * content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

sealed interface EditorItem : DelegateAdapterItem {
    data class ImagePreview(
        val inputId: String,
        val index: Int,
        val previewUrl: String?
    ) : EditorItem {
        /**
         * Joins input and position, e.g. input a, index 2 gives a:img:2, so each image of an input
         * stays distinct.
         */
        override fun id(): Any = "$inputId:img:$index"
        override fun content(): Any = this
    }

    data class AddButton(val inputId: String) : EditorItem {
        override fun id(): Any = "$inputId:add"
        override fun content(): Any = this
    }

    data class Spacer(val key: String) : EditorItem {
        override fun id(): Any = "spacer:$key"
        override fun content(): Any = this
    }
}
