/*
 * Keeps the suspended state of CreationDetailActivityViewModel.loadCreationHistory: three Int
 * slots, three object slots, the resume label and the last result. Resuming stores the result,
 * sets label's sign bit and re-enters loadCreationHistory with this frame as its continuation.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import unnamed.ContinuationImpl
import unnamed.DebugMetadata

@DebugMetadata(c = "com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel", f = "CreationDetailActivityViewModel.kt", l = [502, 516], m = "loadCreationHistory", v = 2)
class CreationDetailLoadHistoryContinuation(
    private val viewModel: CreationDetailActivityViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var `I$0`: Int = 0

    var `I$1`: Int = 0

    var `I$2`: Int = 0

    var `L$0`: Any? = null

    var `L$1`: Any? = null

    var `L$2`: Any? = null

    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit is added on top of the saved resume point, so label carries both.
        label = label or Int.MIN_VALUE
        return viewModel.loadCreationHistory(0, this)
    }
}
