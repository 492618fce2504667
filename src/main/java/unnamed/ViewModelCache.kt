package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

/**
 * Liefert ViewModels aus dem [viewModelStore] und erstellt fehlende über die [factory].
 *
 * [viewModelStore]: Der ViewModelStore, aus dem gelesen und in den geschrieben wird.
 * [factory]: Factory zum Erstellen neuer ViewModel-Instanzen.
 * [extras]: Zusätzliche Daten für die ViewModel-Erstellung.
 */
internal class ViewModelCache(private val viewModelStore: ViewModelStore,
                              private val factory: ViewModelProvider.Factory,
                              private val extras: CreationExtras) {
    private val lock = AppHelpers()

    /**
     * Returns the stored view model for key if it is a modelClass instance. Otherwise it creates
     * one and stores it under key. The lock keeps concurrent calls from creating two.
     */
    fun <T : ViewModel> getOrCreate(modelClass: KClass<T>, key: String): T = synchronized(lock) {
        val viewModel = viewModelStore.get(key)

        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                // The !! holds because isInstance is false for null.
                factory.onRequery(viewModel!!)
            }
            return@synchronized viewModel as T
        } else {
            val mutableExtras = MutableCreationExtras(extras)

            // Lets the factory read the key from the extras.
            mutableExtras[ViewModelProvider.VIEW_MODEL_KEY] = key

            val newViewModel: T = try {
                factory.create(modelClass, mutableExtras)
            } catch (e: AbstractMethodError) {
                // A factory lacking the newer create overloads throws AbstractMethodError, so the
                // older signatures are tried in turn.
                try {
                    factory.create(modelClass.java, mutableExtras)
                } catch (e: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }

            // Ersetzt das bisherige ViewModel unter diesem Schlüssel und räumt es ab
            viewModelStore.put(key, newViewModel)

            return newViewModel
        }
    }
}
