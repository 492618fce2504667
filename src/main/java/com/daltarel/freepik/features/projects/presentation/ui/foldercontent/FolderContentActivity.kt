package com.daltarel.freepik.features.projects.presentation.ui.foldercontent

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import unnamed.ActivityTransitions
import unnamed.BackPressedHandler
import unnamed.ErrorHelper
import unnamed.FolderContentActivityBase
import unnamed.FolderContentFragment
import unnamed.FolderView
import unnamed.InternalUtils
import unnamed.ToolbarBinding

class FolderContentActivity : FolderContentActivityBase() {

    private var binding : ToolbarBinding? = null
    private var folder : FolderView? = null
    private var backPressedCallback : BackPressedHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // super.onCreate may already have called finish(); in that case the view setup below is
        // skipped.
        if (isFinishing) {
            return
        }

        val view = layoutInflater.inflate(R.layout.activity_folder_content, null, false)
        // Tracks which required view was absent for the failure message. It starts as the
        // container and becomes the toolbar once the container is found.
        var missingViewId = R.id.fragmentContainer
        if (InternalUtils.findChildViewById(R.id.fragmentContainer, view) as FragmentContainerView? != null) {
            val layout = view as CoordinatorLayout
            val toolbar = InternalUtils.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
            if (toolbar != null) {
                val binding = ToolbarBinding(layout, layout, toolbar).also { this.binding = it }
                setContentView(layout)

                ActivityTransitions.applyWindowInsets(15, binding.rootLayout)

                // On API 33+ the typed lookup is used. Older releases use the deprecated untyped
                // call with a safe cast, so an extra of the wrong type yields null.
                folder = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("freepik:folder", FolderView::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("freepik:folder") as? FolderView
                }

                ActivityTransitions.applyToolbarInsets(this, binding.toolbar, null, 14)

                // With no folder extra the title is an empty string.
                binding.toolbar.title = folder?.name.orEmpty()
                backPressedCallback = BackPressedHandler(this)
                onBackPressedDispatcher.addCallback(this, backPressedCallback!!)

                // With no usable folder no fragment is added, so only the toolbar is shown.
                folder?.let { captured ->
                    val fragment = FolderContentFragment().apply {
                        arguments = bundleOf(
                            "arg_folder" to captured
                        )
                    }

                    supportFragmentManager.commit {
                        replace(
                            R.id.fragmentContainer,
                            fragment,
                            "FolderContentFragment"
                        )
                    }
                }
                // Leaves before the failure below; that line runs only when a required view is
                // missing.
                return
            }
            missingViewId = R.id.toolbar
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Toolbar Up goes through the same handler as system back. It returns true even when no
        // handler was registered.
        backPressedCallback?.handleOnBackPressed()
        return true
    }

    override fun onDestroy() {
        // Cleared before super so snackbarContainerView returns null once the activity is
        // destroyed.
        binding = null
        super.onDestroy()
    }

    override val snackbarContainerView: View? get() = binding?.contentLayout
}
