/*
 * Hosts the trash screen: it inflates the layout edge to edge with a titleless app bar and adds a
 * TrashFragment under the tag TrashFragment. System back and toolbar up both go through one
 * TrashBackCallback. The toolbar's empty-trash item is forwarded as an EmptyTrash event to that
 * fragment's view model, which is found again by tag. The view binding lives from onCreate until
 * onDestroy and also supplies the snackbar container to the base activity.
 */
package com.daltarel.freepik.features.trash.presentation.ui

import android.os.Bundle
import android.view.View
import com.daltarel.freepik.R
import unnamed.ActivityTrashBinding
import unnamed.TrashBackCallback
import unnamed.TrashFragmentViewModel
import unnamed.TrashBaseActivity
import unnamed.TrashFragment
import unnamed.commitWithAddFragment
import unnamed.setUpDefaultAppBar
import unnamed.setUpEdgeToEdge

class TrashActivity : TrashBaseActivity() {

    companion object {

        const val DEFAULT_INDEX: Int = 0
    }

    private var binding: ActivityTrashBinding? = null
    private var backCallback: TrashBackCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // If the base onCreate has already begun finishing the activity, no layout is built and
        // binding stays null.
        if (isFinishing) return

        binding = ActivityTrashBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        // Set edge to edge style
        binding!!.root.setUpEdgeToEdge()

        // Set default app bar
        setUpDefaultAppBar(activity = this, toolbar = binding!!.toolbar)
        binding!!.toolbar.title = ""

        // Custom on back pressed
        backCallback = TrashBackCallback(activity = this)
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressedCallback = backCallback!!
        )

        // Empty trash goes to the trash page; other items return false so the click can be handled elsewhere.
        binding!!.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId != R.id.action_empty_trash) return@setOnMenuItemClickListener false
            (supportFragmentManager.findFragmentByTag("TrashFragment") as? TrashFragment)
                ?.viewModel?.handleEvent(TrashFragmentViewModel.UiEvent.EmptyTrash)
            true
        }

        // The tag passed here must equal the one the menu listener searches for, or empty trash
        // does nothing.
        commitWithAddFragment(
            fragment = TrashFragment(),
            fragmentName = "TrashFragment",
            containerViewId = R.id.container,
        )
    }

    override val snackbarContainerView: View? get() = binding?.root

    override fun onSupportNavigateUp(): Boolean {

        backCallback?.handleOnBackPressed()

        return true
    }

    override fun onDestroy() {

        super.onDestroy()

        binding = null
    }
}
