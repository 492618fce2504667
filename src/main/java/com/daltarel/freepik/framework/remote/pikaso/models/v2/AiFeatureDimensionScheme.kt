package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/** Width and height, sent as strings in JSON. */
data class AiFeatureDimensionScheme(

	@JsonFieldName(name = "width")
	val width: String? = null,

	@JsonFieldName(name = "height")
	val height: String? = null
)
