package com.daltarel.freepik.data.remote.ai.schemes

import com.daltarel.freepik.features.home.framework.remote.UseCaseScheme
import com.daltarel.freepik.features.home.framework.remote.toDomain
import unnamed.AiTool
import unnamed.JsonFieldName

data class AiToolScheme(
    @field:JsonFieldName(name = "id")
    val id: Int,

    @field:JsonFieldName(name = "title")
    val title: String,

    @field:JsonFieldName(name = "cover")
    val cover: String,

    @field:JsonFieldName(name = "icon")
    val icon: String? = null,

    @field:JsonFieldName(name = "isPremium")
    val isPremium: Boolean = false,

    @field:JsonFieldName(name = "enabled")
    val enabled: Boolean? = null,

    @field:JsonFieldName(name = "use_case")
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
