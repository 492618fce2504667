/*
 * Describes one restyle style by integer id, string key and image.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

data class RestyleStyleScheme(
    val id: Int,
    val key: String,
    val image: String
)
