/*
 * Moshi model for a snake_case pagination block; asDomainModel maps it to Pagination and derives
 * hasMorePages.
 */
package com.daltarel.freepik.data.remote.profile.schemes

import com.squareup.moshi.Json
import unnamed.Pagination

data class PaginationScheme(
    @Json(name = "total")
    val total: Int = 0,
    
    @Json(name = "per_page")
    val perPage: Int = 0,
    
    @Json(name = "current_page")
    val currentPage: Int = 1,
    
    @Json(name = "last_page")
    val lastPage: Int = 0
) {
       /**
        * Example: page 2 of 5 gives hasMorePages true and page 5 of 5 gives false; an empty block
        * defaults to page 1 of 0, which gives false.
        */
       fun asDomainModel(): Pagination {
           return Pagination(
               total = total,
               perPage = perPage,
               currentPage = currentPage,
               lastPage = lastPage,
               // there are more pages while the current one is before the last
               hasMorePages = currentPage < lastPage
           )
       }
}
