package unnamed

import com.daltarel.freepik.data.remote.freepik.common.WrapperScheme
import com.daltarel.freepik.data.remote.freepik.download.DownloadInfoScheme
import com.daltarel.freepik.data.remote.freepik.download.DownloadLinkScheme

/**
 * Both calls suspend and return the response wrapped in a Result2: the download info of a
 * resource, and its download link.
 */
interface SearchApi {

    suspend fun requestList(
        query: String,
        types: String?,
    ): Result2<WrapperScheme<DownloadInfoScheme>>

    suspend fun requestDetails(
        id: String,
        type: String?,
        page: Int,
        mediaType: String?,
        license: String?,
        limit: Int?,
        processors: String?
    ): Result2<WrapperScheme<DownloadLinkScheme>>
}
