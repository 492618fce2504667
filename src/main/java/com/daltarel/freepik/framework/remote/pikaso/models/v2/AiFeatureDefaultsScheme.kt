package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/** Default generation settings for a feature. */
data class AiFeatureDefaultsScheme(

	@Json(name = "resolution")
	val resolution: String? = null,

	@Json(name = "aspectRatio")
	val aspectRatio: String? = null,

	@Json(name = "duration")
	val duration: Int? = null,

	@Json(name = "soundEffects")
	val soundEffects: Boolean? = null
)
