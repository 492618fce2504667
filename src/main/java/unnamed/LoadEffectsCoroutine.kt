package unnamed

import kotlinx.coroutines.flow.update

/**
 * Only effects whose key is in CinematicAttributes.attributes reach any tab; the rest are dropped
 * before grouping.
 */
suspend fun EffectsViewModel.loadEffects(mode: String?, selectedEffects: List<ImageEffectItem>) {
        when (val result = repository.getEffects()) {
            is ResultWrapper.Success -> {
                val allEffects = result.value.filter {
                    it.key in CinematicAttributes.attributes
                }

                // One tab per EffectCategory entry, in enum order. ALL holds every kept effect and
                // has a null category.
                val tabs = EffectCategory.entries.map { category ->
                    val effects = when (category) {
                        EffectCategory.ALL -> allEffects
                        else -> {
                            val cinematicKey = ViewCompositionUtils.toCinematicKey(category)
                            allEffects.filter { it.key == cinematicKey }
                        }
                    }
                    ImageEffectsTabsView(
                        selectedEffects = selectedEffects,
                        name = category.name.lowercase(),
                        id = ViewCompositionUtils.toCinematicTabKey(category),
                        effects = effects,
                        type = if (category == EffectCategory.ALL) null else ViewCompositionUtils.toCinematicKey(category),
                        mode = mode
                    )
                }
                _uiState.update { it.copy(tabs = tabs) }
            }
            is ResultWrapper.Failure -> {
                // On failure only error is set, so any previously loaded tabs stay visible.
                _uiState.update { it.copy(error = result.value.toString()) }
            }
        }
    }
