package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Activity-scoped state of the lora (character) selector, shared with its filter sheet: the search
 * query typed in the selector and the selected tab. The selector resets both each time it opens.
 */
class CharacterSelectorSharedViewModel : BaseViewModel() {
    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    val selectedTab: MutableStateFlow<LoraTab> = MutableStateFlow(LoraTab.ALL)
}

/** The characters filter sheet names the same activity-scoped state. */
typealias CharactersFilterViewModel = CharacterSelectorSharedViewModel
