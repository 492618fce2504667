/*
 * Converts between ReferenceImage and a local entity by copying id and type unchanged. Both fields
 * default to null, so an entity built with no arguments maps to a ReferenceImage whose id and type
 * are null.
 */
package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.ReferenceImage

data class ReferenceImageEntity(
    val id: String? = null,
    val type: String? = null
){
    fun toDomain(): ReferenceImage {
        return ReferenceImage(
            id = id,
            type = type
        )
    }

    companion object {
        fun fromDomain(referenceImage: ReferenceImage): ReferenceImageEntity {
            return ReferenceImageEntity(
                id = referenceImage.id,
                type = referenceImage.type
            )
        }
    }
}
