/*
 * Reads the optional scheme and content attributes of a media rating element as raw strings. It
 * has no conversion to a domain model.
 */
package com.daltarel.freepik.data.remote.rss.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "media:rating", strict = false)
class MediaRatingScheme {

    //scheme
    @field:Attribute(
        name = "scheme",
        required = false
    )
    var scheme: String? = null
    //scheme

    //content
    @field:Attribute(
        name = "content",
        required = false
    )
    var content: String? = null
    //content
}
