/*
 * Swaps the child fragment in R.id.fragment_container by login state: a logged-in user sees
 * CollectionsFragment, and a logged-out user sees LoginFragment with the showMenu argument set to
 * false.
 */
package com.daltarel.freepik.features.collections.presentation.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import bridge.LoginBridgeFragment
import com.daltarel.freepik.R
import com.daltarel.freepik.features.login.presentation.ui.LoginFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CollectionsFragment

@AndroidEntryPoint
class CollectionsLoginBridgeFragment : LoginBridgeFragment() {

    override fun onUserLoggedIn() {
        // The tag lookup skips the replace when CollectionsFragment is already attached, so
        // repeated login callbacks keep the existing instance and its state.
        if (childFragmentManager.findFragmentByTag("CollectionsFragment") == null) {
            childFragmentManager.beginTransaction().replace(R.id.fragment_container, CollectionsFragment(), "CollectionsFragment").commit()
        }
    }

    override fun onUserLoggedOut() {
        val fragment: Fragment = LoginFragment().apply {
            arguments = Bundle().apply { putBoolean("com.daltarel.freepik.showMenu", false) }
        }

        childFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, null).commit()
    }
}
