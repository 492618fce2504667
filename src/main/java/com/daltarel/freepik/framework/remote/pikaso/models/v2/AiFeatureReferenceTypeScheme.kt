/*
 * Holds the fields of one JSON object decoded with Moshi, each property read from the key named in
 * its @Json annotation. Every property is nullable and defaults to null, so a key missing from the
 * payload leaves that property null.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * limit, constraints, options, requiredIf and prohibitedIf are typed Any, so Moshi keeps their
 * contents as plain maps, lists, strings, booleans or doubles, which callers must cast and check.
 */
data class AiFeatureReferenceTypeScheme(

	@Json(name = "type")
	val type: String? = null,

	@Json(name = "assetType")
	val assetType: String? = null,

	@Json(name = "allowed")
	val allowed: Boolean? = null,

	@Json(name = "required")
	val required: Boolean? = null,

	@Json(name = "limit")
	val limit: Any? = null,

	@Json(name = "sources")
	val sources: List<String>? = null,

	@Json(name = "usesLora")
	val usesLora: Boolean? = null,

	@Json(name = "affectsCost")
	val affectsCost: Boolean? = null,

	@Json(name = "processAsPrompt")
	val processAsPrompt: Boolean? = null,

	@Json(name = "constraints")
	val constraints: Any? = null,

	@Json(name = "key")
	val key: String? = null,

	@Json(name = "name")
	val name: String? = null,

	@Json(name = "options")
	val options: List<Any?>? = null,

	@Json(name = "requiredIf")
	val requiredIf: Map<String, Any?>? = null,

	@Json(name = "prohibitedIf")
	val prohibitedIf: Map<String, Any?>? = null,

	@Json(name = "prohibitedWith")
	val prohibitedWith: List<String>? = null
)
