package unnamed

import androidx.lifecycle.ViewModel

/**
 * Common parent of the app's view models. The view models keep their own state flows and event
 * channels and launch their work in viewModelScope; the Hilt modules bind them under this type.
 */
abstract class BaseViewModel : ViewModel()
