/*
 * Returns what FragmentOwnerSupplier gives, typed as a ViewModelStoreOwner, so the owner is that
 * fragment.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(
    private val fragmentOwner: FragmentOwnerSupplier
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentOwner.invoke()
}
