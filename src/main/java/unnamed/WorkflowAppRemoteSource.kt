package unnamed

import com.daltarel.freepik.features.apps.framework.remote.model.RunAppRequestScheme
import kotlinx.coroutines.flow.firstOrNull

/**
 * The workflow-app endpoints behind WorkflowAppSource: the cost of a form (the same body the run
 * sends, with lang and the user id) and the creations of a run's family (its status).
 */
class WorkflowAppRemoteSource(
    private val api: FreepikApi,
    private val analytics: AnalyticsTracking,
    private val user: FlowWrapper,
) : WorkflowAppSource {

    override suspend fun simulateCost(
        sqid: String,
        params: Pair<Map<String, String>, Map<String, Map<String, Any>>>,
    ): Result2<WorkflowAppCost> = tryPikasoCall {
        // Empty node parameters are sent as null, as the run does.
        val body = RunAppRequestScheme(params.first, params.second.takeIf { it.isNotEmpty() })
        val userId = user.asFlow().firstOrNull() as Int?
        val response = api.getWorkflowAppCost(sqid, body, analytics.getLanguage(), userId)
        WorkflowAppCost(
            totalCredits = response.totalCredits ?: 0,
            hasEstimates = response.hasEstimates ?: false,
            hasUnsupported = response.hasUnsupported ?: false,
            canExecute = response.canExecute ?: true,
            items = ArrayList(response.items.orEmpty()),
        )
    }

    override suspend fun getAppDetail(sqid: String): Result2<FlowItem> = tryPikasoCall { api.getWorkflowAppDetail(sqid).data!!.toAppDetail() }

    override suspend fun fetchAppRunStatus(family: String): Any? = tryPikasoCall { api.getCreationsByFamily(family) }
}
