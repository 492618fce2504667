/*
 * Always returns the ProjectsHomeFragment it was built with.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

class FragmentOwnerSupplier(
    private val fragment: ProjectsHomeFragment
) : () -> ProjectsHomeFragment {
    override fun invoke() = fragment
}
