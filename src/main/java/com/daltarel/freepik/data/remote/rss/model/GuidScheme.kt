/*
 * Reads an optional value child element and an optional isPermaLink attribute. Both are kept as
 * raw strings, so isPermaLink is never parsed to a boolean.
 */
package com.daltarel.freepik.data.remote.rss.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element

class GuidScheme {

    // <value>
    @field:Element(
        name = "value",
        required = false
    )
    var value: String? = null
    // </value>

    // isPermaLink>
    @field:Attribute(
        name = "isPermaLink",
        required = false
    )
    var isPermaLink: String? = null
    // </isPermaLink>
}
