/*
 * Converts one format's total and items to a FormatDetail, reading id and size from the first item
 * only, with 0 when either is missing.
 */
package com.daltarel.freepik.data.remote.freepik.resources

import unnamed.FormatDetail

data class FormatDetailScheme(
	val total: Int,
	val items: List<FormatItemScheme>
)
{
	fun asDomainModel(type: String): FormatDetail
	{
		return FormatDetail(
			id = items.firstOrNull()?.id ?: 0,
			name = type,
			total = total,
			size = items.firstOrNull()?.size ?: 0
		)
	}
}
