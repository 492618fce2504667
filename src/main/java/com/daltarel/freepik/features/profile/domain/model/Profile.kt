/*
 * Groups fourteen boolean flags into an immutable value compared by content, with every flag
 * defaulting to false.
 */
package com.daltarel.freepik.features.profile.domain.model

data class Profile(
    val hasCrown: Boolean = false,
    val hasLimitedCredits: Boolean = false,
    val hasSubscriptions: Boolean = false,
    val hasUsedAiCredits: Boolean = false,
    val hasUnlimitedTools: Boolean = false,
    val isAnonymous: Boolean = false,
    val isEnterprise: Boolean = false,
    val isFromCoupon: Boolean = false,
    val isOwnerTeams: Boolean = false,
    val isRegistered: Boolean = false,
    val isSharedPool: Boolean = false,
    val isTeams: Boolean = false,
    val isWhitelist: Boolean = false,
    val needsDownloadsAttribution: Boolean = false,
) {
    companion object {
        /**
         * Sets thirteen flags to false explicitly and leaves needsDownloadsAttribution at its
         * default, which is also false, so the result equals Profile() and copy() on it starts
         * from all-false flags.
         */
        fun empty(): Profile = Profile(
            hasCrown = false,
            hasLimitedCredits = false,
            hasSubscriptions = false,
            hasUsedAiCredits = false,
            hasUnlimitedTools = false,
            isAnonymous = false,
            isEnterprise = false,
            isFromCoupon = false,
            isOwnerTeams = false,
            isRegistered = false,
            isSharedPool = false,
            isTeams = false,
            isWhitelist = false,
        )
    }
}
