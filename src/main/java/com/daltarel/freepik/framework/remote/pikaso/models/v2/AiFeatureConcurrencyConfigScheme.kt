package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/** Concurrency limits for each tier. */
data class AiFeatureConcurrencyConfigScheme(

	@JsonFieldName(name = "low")
	val low: AiFeatureConcurrencyTierScheme? = null,

	@JsonFieldName(name = "mid")
	val mid: AiFeatureConcurrencyTierScheme? = null,

	@JsonFieldName(name = "high")
	val high: AiFeatureConcurrencyTierScheme? = null,

	@JsonFieldName(name = "unlimited")
	val unlimited: AiFeatureConcurrencyTierScheme? = null
)
