/*
 * Screen view model built from a ScreenUseCase, a TrackUserActionUseCase and a FlowWrapper, which
 * alone is kept as a public property; UiState describes what the screen shows.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ScreenViewModel(
    useCase: ScreenUseCase,
    trackUseCase: TrackUserActionUseCase,
    val flow: FlowWrapper,
) : BaseViewModel() {

    /**
     * The defaults are the initial screen: skeleton shown, no data, no flags set, listError 0 and
     * no error.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<DelegateAdapterItem>? = null,
        val itemClicked: DelegateAdapterItem? = null,
        val showLoading: Boolean = false,
        val showLogin: Boolean = false,
        val isRefreshing: Boolean = false,
        val showEmptyView: Boolean = false,
        val aiToolOption: ToolLaunchRequest? = null,
        val listError: Int = 0,
        val error: ApiError? = null
    )

    init {
        MutableStateFlow(UiState())
        viewModelScope.launch {

        }
    }
}
