/*
 * Maps a media content element's attributes and children with Simple XML and converts them to a
 * MediaContentModel. Only url, medium, width, height and the thumbnail reach the model. The
 * thumbnail element is required, and every other attribute and element is optional.
 */
package com.daltarel.freepik.data.remote.rss

import model.MediaContentModel
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * this scheme refers to:
 *
 * <media:content url="..." medium="..." width="..." height="...">
 *      <media:description>...</media:description>
 *      <media:title>...</media:title>
 *      <media:player/>
 *      <media:thumbnail .../>
 *      <media:rating .../>
 * </media:content>
 *
 */
@Root(name = "content", strict = false)
internal class MediaContentScheme {
    @field:Attribute(name = "url", required = false)
    var url: String? = null

    @field:Attribute(name = "medium", required = false)
    var medium: String? = null

    /**
     * Width and height are read as integer attributes and stay null when they are absent.
     */
    @field:Attribute(name = "width", required = false)
    var width: Int? = null

    @field:Attribute(name = "height", required = false)
    var height: Int? = null

    /**
     * With no required flag, Simple XML requires this element, so content without a thumbnail
     * fails to parse.
     */
    @field:Element(name = "thumbnail", type = MediaThumbnailScheme::class)
    var thumbnail: MediaThumbnailScheme? = null

    @field:Element(name = "title", required = false, type = MediaTitleScheme::class)
    var title: MediaTitleScheme? = null

    @field:Element(name = "description", required = false, type = MediaDescriptionScheme::class)
    var description: MediaDescriptionScheme? = null

    @field:Element(name = "player", required = false, type = MediaPlayerScheme::class)
    var player: MediaPlayerScheme? = null

    @field:Element(name = "rating", required = false, type = MediaRatingScheme::class)
    var rating: MediaRatingScheme? = null

    /**
     * Thumbnail conversion runs only when a thumbnail was parsed; otherwise thumbnailModel is
     * null.
     */
    fun asDomainModel() = MediaContentModel(
        url = url,
        medium = medium,
        width = width,
        height = height,
        thumbnailModel = thumbnail?.asDomainModel()
    )
}
