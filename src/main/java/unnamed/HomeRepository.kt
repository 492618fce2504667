package unnamed

import com.daltarel.freepik.features.home.framework.remote.HomeRemoteDatasourceImpl
import kotlinx.coroutines.CoroutineScope

/** Built by the dependency graph (homeDatasource()) from what it passes in. */
class HomeRepository(
    val homeRemoteDatasourceImpl: HomeRemoteDatasourceImpl,
    val homeLocalSource: HomeLocalSource,
    val applicationScope: CoroutineScope,
)
