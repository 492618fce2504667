/*
 * Titled group of perks, each flagged as included or not.
 */
package com.daltarel.freepik.features.checkout.framework.local.model

data class PerksInfoScheme(val title: String, val perks: List<PerksScheme>)
