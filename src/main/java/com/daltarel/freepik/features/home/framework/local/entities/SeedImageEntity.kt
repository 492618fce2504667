/*
 * Converts between SeedImage and a local entity by copying id and type as they are. Null values
 * pass through unchanged in both directions, and both fields default to null.
 */
package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.SeedImage

data class SeedImageEntity(
    val id: String? = null,
    val type: String? = null
) {
    fun toDomain(): SeedImage {
        return SeedImage(
            id = id,
            type = type
        )
    }

    companion object {
        fun fromDomain(seedImage: SeedImage): SeedImageEntity {
            return SeedImageEntity(
                id = seedImage.id,
                type = seedImage.type
            )
        }
    }
}
