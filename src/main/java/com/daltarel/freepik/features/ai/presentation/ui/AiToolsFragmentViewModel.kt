package com.daltarel.freepik.features.ai.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ContentRepository
import unnamed.PremiumStatusChecker
import unnamed.ToolFilter
import unnamed.ToolIdEntry
import unnamed.ToolRepository
import unnamed.TrackUserActionUseCase
import unnamed.BaseViewModel
import unnamed.AiTool
import unnamed.ToolLaunchRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AiToolsFragmentViewModel @Inject constructor(
    private val mapper: ToolRepository,
    private val repository: ContentRepository,
    private val savedStateHandle: TrackUserActionUseCase,
    premiumStatusChecker: PremiumStatusChecker,
) : BaseViewModel() {
    /**
     * This is public because AiToolsTabListener writes selectedFilter directly, while observers
     * read only the read-only state.
     */
    val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state = mutableState.asStateFlow()

    private var toolItems: List<DelegateAdapterItem> = emptyList()

    fun getAiTools() {
        // Each call starts a separate load in viewModelScope, and it is cancelled when the
        // ViewModel is cleared. If calls overlap, the last one to finish sets the list.
        viewModelScope.launch {
            val data = repository.dataSource.getAiTools()

            // A tap on a tool puts its launch request in the state; the page opens it.
            val mappedData = mapper.mapToItems(data).map { item ->
                if (item is ToolIdEntry) item.copy(onClick = { onToolClicked(item.id, data) }) else item
            }

            toolItems = mappedData

            // Data and showSkeleton change in one emission, so observers never see the skeleton
            // hidden without the list.
            mutableState.update { it.copy(data = mappedData, showSkeleton = false) }
        }
    }

    private fun onToolClicked(id: Int, tools: List<AiTool>) {
        val request = tools.firstOrNull { it.id == id }?.toEntity() ?: return
        mutableState.update { it.copy(aiToolView = request) }
    }

    /** Called once the page has opened the requested tool. */
    fun onToolOpened() {
        mutableState.update { it.copy(aiToolView = null) }
    }

    /**
     * Representa el estado completo de la interfaz de usuario de la lista de herramientas de IA.
     *
     * @property data Lista de los elementos a mostrar en la grilla del fragmento.
     * @property goCheckout Flag de estado para forzar la navegación al flujo de pago. Puede ser false en el flujo normal de la UI.
     * @property aiToolView Instancia de la herramienta AI actualmente seleccionada para mostrar.
     * @property showSkeleton Controla la visibilidad de la UI de esqueletos de carga (skeletons).
     * @property selectedFilter El filtro de categoría de herramientas actualmente aplicado.
     */
    data class UiState(
        val data: List<DelegateAdapterItem>? = null,
        val goCheckout: Boolean = false,
        val aiToolView: ToolLaunchRequest? = null,
        val showSkeleton: Boolean = true,
        val selectedFilter: ToolFilter = ToolFilter.ALL,
    ) {
        /** The rows of [data] that the selected tab shows; the "all" tab shows every row. */
        fun visibleData(): List<DelegateAdapterItem>? = data?.filter { item ->
            val itemFilter = when (item) {
                is ToolIdEntry -> item.filter
                is unnamed.ToolSectionTitle -> item.filter
                else -> ToolFilter.ALL
            }
            selectedFilter == ToolFilter.ALL || itemFilter == selectedFilter
        }
    }

}
