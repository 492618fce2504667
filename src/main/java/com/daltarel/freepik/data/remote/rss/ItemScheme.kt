/*
 * Reads one RSS item with Simple XML and turns it into an ItemModel, rewriting the link's domain
 * and parsing the date along the way. Title, link, pubDate and creator are required elements, so
 * an item missing any of them fails deserialization.
 */
package com.daltarel.freepik.data.remote.rss

import model.ItemModel
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.text.SimpleDateFormat
import java.util.Locale

@Root(name = "item", strict = false)
internal class ItemScheme {
    companion object {
        const val WRONG_DOMAIN = "https://cdn.example/site/"
        const val DOMAIN_BLOG = "https://www.stockimages.example/blog/"
    }

    @field:Element
    var title: String? = null

    @field:Element
    var link: String? = null

    @field:Element(name = "pubDate")
    var pubDate: String? = null

    @field:ElementList(entry = "category", inline = true)
    var categories: List<String>? = null

    @field:Element(name = "creator", required = true)
    var creator: String? = null

    @field:Element(name = "description", required = false)
    var description: String? = null

    @field:Element(name = "post-thumbnail", required = false, type = PostThumbnailScheme::class)
    var postThumbnail: PostThumbnailScheme? = null

    @field:Element(name = "content", required = false)
    var mediaContent: MediaContentScheme? = null

    /**
     * Replaces every occurrence of the first domain, so a link keeps its path but moves under the
     * blog domain.
     */
    private fun fixLink(link: String) = link.replace(WRONG_DOMAIN, DOMAIN_BLOG)

    fun asDomainModel() = ItemModel(
        title = title,
        link = fixLink(link.orEmpty()),
        pubDate = try {
            // The English locale lets day and month names parse whatever the device locale is.
            val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
            simpleDateFormat.parse(pubDate.orEmpty())
        } catch (e: Exception) {
            // Any parse failure, including a null pubDate turned into an empty string, gives a
            // null date instead of throwing.
            null
        },
        categories = categories,
        description = description,
        mediaContentModel = mediaContent?.asDomainModel(),
        postThumbnailModel = postThumbnail?.asDomainModel()
    )
}
