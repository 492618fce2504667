/*
 * Declares three suspending calls: a single edit with a strength and optional size, a batch edit
 * with extra string options and reference data, and a filter over a list. All three return Any, so
 * callers must cast the result.
 */
package unnamed

interface EditRequestService {
    suspend fun requestEdit(
        prompt: String,
        image: String,
        model: String,
        strength: Double,
        height: Double?,
        width: Double?
    ): Any

    suspend fun requestBatchEdit(
        prompt: String,
        image: String,
        model: String,
        comparisons: String,
        task_type: String,
        detected_objects: String?,
        options: String,
        extraOptions: String?,
        height: Double?,
        width: Double?,
        mime_types: List<ReferenceData>
    ): Any

    suspend fun filterResults(
        prompt: List<*>
    ): Any
}
