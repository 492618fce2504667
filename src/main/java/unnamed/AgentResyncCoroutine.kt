package unnamed

import kotlinx.coroutines.withContext

// Resuelve el cursor de la sesion en el dispatcher del ViewModel; si la consulta falla o el cursor
// no es positivo queda en null. Luego lo guarda en el estado y llama a enqueueReconnect.
class AgentResyncCoroutine(
  private val viewModel: AgentViewModel,
  private val sessionId: String
) {

  suspend fun resync() {
    // A failed fetch or a cursor of zero or less both give a null cursor.
    val cursorId = when (val snapshot = withContext(viewModel.dispatcher) {
      AgentCursorCoroutine(viewModel, sessionId).fetch()
    }) {
      is ResultWrapper.Success -> snapshot.data.cursorId.takeIf { it > 0L }?.toString()
      is ResultWrapper.Failure -> null
    }
    // The cursor, null included, is written to streamState before enqueueReconnect runs.
    viewModel.streamState = viewModel.streamState.copy(cursor = cursorId)
    viewModel.enqueueReconnect()
  }
}
