/*
 * Shows the contents of one folder. onCreate inflates and binds the layout, reads a FolderView
 * from the intent extra "freepik:folder", uses its name as the toolbar title, registers a back
 * handler and places a FolderContentFragment carrying that folder in the fragment container. The
 * binding is nullable so that snackbarContainerView follows the view's lifetime. The same back
 * handler serves both system back and the toolbar's up action.
 */
package com.daltarel.freepik.features.projects.presentation.ui.foldercontent

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.daltarel.freepik.R
import unnamed.ActivityFolderContentBinding
import unnamed.ActivityTransitions
import unnamed.BackPressedHandler
import unnamed.FolderContentActivityBase
import unnamed.FolderContentFragment
import unnamed.FolderView

class FolderContentActivity : FolderContentActivityBase() {

    /**
     * Stays null if onCreate returns early, and is cleared in onDestroy.
     */
    private var binding : ActivityFolderContentBinding? = null
    private var folder : FolderView? = null
    private var backPressedCallback : BackPressedHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips inflation, so binding stays null and no fragment or back handler is
        // set up.
        if (isFinishing) {
            return
        }

        val view = layoutInflater.inflate(R.layout.activity_folder_content, null, false)
        // Fails with the name of the first required view (container, toolbar) that is absent.
        val binding = ActivityFolderContentBinding.bind(view).also { this.binding = it }
        setContentView(binding.root)

        ActivityTransitions.applyWindowInsets(15, binding.root)

        // API 33 and later use the typed overload. Older versions read an untyped Parcelable and
        // cast it with as?, so an extra of another type gives null rather than throwing.
        folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("freepik:folder", FolderView::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("freepik:folder") as? FolderView
        }

        ActivityTransitions.applyToolbarInsets(this, binding.toolbar, null, 14)

        // With no folder the title is an empty string.
        binding.toolbar.title = folder?.name.orEmpty()
        backPressedCallback = BackPressedHandler(this, 5.toByte())
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback!!)

        // If the folder is null, no fragment is added and the container stays empty.
        folder?.let { captured ->
            val fragment = FolderContentFragment().apply {
                arguments = bundleOf(
                    "arg_folder" to captured
                )
            }

            // savedInstanceState is not checked, so after recreation this replaces any fragment
            // the manager restored into the container.
            supportFragmentManager.commit {
                replace(
                    R.id.fragmentContainer,
                    fragment,
                    "FolderContentFragment"
                )
            }
        }
    }

    /**
     * Up navigation calls the same handler as system back and reports true even when no handler
     * was created.
     */
    override fun onSupportNavigateUp(): Boolean {
        backPressedCallback?.handleOnBackPressed()
        return true
    }

    override fun onDestroy() {
        // Cleared before super so snackbarContainerView returns null once the activity is
        // destroyed.
        binding = null
        super.onDestroy()
    }

    override val snackbarContainerView: View? get() = binding?.root
}
