package com.daltarel.freepik.features.discover.presentation.ui

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** A stock resource as the discover rows show it. */
data class DiscoverResource(val id: Int, val title: String, val imageUrl: String, val width: Int, val height: Int)

/** A section title of the discover list. */
data class DiscoverHeaderItem(val titleRes: Int) : DelegateAdapterItem {
    override fun id(): Any = titleRes
    override fun content(): Any = this
}

/** The keywords row; a tap searches the keyword. */
data class KeywordsItem(val keywords: List<String>) : DelegateAdapterItem {
    override fun id(): Any = "keywords"
    override fun content(): Any = this
}

/** An author's lead resource, shown large. */
data class SectionItem(val resource: DiscoverResource) : DelegateAdapterItem {
    override fun id(): Any = "section_${resource.id}"
    override fun content(): Any = this
}

/** An author (avatar and name) with a row of more of their resources. */
data class AuthorItem(val id: Int, val name: String, val avatar: String, val resources: List<DiscoverResource>) : DelegateAdapterItem {
    override fun id(): Any = "author_$id"
    override fun content(): Any = this
}

/** Loading placeholders, one per kind of row. */
class HeaderShimmerItem : DelegateAdapterItem {
    override fun id(): Any = javaClass.name
    override fun content(): Any = javaClass.name
}

class KeywordsShimmerItem : DelegateAdapterItem {
    override fun id(): Any = javaClass.name
    override fun content(): Any = javaClass.name
}

class SectionShimmerItem : DelegateAdapterItem {
    override fun id(): Any = javaClass.name
    override fun content(): Any = javaClass.name
}

class AuthorShimmerItem : DelegateAdapterItem {
    override fun id(): Any = javaClass.name
    override fun content(): Any = javaClass.name
}
