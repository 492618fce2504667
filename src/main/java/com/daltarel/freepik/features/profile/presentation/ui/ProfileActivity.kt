package com.daltarel.freepik.features.profile.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import unnamed.HiltProfileActivityBase
import unnamed.ProfileFragment

/** The user's profile screen (opened from the host's profile item): it hosts [ProfileFragment]. */
class ProfileActivity : HiltProfileActivityBase() {

    private var container: FragmentContainerView? = null

    override val snackbarContainerView: View?
        get() = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.container }.also { this.container = it }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfileFragment(), ProfileFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        container = null
    }
}
