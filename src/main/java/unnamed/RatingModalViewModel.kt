/*
 * Drives a rating modal through one StateFlow of UiState, which only handleEvent changes. The UI
 * sends UiReady first to load the localized texts, then sends rating and feedback events.
 * submitRating tracks a user_rating event through the EventsController and sets flags that tell
 * the UI whether to launch a review flow or only dismiss. OnDismiss tracks a chosen rating that
 * was never submitted, so the rating is still recorded when the modal is closed without sending.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RatingModalViewModel(
    private val submitter: EventsController,
    private val resources: ResourceProvider
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun handleEvent(event: Event) {
        when (event) {
            is Event.UiReady -> {
                _uiState.update {
                    it.copy(
                        title = resources.getString(R.string.rating_modal_title),
                        question = resources.getString(R.string.rating_modal_question),
                        feedbackTitle = resources.getString(R.string.rating_modal_feedback_title),
                        feedbackHint = resources.getString(R.string.rating_modal_feedback_hint),
                        sendButtonText = resources.getString(R.string.rating_modal_send_button),
                        thanksMessage = resources.getString(R.string.rating_modal_thanks),
                    )
                }
            }
            is Event.RatingSelected -> {
                // A rating outside 1..5 throws IllegalArgumentException before any state change.
                require(event.rating in 1..5) { "Rating must be between 1 and 5" }
                // Ratings 1–3 ask for written feedback; ratings 4–5 show the rating only.
                val ratingState = if (event.rating in 1..3) {
                    RatingState.RATING_WITH_FEEDBACK
                } else {
                    RatingState.RATING_ONLY
                }
                // Both outcome flags are reset, so a new selection counts as unsubmitted; for
                // ratings 1–3 the user must still press send, and a dismiss before that tracks the
                // rating.
                _uiState.update {
                    it.copy(
                        selectedRating = event.rating,
                        ratingState = ratingState,
                        isSendButtonEnabled = true,
                        showThanksMessage = false,
                        shouldLaunchReviewFlow = false,
                        shouldDismissOnly = false,
                    )
                }
                // Auto-submit for high ratings
                if (event.rating in 4..5) {
                    // Example: rating 5 is tracked at once and sets shouldLaunchReviewFlow, with
                    // no tap on send needed.
                    submitRating()
                }
            }
            is Event.FeedbackTextChanged -> {
                _uiState.update { it.copy(feedbackText = event.feedback) }
            }
            is Event.SendButtonClicked -> {
                submitRating()
            }
            is Event.OnDismiss -> {
                // The state is read once so that the checks and the tracked values come from the
                // same snapshot.
                val state = uiState.value
                val rating = state.selectedRating
                // Send a selected rating on dismiss if it has not been submitted yet
                if (rating != null && !state.shouldDismissOnly && !state.shouldLaunchReviewFlow) {
                    val feedback = if (state.feedbackText.isBlank()) {
                        null
                    } else {
                        state.feedbackText
                    }
                    require(rating in 1..5) { "Rating must be between 1 and 5" }
                    // Sends the same payload as submitRating but leaves the state unchanged.
                    submitter.track("user_rating", mapOf("rating" to rating, "feedback" to (feedback ?: "")))
                }
            }
        }
    }

    /**
     * Tracks the selected rating and marks it as submitted; does nothing if no rating has been
     * chosen yet.
     */
    private fun submitRating() {
        val state = _uiState.value
        val rating = state.selectedRating ?: return

        // Blank feedback, such as three spaces, is tracked as an empty string rather than as the
        // whitespace.
        val feedback = if (state.feedbackText.isBlank()) {
            null
        } else {
            state.feedbackText
        }

        require(rating in 1..5) { "Rating must be between 1 and 5" }
        submitter.track("user_rating", mapOf("rating" to rating, "feedback" to (feedback ?: "")))
        // Determine next state based on rating
        val shouldDismissOnly = rating in 1..3 // Low rating - dismiss only
        val shouldLaunchReviewFlow = rating in 4..5 // High rating - launch review flow

        // Exactly one of the two outcome flags becomes true, which makes OnDismiss skip a second
        // track; the send button is also disabled and the thanks message shown.
        _uiState.update {
            it.copy(
                isSendButtonEnabled = false,
                showThanksMessage = true,
                shouldLaunchReviewFlow = shouldLaunchReviewFlow,
                shouldDismissOnly = shouldDismissOnly
            )
        }
    }

    sealed interface Event {
        data object UiReady : Event
        data class RatingSelected(val rating: Int) : Event
        data class FeedbackTextChanged(val feedback: String) : Event
        data object SendButtonClicked : Event
        data object OnDismiss : Event
    }

    /**
     * Texts start empty and no rating is set until UiReady and RatingSelected arrive.
     */
    data class UiState(
        val title: String = "",
        val question: String = "",
        val feedbackTitle: String = "",
        val feedbackHint: String = "",
        val sendButtonText: String = "",
        val thanksMessage: String = "",
        val selectedRating: Int? = null,
        val ratingState: RatingState = RatingState.RATING_ONLY,
        val feedbackText: String = "",
        val isSendButtonEnabled: Boolean = false,
        val showThanksMessage: Boolean = false,
        val shouldLaunchReviewFlow: Boolean = false,
        val shouldDismissOnly: Boolean = false,
    )
}
