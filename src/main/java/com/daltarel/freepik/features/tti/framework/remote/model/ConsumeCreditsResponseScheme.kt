/*
 * Holds a credit reply: uuid, optional context_uuid and generations count.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class ConsumeCreditsResponseScheme(
    val uuid: String,

    val context_uuid: String? = null,

    val generations: Int,
)
