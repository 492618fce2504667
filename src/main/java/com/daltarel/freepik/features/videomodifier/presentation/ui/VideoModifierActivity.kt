package com.daltarel.freepik.features.videomodifier.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import unnamed.BaseVideoModifierActivity

/**
 * The video modifier screen (named by the activity component and the tool flows). Its own fragment
 * (VideoModifierFragment, with the history panel) is not in the tree yet; the screen keeps the
 * container it is shown in.
 */
class VideoModifierActivity : BaseVideoModifierActivity() {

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
