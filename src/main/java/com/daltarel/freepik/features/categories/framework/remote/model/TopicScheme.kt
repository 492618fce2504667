/*
 * Named topic holding the subcategories that CategoryDetailScheme lists under its topics.
 */
package com.daltarel.freepik.features.categories.framework.remote.model

data class TopicScheme(
    val name: String,
    val subcategories: List<SubcategoryScheme>,
)
