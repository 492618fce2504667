/*
 * Holds one custom model entry's fields, with images kept as an untyped list.
 */
package com.daltarel.freepik.features.lora.framework.remote.model

data class CustomModelScheme(
    val id: Int,
    val premium: Boolean,
    val name: String,
    val preview: String,
    val gender: String,
    val owned: Boolean,
    val images: List<Any>
)
