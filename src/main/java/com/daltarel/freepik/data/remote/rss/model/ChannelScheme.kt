/*
 * Maps an RSS channel element, read with Simple XML, onto mutable nullable fields. strict = false
 * lets unknown child elements be skipped. asDomainModel turns it into a ChannelModel. Only the
 * title and the converted items go into that model. Each item is converted through
 * ItemScheme.asDomainModel.
 */
package com.daltarel.freepik.data.remote.rss.model

import o7.ChannelModel
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "channel", strict = false)
class ChannelScheme {

    //<!--<item>-->
    @field:ElementList(
        entry = "item",
        inline = true,
        required = false
    )
    /**
     * inline = true reads item elements that sit directly under channel, with no wrapping list
     * element. Because it is optional, a channel with no items leaves this null, and the domain
     * model then gets null items rather than an empty list.
     */
    var items: List<ItemScheme>? = null
    //</item> -->

    // <!--<title>-->
    @field:Element(
        name = "title",
        required = false
    )
    var title: String? = null
    // </title> -->

    // <!--<link>-->
    @field:Element(
        name = "link",
        required = false
    )
    var link: String? = null
    // </link> -->

    // <!--<language>-->
    @field:Element(
        name = "language",
        required = false
    )
    var language: String? = null
    // </language> -->

    // <!--<updateFrequency>-->
    @field:Element(
        name = "updateFrequency",
        required = false
    )
    var updateFrequency: String? = null
    // </updateFrequency> -->

    // <!--<description>-->
    @field:Element(
        name = "description",
        required = false
    )
    var description: String? = null
    // </description> -->

    fun asDomainModel() = ChannelModel(
        title = title,
        items = items?.map { it.asDomainModel() }
    )
}
