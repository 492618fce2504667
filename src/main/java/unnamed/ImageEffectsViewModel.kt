package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One page of the effects picker ([ImageEffectsFragment]): the effects of one type (the custom
 * models, see [getEffects]), restricted to the allowed types, with the picked ones marked.
 */
class ImageEffectsViewModel(private val api: FreepikApi) : BaseViewModel() {

    data class State(
        val content: List<ImageEffectItem> = emptyList(),
        val loading: Boolean = false,
        val error: Boolean = false,
    )

    sealed class Action {
        /** The page's arguments; sent on every view creation. */
        data class Init(
            val effectType: String?,
            val effectMode: String?,
            val selectedEffect: List<ImageEffectItem>?,
            val allowedTypes: List<String>?,
        ) : Action()

        /** A new selection from the holder of the page. */
        data class Submit(val list: List<ImageEffectItem>) : Action()
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private var effects: List<ImageEffectItem>? = null
    private var selected: List<ImageEffectItem> = emptyList()

    fun onAction(action: Action) {
        when (action) {
            is Action.Init -> {
                selected = action.selectedEffect.orEmpty()
                // A recreated view reuses the effects already loaded.
                if (effects != null) {
                    publish()
                    return
                }
                _state.update { it.copy(loading = true, error = false) }
                viewModelScope.launch {
                    when (val result = api.getEffects()) {
                        is ResultWrapper.Success -> {
                            // No type keeps every effect; allowed types (null = all) restrict by key.
                            effects = result.value.filter { effect ->
                                (action.effectType == null || effect.key == action.effectType) &&
                                    (action.allowedTypes == null || effect.key in action.allowedTypes)
                            }
                            publish()
                            _state.update { it.copy(loading = false) }
                        }

                        is ResultWrapper.Failure -> _state.update { it.copy(loading = false, error = true) }
                    }
                }
            }

            is Action.Submit -> {
                selected = action.list
                publish()
            }
        }
    }

    private fun publish() {
        val list = effects ?: return
        _state.update { state ->
            state.copy(content = list.map { effect -> effect.copy(isSelected = selected.any { it.id == effect.id }) })
        }
    }
}
