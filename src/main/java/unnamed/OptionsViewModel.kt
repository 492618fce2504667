package unnamed

import androidx.lifecycle.ViewModel
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The search-by-image options sheet: the rows it offers (set by the sheet) and whether the user
 * must grant a permission in the system settings first.
 */
class OptionsViewModel : ViewModel() {

    data class UiState(
        val headers: List<DelegateAdapterItem> = emptyList(),
        val isPermissionNeeded: Boolean = false,
    )

    val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()
}
