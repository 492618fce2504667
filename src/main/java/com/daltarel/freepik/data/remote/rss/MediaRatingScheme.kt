/*
 * Holds the scheme and content attributes of a media rating element. Both are optional, and other
 * content is ignored because strict is false.
 */
package com.daltarel.freepik.data.remote.rss

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * this scheme refers to:
 *
 * <media:rating scheme="..." content="..."/>
 *
 */
@Root(name = "media:rating", strict = false)
internal class MediaRatingScheme {
    @field:Attribute(name = "scheme", required = false)
    var scheme: String? = null

    @field:Attribute(name = "content", required = false)
    var content: String? = null
}
