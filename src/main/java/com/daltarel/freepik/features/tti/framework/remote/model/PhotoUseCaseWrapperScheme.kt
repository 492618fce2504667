package com.daltarel.freepik.features.tti.framework.remote.model

import com.daltarel.freepik.features.home.framework.remote.UseCaseCategoryScheme
import com.daltarel.freepik.features.home.framework.remote.UseCaseScheme
import unnamed.JsonFieldName

/**
 * Both lists default to null rather than empty, so readers need null checks.
 */
data class PhotoUseCaseWrapperScheme(
    @JsonFieldName("ai_recommended") val aiRecommended: List<UseCaseScheme>? = null,
    @JsonFieldName("categories") val categories: List<UseCaseCategoryScheme>? = null
)
