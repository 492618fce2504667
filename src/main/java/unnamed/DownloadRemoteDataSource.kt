/*
 * Fetches download links and download info from the remote API and turns the response schemes into
 * domain models wrapped in a PagedWrapper. requestDownloadLink turns the optional DownloadAction
 * into the action string the API gets, calls requestDetails, and maps ApiError.Unmapped failures
 * through ErrorMapper. fetchDownloadInfo goes through requestList the same way but returns
 * failures as received.
 */
package unnamed

import com.daltarel.freepik.data.remote.freepik.download.DownloadInfoScheme
import com.daltarel.freepik.data.remote.freepik.download.DownloadLinkScheme

class DownloadRemoteDataSource(
    val retrofitApi: SearchApi,
) : BaseCreationsRepository(), DownloadDataSource {

    override suspend fun requestDownloadLink(
        applicationId: String,
        productId: String,
        pid: Int,
        menu: String,
        uid: String,
        size: Int?,
        downloadAction: DownloadAction?,
    ): Result2<PagedWrapper<DownloadLinkWrapperModel?>> {
        // A null action, or any value not listed, becomes null, and that null is passed to
        // requestDetails unchanged.
        val action = when (downloadAction) {
            DownloadAction.DOWNLOAD -> "download"
            DownloadAction.COPY -> "copy"
            DownloadAction.EDIT -> "edit"
            DownloadAction.PROMPT -> "prompt"
            DownloadAction.EXTERNAL -> "external"
            else -> null
        }
        val response = when (
            val result = retrofitApi.requestDetails(applicationId, productId, pid, menu, uid, size, action)
        ) {
            is Result2.Success -> {
                val data: DownloadLinkScheme? = result.value.data
                // A null data field still gives Success, wrapping a null domain model.
                Result2.Success(PagedWrapper(data?.asDomainModel(), 2))
            }
            is Result2.Failure -> result
        }
        // Success values pass through unchanged; only the failure branch is changed here.
        return when (response) {
            is Result2.Success -> Result2.Success(response.value)
            is Result2.Failure -> {
                val error = response.error
                // Unmapped errors are converted before being returned
                Result2.Failure(if (error is ApiError.Unmapped) ErrorMapper.map(error.payload) else error)
            }
        }
    }

    override suspend fun fetchDownloadInfo(
        applicationId: String,
        productId: String,
    ): Result2<PagedWrapper<DownloadInfoModel?>> {
        // Unlike requestDownloadLink, an Unmapped error is returned here without going through
        // ErrorMapper.
        return when (val result = retrofitApi.requestList(applicationId, productId)) {
            is Result2.Success -> {
                val data: DownloadInfoScheme? = result.value.data
                Result2.Success(PagedWrapper(data?.asDomainModel(), 2))
            }
            is Result2.Failure -> result
        }
    }
}
