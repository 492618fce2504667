/*
 * Hosts the screen that previews a generated video inside a toolbar and a fragment container.
 * onCreate builds the binding by hand, installs a back callback that finishes the activity and
 * routes the toolbar's navigation button through it. On first creation it reads two parcelable
 * extras and gives the fragment whichever is present, preferring the options; with neither, it
 * shows a toast and finishes.
 */
package com.daltarel.freepik.features.videoGenerator.presentation.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import unnamed.ActivityTransitions
import unnamed.ActivityVideoGeneratedBinding
import unnamed.CreationDetails
import unnamed.ErrorUtils
import unnamed.InjectableVideoGeneratedActivity
import unnamed.Preconditions2
import unnamed.VideoAiGenerated
import unnamed.VideoGeneratedFragment
import unnamed.ViewBindingUtils

class VideoGeneratedActivity : InjectableVideoGeneratedActivity() {
    private var _binding: ActivityVideoGeneratedBinding? = null
    private val binding get() = _binding!!

    private lateinit var backPressCallback: OnBackPressedCallback

    /**
     * Overrides the base property with null.
     */
    override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_video_generated, null, false)
        // Starts at container and becomes toolbar only once the container is found, so the failure
        // message names the first missing view.
        var missingId = R.id.container
        if ((ViewBindingUtils.findChildViewById(R.id.container, view) as FrameLayout?) != null) {
            val layout = view as CoordinatorLayout
            val toolbar = ViewBindingUtils.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
            if (toolbar != null) {
                _binding = ActivityVideoGeneratedBinding(layout, toolbar, 1)
                setContentView(layout)

                ActivityTransitions.applyInsets(15, binding.root as CoordinatorLayout)

                // Back closes the screen.
                backPressCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() = finish()
                }
                onBackPressedDispatcher.addCallback(this, backPressCallback)

                val toolbarView = binding.toolbar as MaterialToolbar
                ActivityTransitions.setupToolbar(
                    this,
                    toolbarView,
                    toolbarView.resources.getString(R.string.video_preview),
                    10
                )

                // Going through the dispatcher reaches backPressCallback, so the toolbar arrow and
                // the system back both finish the activity.
                toolbarView.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

                // After recreation savedInstanceState is non-null, so the extras are not read
                // again and no fragment is added here.
                if (savedInstanceState == null) {
                    // API 33 and up use the typed getter; older versions read the extra untyped
                    // and use a safe cast, so a missing or wrongly typed extra becomes null either
                    // way.
                    val videoAi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("freepik:video_ai", VideoAiGenerated::class.java)
                    } else {
                        @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("freepik:video_ai") as? VideoAiGenerated
                    }

                    val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("freepik:video_options", CreationDetails::class.java)
                    } else {
                        @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("freepik:video_options") as? CreationDetails
                    }

                    when {
                        // When both extras are present, only the options reach the fragment, under
                        // the same key they arrived with.
                        options != null -> {
                            val f = VideoGeneratedFragment().apply {
                                arguments = bundleOf("freepik:video_options" to options)
                            }
                            ActivityTransitions.addFragment(
                                this,
                                f,
                                VideoGeneratedFragment::class.java.simpleName,
                                R.id.container,
                                504
                            )
                        }

                        videoAi != null -> {
                            val f = VideoGeneratedFragment().apply {
                                arguments = bundleOf("freepik:video_ai" to videoAi)
                            }
                            ActivityTransitions.addFragment(
                                this,
                                f,
                                VideoGeneratedFragment::class.java.simpleName,
                                R.id.container,
                                504
                            )
                        }

                        else -> {
                            // Reached only when neither extra is present or both failed the type
                            // check.
                            val params = getString(R.string.generate)
                            with(Preconditions2) { this@VideoGeneratedActivity.showToast(Toast.LENGTH_LONG, params) }
                            finish()
                        }
                    }
                }
                // Returning here skips the failure below, which runs only when the container or
                // toolbar is missing.
                return
            }
            missingId = R.id.toolbar
        }
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding after super.onDestroy means no later access through binding is
        // valid.
        _binding = null
    }
}
