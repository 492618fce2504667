/*
 * Holds a style's id and name and copies both unchanged into the IconStyle domain model.
 */
package com.daltarel.freepik.data.remote.freepik.icons

import unnamed.IconStyle

data class IconStyleScheme(
    val id: Int,
    val name: String
) {
    fun asDomainModel(): IconStyle = IconStyle(
        id = id,
        name = name
    )
}
