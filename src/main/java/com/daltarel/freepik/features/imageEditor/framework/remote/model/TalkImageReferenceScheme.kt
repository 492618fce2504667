/*
 * Describes an image reference by its image, type, category and label strings.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

data class TalkImageReferenceScheme(
    val image: String,
    val type: String,
    val category: String,
    val label: String
)
