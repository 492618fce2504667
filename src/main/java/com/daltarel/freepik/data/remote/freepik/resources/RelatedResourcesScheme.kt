package com.daltarel.freepik.data.remote.freepik.resources

import unnamed.vx6

/**
 * Series and collection share SeriesScheme, and suggested and author are resource lists. All four
 * are nullable.
 */
data class RelatedResourcesScheme(
	val suggested: List<ResourceScheme>?,
	@vx6("same_series")
	val series: SeriesScheme?,
	@vx6("same_author")
	val author: List<ResourceScheme>?,
	@vx6("same_collection")
	val collection: SeriesScheme?,
)
