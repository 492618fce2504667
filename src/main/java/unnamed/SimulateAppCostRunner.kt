/*
 * Requests the credit cost of running workflow app sqid with the payload, passing the cached
 * models mapping and the current user id. Empty extras are sent as null.
 */
package unnamed

import com.daltarel.freepik.features.apps.framework.remote.model.RunAppRequestScheme
import kotlinx.coroutines.flow.first

class SimulateAppCostRunner(
    private val dataSource: AppRemoteDataSource,
    private val sqid: String,
    private val payload: RunAppPayload,
) {
    suspend fun run(): WorkflowAppCost {
    val response = dataSource.runAppService.getWorkflowAppCost(
      sqid = sqid,
      body = RunAppRequestScheme(
        inputs = payload.inputs,
        extras = payload.extras.ifEmpty { null },
      ),
      modelsMappingCache = dataSource.modelsCache.models.toModelsMappingCache(),
      userId = dataSource.userStore.userIdFlow().first(),
    )
    // Missing fields get defaults of zero credits and false flags, except canExecute, which
    // defaults to true; a null items list becomes empty.
    return WorkflowAppCost(
      totalCredits = response.totalCredits ?: 0,
      hasEstimates = response.hasEstimates ?: false,
      hasUnsupported = response.hasUnsupported ?: false,
      canExecute = response.canExecute ?: true,
      items = response.items.orEmpty().map {
        WorkflowAppCostItem(
          nodeId = it.nodeId.orEmpty(),
          elementType = it.elementType.orEmpty(),
          credits = it.credits ?: 0,
          creditsKey = it.creditsKey,
          certainty = it.certainty.orEmpty(),
          reason = it.reason,
          isUnlimited = it.isUnlimited ?: false,
        )
      },
    )
    }
}
