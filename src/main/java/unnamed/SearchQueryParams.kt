/*
 * Turns a SearchQuery into an ordered map of request parameters with bracket-style keys. Order and
 * both duration bounds are always written. The other filters are added only when their field is
 * non-null, and fps only when it is non-empty. FPS names lose the "FPS_" prefix and are joined
 * with commas. License, resolution and AI filters each become their own key set to "1". Values
 * that no when branch matches add nothing. The LinkedHashMap keeps the parameters in the order
 * they are written.
 */
package unnamed

/**
 * Converter function
 */
internal fun buildQueryParams(query: SearchQuery): LinkedHashMap<String, String> {
    val params = LinkedHashMap<String, String>()

    // order: scalar
    val order = when (query.order) {
        SortOrder.RELEVANCE -> "relevance"
        SortOrder.RECENT -> "recent"
    }
    params["order"] = order

    // fps[]: list of scalars
    query.fps.takeIf { it.isNotEmpty() }?.joinToString(",") { it.name.replace("FPS_", "") }
        ?.let { params["filters[fps][]"] = it }

    // aspect_ratio[]: list of scalars
    query.aspectRatio?.let {
        val aspectRatio = when (it) {
            AspectRatio.RATIO_16_9 -> "16:9"
            AspectRatio.RATIO_9_16 -> "9:16"
        }
        params["filters[aspect_ratio][]"] = aspectRatio
    }

    // category: scalar
    query.category?.let {
        val category = when (it) {
            Category.FOOTAGE -> "footage"
            Category.MOTION_GRAPHICS -> "motion_graphics"
        }
        params["category"] = category
    }

    // duration: scalar
    params["duration[from]"] = query.duration.min.toString()
    // Bounds are written via toString, so min 0 and max 30 give "0" and "30".
    params["duration[to]"] = query.duration.max.toString()

    // license: scalar
    query.license?.let {
        when (it) {
            License.FREE -> params["filters[license][free]"] = "1"
            License.PREMIUM -> params["filters[license][premium]"] = "1"
            else -> {}
        }
    }

    // resolution[]: list of scalars
    query.resolutions?.mapNotNull {
        // Each selected resolution adds its own key, so R720 plus R4K yields two entries;
        // unmatched values become null and are dropped.
        when (it) {
            Resolution.R720 -> "filters[resolution][720]" to "1"
            Resolution.R1080 -> "filters[resolution][1080]" to "1"
            Resolution.R4K -> "filters[resolution][4k]" to "1"
            else -> null
        }
    }?.forEach { (key, value) -> params[key] = value }

    // Only EXCLUDED or ONLY adds a key; any other value leaves the AI filter out.
    query.aiFilter?.let {
        when (it) {
            AiFilter.EXCLUDED -> params["filters[ai-generated][excluded]"] = "1"
            AiFilter.ONLY -> params["filters[ai-generated][only]"] = "1"
            else -> {}
        }
    }

    return params
}
