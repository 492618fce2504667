/*
 * Groups related resources: suggested and same-author lists, plus same-series and same-collection
 * entries, each nullable.
 */
package com.daltarel.freepik.data.remote.freepik.resources

import com.squareup.moshi.Json

data class RelatedResourcesScheme(
	val suggested: List<ResourceScheme>?,
	@Json(name = "same_series")
	val series: SeriesScheme?,
	@Json(name = "same_author")
	val author: List<ResourceScheme>?,
	@Json(name = "same_collection")
	val collection: SeriesScheme?,
)
