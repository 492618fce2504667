package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * [AiFeatureAgentRecommendationScheme]
 * agent recommendation for a feature.
 */
data class AiFeatureAgentRecommendationScheme(

	@Json(name = "rank")
	val rank: Int? = null,

	@Json(name = "tier")
	val tier: String? = null,

	@Json(name = "useFor")
	val useFor: List<String>? = null,

	@Json(name = "summary")
	val summary: String? = null
)
