package com.daltarel.freepik.framework.remote.pikaso.models

import unnamed.JsonFieldName

/**
 * Each property reads the JSON key named in its annotation, so renaming a property keeps the wire
 * format. Only bans has a default; every other parameter must be supplied, and only the nullable
 * ones may hold null. Dates such as createdAt and premiumSince stay as unparsed strings.
 */
data class UserDataScheme(
    @JsonFieldName(name = "id") val id: Int,
    @JsonFieldName(name = "fpId") val fpId: Int?,
    @JsonFieldName(name = "name") val name: String,
    @JsonFieldName(name = "email") val email: String,
    @JsonFieldName(name = "avatar") val avatar: String?,
    @JsonFieldName(name = "isFreepikEmployee") val isFreepikEmployee: Boolean,
    @JsonFieldName(name = "isDesignCreator") val isDesignCreator: Boolean,
    @JsonFieldName(name = "freepikPremium") val freepikPremium: Boolean,
    @JsonFieldName(name = "premiumSince") val premiumSince: String?,
    @JsonFieldName(name = "hasRealFreepikPremium") val hasRealFreepikPremium: Boolean,
    @JsonFieldName(name = "premiumInvitationCode") val premiumInvitationCode: String?,
    @JsonFieldName(name = "emailVerified") val emailVerified: Boolean,
    @JsonFieldName(name = "creditSystemEnabled") val creditSystemEnabled: Boolean,
    @JsonFieldName(name = "walletId") val walletId: String?,
    @JsonFieldName(name = "createdAt") val createdAt: String,
    @JsonFieldName(name = "createdToday") val createdToday: Boolean,
    @JsonFieldName(name = "hasCreations") val hasCreations: Boolean,
    @JsonFieldName(name = "autoModeDisabled") val autoModeDisabled: Boolean,
    @JsonFieldName(name = "isCreatorUser") val isCreatorUser: Boolean,
    @JsonFieldName(name = "creator") val creator: String,
    @JsonFieldName(name = "hasCommunityCreations") val hasCommunityCreations: Boolean,
    @JsonFieldName(name = "isAiPartner") val isAiPartner: Boolean?,
    @JsonFieldName(name = "hasLoras") val hasLoras: Boolean,
    @JsonFieldName(name = "bans") val bans: UserBansScheme? = null,
)
