/*
 * Pairs a possibly null UserInfo with optional metadata, which defaults to null.
 */
package com.daltarel.freepik.features.profile.domain.model

data class UserInfoWrapper(
    val data: UserInfo?,
    val meta: UserMeta? = null
)
