package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/** Default generation settings for a feature. */
data class AiFeatureDefaultsScheme(

	@JsonFieldName(name = "resolution")
	val resolution: String? = null,

	@JsonFieldName(name = "aspectRatio")
	val aspectRatio: String? = null,

	@JsonFieldName(name = "duration")
	val duration: Int? = null,

	@JsonFieldName(name = "soundEffects")
	val soundEffects: Boolean? = null
)
