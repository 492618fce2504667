package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/** Width and height, sent as strings in JSON. */
data class AiFeatureDimensionScheme(

	@Json(name = "width")
	val width: String? = null,

	@Json(name = "height")
	val height: String? = null
)
