/*
 * Keeps the suspended state of viewModel.loadSubfoldersRecursively. When resumed, invokeSuspend
 * stores the outcome in result, sets the top bit of label and calls the method again. L0 to L3, I0
 * and I1 are never written here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGenerationOptionsViewModel",
    f = "VideoGenerationOptionsViewModel.kt",
    l = [719, 737],
    m = "loadSubfoldersRecursively",
    v = 2,
)
class LoadSubfoldersContinuation(
    private val viewModel: VideoGenerationOptionsViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField internal var label: Int = 0
    @JvmField internal var L0: Any? = null
    @JvmField internal var L1: Any? = null
    @JvmField internal var L2: Any? = null
    @JvmField internal var L3: Any? = null
    @JvmField internal var I0: Int = 0
    @JvmField internal var I1: Int = 0
    @JvmField internal var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // On re-entry, folderPath is passed as null. The only thing handed back to the call is
        // this continuation, with its stored result and fields.
        return viewModel.loadSubfoldersRecursively(folderPath = null, this)
    }
}
