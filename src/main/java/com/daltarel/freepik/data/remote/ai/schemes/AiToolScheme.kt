package com.daltarel.freepik.data.remote.ai.schemes

import com.daltarel.freepik.features.home.framework.remote.UseCaseScheme
import com.daltarel.freepik.features.home.framework.remote.toDomain
import unnamed.AiTool
import unnamed.JsonFieldName

data class AiToolScheme(
    @JsonFieldName(name = "id")
    val id: Int,

    @JsonFieldName(name = "title")
    val title: String,

    @JsonFieldName(name = "cover")
    val cover: String,

    @JsonFieldName(name = "icon")
    val icon: String? = null,

    @JsonFieldName(name = "isPremium")
    val isPremium: Boolean = false,

    @JsonFieldName(name = "enabled")
    val enabled: Boolean? = null,

    @JsonFieldName(name = "use_case")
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
