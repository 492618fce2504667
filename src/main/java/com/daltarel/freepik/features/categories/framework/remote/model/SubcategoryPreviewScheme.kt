/*
 * Preview data for a subcategory: a color string and a URL.
 */
package com.daltarel.freepik.features.categories.framework.remote.model

data class SubcategoryPreviewScheme(
    val color: String,
    val url: String
)
