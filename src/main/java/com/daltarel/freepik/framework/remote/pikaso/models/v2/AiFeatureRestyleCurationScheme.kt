package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.ub7

/**
 * All fields default to null, so callers must handle missing visible or order.
 */
data class AiFeatureRestyleCurationScheme(

	@ub7(name = "visible")
	val visible: Boolean? = null,

	@ub7(name = "order")
	val order: Int? = null,

	@ub7(name = "style")
	val style: String? = null,

	@ub7(name = "palette")
	val palette: String? = null
)
