/*
 * Keeps the suspended state of CreationDetailActivityViewModel.handleCreationsLoaded: one Int
 * slot, one object slot, the resume label and the last result. On resumption it stores the result,
 * sets label's sign bit and calls handleCreationsLoaded again with itself as the continuation.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import unnamed.ContinuationImpl
import unnamed.DebugMetadata

@DebugMetadata(c = "com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel", f = "CreationDetailActivityViewModel.kt", l = [521], m = "handleCreationsLoaded", v = 2)
class CreationDetailHandleCreationsLoadedContinuation(
    private val viewModel: CreationDetailActivityViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var `I$0`: Int = 0

    var `L$0`: Any? = null

    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.handleCreationsLoaded(0, null, this@CreationDetailHandleCreationsLoadedContinuation)
    }
}
