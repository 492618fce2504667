package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.ub7

/**
 * All fields default to null, so callers must handle missing visible or order.
 */
data class AiFeatureRestyleCurationScheme(

	@field:ub7(name = "visible")
	val visible: Boolean? = null,

	@field:ub7(name = "order")
	val order: Int? = null,

	@field:ub7(name = "style")
	val style: String? = null,

	@field:ub7(name = "palette")
	val palette: String? = null
)
