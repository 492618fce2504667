/*
 * Holds one page of user search results with its paging counters and overall total.
 */
package unnamed

import java.util.ArrayList

data class SearchUsersResult(
    val users: ArrayList<UserAccountInfo>,
    val totalPages: Int,
    val currentPage: Int,
    val total: Int
)
