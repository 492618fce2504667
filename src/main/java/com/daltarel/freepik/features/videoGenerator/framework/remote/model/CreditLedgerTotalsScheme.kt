/*
 * Credit totals from a response; each count is nullable and defaults to null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class CreditLedgerTotalsScheme(
    val credits: Int? = null,
    val creditsEstimated: Int? = null,
    val unlimitedCredits: Int? = null
)
