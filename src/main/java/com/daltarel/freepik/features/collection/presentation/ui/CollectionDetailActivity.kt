/*
 * Shows a user's collection. It copies the id, name and type from the launching intent into
 * CollectionViewModel, inflates the layout, and adds a CollectionDetailFragment whose arguments
 * carry the same id and name. Two collectors, active while started, keep the toolbar title and
 * privacy icon in step with the view model state. A coroutine in lifecycleScope streams repository
 * name changes into that state. The view model must be filled before the fragment arguments are
 * built and before the name observer starts. A receiver is registered in onResume and unregistered
 * in onStop.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.daltarel.freepik.R
import com.daltarel.freepik.data.remote.users.collections.CollectionType
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ActivityTransitions
import unnamed.CollectionDetailActivityBinding
import unnamed.CollectionDetailBaseActivity
import unnamed.CollectionDetailFragment
import unnamed.commitWithAddFragment
import unnamed.setUpDefaultAppBar
import unnamed.setUpEdgeToEdge
import unnamed.collectMapped
import unnamed.collectWhenStarted

class CollectionDetailActivity : CollectionDetailBaseActivity() {

    /**
     * Null before inflation and after onDestroy, so later callbacks reach views only through safe
     * calls.
     */
    private var binding: CollectionDetailActivityBinding? = null

    /**
     * Null before inflation and after onDestroy.
     */
    override val snackbarContainerView: View? get() = binding?.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The base onCreate may already be finishing the activity, and returning here skips all
        // view and state setup.
        if (isFinishing) return

        val intent: Intent = intent

        with(viewModel) {
            // Missing extras default to id 0 and empty name and type.
            collectionId = intent.getIntExtra("freepik:collectionId", 0)
            val name: String = intent.getStringExtra("freepik:collectionName") ?: ""
            state.update { it.copy(name = name) }
            val type: String = intent.getStringExtra("freepik:type") ?: ""
            state.update { it.copy(type = type) }
        }

        // The binding throws at once if any required view is absent.
        binding = CollectionDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val viewToApplyPadding = binding!!.root
        viewToApplyPadding.setUpEdgeToEdge()

        setUpDefaultAppBar(this, binding!!.toolbar)

        // Sets the icon before the collectors start. Any type other than the public label,
        // including an empty one, shows the private icon.
        var actionButton: Int = R.drawable.ic_private
        if (viewModel.uiState.value.type == CollectionType.COLLECTION_PUBLIC.label) {
            actionButton = R.drawable.ic_public
        }

        binding!!.collectionPrivacyIv.setImageResource(actionButton)

        val uiState = viewModel.uiState
        collectWhenStarted(
            stateFlow = uiState,
            lifecycleOwner = this,
            transform = { s: CollectionViewModel.UiState -> s.name },
            onEach = { name: String ->
                binding?.customTitleTb?.text = name
            }
        )

        // Uses the same public-or-private rule as the initial icon, reapplied on each change to
        // type while started.
        collectMapped(
            stateFlow = uiState,
            lifecycleOwner = this,
            transform = { s: CollectionViewModel.UiState -> s.type },
            state = Lifecycle.State.STARTED,
            onEach = { type: String ->
                val drawable: Drawable? = if (type == CollectionType.COLLECTION_PUBLIC.label) getDrawable(R.drawable.ic_public) else getDrawable(R.drawable.ic_private)
                binding?.collectionPrivacyIv?.setImageDrawable(drawable)
            },
        )

        val collectionId: Int = viewModel.collectionId
        // This is the intent name at this moment; later repository name updates do not reach the
        // fragment's arguments.
        val collectionName: String = viewModel.uiState.value.name
        with(supportFragmentManager) {
            val fragment: Fragment = CollectionDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt("freepik:collectionId", collectionId)
                putString("freepik:collectionName", collectionName)
            }
            this@CollectionDetailActivity.commitWithAddFragment(
                fragment = fragment,
                fragmentName = "CollectionDetailFragment",
                containerViewId = R.id.container
            )
        }

        // Runs in the activity's lifecycle scope and keeps updating the name in state, which the title
        // collector above displays. It needs collectionId set first.
        with(viewModel) {
            lifecycleScope.launch {
                observeLocalCollectionInfoChanges()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view tree reference so the binding does not outlive the activity's views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        registerReceiver()
    }

    override fun onStop() {
        super.onStop()
        unRegisterReceiver()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation runs the same close transition and finish as the back callback.
        backCallback.handleOnBackPressed()
        return true
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ActivityTransitions.applyCloseTransition(this@CollectionDetailActivity)
            finish()
        }
    }

    /**
     * Created lazily on first access, which here is after super.onCreate.
     */
    private val viewModel: CollectionViewModel by viewModels()
}
