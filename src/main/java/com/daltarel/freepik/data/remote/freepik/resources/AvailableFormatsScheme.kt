/*
 * Holds the per-format download details of a resource, parsed from JSON with Moshi, and turns them
 * into FormatDetail domain objects. Each format delegates to FormatDetailScheme.asDomainModel and
 * passes its own name as the type.
 */
package com.daltarel.freepik.data.remote.freepik.resources

import com.squareup.moshi.Json
import unnamed.FormatDetail

data class AvailableFormatsScheme(
	@Json(name = "jpg")
	val jpg: FormatDetailScheme?,
	@Json(name = "psd")
	val psd: FormatDetailScheme?,
	@Json(name = "ai")
	val ai: FormatDetailScheme?,
	@Json(name = "eps")
	val eps: FormatDetailScheme?,
	@Json(name = "atn")
	val atn: FormatDetailScheme?,
	@Json(name = "fonts")
	val fonts: FormatDetailScheme?,
	@Json(name = "resources")
	val resources: FormatDetailScheme?,
	@Json(name = "png")
	val png: FormatDetailScheme?,
	@Json(name = "3d-render")
	val render3d: FormatDetailScheme?,
	@Json(name = "zip")
	val zip: FormatDetailScheme?,
	@Json(name = "svg")
	val svg: FormatDetailScheme?,
)
{
	// A format is mapped only when its first item carries an id.
	fun asDomainModel(): List<FormatDetail?>
	{
		// The list always has eleven slots in this fixed order, with null for an absent or skipped
		// format. For example, if only png is present and its first item has id 4, indices 0 to 6
		// and 8 to 10 are null. The render3d slot gets the type render3d, not 3d-render.
		return mutableListOf(
			jpg?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "jpg"
			),
			psd?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "psd"
			),
			ai?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "ai"
			),
			eps?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "eps"
			),
			atn?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "atn"
			),
			fonts?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "fonts"
			),
			resources?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "resources"
			),
			png?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "png"
			),
			render3d?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "render3d"
			),
			zip?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "zip"
			),
			svg?.takeIf{ it.items.firstOrNull()?.id != null }?.asDomainModel(
				type = "svg"
			)
		)
	}
}
