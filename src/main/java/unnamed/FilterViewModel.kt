package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FilterViewModel : BaseViewModel() {
    /**
     * Starts with an empty query and the ALL filter. Read-only views are exposed below.
     */
    val query = MutableStateFlow("")
    val queryFlow = query.asStateFlow()

    val filter = MutableStateFlow(FilterType2.ALL)
    val filterFlow = filter.asStateFlow()

    /** The effect last picked on a page of the effects picker. */
    val imageEffect = MutableStateFlow<ImageEffectItem?>(null)

    fun setImageEffect(effect: ImageEffectItem) {
        imageEffect.value = effect
    }
}
