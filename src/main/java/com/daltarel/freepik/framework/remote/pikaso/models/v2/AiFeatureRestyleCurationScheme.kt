/*
 * Holds four optional fields decoded by Moshi from a JSON object; keys absent from the payload
 * stay null.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * Because order is declared Int, a non-integer JSON number there makes decoding fail.
 */
data class AiFeatureRestyleCurationScheme(

	@Json(name = "visible")
	val visible: Boolean? = null,

	@Json(name = "order")
	val order: Int? = null,

	@Json(name = "style")
	val style: String? = null,

	@Json(name = "palette")
	val palette: String? = null
)
