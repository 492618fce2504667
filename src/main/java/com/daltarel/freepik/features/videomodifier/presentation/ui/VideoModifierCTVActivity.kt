package com.daltarel.freepik.features.videomodifier.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import unnamed.BaseActivity
import unnamed.VideoModifierCtvFragment

/**
 * The video modifier opened on a video (the tool's deep link, the frame picker): it hosts
 * [VideoModifierCtvFragment], handing on the intent's "freepik:video_reference" (an ImageMetadata,
 * absent when no video was picked) as its arguments.
 */
class VideoModifierCTVActivity : BaseActivity() {

    private var container: FragmentContainerView? = null

    override val snackbarContainerView: View?
        get() = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.container }.also { this.container = it }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = VideoModifierCtvFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, VideoModifierCtvFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        container = null
    }
}
