/*
 * Declares twenty-six suspend operations that a processing backend must supply. None declares a
 * return type, so callers invoke them only for their effects, from a coroutine or another suspend
 * function. Each takes at most one argument, except requestWithParams, which needs a prompt
 * together with camera angles.
 */
package unnamed

interface ProcessingDataSource {
    suspend fun emitUpdate(request: ImageGenerationRequest)
    suspend fun fetchBatch(command: EditCommand)
    suspend fun fetchByKey(key: String)
    suspend fun loadDetails()
    suspend fun queryByName(name: String)
    suspend fun saveRecord(query: EditCostQuery)
    suspend fun updateStatus(command: RenderSkinEnhancerCommand)
    suspend fun handleResult(result: ProcessResult)
    suspend fun requestWithParams(prompt: String, angles: CameraAngles)
    suspend fun submitRequest(request: ProcessRequest)
    suspend fun observeChanges(command: RenderRelightCommand)
    suspend fun fetchPage(page: Int)
    suspend fun deleteRecord(command: RenderRestyleCommand)
    suspend fun clearCache()
    suspend fun countItems()
    suspend fun findById(id: String)
    suspend fun refreshData()
    suspend fun resetState()
    suspend fun storeEntry(mode: EnhanceMode)
    suspend fun cancelPending()
    suspend fun prefetchNext()
    suspend fun hasPendingWork()
    suspend fun flushQueue()
    suspend fun startSync()
    suspend fun stopSync()
    suspend fun isEmpty()
}
