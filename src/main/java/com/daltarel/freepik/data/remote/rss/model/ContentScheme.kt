/*
 * Holds the optional text of an encoded element, which stays null when the element is absent.
 */
package com.daltarel.freepik.data.remote.rss.model

import org.simpleframework.xml.Element

class ContentScheme {

    //<encoded>
    @field:Element(
        name = "encoded",
        required = false
    )
    var encoded: String? = null
    // </encoded>
}
