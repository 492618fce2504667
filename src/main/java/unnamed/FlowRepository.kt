package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class FlowRepository(
    private val apiService: FoldersApi,
    private val database: ListFoldersUseCase,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Cold flow: each collection runs a new getDistinctPhaseDays query and relays every value it
     * emits.
     */
    fun getUniquePlanningDaysFlow(): Flow<List<PlanningDay>> = flow {

        emitAll(database.getDistinctPhaseDays())
    }

}
