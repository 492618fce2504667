package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Limits for one concurrency tier; each field defaults to null when not set.
 */
data class AiFeatureConcurrencyTierScheme(

	@JsonFieldName(name = "maxConcurrency")
	val maxConcurrency: Int? = null,

	@JsonFieldName(name = "maxProcessingTime")
	val maxProcessingTime: Int? = null,

	@JsonFieldName(name = "minTimeBetweenCreations")
	val minTimeBetweenCreations: Int? = null,

	@JsonFieldName(name = "maxCreationsByTime")
	val maxCreationsByTime: Int? = null
)
