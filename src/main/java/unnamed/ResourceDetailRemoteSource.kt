package unnamed

import com.daltarel.freepik.data.remote.freepik.common.WrapperScheme
import com.daltarel.freepik.data.remote.freepik.resources.ResourceScheme

/** HomeRepositoryImpl2's remote source: one stock resource by id from the public service; a thrown call becomes a failure. */
class ResourceDetailRemoteSource(
    private val publicApi: PublicApi,
    private val companyInfo: CompanyInfo,
) : SuspendLoader<@JvmSuppressWildcards Result2<WrapperScheme<ResourceScheme>>> {
    override suspend fun load(value: Int): Result2<WrapperScheme<ResourceScheme>> =
        when (val result = tryCall { publicApi.getResource(value, companyInfo.locale) }) {
            is ResultWrapper.Success -> Result2.Success(result.value)
            is ResultWrapper.Failure -> Result2.Failure(result.value)
        }
}
