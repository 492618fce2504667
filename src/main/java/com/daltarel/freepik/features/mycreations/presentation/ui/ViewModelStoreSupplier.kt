/*
 * Returns the viewModelStore of a lazily resolved owner. The first call resolves the Lazy, and
 * later calls reuse that owner.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
