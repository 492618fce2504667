/*
 * Parsed icon family record whose asDomainModel copies its three fields unchanged into an
 * IconFamily.
 */
package com.daltarel.freepik.data.remote.schemes.icons

import unnamed.IconFamily

data class IconFamilyScheme(
    val id: Int,
    val name: String,
    val total: Int,
) {
    fun asDomainModel() = IconFamily(
        id = id,
        name = name,
        total = total,
    )
}
