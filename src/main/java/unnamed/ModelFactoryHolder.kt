/*
 * Pairs a view model class with a factory that builds it from creation extras.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ModelFactoryHolder<T : BaseViewModel>(
    val config: KClass<T>,
    val factory: (CreationExtras) -> T,
)
