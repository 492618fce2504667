/*
 * Lists voice operations in continuation-passing form: each takes a continuation or request block
 * and returns Any?, covering selecting, fetching, loading, refreshing, cloning and deleting voices
 * and loading languages.
 */
package unnamed

import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceContinuation
import com.daltarel.freepik.features.voices.presentation.ui.VoicesController

interface VoicesActions {
    fun onVoiceSelected(voice: Voice, continuation: CreateVoiceContinuation): Any?
    fun loadVoices(block: VoicesRequestBlock): Any?
    fun deleteClonedVoice(id: Int, continuation: DeleteClonedVoiceContinuation): Any?
    fun loadLanguages(continuation: VoicesController.LanguagesDeferredContinuation): Any?
    fun cloneVoice(continuation: VoiceCloneRepository.CloneContinuation): Any?
    fun refreshVoices(block: VoicesRequestBlock): Any?
    fun fetchVoices(continuation: VoiceRequestContinuation): Any?
    fun fetchVoice(id: Int, continuation: VoiceRequestContinuation): Any?
}
