/*
 * Loads image effects and turns them into tabs. loadEffects fetches the list through getEffects
 * and keeps the entries whose key is a cinematic attribute. It then builds one
 * ImageEffectsTabsView per EffectCategory and publishes them to _uiState, or sets an error string
 * on failure. getEffects wraps the custom-models call and maps each model to an ImageEffectItem.
 */
package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import java.util.Locale
import kotlinx.coroutines.flow.update

suspend fun EffectsViewModel.loadEffects(mode: String?, selectedEffects: List<ImageEffectItem>) {
        // The effects source is given by the graph (see EffectsViewModel); without one nothing loads.
        val api = effectsApi ?: return
        when (val result = api.getEffects()) {
            is ResultWrapper.Success -> {
                // Filtering once here means every tab, ALL included, only shows keys listed in
                // CinematicAttributes.attributes.
                val allEffects = result.value.filter {
                    it.key in CinematicAttributes.attributes
                }

                // Tabs follow EffectCategory.entries order, with one per category even when its
                // list is empty; ALL takes every filtered effect, and each other category only
                // those whose key equals its cinematic key.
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
                // Only tabs is replaced, so an error left by an earlier failed load stays in the
                // state.
                _uiState.update { it.copy(tabs = tabs) }
            }
            is ResultWrapper.Failure -> {
                // On failure the tabs are left as they were and only error is set.
                _uiState.update { it.copy(error = result.value.toString()) }
            }
        }
    }

/**
 * The effects of the pickers: the custom models (GET custom-models, user models first) as
 * [ImageEffectItem]s. key is the model's category (falling back to its type), which is what the
 * cinematic tabs match against [CinematicAttributes.attributes]. Models without an id are dropped.
 */
internal suspend fun FreepikApi.getEffects(): ResultWrapper<List<ImageEffectItem>> =
    when (val result = tryPikasoCall { getCustomModels(Locale.getDefault().language, null) }) {
        is Result2.Success -> ResultWrapper.Success(
            (result.value.userCustomModels.orEmpty() + result.value.publicCustomModels.orEmpty()).mapNotNull { model ->
                val id = model.id ?: return@mapNotNull null
                // A null premium counts as free, so the item is not marked for payment and its
                // access is FREE.
                val premium = model.premium == true
                ImageEffectItem(
                    id = id.toLong(),
                    name = model.name.orEmpty(),
                    type = model.type,
                    key = model.category ?: model.type,
                    tag = model.label ?: model.name,
                    imageUrl = model.preview,
                    needPayment = premium,
                    access = if (premium) ResourceContentAccess.LOCKED else ResourceContentAccess.FREE,
                )
            }
        )
        is Result2.Failure -> ResultWrapper.Failure(result.value)
    }
