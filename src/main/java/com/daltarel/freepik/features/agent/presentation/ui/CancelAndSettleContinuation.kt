package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.DebugMetadata
import unnamed.ContinuationImpl

@DebugMetadata(c = "com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel", f = "AgentViewModel.kt", l = [1388], m = "cancelAndSettle", v = 2)
class CancelAndSettleContinuation(
  private val viewModel: AgentViewModel,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

  // Locals kept by AgentViewModel.cancelAndSettle across suspension.
  var savedFirst: Any? = null

  var savedSecond: Any? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(`$result`: Any?): Any? {
    result = `$result`
    // The sign bit flags a resumption. cancelAndSettle is then called with null arguments and
    // reads its state from this frame.
    label = label or Int.MIN_VALUE
    return viewModel.cancelAndSettle(null, null, this)
  }
}
