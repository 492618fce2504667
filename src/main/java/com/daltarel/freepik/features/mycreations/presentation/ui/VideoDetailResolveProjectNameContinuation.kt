/*
 * Keeps the suspended state of CreationVideoDetailFragmentViewModel.resolveProjectName: two object
 * slots, the resume label and the last result. Resuming stores the result, sets label's sign bit
 * and re-enters resolveProjectName with this frame.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import unnamed.ContinuationImpl
import unnamed.DebugMetadata

@DebugMetadata(c = "com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel", f = "CreationVideoDetailFragmentViewModel.kt", l = [290], m = "resolveProjectName", v = 2)
class VideoDetailResolveProjectNameContinuation(
    private val viewModel: CreationVideoDetailFragmentViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var `L$0`: Any? = null

    var `L$1`: Any? = null

    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.resolveProjectName(null, this@VideoDetailResolveProjectNameContinuation)
    }
}
