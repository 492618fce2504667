/*
 * Request body for creating a comment. Its companion factory gives Moshi the hand-written
 * CreateCommentRequestAdapter for exactly this type and returns null for every other type, so
 * Moshi moves on to its other factories.
 */
package com.daltarel.freepik.features.comments.framework.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

data class CreateCommentRequestScheme(
    @Json(name = "creation_id") val creationId: Long,
    @Json(name = "folder_reference") val folderReference: String,
    @Json(name = "text") val text: String,
    val pins: List<CommentPinRequestScheme>? = null,
) {
    companion object {
        /**
         * Takes effect only once it is added to the Moshi instance that serializes the request.
         */
        val ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi,
            ): JsonAdapter<*>? = if (type == CreateCommentRequestScheme::class.java) {
                CreateCommentRequestAdapter()
            } else {
                null
            }
        }
    }
}
