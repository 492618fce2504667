/*
 * Groups a series link with its member resources, each a full ResourceScheme.
 */
package com.daltarel.freepik.data.remote.freepik.resources

data class SeriesScheme(
    val url: String,
    val items: List<ResourceScheme>
)
