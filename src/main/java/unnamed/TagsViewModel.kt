package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TagsViewModel(
    private val tagRepository: AnalyticsTracking,
    private val assignTagUseCase: TagUseCase,
    private val unassignTagUseCase: TagUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Every state change goes through update, which applies its change atomically, so concurrent
     * writers don't lose each other's fields.
     */
    private val mutableState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()

    private var searchQuery = ""
    private var selectedTags = emptyList<UserTag>()
    private var lastUpdateTimestamp = 0L

    data class UiState(
        val isLoading: Boolean = false,
        val items: List<StatusItem> = emptyList(),
        val error: String? = null,
        val dismiss: Boolean = false,
        val showPaywall: Boolean = false,
        val changed: Boolean = false,
    )

    /**
     * PaywallRequired dismisses the screen and asks for the paywall. Every other error keeps the
     * screen open with one generic assign error.
     */
    fun handleEvent(error: GenerationError) {
        when (error) {

            is ApiError.PaywallRequired -> {
                // error is left as it was on this path.
                mutableState.update { it.copy(isLoading = false, dismiss = true, showPaywall = true) }
            }

            else -> {
                // dismiss and showPaywall keep their previous values here.
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        error = resourceProvider.getStringById(R.string.tags_assign_error),
                    )
                }
            }
        }
    }

}
