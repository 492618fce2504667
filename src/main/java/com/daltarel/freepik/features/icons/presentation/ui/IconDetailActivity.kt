package com.daltarel.freepik.features.icons.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import unnamed.BaseActivity

/**
 * The icon detail screen (opened from the icon lists). Its fragment (the one of
 * [IconDetailFragmentViewModel]) is not in the tree yet; the screen keeps the container it is shown
 * in.
 */
class IconDetailActivity : BaseActivity() {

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
