/*
 * Groups nullable job fields: sexual and minors flags, family, slots, limit and request tokens,
 * where only force_credits has a default.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class CreateImageJobScheme(
    val sexual: Boolean?,

    val minors: Boolean?,

    val family: String?,

    val available_slots: Int?,

    val limit: Int?,

    val request_tokens: List<String>?,

    val force_credits: Boolean? = null
)
