/*
 * Holds the continuation state for the data source's suspending getModels call, storing the
 * resumed result and the label and then re-entering getModels with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.daltarel.freepik.features.ctv.framework.remote.VideoEditModelsAPIDataSource",
    f = "VideoEditModelsAPIDataSource.kt",
    l = [24],
    m = "getModels",
    v = 2
)
class GetModelsContinuation(
    @JvmField internal val dataSource: VideoEditModelsAPIDataSource,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks the label as a resumption, so the re-entered call continues
        // from its saved step rather than starting afresh.
        label = label or Int.MIN_VALUE
        return dataSource.getModels(this)
    }
}
