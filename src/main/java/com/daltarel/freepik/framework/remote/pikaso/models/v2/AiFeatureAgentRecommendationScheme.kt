package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * [AiFeatureAgentRecommendationScheme]
 * agent recommendation for a feature.
 */
data class AiFeatureAgentRecommendationScheme(

	@JsonFieldName(name = "rank")
	val rank: Int? = null,

	@JsonFieldName(name = "tier")
	val tier: String? = null,

	@JsonFieldName(name = "useFor")
	val useFor: List<String>? = null,

	@JsonFieldName(name = "summary")
	val summary: String? = null
)
