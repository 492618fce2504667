/*
 * Holds the state of the conversation list screen and reacts to UI events. UiReady loads
 * conversations from the repository and sets a loading flag around the call. DeleteConversation
 * removes the entry from state at once and then runs the deletion in the view model scope.
 * Observers read only the read-only state flow.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversationsViewModel(
    val chatRepository: ConversationHistory,
    val userRepository: Lazy<ConversationHistory>,
    val navigator: ResourceProvider
) : BaseViewModel() {

    sealed interface Event {
        data object UiReady : Event
        data class DeleteConversation(val id: String) : Event
    }

    data class UiState(
        val isLoading: Boolean = false,
        val conversations: List<ConversationItem> = emptyList()
    )

    private val uiState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = uiState.asStateFlow()

    private suspend fun loadConversations() {
        /**
         * The flag is set before the suspending load, and the second update clears it together
         * with the new list.
         */
        uiState.update { it.copy(isLoading = true) }
        val conversations = chatRepository.loadConversations()
        uiState.update { it.copy(isLoading = false, conversations = conversations) }
    }

    fun onEvent(event: Event) {
        when (event) {
            Event.UiReady -> viewModelScope.launch { loadConversations() }
            is Event.DeleteConversation -> {
                val toDelete = event.id
                // The state is filtered first, so the row disappears before the background
                // deletion runs. Every entry with that id is dropped.
                uiState.update { current ->
                    current.copy(conversations = current.conversations.filter { it.id != toDelete })
                }
                viewModelScope.launch { DeleteConversationCoroutine(this@ConversationsViewModel, toDelete)() }
            }
        }
    }
}
