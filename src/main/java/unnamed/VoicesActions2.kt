/*
 * Declares suspending callbacks for voice selection, retry, updates, removal and dialog actions,
 * two of them keyed by voice id.
 */
package unnamed

interface VoicesActions2 {
    suspend fun onVoiceSelected()
    suspend fun onVoiceRetry()
    suspend fun onVoiceItemChanged(voiceId: Int)
    suspend fun onVoiceDialogAction()
    suspend fun onVoiceUpdated()
    suspend fun onVoiceAction(item: VoiceAction)
    suspend fun onVoiceRemoved()
    suspend fun onVoiceItemUpdated(voiceId: Int)
}
