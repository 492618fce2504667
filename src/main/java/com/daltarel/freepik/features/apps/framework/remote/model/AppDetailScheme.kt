/*
 * Holds the detail of one app as decoded from a JSON response by Moshi, with each @Json name
 * mapping a snake_case key onto a camelCase property. The nested tool metadata decodes as
 * AppToolMetadataScheme, and inputs and outputs decode as lists of their own scheme types.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a response that omits a key or sends it as
 * null still decodes. Callers must handle null for each field, including the flags, counts and
 * version number, and createdAt stays an unparsed string.
 */
data class AppDetailScheme(
    @Json(name = "sqid") val sqid: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "thumbnail_url") val thumbnailUrl: String? = null,
    @Json(name = "community_name") val communityName: String? = null,
    @Json(name = "community_avatar") val communityAvatar: String? = null,
    @Json(name = "visibility") val visibility: String? = null,
    @Json(name = "tool_metadata") val toolMetadata: AppToolMetadataScheme? = null,
    @Json(name = "inputs") val inputs: List<WorkflowAppInputScheme>? = null,
    @Json(name = "outputs") val outputs: List<WorkflowAppOutputScheme>? = null,
    @Json(name = "is_owned_by_current_user") val isOwnedByCurrentUser: Boolean? = null,
    @Json(name = "is_saved") val isSaved: Boolean? = null,
    @Json(name = "is_shared") val isShared: Boolean? = null,
    @Json(name = "is_community_published") val isCommunityPublished: Boolean? = null,
    @Json(name = "allow_remix") val allowRemix: Boolean? = null,
    @Json(name = "can_delete") val canDelete: Boolean? = null,
    @Json(name = "board_uuid") val boardUuid: String? = null,
    @Json(name = "current_version") val currentVersion: Int? = null,
    @Json(name = "current_version_name") val currentVersionName: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "usage_count") val usageCount: Int? = null,
    @Json(name = "community_description") val communityDescription: String? = null,
    @Json(name = "community_category") val communityCategory: String? = null,
)
