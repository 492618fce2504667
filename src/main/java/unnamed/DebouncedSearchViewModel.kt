package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

/**
 * debouncedQuery starts collecting on its first subscriber, runs until viewModelScope ends, and
 * reads empty before any emission.
 */
class DebouncedSearchViewModel : BaseViewModel() {
    // Raw query input from UI
    val queryState = MutableStateFlow("")

    // Debounced query that only emits after 300ms without a new query
    @OptIn(FlowPreview::class)
    val debouncedQuery =
        queryState
            .debounce(300L)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = ""
            )

    /** The template pages' name for [debouncedQuery]. */
    val query get() = debouncedQuery
}
