/*
 * Maps one stock asset from loosely typed JSON into a StockAsset, accepting id and preview fields
 * that arrive in different shapes. asDomainModel picks an image URL, then resolves width, then
 * derives height from that width, so the helpers depend on that order. An asset with no usable
 * image URL is dropped by returning null.
 */
package com.daltarel.freepik.data.remote.freepik.stock

import com.squareup.moshi.Json
import unnamed.StockAsset

data class StockAssetScheme(
    @Json(name = "id")
    val id: Any? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "preview")
    val preview: Any? = null,
    @Json(name = "resource_url")
    val resourceUrl: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "premium")
    val premium: Boolean? = null,
    @Json(name = "is_ai_generated")
    val isAiGenerated: Boolean? = null,
    @Json(name = "size")
    val size: StockSizeScheme? = null,
    @Json(name = "properties")
    val properties: StockPropertiesScheme? = null,
) {
    /**
     * Uses the reported height, or estimates it from the aspect ratio (at least 1),
     * or falls back to the given width.
     */
    private fun resolveHeight(width: Int): Int = size?.height ?: run {
        val ratio = properties?.ratio
        if (ratio != null && ratio > 0f) {
            // Division truncates: width 1000 with ratio 1.5 gives 666.
            val estimated = (width / ratio).toInt()
            maxOf(1, estimated)
        } else {
            width
        }
    }

    /**
     * Numeric ids become whole numbers, so 12.0 gives "12"; any other shape gives an empty id.
     */
    private fun resolveId(): String = when (val current = id) {
        is String -> current
        is Number -> current.toLong().toString()
        else -> ""
    }

    /**
     * Accepts a plain non-empty string or an object carrying a string url entry.
     */
    private fun resolvePreviewUrl(): String? = when (val current = preview) {
        is String -> current.takeIf { it.isNotEmpty() }
        is Map<*, *> -> current["url"] as? String
        else -> null
    }

    fun asDomainModel(): StockAsset? {
        // Preview wins over url; an empty preview string falls through to url.
        val imageUrl = resolvePreviewUrl() ?: url ?: return null
        // Missing width falls back to DEFAULT_DIMENSION.
        val width = size?.width ?: DEFAULT_DIMENSION

        return StockAsset(
            /* id = */ resolveId(),
            /* previewUrl = */ imageUrl,
            /* width = */ width,
            /* height = */ resolveHeight(width),
            /* premium = */ premium ?: false,
            /* isAiGenerated = */ isAiGenerated ?: false,
        )
    }

    private companion object {
        @Deprecated("Fallback width used when `size` or its width is absent.")
        const val DEFAULT_DIMENSION: Int = 1000
    }
}
