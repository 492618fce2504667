/*
 * Maps one RSS item element onto nullable fields and converts it to an ItemModel. On the way, it
 * rewrites the link's domain and converts the nested media content and post thumbnail through
 * their own asDomainModel methods. title, link and pubDate use Simple XML's default required =
 * true, as creator does explicitly, so an item missing any of them fails to parse.
 */
package com.daltarel.freepik.data.remote.rss.model

import o7.ItemModel
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class ItemScheme {

    //<title>
    @field:Element
    var title: String? = null
    //</title>

    //<creator>
    @field:Element(
        name = "creator",
        required = true
    )
    /**
     * Required when parsing, yet creator is not passed into ItemModel.
     */
    var creator: String? = null
    //</creator>

    //<link>
    @field:Element
    var link: String? = null
    //</link>

    //<pubDate>
    @field:Element(name = "pubDate")
    var pubDate: String? = null
    //</pubDate>

    // <category>
    @field:ElementList(
        entry = "category",
        inline = true
    )
    /**
     * No required flag is given, so the library default (required) applies, and an item with no
     * category element fails to parse. Inline means the category elements sit directly under item.
     */
    var categories: List<String>? = null
    // </category>

    //<description>
    @field:Element(
        name = "description",
        required = false
    )
    var description: String? = null
    //</description>

    //<content>
    @field:Element(
        name = "content",
        required = false,
    )
    var mediaContent: MediaContentScheme? = null
    //</content>

    //<post-thumbnail>
    @field:Element(
        name = "post-thumbnail",
        required = false,
        type = PostThumbnailScheme::class
    )
    var postThumbnail: PostThumbnailScheme? = null
    //</post-thumbnail>

    /** Replaces the wrong domain in an item's link with the blog domain. */
    private fun fixLink(link: String) =
        link.replace(oldValue = WRONG_DOMAIN, newValue = DOMAIN_BLOG)

    /**
     * A null link becomes an empty string before fixLink, so ItemModel always gets a non-null
     * link. replace rewrites every occurrence of WRONG_DOMAIN, not just a leading one. For
     * example, a link made of WRONG_DOMAIN followed by a post slug becomes DOMAIN_BLOG followed by
     * the same slug. A link without WRONG_DOMAIN passes through unchanged.
     */
    fun asDomainModel() = ItemModel(
        title = title,
        link = fixLink(link ?: ""),
        pubDate = pubDate,
        categories = categories,
        description = description,
        mediaContent = mediaContent?.asDomainModel(),
        postThumbnail = postThumbnail?.asDomainModel()
    )

    /**
     * Used only by fixLink, as the search text and its replacement.
     */
    companion object {
        const val WRONG_DOMAIN = "https://cdn-host.example/blog-origin/"
        const val DOMAIN_BLOG = "https://www.media-site.example/blog/"
    }
}
