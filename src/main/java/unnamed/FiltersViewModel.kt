package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds filter screen state for one category, set by UiReady, and exposes it through uiState.
 */
internal class FiltersViewModel(
    private val repository: FiltersRepository,
    private val analytics: AnalyticsRepository,
    private val tracker: FilterEventSink,
    private val savedState: FilterSettingsStore,
    private val filtersRepository: FiltersRepositoryV2,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {
    /**
     * Stays null until filters are loaded; getUpdatedFiltersList dereferences it with !!, so it
     * must be set before that call.
     */
    private var filters: FiltersState? = null

    data class UiState(
        val filters: List<DelegateAdapterItem> = listOf(),
        val isLoading: Boolean = false,
        val filtersSaved: Boolean = false,
        val showClearFiltersButton: Boolean = false,
        val error: Throwable? = null,
    )

    /**
     * Flow of type [StateFlow] that emits the UI state for [FiltersViewModel]
     *
     * @property uiState The UI State for the class
     * @see StateFlow
     */
    private val uiStateFlow = MutableStateFlow(UiState())
    val uiState = uiStateFlow.asStateFlow()

    private var category: IconType = IconType.Resources

    fun getUpdatedFiltersList() {
        viewModelScope.launch {
            // Combines the current filters with the items already shown, for the selected
            // category.
            val mergeItems = filtersRepository.mergeItems(
                categoryType = category,
                filters = filters!!,
                uiState.value.filters,
            )

            // A null state counts as zero active filters, which hides the clear button.
            val clearFiltersButton = (filters?.countActiveFilters() ?: 0) > 0

            uiStateFlow.update {
                it.copy(
                    filters = mergeItems,
                    showClearFiltersButton = clearFiltersButton,
                )
            }
        }
    }

    /**
     * Each action starts its own coroutine in viewModelScope, so pending work is cancelled with
     * the ViewModel.
     */
    sealed interface Action {
        data object ClearFilters : Action
        data object ApplyFilters : Action
        data class FilterClicked(val id: Int) : Action
        data class UiReady(val bundle: Bundle?) : Action
        data class VideoLengthChanged(val min: Int, val max: Int) :
            Action
        data class SectionDeployed(val title: String, val mode: FilterSectionState) : Action
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.UiReady -> {
                // A missing bundle, missing key or non-IconType value all fall back to
                // IconType.Resources.
                val category = action.bundle?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        // API 33 added the typed overload; older versions use the deprecated
                        // untyped call with a safe cast.
                        bundle.getParcelable("freepik:category", IconType::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("freepik:category") as? IconType
                    }
                } ?: IconType.Resources

                // Stored before the launch so the loading coroutine reads the new category.
                this.category = category

                viewModelScope.launch {
                    getCategoryFiltersCoroutine()
                }
            }
            is Action.SectionDeployed -> {
                viewModelScope.launch {
                    onDeployedSectionCoroutine(
                        action.title, action.mode,
                    )
                }
            }
            is Action.FilterClicked -> {
                viewModelScope.launch {
                    filterButtonClickedCoroutine(
                        id = action.id,
                    )
                }
            }
            is Action.VideoLengthChanged -> {
                viewModelScope.launch {
                    onVideoFiltersReady(
                        action.min, action.max,
                    )
                }
            }
            Action.ApplyFilters -> {
                viewModelScope.launch {
                    applyFiltersCoroutine()
                }
            }
            Action.ClearFilters -> viewModelScope.launch {
                clearFiltersCoroutine()
            }
        }
    }
}
