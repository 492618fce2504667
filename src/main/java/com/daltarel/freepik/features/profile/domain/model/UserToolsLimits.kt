/*
 * Holds a current credit count alongside a total credit count.
 */
package com.daltarel.freepik.features.profile.domain.model

data class UserToolsLimits(
    val credits: Int,
    val totalCredits: Int,
)
