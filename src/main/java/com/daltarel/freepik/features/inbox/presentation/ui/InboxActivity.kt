package com.daltarel.freepik.features.inbox.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import unnamed.AppNavigator
import unnamed.BaseActivity

/**
 * The notifications inbox (opened from the host's notifications item). Its list and view model are
 * not in the tree yet; the screen keeps the container they are shown in and the navigator its
 * notifications open their links with.
 */
class InboxActivity : BaseActivity() {

    lateinit var navigator: AppNavigator

    private var container: FragmentContainerView? = null

    override val snackbarContainerView: View?
        get() = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.container }.also { this.container = it }
        setContentView(container)
    }

    override fun onDestroy() {
        super.onDestroy()
        container = null
    }
}
