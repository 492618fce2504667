package unnamed

import java.io.File

/** A graph binding, built as SearchRepositoryImpl: search by image, mapped to the domain model. */
interface SearchRepository {
    suspend fun loadCount(pageSize: Int, page: Int): Result2<SearchResultWrapper>

    suspend fun upload(file: File, pageSize: Int, filters: SearchFilters): Result2<SearchResultWrapper>

    suspend fun submit(pageSize: Int, reference: String, iconType: IconType, filters: SearchFilters): Result2<SearchResultWrapper>
}
