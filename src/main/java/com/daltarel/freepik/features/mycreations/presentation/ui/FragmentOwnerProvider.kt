/*
 * Returns the wrapped modal fragment, typed as Any, for ViewModelOwnerProvider to cast.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

class FragmentOwnerProvider(private val fragment: LatestCreationsModalFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment
    }
}
