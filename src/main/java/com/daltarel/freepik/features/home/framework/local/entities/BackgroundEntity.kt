package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.BackgroundItem

/**
 * Mirrors BackgroundItem field for field; all three strings are non-null and copied unchanged both
 * ways.
 */
data class BackgroundEntity(
    val type: String,
    val url: String,
    val preview: String
) {
    fun toDomain() = BackgroundItem(
        type = type,
        url = url,
        preview = preview
    )

    companion object {
        fun fromDomain(background: BackgroundItem) = BackgroundEntity(
            type = background.type,
            url = background.url,
            preview = background.preview
        )
    }
}
