package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactory(private val fragment: FragmentActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A fresh view model is built on every call, and modelClass is never consulted. The
        // unchecked cast only holds when the search-by-image options view model is requested
        // (SearchByImageOptionsFragment's only use).
        return OptionsViewModel() as T
    }
}
