package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactory(private val fragment: androidx.fragment.app.e) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val impl = Dependencies(
            context = FragmentContext(fragment),
            store = FragmentStore(fragment)
        )
        
        val holder = ViewModelRegistry(impl)
        
        val handle = VariantBox(impl, (8L.toByte()))
        
        // Fresh dependencies are built on every call, and modelClass is never consulted. The
        // unchecked cast only holds when a ViewModelImpl is requested.
        return ViewModelImpl(handle, holder, Preconditions()) as T
    }
}
