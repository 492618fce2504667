/*
 * Request body carrying a required, non-null list of integer ids for likes.
 */
package com.daltarel.freepik.data.remote.users.body

data class LikesBodyRequest(
    val ids: List<Int>,
)
