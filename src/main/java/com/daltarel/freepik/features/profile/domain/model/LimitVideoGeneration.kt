/*
 * Holds a nullable daily attempt cap and remaining count, both defaulting to zero.
 */
package com.daltarel.freepik.features.profile.domain.model

data class LimitVideoGeneration(
    val maxDailyAttempts: Int? = 0,
    val remaining: Int? = 0,
)
