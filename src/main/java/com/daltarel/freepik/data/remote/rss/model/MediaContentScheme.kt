/*
 * Maps a media content element, both its attributes and its child elements, for
 * ItemScheme.mediaContent. asDomainModel keeps url, medium, width, height and the converted
 * thumbnail. The parsed title, description, player and rating are not carried into
 * MediaContentModel. Every member is optional except thumbnail, so a content element without a
 * thumbnail child fails to parse.
 */
package com.daltarel.freepik.data.remote.rss.model

import o7.MediaContentModel
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "content", strict = false)
class MediaContentScheme {

    // <media:title>
    @field:Element(
        name = "title",
        required = false,
        type = MediaTitleScheme::class
    )
    var title: MediaTitleScheme? = null
    // </media:title>

    // <media:description>
    @field:Element(
        name = "description",
        required = false,
        type = MediaDescriptionScheme::class
    )
    var description: MediaDescriptionScheme? = null
    // </media:description>

    // <media:thumbnail>
    @field:Element(
        name = "thumbnail",
        type = MediaThumbnailScheme::class,
    )
    /**
     * Unlike the other child elements here, no required = false is set, so this element is
     * mandatory when parsing.
     */
    var thumbnail: MediaThumbnailScheme? = null
    // </media:thumbnail>

    // <media:player>
    @field:Element(
        name = "player",
        required = false,
        type = MediaPlayerScheme::class
    )
    var player: MediaPlayerScheme? = null
    // </media:player>

    // <media:rating>
    @field:Element(
        name = "rating",
        required = false,
        type = MediaRatingScheme::class
    )
    var rating: MediaRatingScheme? = null
    // </media:rating>

    //url
    @field:Attribute(
        name = "url",
        required = false,
    )
    /**
     * The media URL is read from an attribute on the content element itself, not from a child
     * element.
     */
    var url: String? = null
    //url

    //medium
    @field:Attribute(
        name = "medium",
        required = false
    )
    var medium: String? = null
    //medium

    //height
    @field:Attribute(
        name = "height",
        required = false
    )
    /**
     * The attribute text is converted to Int during parsing, so a non-numeric height fails the
     * parse instead of becoming null.
     */
    var height: Int? = null
    //height

    //width
    @field:Attribute(
        name = "width",
        required = false
    )
    /**
     * As with height, a non-numeric width fails the parse. Note that MediaContentModel takes width
     * before height.
     */
    var width:  Int? = null
    //width

    fun asDomainModel() = MediaContentModel(
        url = url,
        medium = medium,
        width = width,
        height = height,
        thumbnail = thumbnail?.asDomainModel()
    )
}
