/*
 * Holds one user's profile as decoded from JSON by Moshi, with each property bound to its
 * same-named key through its @Json annotation. Timestamps such as createdAt and premiumSince stay
 * raw strings, so any date parsing is left to callers.
 */
package com.daltarel.freepik.framework.remote.pikaso.models

import com.squareup.moshi.Json

/**
 * Properties typed nullable, such as fpId, avatar, walletId and isAiPartner, accept a JSON null.
 * Only bans also has a default of null, so a Kotlin-aware adapter can fill it in when the key is
 * absent.
 */
data class UserDataScheme(
    @Json(name = "id") val id: Int,
    @Json(name = "fpId") val fpId: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "email") val email: String,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "isFreepikEmployee") val isFreepikEmployee: Boolean,
    @Json(name = "isDesignCreator") val isDesignCreator: Boolean,
    @Json(name = "freepikPremium") val freepikPremium: Boolean,
    @Json(name = "premiumSince") val premiumSince: String?,
    @Json(name = "hasRealFreepikPremium") val hasRealFreepikPremium: Boolean,
    @Json(name = "premiumInvitationCode") val premiumInvitationCode: String?,
    @Json(name = "emailVerified") val emailVerified: Boolean,
    @Json(name = "creditSystemEnabled") val creditSystemEnabled: Boolean,
    @Json(name = "walletId") val walletId: String?,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "createdToday") val createdToday: Boolean,
    @Json(name = "hasCreations") val hasCreations: Boolean,
    @Json(name = "autoModeDisabled") val autoModeDisabled: Boolean,
    @Json(name = "isCreatorUser") val isCreatorUser: Boolean,
    @Json(name = "creator") val creator: String,
    @Json(name = "hasCommunityCreations") val hasCommunityCreations: Boolean,
    @Json(name = "isAiPartner") val isAiPartner: Boolean?,
    @Json(name = "hasLoras") val hasLoras: Boolean,
    @Json(name = "bans") val bans: UserBansScheme? = null,
)
