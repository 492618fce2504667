/*
 * Shows a public collection. It inflates the layout, sets up edge-to-edge and the app bar, copies
 * the collection id and name from the intent into CollectionDetailViewModel, and adds a
 * PublicCollectionDetailFragment with the same id and name as arguments. A collector, active while
 * started, mirrors collectionName into the toolbar title. Unlike CollectionDetailActivity, it has
 * no type, no privacy icon and no repository observer, and its extras use a different key prefix.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.update
import unnamed.ActivityPublicCollectionBinding
import unnamed.ActivityTransitions
import unnamed.PublicCollectionActivityBase
import unnamed.PublicCollectionDetailFragment
import unnamed.commitWithAddFragment
import unnamed.setUpDefaultAppBar
import unnamed.setUpEdgeToEdge
import unnamed.collectWhenStarted

class PublicCollectionActivity : PublicCollectionActivityBase() {

    private var binding: ActivityPublicCollectionBinding? = null

    override val snackbarContainerView: View? get() = binding?.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) return

        // The binding throws at once if any required view is absent.
        binding = ActivityPublicCollectionBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val viewToApplyPadding = binding!!.root
        viewToApplyPadding.setUpEdgeToEdge()

        setUpDefaultAppBar(this, binding!!.toolbar)

        // Assigned only here, so if onCreate returns early the callback stays null.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ActivityTransitions.applyCloseTransition(this@PublicCollectionActivity)
                finish()
            }
        }

        val intent: Intent = intent

        // The collection id is kept in the view model's pendingRequests field, with 0 when the
        // extra is missing.
        viewModel.pendingRequests = intent.getIntExtra("com.daltarel.freepik.collectionId", 0)
        val collectionName: String = intent.getStringExtra("com.daltarel.freepik.collectionName") ?: ""
        viewModel.state.update { it.copy(collectionName = collectionName) }

        val collectionId: Int = viewModel.pendingRequests
        val name: String = viewModel.uiState.value.collectionName
        with(supportFragmentManager) {
            val fragment: Fragment = PublicCollectionDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt("com.daltarel.freepik.collectionId", collectionId)
                putString("com.daltarel.freepik.collectionName", name)
            }
            this@PublicCollectionActivity.commitWithAddFragment(
                fragment = fragment,
                fragmentName = "CollectionDetailFragment",
                containerViewId = R.id.container
            )
        }

        // Starts after the fragment is added; its first emission shows the name taken from the
        // intent.
        collectWhenStarted(
            stateFlow = viewModel.uiState,
            lifecycleOwner = this,
            transform = { state: CollectionDetailViewModel.UiState -> state.collectionName },
            onEach = { title: String ->
                binding?.customTitleTb?.text = title
            }
        )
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
        // The safe call covers an early return from onCreate, when backCallback was never
        // assigned.
        backCallback?.handleOnBackPressed()
        return true
    }

    private var backCallback: OnBackPressedCallback? = null
    private val viewModel: CollectionDetailViewModel by viewModels()
}
