/*
 * Subcategory entry with a name, URL, slug and one required preview object.
 */
package com.daltarel.freepik.features.categories.framework.remote.model

data class SubcategoryScheme(
    val name: String,
    val url: String,
    val slug: String,
    val preview: SubcategoryPreviewScheme
)
