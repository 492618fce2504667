/*
 * Reads url, height and width as child elements, whereas MediaContentScheme reads them as
 * attributes. asDomainModel copies them into a PostThumbnailModel, and any absent element stays
 * null. When this type is used from ItemScheme, the field's element name post-thumbnail decides
 * which element is read.
 */
package com.daltarel.freepik.data.remote.rss.model

import o7.PostThumbnailModel
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "media:thumbnail", strict = false)
class PostThumbnailScheme {

    //<url>
    @field:Element(
        name = "url",
        required = false
    )
    var url: String? = null
    //</url>

    //<height>
    @field:Element(
        name = "height",
        required = false
    )
    /**
     * Parsed as Int, so non-numeric text fails the parse rather than yielding null.
     */
    var height: Int? = null
    //</height>

    //<width>
    @field:Element(
        name = "width",
        required = false
    )
    var width: Int? = null
    //</width>

    fun asDomainModel() = PostThumbnailModel(
        url = url,
        width = width,
        height = height
    )
}
