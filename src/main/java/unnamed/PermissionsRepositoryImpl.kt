/*
 * Serves permissions through WalletApi. getPermissions returns the permissions field when it is
 * non-null. Otherwise it unwraps fetchPermissions, giving null on Failure.
 */
package unnamed

import com.daltarel.freepik.features.profile.domain.model.Permissions
import javax.inject.Inject

class PermissionsRepositoryImpl @Inject constructor(private val remoteDataSource: WalletApi): PermissionsRepository {

    private var permissions: Permissions? = null
    override suspend fun getPermissions(getPermissions: String?): Permissions? {
        if (permissions != null) return permissions
        val result = fetchPermissions(getPermissions)
        return when (result) {
            is DataResult.Success -> result.data.permissions
            is DataResult.Failure -> {
                result.exception
                null
            }
        }

    }

    override suspend fun fetchPermissions(getPermissions: String?): DataResult<PermissionsResponse, GenerationError> {
        // Null and empty input both yield a MissingParameter failure without any remote call.
        if (getPermissions == null || getPermissions.isEmpty()) return DataResult.Failure(
            ApiError.MissingParameter
        )
        // Both the remote request and the groupedBy mapping run inside CoroutineRunner.tryCall,
        // whose result is returned as is.
        return CoroutineRunner.tryCall {
            val response =
                remoteDataSource.getUserPermissions(getPermissions)
            response.groupedBy()
        }
    }
}
