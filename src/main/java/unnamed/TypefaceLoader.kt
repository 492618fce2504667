/*
 * Builds a Typeface for a family and style directly, from a font source, or by name with a query
 * and context; each may return null.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface

interface TypefaceLoader {
	fun create(
		family: FontFamilyEntry,
		style: Int
	): Typeface?

	fun createFromSource(
		source: FontSourceEntry,
		family: FontFamilyEntry,
		style: Int
	): Typeface?

	fun createByName(
		name: String,
		family: FontFamilyEntry,
		style: Int,
		query: FontLookup.FontQuery,
		context: Context
	): Typeface?

}
