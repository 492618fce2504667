package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is nullable and defaults to null, so an instance can be built from a payload that
 * lacks any key, and a missing key cannot be told apart from an explicit null. The Boolean flags
 * therefore have three states, and callers must decide what null means. createdAt is kept as an
 * unparsed string.
 */
data class AppDetailScheme(
    @JsonFieldName(name = "sqid") val sqid: String? = null,
    @JsonFieldName(name = "name") val name: String? = null,
    @JsonFieldName(name = "description") val description: String? = null,
    @JsonFieldName(name = "thumbnail_url") val thumbnailUrl: String? = null,
    @JsonFieldName(name = "community_name") val communityName: String? = null,
    @JsonFieldName(name = "community_avatar") val communityAvatar: String? = null,
    @JsonFieldName(name = "visibility") val visibility: String? = null,
    @JsonFieldName(name = "tool_metadata") val toolMetadata: AppToolMetadataScheme? = null,
    @JsonFieldName(name = "inputs") val inputs: List<WorkflowAppInputScheme>? = null,
    @JsonFieldName(name = "outputs") val outputs: List<WorkflowAppOutputScheme>? = null,
    @JsonFieldName(name = "is_owned_by_current_user") val isOwnedByCurrentUser: Boolean? = null,
    @JsonFieldName(name = "is_saved") val isSaved: Boolean? = null,
    @JsonFieldName(name = "is_shared") val isShared: Boolean? = null,
    @JsonFieldName(name = "is_community_published") val isCommunityPublished: Boolean? = null,
    @JsonFieldName(name = "allow_remix") val allowRemix: Boolean? = null,
    @JsonFieldName(name = "can_delete") val canDelete: Boolean? = null,
    @JsonFieldName(name = "board_uuid") val boardUuid: String? = null,
    @JsonFieldName(name = "current_version") val currentVersion: Int? = null,
    @JsonFieldName(name = "current_version_name") val currentVersionName: String? = null,
    @JsonFieldName(name = "created_at") val createdAt: String? = null,
    @JsonFieldName(name = "usage_count") val usageCount: Int? = null,
    @JsonFieldName(name = "community_description") val communityDescription: String? = null,
    @JsonFieldName(name = "community_category") val communityCategory: String? = null,
)
