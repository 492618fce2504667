/*
 * Carries uuid, extension and wallet_id as three non-null, private string fields.
 */
package com.daltarel.freepik.features.ai.framework.remote.schemes

data class PostImageBodyRequest(

    private val uuid: String,
    private val extension: String,
    private val wallet_id: String
)
