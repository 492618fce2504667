package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

/**
 * Request payload to invite members to an organization.
 *
 * Serialized by [InviteMembersRequestAdapter]: [groupId] is written as
 * `group_id` and left out when null.
 */
data class InviteMembersRequestScheme(
    val users: List<InvitationUserScheme>,
    val groupId: Long? = null,
) {
    companion object {
        /**
         * Register this factory on the Moshi builder so the request uses the hand-written adapter.
         * Returning null lets Moshi try the next factory.
         */
        val ADAPTER_FACTORY = object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi,
            ): JsonAdapter<*>? {
                // Annotations are ignored; only this exact class matches.
                return if (type == InviteMembersRequestScheme::class.java) {
                    InviteMembersRequestAdapter()
                } else {
                    null
                }
            }
        }
    }
}
