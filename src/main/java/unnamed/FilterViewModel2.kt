package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base ViewModel para a seleção de LoRAs, com abas representadas por [TabT].
 *
 * Os itens exibidos são [DelegateAdapterItem]s construídos por [buildItems] a partir das
 * loras carregadas, do filtro, da pesquisa e da seleção atual.
 *
 * Suporte a seleção múltipla via [UiState.maxSelection]:
 * - `maxSelection = 1`: seleção única - substitui o item tocado.
 * - `maxSelection > 1`: multi-select até o limite – toques adicionais são ignorados.
 *
 * Selected item order is preserved via linked ID insertion; [getSelectedItems] returns
 * the items in this order.
 */
abstract class FilterViewModel2<TabT : Enum<TabT>>(
    val dependencies: LoraDependencies,
) : BaseViewModel() {

    /**
     * Ações do usuário tratadas por [onAction].
     */
    sealed interface FilterAction<out T> {

        /** Pure UI filter change – triggers in-memory rebuild via [refreshItems]. */
        data class OnFilterChanged<T : Enum<T>>(val filter: T) : FilterAction<T>

        /** UI search query change – triggers in-memory rebuild via [refreshItems]. */
        data class OnSearchQueryChanged<T>(val query: String) : FilterAction<T>

        /** Alternar o item LoRA.
         *
         * Semantics driven by current [UiState.maxSelection]:
         * - an already selected [lora] is removed from the selection.
         * - `maxSelection == 1` — singleton: replaces any prior selection with [lora].
         * - `maxSelection > 1`  — add-on-tap up to the limit; taps beyond the limit are ignored.
         */
        data class OnLoraClicked<T>(val lora: LoraView) : FilterAction<T>

        /** Um novo LoRA foi criado.
         *
         * Singleton slot  — treats [lora] as the sole selected ID.
         * Multi-select    — appends [lora] to the selection if there is still capacity.
         */
        data class OnNewLoraCreated<T>(val lora: LoraView) : FilterAction<T>

        /** O usuário pediu para criar uma nova LoRA. */
        data object OnCreateRequested : FilterAction<Nothing>

        /** Clears the one-shot [UiState.showCreateScreen] navigation flag. */
        data object OnCreateScreenConsumed : FilterAction<Nothing>

        /** Clears the one-shot [UiState.showGoPricing] navigation flag. */
        data object OnGoPricingConsumed : FilterAction<Nothing>

        /** Handshake da UI com a seleção inicial e o limite [maxSelection].
         *
         * Só é tratado na primeira vez; depois é ignorado.
         */
        data class OnUiReady<T>(
            val initialSelection: List<LoraView>,
            val maxSelection: Int,
        ) : FilterAction<T>

        /** Clears [UiState.error] after it has been shown. */
        data object OnErrorConsumed : FilterAction<Nothing>

    }

    /**
     * Estado da UI emitido por este ViewModel.
     */
    data class UiState<TabT>(
        val items: List<DelegateAdapterItem>,
        val showSkeleton: Boolean,
        val filter: TabT?,
        val query: String,
        val selectedIds: Set<Int>,
        val maxSelection: Int,
        val showCreateScreen: Boolean,
        val showGoPricing: Boolean,
        val error: String?,
    )

    /**
     * Lazy so that getDefaultFilter() runs on first access, after the subclass is fully
     * constructed, not from the base constructor.
     */
    val mutableState: MutableStateFlow<UiState<TabT>> by lazy {
        MutableStateFlow(
            UiState(
                items = emptyList(),
                showSkeleton = true,
                filter = getDefaultFilter(),
                query = "",
                selectedIds = emptySet(),
                maxSelection = 1,
                showCreateScreen = false,
                showGoPricing = false,
                error = null,
            )
        )
    }

    /**
     * Read-only view of mutableState for the UI; all updates go through mutableState.
     */
    val state: StateFlow<UiState<TabT>> by lazy { mutableState.asStateFlow() }

    // Loras carregadas
    var allLoras: List<LoraView> = emptyList()

    // Seleção inicial recebida em OnUiReady
    var previousLoras: List<LoraView> = emptyList()

    // Garante que OnUiReady só inicializa uma vez
    var started: Boolean = false

    abstract fun getDefaultFilter(): TabT
    abstract fun getCurrentFilter(): TabT

    abstract suspend fun fetchItems(): List<LoraView>?
    abstract suspend fun onItemsFetched(loras: List<LoraView>)
    abstract fun buildItems(
        loras: List<LoraView>,
        filter: TabT?,
        query: String,
        selectedIds: Set<Int>,
    ): ArrayList<DelegateAdapterItem>

    abstract fun resolveLabel(error: GenerationError): String

    // Entry points

    fun onAction(action: FilterAction<TabT>){
        when (action) {
            is FilterAction.OnUiReady<*> -> {
                // A repeated OnUiReady neither resets the selection nor starts a second fetch.
                if (!started){
                    started = true
                    // Kept so that getSelectedItems can still resolve initially selected LoRAs
                    // that the fetched list does not contain.
                    previousLoras = action.initialSelection
                    mutableState.update {
                        it.copy(
                            maxSelection = action.maxSelection,
                            showSkeleton = true,
                            selectedIds = action.initialSelection.map { view -> view.id }
                                .toSet()
                        )
                    }
                    // A null fetch result leaves the state as it is, so the skeleton stays
                    // visible.
                    viewModelScope.launch {
                        val loras = fetchItems()
                        if (loras != null) {
                            onItemsFetched(loras)
                        }
                    }
                }
            }

            is FilterAction.OnCreateRequested -> {
                viewModelScope.launch {
                    mutableState.update { it.copy(showCreateScreen = true) }
                }
            }
            is FilterAction.OnErrorConsumed -> {
                mutableState.update { it.copy(error = null) }
            }
            is FilterAction.OnFilterChanged<*> -> {
                // The cast holds because onAction only accepts FilterAction<TabT>; the star
                // projection hides the type.
                mutableState.update { it.copy(filter = action.filter as TabT) }
                refreshItems()
            }

            is FilterAction.OnSearchQueryChanged<*> -> {
                mutableState.update { it.copy(query = action.query) }
                refreshItems()
            }

            is FilterAction.OnLoraClicked<*> -> {
                // O comportamento depende do maxSelection atual:
                //   - single-select (max = 1): substitui toda a seleção pelo LoRA tocado.
                //   - multi-select  (max > 1): adiciona o LoRA à seleção, respeitando o limite.
                // Without a change in the selection no state update happens.
                val currentState = mutableState.value
                val current = currentState.selectedIds
                val max = currentState.maxSelection
                val clickedId = action.lora.id
                // Example with max = 3 and current = {1, 2}: tapping 5 gives {1, 2, 5}, tapping 2
                // gives {1}, and tapping 7 at {1, 2, 5} changes nothing.
                val updated: Set<Int> = when {
                    clickedId in current -> current - clickedId        // toggle / remove
                    max == 1             -> setOf(clickedId)     // one-pick replace
                    current.size < max   -> current + clickedId    // under cap, append
                    else                 -> current                 // at cap, no-op
                }
                // Nothing is emitted or rebuilt when the tap left the selection unchanged.
                if (updated != current) {
                    mutableState.update { it.copy(selectedIds = updated) }
                    refreshItems()
                }
            }

            is FilterAction.OnNewLoraCreated<*> -> {
                // Semeia a seleção com o LoRA recém-criado – um único slot ou um
                // multisselect anexo, se ainda houver espaço.
                val currentState = mutableState.value
                // toMutableSet keeps insertion order, so the new ID goes last.
                val current = currentState.selectedIds.toMutableSet()
                val max = currentState.maxSelection
                val clickedId = action.lora.id
                // An ID that is already selected stays selected, unlike a tap. When the limit is
                // reached, the new LoRA is not added.
                if (clickedId !in current) {
                    if (max == 1) {
                        current.clear()
                        current.add(clickedId)
                    } else if (current.size < max) {
                        current.add(clickedId)
                    }
                }

                // Always updated, even when the selection is unchanged, so the skeleton shows and
                // the list reloads. The filter is reset to getCurrentFilter().
                mutableState.update {
                    it.copy(
                        selectedIds = current,
                        // Mostra o skeleton e recarrega para que o LoRA recém criado apareça
                        showSkeleton = true,
                        filter = getCurrentFilter(),
                    )
                }
                // Refetches so the newly created LoRA appears in the list.
                viewModelScope.launch {
                    val loras = fetchItems()
                    if (loras != null) {
                        onItemsFetched(loras)
                    }
                }

            }

            is FilterAction.OnGoPricingConsumed -> {
                mutableState.update { it.copy(showGoPricing = false) }
            }

            is FilterAction.OnCreateScreenConsumed -> {
                mutableState.update { it.copy(showCreateScreen = false) }
            }

        }
    }

    /** Reconstrói os itens a partir das loras em memória, exceto enquanto ainda não há loras e o skeleton é exibido. */
    fun refreshItems() {
        // Before the first load, this keeps an empty item list from replacing the skeleton. With
        // no LoRAs and the skeleton hidden, the rebuild still runs.
        if (allLoras.isEmpty() && mutableState.value.showSkeleton) return
        val current = mutableState.value
        val items = buildItems(allLoras, current.filter, current.query, current.selectedIds)

        mutableState.update { it.copy(items = items) }
    }

    /**
     * Resolve os IDs selecionados em objetos LoraView, procurando nas loras carregadas e na
     * seleção inicial, na ordem da seleção. IDs sem LoraView conhecido são ignorados.
     */
    fun getSelectedItems(): ArrayList<LoraView> {
        val selectedIds = mutableState.value.selectedIds
        // associateBy keeps the last entry per ID, so a previousLoras entry replaces an allLoras
        // entry with the same loraId.
        val cacheById = (allLoras + previousLoras).associateBy { it.id }
        // Order follows the iteration order of selectedIds. IDs found in neither list are dropped.
        return selectedIds.mapNotNullTo(ArrayList()) { cacheById[it] }
    }
}
