package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.Locale

/**
 * The agent guide (AgentGuideScreenKt): its links come from the guide's two menus, help center and
 * legal, in the device language (AgentGuideSource, the graph's guide source); its events are
 * tracked under the agent session it was opened from. The restored constructor named four
 * "reader" types declared nowhere (or meaning other things: UnlimitedStatusSource, MultiTypeHolder,
 * Preferences) and an SDK logger as analytics; the guide's real data source is the pair of
 * endpoints below, and its events go to the app's analytics tracker.
 */
class AgentGuideViewModel(
    handle: SavedStateHandle,
    private val tracker: AnalyticsTracker,
    private val guideSource: AgentGuideSource,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    private val sessionId: String? = handle.get<String>("extra_agent_guide_session_id")
    private var initialized = false

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    fun handleEvent(event: UiEvent) {
        when (event) {
            UiEvent.UiReady -> {
                // The guide data is loaded only once per view model.
                if (!initialized) {
                    initialized = true
                    track("agent_guide_opened")
                    val lang = Locale.getDefault().language
                    // The two reads run in parallel on ioDispatcher, and each logs only its own
                    // failure, so one failing read does not stop the other.
                    launchRead("help-center/$lang") {
                        val articles = guideSource.agentGuideEndpoints.getHelpCenterMenu(lang).articles()
                        _state.update { it.copy(guide = it.guide.copy(articles = articles)) }
                    }
                    launchRead("legal/$lang") {
                        val pages = guideSource.agentGuideEndpoints.getLegalMenu(lang).pages()
                        _state.update { it.copy(guide = it.guide.copy(legal = pages)) }
                    }
                }
            }
            is UiEvent.PageOpened -> track("agent_guide_page_opened", "page" to event.page.name.lowercase())
            is UiEvent.QuestionToggled -> {
                // Decided from the current set before the update, so a group that is already
                // expanded gets collapsed.
                val expand = event.question !in _state.value.expanded
                _state.update { state ->
                    state.copy(expanded = if (expand) state.expanded + event.question else state.expanded - event.question)
                }
                // Only opening a group is tracked, never collapsing it.
                if (expand) track("agent_guide_question_opened", "question" to event.question.name.lowercase())
            }
            is UiEvent.LinkClicked -> track("agent_guide_link_opened", "link" to event.link.id)
            UiEvent.ContactSupportClicked -> track("agent_guide_support_tapped")
        }
    }

    private fun track(name: String, vararg params: Pair<String, Any?>) {
        tracker.sendEvent(bundleOf("session_id" to sessionId, *params), name)
    }

    private fun launchRead(label: String, block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                withContext(ioDispatcher) { block() }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                Timber.tag("Acme Debug").w("Acme debug - agent guide %s failed: %s", label, e.message)
            }
        }
    }

    data class UiState(
        val guide: AgentGuideInfo = AgentGuideInfo(),
        val expanded: Set<ChatOption> = emptySet(),
    )

    sealed interface UiEvent {
        data class QuestionToggled(val question: ChatOption) : UiEvent
        data object ContactSupportClicked : UiEvent
        data class PageOpened(val page: GuideSection) : UiEvent
        data class LinkClicked(val link: LinkItem) : UiEvent
        data object UiReady : UiEvent
    }
}
