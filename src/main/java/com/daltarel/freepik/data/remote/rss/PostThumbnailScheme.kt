/*
 * Reads a post thumbnail's url, height and width and maps them to a MediaThumbnailModel. The url
 * is rewritten to point at the fixed-size rendition, while width and height pass through
 * unchanged.
 */
package com.daltarel.freepik.data.remote.rss

import model.MediaThumbnailModel
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import java.util.regex.Pattern

/**
 * this scheme refers to:
 *
 * <post-thumbnail>
 * <media:thumbnail>
 *      <url>...</url>
 *      <height>...</height>
 *      <width>...</width>
 * </media:thumbnail>
 * </post-thumbnail>
 *
 */
@Root(name = "media:thumbnail", strict = false)
internal class PostThumbnailScheme {
    companion object {
        const val THUMBNAIL_WIDTH = 1920
        const val THUMBNAIL_HEIGHT = 1080
    }

    @field:Element(name = "url", required = false)
    var url: String? = null

    @field:Element(name = "height", required = false)
    var height: Int? = null

    @field:Element(name = "width", required = false)
    var width: Int? = null

    fun asDomainModel() = MediaThumbnailModel(
        url = url?.let {
            // Splits at the last dot, so img-300x200.jpg gives the extension jpg and the base
            // img-300x200.
            val imageExtension = it.substringAfterLast('.', "")
            var baseUrl = it.substringBeforeLast('.', "")

            // Strips every -WxH size suffix from the base, so img-300x200 becomes img, and the
            // fixed size then gives img-1920x1080.jpg.
            val pattern = "-\\d+x\\d+"
            val regex = Pattern.compile(pattern)
            val matcher = regex.matcher(baseUrl)
            baseUrl = matcher.replaceAll("")

            "$baseUrl-${THUMBNAIL_WIDTH}x${THUMBNAIL_HEIGHT}.$imageExtension"
        },
        width = width,
        height = height
    )
}
