package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** State of one topic page of a category: the subcategories it shows (handed in by the page's arguments). */
class CategoryTopicViewModel : BaseViewModel() {

    data class UiState(val subcategories: List<SubcategoryItem> = emptyList())

    val mutableState = MutableStateFlow(UiState())
    val stateFlow = mutableState.asStateFlow()
}
