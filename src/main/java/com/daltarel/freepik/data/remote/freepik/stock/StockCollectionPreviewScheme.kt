/*
 * Turns one collection preview from JSON into a StockCollectionPreview, rejecting entries without
 * a usable id and turning a blank thumbnail into null and a missing total into 0.
 */
package com.daltarel.freepik.data.remote.freepik.stock

import com.squareup.moshi.Json
import unnamed.StockCollectionPreview

data class StockCollectionPreviewScheme(
    @Json(name = "id")
    val id: Any? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String? = null,
    @Json(name = "total")
    val total: Int? = null,
) {
    /**
     * Blank string ids count as absent, and numeric ids are truncated to whole numbers; null makes
     * asDomainModel drop the entry.
     */
    private fun resolveId(): String? = when (val current = id) {
        is String -> current.takeIf { it.isNotBlank() }
        is Number -> current.toLong().toString()
        else -> null
    }

    fun asDomainModel(): StockCollectionPreview? {
        val domainId = resolveId() ?: return null
        return StockCollectionPreview(
            id = domainId,
            name = name,
            thumbnailUrl = thumbnailUrl?.takeIf { it.isNotBlank() },
            total = total ?: 0,
        )
    }
}
