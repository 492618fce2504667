package com.daltarel.freepik.data.remote.rss

import org.simpleframework.xml.Element

/**
 * this scheme refers to:
 *
 * <content:encoded>
 * ...
 * </content:encoded>
 *
 */
internal class ContentScheme {
    /**
     * Optional, so a missing encoded element leaves this null.
     */
    @field:Element(name = "encoded", required = false)
    var encoded: String? = null
}
