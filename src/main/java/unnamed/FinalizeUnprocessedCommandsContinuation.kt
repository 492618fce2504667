package unnamed

import kotlinx.coroutines.CoroutineScope

// Releases both parts held by the command, one after the other.
internal fun finalizeUnprocessedCommands(command: ChatEvent): suspend CoroutineScope.() -> Unit = {
    val pair = command as ChatEvent.PairChanged
    pair.both?.release()
    pair.right?.release()
}
