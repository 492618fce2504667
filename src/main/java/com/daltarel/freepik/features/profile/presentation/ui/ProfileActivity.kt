package com.daltarel.freepik.features.profile.presentation.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import unnamed.ActivityTransitions
import unnamed.HiltProfileActivityBase
import unnamed.ProfileFragment

/** The user's profile screen (opened from the host's profile item): it hosts [ProfileFragment] below its bar. */
class ProfileActivity : HiltProfileActivityBase() {

    private var container: FragmentContainerView? = null

    override val snackbarContainerView: View?
        get() = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.container }.also { this.container = it }
        // The screen's bar over its content (the collections screen puts its create action there): the bar takes the
        // status bar height as top padding, and the content stays below it.
        val toolbar = MaterialToolbar(this).apply { id = R.id.toolbar }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        ActivityTransitions.applyToolbarInsets(this, toolbar, null, 0)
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
