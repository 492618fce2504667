/*
 * Moshi-mapped form of one AI tool, with each field bound to a JSON key. `asDomainModel` converts
 * it to an `AiTool`.
 */
package com.daltarel.freepik.data.remote.ai.schemes

import com.daltarel.freepik.features.home.framework.remote.UseCaseScheme
import com.daltarel.freepik.features.home.framework.remote.toDomain
import com.squareup.moshi.Json
import unnamed.AiTool

/**
 * `icon`, `isPremium`, `enabled` and `use_case` have defaults for when their JSON keys are
 * missing. `id`, `title` and `cover` have none, so the JSON must supply them.
 */
data class AiToolScheme(
    @Json(name = "id")
    val id: Int,

    @Json(name = "title")
    val title: String,

    @Json(name = "cover")
    val cover: String,

    @Json(name = "icon")
    val icon: String? = null,

    @Json(name = "isPremium")
    val isPremium: Boolean = false,

    @Json(name = "enabled")
    val enabled: Boolean? = null,

    @Json(name = "use_case")
    val use_case: UseCaseScheme? = null,
) {
    /**
     * The enabled flag is not carried into AiTool, and a missing use_case maps to null.
     */
    fun asDomainModel(): AiTool = AiTool(
        id,
        title,
        cover,
        icon,
        isPremium,
        use_case?.toDomain()
    )
}
