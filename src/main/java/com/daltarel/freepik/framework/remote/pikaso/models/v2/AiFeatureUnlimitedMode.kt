/*
 * Builds an UnlimitedModeConfig from the feature's "unlimitedMode" input entry.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.ConditionParser
import unnamed.UnlimitedModeConfig

private const val INPUT_UNLIMITED_MODE = "unlimitedMode"

fun AiFeatureScheme.toUnlimitedModeConfig(): UnlimitedModeConfig? {
    // Returns null when inputs is null or lacks the key.
    val input = inputs?.get(INPUT_UNLIMITED_MODE) ?: return null
    // A missing allowed flag counts as allowed: null gives true, and only false gives false.
    return UnlimitedModeConfig(
        allowed = input.allowed != false,
        profile = input.profile,
        constraints = ConditionParser.parseRules(input.constraints),
    )
}
