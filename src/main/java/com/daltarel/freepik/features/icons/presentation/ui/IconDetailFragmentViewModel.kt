/*
 * Holds the icon detail screen's UI state as a read-only StateFlow that is fed from two places: a
 * session collector started in init fills the login fields, and loadIconDetail fetches the detail
 * for detailId and publishes one of its two lists. Both writers read the private icon field to set
 * showEmptyView. So the empty flag written on a session change depends on whether a load has
 * already stored an icon. State starts with the skeleton shown and no data.
 */
package com.daltarel.freepik.features.icons.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.Session
import auth.SessionManager
import com.daltarel.freepik.features.icons.presentation.model.IconView
import device.DeviceConfig
import errors.ErrorModel
import fab.FabMode
import filters.FilterListItem
import icondetail.IconDetailData
import icons.IconRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import results.ListWrapper

class IconDetailFragmentViewModel (
    private val iconRepository: IconRepository,
    private val deviceConfig: DeviceConfig,
    private val sessionManager: SessionManager,
    private val scope: Aa.e_2,
): ViewModel() {
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Set only by a successful load with non-null data, and kept after later failures.
     */
    private var iconDetailData: IconDetailData? = null
    private var detailId = 0
    private var icon: IconView? = null

    /**
     * Chooses which list loadIconDetail publishes: secondList when true, firstList when false.
     */
    private var useSecondList = false

    init {
        arrayListOf<FilterListItem?>()
        // Each collector gets its own coroutine because collect suspends while its flow keeps
        // emitting, so a shared coroutine would never reach the second call.
        viewModelScope.launch { collectSession() }
        viewModelScope.launch { collectDetailId() }
    }

    private suspend fun collectDetailId() {
    }

    private suspend fun collectSession() {
        // Only a Session.User carries a plan, so any other session clears userType to null.
        sessionManager.session.collect { session ->
            mutableUiState.update { state ->
                state.copy(
                    userType = if (session is Session.User) session.userPlan.value else null,
                    isUserLogged = session.isLogged,
                    showEmptyView = icon == null,
                )
            }
        }
    }

    fun loadIconDetail() {
        viewModelScope.launch {
            // A Success whose data is null changes nothing, so the skeleton stays visible.
            when (val result = iconRepository.getIconDetail(iconId = detailId)) {
                is ListWrapper.Success -> {
                    val detail = result.data
                    if (detail != null) {
                        iconDetailData = detail
                        icon = detail.icon
                        val data = if (useSecondList) {
                            detail.secondList
                        } else detail.firstList
                        mutableUiState.update {
                            state -> state.copy(
                                showSkeleton = false,
                                showEmptyView = icon == null,
                                data = data
                                ) }
                    }
                }
                is ListWrapper.Failure -> {
                    // The icon kept from an earlier success keeps the empty view hidden even when
                    // this load fails.
                    mutableUiState.value = mutableUiState.value.copy(
                        showSkeleton = false,
                        showEmptyView = icon == null,
                        error = result.error
                    )
                }
            }
        }
    }

    /**
     * The defaults describe the first frame: skeleton on, empty view off and no list until a load
     * succeeds.
     */
    data class UiState(
        val isUserLogged: Boolean = false,
        val userType: Int? = null,
        val fabMode: FabMode? = null,
        val shareLink: String? = null,
        val showBottomBar: Boolean = false,
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val data: List<FilterListItem>? = null,
        val showLoading: Boolean = false,
        val userSessionCreated: Boolean? = null,
        val messageToUser: Int = 0,
        val error: ErrorModel? = null
    )
}
