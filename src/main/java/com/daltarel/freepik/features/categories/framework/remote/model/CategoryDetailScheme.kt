/*
 * Holds one category's detail payload: its text fields and a nested list of topics.
 */
package com.daltarel.freepik.features.categories.framework.remote.model

data class CategoryDetailScheme(
    val name: String,
    val url: String,
    val title: String,
    val description: String,
    val topics: List<TopicScheme>
)
