/*
 * Casts the fragment from FragmentOwnerProvider to ViewModelStoreOwner; any other object would
 * throw a ClassCastException.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProvider: FragmentOwnerProvider) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider.invoke() as ViewModelStoreOwner
    }
}
