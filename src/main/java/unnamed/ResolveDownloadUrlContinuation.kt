/*
 * Holds the continuation state for the view model's suspending resolveDownloadUrl, keeping one
 * spilled value across suspension together with the resumed result and the label.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.daltarel.freepik.features.mycreations.presentation.ui.ShareMediaBottomSheetViewModel",
    f = "ShareMediaBottomSheetViewModel.kt",
    l = [196],
    m = "resolveDownloadUrl",
    v = 2
)
class ResolveDownloadUrlContinuation(
    @JvmField internal val viewModel: ShareMediaBottomSheetViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    internal var spilledValue: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit on label marks this as a resumption rather than a fresh call.
        label = label or Int.MIN_VALUE
        // The call re-enters with a null first argument and this continuation.
        return viewModel.resolveDownloadUrl(null, this)
    }
}
