/*
 * Maps an RSS channel element with Simple XML and converts it to a ChannelModel. Strict is false
 * and every field is optional, so unknown or missing channel children do not fail parsing.
 */
package com.daltarel.freepik.data.remote.rss

import model.ChannelModel
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "channel", strict = false)
internal class ChannelScheme {
    @field:Element(name = "title", required = false)
    var title: String? = null

    @field:Element(name = "link", required = false)
    var link: String? = null

    @field:Element(name = "description", required = false)
    var description: String? = null

    @field:Element(name = "language", required = false)
    var language: String? = null

    @field:Element(name = "updateFrequency", required = false)
    var updateFrequency: String? = null

    /**
     * Inline means item elements sit directly under channel, with no wrapping list element.
     */
    @field:ElementList(entry = "item", inline = true, required = false)
    var items: List<ItemScheme>? = null

    /**
     * Only title and items reach the model, and a missing item list stays null rather than
     * becoming empty.
     */
    fun asDomainModel() = ChannelModel(
        title = title,
        items = items?.map { item ->
            item.asDomainModel()
        }
    )
}
