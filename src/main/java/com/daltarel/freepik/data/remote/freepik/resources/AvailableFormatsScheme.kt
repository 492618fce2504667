package com.daltarel.freepik.data.remote.freepik.resources

import unnamed.vx6
import unnamed.FormatDetail

/**
 * Each format is nullable, so any subset of the eleven can be absent.
 */
data class AvailableFormatsScheme(
	@vx6("jpg")
	val jpg: FormatDetailScheme?,
	@vx6("psd")
	val psd: FormatDetailScheme?,
	@vx6("ai")
	val ai: FormatDetailScheme?,
	@vx6("eps")
	val eps: FormatDetailScheme?,
	@vx6("atn")
	val atn: FormatDetailScheme?,
	@vx6("fonts")
	val fonts: FormatDetailScheme?,
	@vx6("resources")
	val resources: FormatDetailScheme?,
	@vx6("png")
	val png: FormatDetailScheme?,
	@vx6("3d-render")
	val render3d: FormatDetailScheme?,
	@vx6("zip")
	val zip: FormatDetailScheme?,
	@vx6("svg")
	val svg: FormatDetailScheme?,
)
{
	// A format is mapped only when its first item carries an id.
	fun asDomainModel(): List<FormatDetail?>
	{
		// The list always holds eleven slots in this fixed order. A null slot means the format is
		// absent or its first item has no id, so callers must handle nulls. The "3d-render" key is
		// tagged "render3d".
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
