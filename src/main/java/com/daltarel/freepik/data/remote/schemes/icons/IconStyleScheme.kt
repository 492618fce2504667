/*
 * Parsed icon style whose asDomainModel copies its id and name into an IconStyle.
 */
package com.daltarel.freepik.data.remote.schemes.icons

import unnamed.IconStyle

data class IconStyleScheme(
    val id: Int,
    val name: String,
) {
    fun asDomainModel() = IconStyle(
        id = id,
        name = name,
    )
}
