/*
 * Limits for one concurrency tier, decoded by Moshi.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a missing JSON key leaves it null.
 */
data class AiFeatureConcurrencyTierScheme(

	@Json(name = "maxConcurrency")
	val maxConcurrency: Int? = null,

	@Json(name = "maxProcessingTime")
	val maxProcessingTime: Int? = null,

	@Json(name = "minTimeBetweenCreations")
	val minTimeBetweenCreations: Int? = null,

	@Json(name = "maxCreationsByTime")
	val maxCreationsByTime: Int? = null
)
