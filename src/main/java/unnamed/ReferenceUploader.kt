package unnamed

import com.daltarel.freepik.data.remote.freepik.searcher.SearchResponseScheme
import java.io.File

/** Search by image: by a reference already uploaded, by a picked file, or a further page. */
interface ReferenceUploader {

    suspend fun uploadReference(
        reference: String,
        count: Int,
        token: String,
        type: IconType,
        filters: SearchFilters?
    ): Result2<SearchResponseScheme>

    suspend fun uploadFile(
        file: File,
        page: Int,
        query: String,
        filters: SearchFilters?
    ): Result2<SearchResponseScheme>

    suspend fun fetchResult(
        page: Int,
        query: String
    ): Result2<SearchResponseScheme>
}
