package com.daltarel.freepik.features.collections.framework.remote.schemes

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import unnamed.PageData

/**
 * Paginated envelope of creations. The page assigned to each mapped creation
 * is taken from [meta] when materialising the domain model.
 */
@Keep
@SuppressLint("UnsafeOptInUsageError")
data class MyCreationsWrapperScheme(
    val data: List<CreationScheme>?,
    val meta: PaginationScheme
) {
    /**
     * Maps this scheme wrapper to the [PageData] belonging to the current page.
     * A missing [data] list maps to an empty page.
     */
    fun toDomain(): PageData {
        // Every creation is stamped with meta.currentPage, so each item records the page it
        // arrived on.
        val creations = data?.map { creation ->
            creation.toDomain(index = meta.currentPage)
        } ?: emptyList()

        // Pagination is mapped from the same meta, so it matches the page numbers on the items.
        return PageData(
            items = creations,
            pagination = meta.asDomainModel()
        )
    }
}
