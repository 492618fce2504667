/*
 * One perk line: its title and whether the plan includes it.
 */
package com.daltarel.freepik.features.checkout.framework.local.model

data class PerksScheme(val title: String, val isIncluded: Boolean)
