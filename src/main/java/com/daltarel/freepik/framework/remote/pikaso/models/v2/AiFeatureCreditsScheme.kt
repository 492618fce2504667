/*
 * Credit range and unlimited flag for a feature, decoded by Moshi.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * Absent keys stay null.
 */
data class AiFeatureCreditsScheme(

	@Json(name = "min")
	val min: Int? = null,

	@Json(name = "max")
	val max: Int? = null,

	@Json(name = "isUnlimited")
	val isUnlimited: Boolean? = null
)
