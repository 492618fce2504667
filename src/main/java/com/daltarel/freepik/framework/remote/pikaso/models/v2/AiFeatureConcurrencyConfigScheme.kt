package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/** Concurrency limits for each tier. */
data class AiFeatureConcurrencyConfigScheme(

	@Json(name = "low")
	val low: AiFeatureConcurrencyTierScheme? = null,

	@Json(name = "mid")
	val mid: AiFeatureConcurrencyTierScheme? = null,

	@Json(name = "high")
	val high: AiFeatureConcurrencyTierScheme? = null,

	@Json(name = "unlimited")
	val unlimited: AiFeatureConcurrencyTierScheme? = null
)
