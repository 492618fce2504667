@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.daltarel.freepik.features.agent.presentation.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel", f = "AgentViewModel.kt", l = [1388], m = "cancelAndSettle", v = 2)
internal class CancelAndSettleContinuation(
  private val viewModel: AgentViewModel,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

  // Locals kept by AgentViewModel.cancelAndSettle across suspension.
  var savedFirst: Any? = null

  var savedSecond: Any? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    result = `$result`
    // The sign bit flags a resumption. cancelAndSettle is then called with null arguments and
    // reads its state from this frame.
    label = label or Int.MIN_VALUE
    // The built view model names this step cancelRun. The frame calls it with itself as continuation.
    @Suppress("UNCHECKED_CAST")
    val call = AgentViewModel::cancelRun as (AgentViewModel, Any?, Any?, Continuation<Any?>) -> Any?
    return call(viewModel, null, null, this)
  }
}
