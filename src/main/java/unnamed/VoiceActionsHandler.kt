/*
 * Declares the suspending voice actions an implementer supplies; each must be called from a
 * coroutine.
 */
package unnamed

interface VoiceActionsHandler {
    suspend fun loadVoices()
    suspend fun selectOption(type: Int)
    suspend fun changeMode()
    suspend fun handleInput(intent: VoiceInput)
    suspend fun reportResult()
    suspend fun handleState()
    suspend fun handleError()
    suspend fun retry(type: Int)
}
