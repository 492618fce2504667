/*
 * Fragment that, when addLoginFragment is called, swaps whatever is in profile_container of its
 * child fragment manager for a new LoginFragment.
 */
package com.daltarel.freepik.features.profile.presentation.ui

import base.BaseFragment
import com.daltarel.freepik.R
import com.daltarel.freepik.features.login.presentation.ui.LoginFragment

class LoginBridgeFragment : BaseFragment() {

    fun addLoginFragment() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.profile_container,
                LoginFragment()
            ).commit()
    }
}
