/*
 * Carries a credit request: tool (default text-to-image), mode, generations count and optional
 * force_credits.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class ConsumeCreditsRequestScheme(
    val tool: String = "text-to-image",

    val mode: String,

    val generations: Int,

    val force_credits: Boolean? = null
)
