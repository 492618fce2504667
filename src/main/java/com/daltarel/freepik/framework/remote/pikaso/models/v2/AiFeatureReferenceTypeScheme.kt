package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.ub7

/**
 * Every field is nullable and defaults to null, so an instance built without arguments is valid.
 * limit and constraints are typed Any?, and options holds Any? elements, so callers must check
 * runtime types before reading them.
 */
data class AiFeatureReferenceTypeScheme(

	@ub7(name = "type")
	val type: String? = null,

	@ub7(name = "assetType")
	val assetType: String? = null,

	@ub7(name = "allowed")
	val allowed: Boolean? = null,

	@ub7(name = "required")
	val required: Boolean? = null,

	@ub7(name = "limit")
	val limit: Any? = null,

	@ub7(name = "sources")
	val sources: List<String>? = null,

	@ub7(name = "usesLora")
	val usesLora: Boolean? = null,

	@ub7(name = "affectsCost")
	val affectsCost: Boolean? = null,

	@ub7(name = "processAsPrompt")
	val processAsPrompt: Boolean? = null,

	@ub7(name = "constraints")
	val constraints: Any? = null,

	@ub7(name = "key")
	val key: String? = null,

	@ub7(name = "name")
	val name: String? = null,

	@ub7(name = "options")
	val options: List<Any?>? = null,

	@ub7(name = "requiredIf")
	val requiredIf: Map<String, Any?>? = null,

	@ub7(name = "prohibitedIf")
	val prohibitedIf: Map<String, Any?>? = null,

	@ub7(name = "prohibitedWith")
	val prohibitedWith: List<String>? = null
)
