/*
 * Holds the suspended state of ImageEditorRepositoryImpl.getRetouchModels: the owning repository,
 * the last result and a label. On resume it hands itself back to that function.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.daltarel.freepik.features.imageEditor.data.repository.ImageEditorRepositoryImpl",
    f = "ImageEditorRepositoryImpl.kt",
    l = [67],
    m = "getRetouchModels",
    v = 2,
)
class RetouchContinuation(
    @JvmField val `this$0`: ImageEditorRepositoryImpl,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of label and keeps the lower bits, then calls getRetouchModels again
        // with this same object.
        this.label = this.label or Int.MIN_VALUE
        return this.`this$0`.getRetouchModels(this)
    }
}
