/*
 * Passes every ViewModel class a provider requests to ViewModelInstances.create unchanged.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelFactory3 : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelInstances.create(modelClass)
}
