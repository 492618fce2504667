/*
 * Menu list item keyed by its MenuOptions entry, with content() building a value object over the
 * option, title, icon and url. A null url becomes an empty string there, so null and "" compare
 * equal as content. showArrow is not part of the content, so changing only the arrow leaves
 * content equal.
 */
package com.daltarel.freepik.features.profile.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class MenuOptionView(
    val id: MenuOptions,
    val titleId: Int = 0,
    val iconId: Int = 0,
    val url: String? = null,
    val showArrow: Boolean = true
): DelegateAdapterItem {
    /**
     * The property and the method are both named id; this returns the enum property.
     */
    override fun id(): Any = id

    override fun content(): Any = MenuOptionViewContent(id, titleId, iconId, url ?: "")

    inner class MenuOptionViewContent(val id: MenuOptions,
                                      val titleId: Int,
                                      val iconId: Int,
                                      val url: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as MenuOptionViewContent
            if (id != other.id) return false
            if (titleId != other.titleId) return false
            if (iconId != other.iconId) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + titleId
            result = 31 * result + iconId
            // url is never null here, because content() replaces null with an empty string.
            result = 31 * result + url.hashCode()
            return result
        }
    }
}
