package unnamed

// Consulta el cursor de la sesion mediante tryCall, que envuelve el resultado en un ResultWrapper.
class AgentCursorCoroutine(
  private val viewModel: AgentViewModel,
  private val sessionId: String
) {

  suspend fun fetch(): ResultWrapper<StreamCursor> {
    // The sender is read from stopUseCase settings on every call.
    val sender = viewModel.stopUseCase.settings.sender
    return CoroutineRunner.tryCall(SnapshotResolveCoroutine(sender, sessionId))
  }
}
