/*
 * Carries an icon family's id, name and total, and copies them one-to-one into the IconFamily
 * domain model.
 */
package com.daltarel.freepik.data.remote.freepik.icons

import unnamed.IconFamily

data class IconFamilyScheme(
    val id: Int,
    val name: String,
    val total: Int
) {
    fun asDomainModel(): IconFamily = IconFamily(
        id = id,
        name = name,
        total = total
    )
}
