package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Credit range for a feature; all fields default to null.
 */
data class AiFeatureCreditsScheme(

	@JsonFieldName(name = "min")
	val min: Int? = null,

	@JsonFieldName(name = "max")
	val max: Int? = null,

	@JsonFieldName(name = "isUnlimited")
	val isUnlimited: Boolean? = null
)
