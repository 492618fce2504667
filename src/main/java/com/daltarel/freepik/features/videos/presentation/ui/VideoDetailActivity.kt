/*
 * Hosts the video detail screen. It inflates a layout that must hold a container frame and a
 * toolbar, applies insets and toolbar setup, registers a back-press callback, and adds a
 * VideoDetailFragment to the container. The video id and optional preview from the launching
 * intent go, under the same keys, into the fragment's arguments. onSupportNavigateUp uses the
 * callback set up in onCreate.
 */
package com.daltarel.freepik.features.videos.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import unnamed.ActivityBackPressedCallback
import unnamed.VideoDetailNavigator
import unnamed.ActivityTransitions
import unnamed.VideoDetailActivityViewModel
import unnamed.Failures
import unnamed.InjectableActivity
import unnamed.ImageItem2
import unnamed.VideoDetailFragment
import unnamed.ViewFinder

class VideoDetailActivity : InjectableActivity() {

    val viewModel: VideoDetailActivityViewModel by viewModels()

    /**
     * Holds the inflated root and toolbar. It is set only once both views are found, and onDestroy
     * clears it.
     */
    var binding: Pair<ConstraintLayout, MaterialToolbar>? = null
    lateinit var videoState: VideoDetailNavigator
    lateinit var backPressedCallback: ActivityBackPressedCallback

    override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_video_detail, null, false)
        // Picks the id named in the failure message: it stays container when the frame is absent
        // and becomes toolbar when only the toolbar is absent.
        var missingId = R.id.container
        if ((ViewFinder.findChildViewById(R.id.container, view) as FrameLayout?) != null) {
            val layout = view as ConstraintLayout
            val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
            if (toolbar != null) {
                binding = Pair(layout, toolbar)
                setContentView(layout)

                // The trailing numbers are the bit masks selecting default arguments
                ActivityTransitions.applyInsets(15, binding!!.first as ConstraintLayout)
                ActivityTransitions.setupToolbar(this, binding!!.second as MaterialToolbar, null, 14)

                backPressedCallback = ActivityBackPressedCallback(this, false)
                onBackPressedDispatcher.addCallback(owner = this@VideoDetailActivity, onBackPressedCallback = backPressedCallback)

                // Defaults to 0 when the intent carries no id.
                val videoId = intent.getIntExtra(EXTRA_VIDEO_ID, 0)
                // API 33 added the typed getParcelableExtra. Older releases use the untyped call
                // with a safe cast, so a value of another type gives null rather than a crash.
                val preview: ImageItem2? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(EXTRA_VIDEO_PREVIEW, ImageItem2::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>(EXTRA_VIDEO_PREVIEW) as? ImageItem2
                }
                val fragment = VideoDetailFragment().apply {
                    arguments = Bundle().apply {
                        putInt(EXTRA_VIDEO_ID, videoId)
                        putParcelable(EXTRA_VIDEO_PREVIEW, preview)
                    }
                }

                ActivityTransitions.addFragment(
                    this,
                    fragment,
                    VideoDetailFragment::class.java.simpleName,
                    R.id.container,
                    504,
                )
                // Returning here skips the failure call, which runs only when a required view is
                // absent.
                return
            }
            missingId = R.id.toolbar
        }
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Hands the view model's current title and message, plus the back-press callback, to the
     * navigator, then returns true to mark the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val state = videoState
        val message = viewModel.message
        val title = viewModel.title
        state.navigator.openActivityIfCurrent(
            state.activity,
            backPressedCallback,
            title,
            message,
        )
        return true
    }

    companion object {
        /**
         * Keys read from the intent and reused for the fragment's arguments.
         */
        private const val EXTRA_VIDEO_ID = "freepik:videoId"
        private const val EXTRA_VIDEO_PREVIEW = "freepik:videoPreview"
    }
}
