package com.daltarel.freepik.data.remote.rss

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element

/**
 * this scheme refers to:
 *
 * <guid isPermaLink="false/true">
 *      <value>
 *          ...
 *      </value>
 * </guid>
 *
 */
internal class GuidScheme {
    /**
     * Kept as text, not Boolean; a missing attribute leaves it null.
     */
    @field:Attribute(name = "isPermaLink", required = false)
    var isPermaLink: String? = null

    @field:Element(name = "value", required = false)
    var value: String? = null
}
