/*
 * Downloads menu list item keyed by titleId. Its content() builds a fresh value object over url
 * and both download counts. That object defines equality and hashing on exactly those three
 * fields, so separately built instances compare equal when the values match.
 */
package com.daltarel.freepik.features.profile.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class DownloadsMenuItemView(val titleId: Int = 0,
                                 val url: String,
                                 val downloadsToday: Int,
                                 val downloadsTotal: Int): DelegateAdapterItem {

    override fun id(): Any = titleId

    override fun content(): Any = DownloadsMenuItemViewContent(url, downloadsToday, downloadsTotal)

    /**
     * This is an inner class, so each instance keeps a reference to its outer item, but equals and
     * hashCode ignore that reference.
     */
    inner class DownloadsMenuItemViewContent(
        val url: String,
        val downloadsToday: Int,
        val downloadsTotal: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as DownloadsMenuItemViewContent
            if (url != other.url) return false
            if (downloadsToday != other.downloadsToday) return false
            if (downloadsTotal != other.downloadsTotal) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + downloadsToday
            result = 31 * result + downloadsTotal
            return result
        }
    }
}
