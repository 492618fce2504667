/*
 * Moshi binds each account-state flag of a user response to the JSON key of the same name, and the
 * class copies them one for one into the domain Profile. Every flag defaults to false, so when
 * Moshi's Kotlin adapter applies constructor defaults, a key missing from the response reads as
 * false. The mapping keeps no state and gives the same Profile each time it is called.
 */
package com.daltarel.freepik.data.remote.freepik.user

import com.daltarel.freepik.features.profile.domain.model.Profile
import com.squareup.moshi.Json

/**
 * @package com.daltarel.freepik.data.remote.freepik.user
 */
data class ProfileScheme(
    @Json(name = "hasCrown") val hasCrown: Boolean = false,
    @Json(name = "hasLimitedCredits") val hasLimitedCredits: Boolean = false,
    @Json(name = "hasSubscriptions") val hasSubscriptions: Boolean = false,
    @Json(name = "hasUsedAiCredits") val hasUsedAiCredits: Boolean = false,
    @Json(name = "hasUnlimitedTools") val hasUnlimitedTools: Boolean = false,
    @Json(name = "isAnonymous") val isAnonymous: Boolean = false,
    @Json(name = "isEnterprise") val isEnterprise: Boolean = false,
    @Json(name = "isFromCoupon") val isFromCoupon: Boolean = false,
    @Json(name = "isOwnerTeams") val isOwnerTeams: Boolean = false,
    @Json(name = "isRegistered") val isRegistered: Boolean = false,
    @Json(name = "isSharedPool") val isSharedPool: Boolean = false,
    @Json(name = "isTeams") val isTeams: Boolean = false,
    @Json(name = "isWhitelist") val isWhitelist: Boolean = false,
    @Json(name = "needsDownloadsAttribution") val needsDownloadsAttribution: Boolean = false
) {

    /**
     * >>================================================================<<
     * | METHODS                                                          |
     * >>================================================================<<
     */
    fun toDomainModel(): Profile {
        // Named arguments send each flag to the Profile parameter of the same name, whatever the
        // declaration order. A flag added to the scheme but not listed here would never reach the
        // domain model.
        return Profile(
            hasCrown = hasCrown,
            hasLimitedCredits = hasLimitedCredits,
            hasSubscriptions = hasSubscriptions,
            hasUsedAiCredits = hasUsedAiCredits,
            hasUnlimitedTools = hasUnlimitedTools,
            isAnonymous = isAnonymous,
            isEnterprise = isEnterprise,
            isFromCoupon = isFromCoupon,
            isOwnerTeams = isOwnerTeams,
            isRegistered = isRegistered,
            isSharedPool = isSharedPool,
            isTeams = isTeams,
            isWhitelist = isWhitelist,
            needsDownloadsAttribution = needsDownloadsAttribution
        )
    }
}
