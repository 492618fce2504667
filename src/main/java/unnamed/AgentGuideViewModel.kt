package unnamed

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

class AgentGuideViewModel(
    handle: ScopeHolder,
    private val tracker: AnalyticsTracker,
    private val useCase: UnlimitedStatusSource,
    private val config: MultiTypeHolder,
    private val preferences: Preferences,
    private val navigator: LanguageLocaleMap,
    private val analytics: Analytics,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    private val sessionId: String? = handle.get<String>("extra_agent_guide_session_id")
    private var initialized = false

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    fun onEvent(event: UiEvent) {
        when (event) {
            UiEvent.UiReady -> {
                // The guide data is loaded only once per view model.
                if (!initialized) {
                    initialized = true
                    analytics.startSession(sessionId)
                    val lang = Locale.getDefault().language
                    // The four reads run in parallel on ioDispatcher, and each logs only its own
                    // failure, so one failing read does not stop the others.
                    launchRead { logFailure(config.read(), "sections") }
                    launchRead { logFailure(useCase.read(), "questions") }
                    launchRead { logFailure(navigator.read(lang), "faq/$lang") }
                    launchRead { logFailure(preferences.read(), "prompts/$lang") }
                }
            }
            is UiEvent.PageOpened -> analytics.trackPageOpened(sessionId, event.page.route)
            is UiEvent.QuestionToggled -> {
                // Decided from the current set before the update, so a question that is already
                // expanded gets collapsed.
                val expand = event.question !in _state.value.expanded
                _state.update { state ->
                    state.copy(expanded = if (expand) state.expanded + event.question else state.expanded - event.question)
                }
                // Only opening a question is tracked, never collapsing it.
                if (expand) analytics.trackQuestionOpened(sessionId, event.question.id)
            }
            UiEvent.SupportTapped -> analytics.trackSupportTapped("agent_guide")
        }
    }

    private fun launchRead(block: suspend () -> Unit) {
        viewModelScope.launch { withContext(ioDispatcher) { block() } }
    }

    data class UiState(
        val live: LiveState = LiveState(null, null, false, emptyList(), emptyList()),
        val expanded: Set<Question> = emptySet(),
    )

    sealed interface UiEvent {
        data class QuestionToggled(val question: Question) : UiEvent
        data object SupportTapped : UiEvent
        data class PageOpened(val page: Page) : UiEvent
        data object UiReady : UiEvent
    }

    companion object {
        /**
         * Logs only a Left result under the given label; a Right is ignored.
         */
        fun logFailure(result: Either<AnalysisResult, *>, label: String) {
            if (result is Either.Left) {
                Timber.tag("Acme Debug").w("Acme debug - agent guide %s failed: %s", label, result.value)
            }
        }
    }
}
