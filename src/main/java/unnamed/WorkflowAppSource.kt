package unnamed

/**
 * The workflow-app source that ContextHolder4 / ValueHolder8 hold: the app detail sheet asks it for
 * the credit cost of a form (values by input id, parameters by node) and the job tracker asks it for
 * the run status of a family.
 */
interface WorkflowAppSource {
    suspend fun simulateCost(
        sqid: String,
        params: Pair<Map<String, String>, Map<String, Map<String, Any>>>,
    ): Result2<WorkflowAppCost>

    suspend fun fetchAppRunStatus(family: String): Any?

    /** The app [sqid] (its inputs and outputs), for its detail sheet. */
    suspend fun getAppDetail(sqid: String): Result2<FlowItem>
}
