/*
 * A suspend-function continuation that keeps the saved state of getUpscaleModelFamilies and
 * re-enters it on resume. invokeSuspend stores the result and sets the sign bit of label, then
 * calls the function again with this continuation, so it carries on from the saved label and L$0.
 */
package unnamed

@CoroutineDebugMetadata(
    c = "com.daltarel.freepik.features.imageEditor.data.repository.ImageEditorRepositoryImpl",
    f = "ImageEditorRepositoryImpl.kt",
    l = 132,
    m = "getUpscaleModelFamilies",
    v = 2
)
class GetUpscaleModelFamiliesContinuation(
    @JvmField val `this$0`: ImageEditorRepositoryImpl,
    completion: SuspendContinuation?
) : SuspendContinuation(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // marks the continuation as resumed
        label = label or Int.MIN_VALUE
        // The first argument is null because the resumed call reads its state from this
        // continuation, not from the arguments.
        return `this$0`.getUpscaleModelFamilies(null, this)
    }
}
