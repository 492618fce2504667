package com.daltarel.freepik.features.collection.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.update
import unnamed.BackPressedCallback
import unnamed.PublicCollectionActivityBase
import unnamed.PublicCollectionDetailFragment
import unnamed.ViewBindingHolder2
import unnamed.ViewLookup
import unnamed.addWithTransition
import unnamed.applyActivityTitle
import unnamed.applyBackTransition
import unnamed.applyEdgeToEdgePadding
import unnamed.collectWhenStarted

class PublicCollectionActivity : PublicCollectionActivityBase() {

    private var binding: ViewBindingHolder2? = null

    override val snackbarContainerView: View? get() = binding?.coordinator as CoordinatorLayout?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the base class already finished the activity, setup is skipped and backCallback
        // stays null.
        if (isFinishing) return

        // Views are looked up by id and the activity throws at once if any required one is absent.
        val view: View = layoutInflater.inflate(R.layout.activity_public_collection, null, false)

        // Looks up the required child views of the inflated layout by id.
        val titleView = ViewLookup.findChildViewById(R.id.customTitleTb, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.customTitleTb))
        val layout = view as CoordinatorLayout
        val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))

        binding = ViewBindingHolder2(layout, titleView, layout, toolbar)
        setContentView(layout)

        val viewToApplyPadding = binding!!.root as CoordinatorLayout
        viewToApplyPadding.applyEdgeToEdgePadding()

        applyActivityTitle(binding!!.toolbar as MaterialToolbar)

        // Created here rather than at declaration, so up navigation does nothing until onCreate
        // reaches this point.
        backCallback = object : BackPressedCallback(true) {
            override fun handleOnBackPressed() {
                applyBackTransition()
                finish()
            }
        }

        val intent: Intent = intent

        // The collection id is kept in pendingRequests; a missing extra gives 0.
        viewModel.pendingRequests = intent.getIntExtra("com.daltarel.freepik.collectionId", 0)
        val collectionName: String = intent.getStringExtra("com.daltarel.freepik.collectionName") ?: ""
        // The name is put into state before it is read back below for the fragment arguments.
        viewModel.state.update { it.copy(collectionName = collectionName) }

        val collectionId: Int = viewModel.pendingRequests
        val name: String = viewModel.uiState.value.collectionName
        with(supportFragmentManager) {
            val fragment: Fragment = PublicCollectionDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt("com.daltarel.freepik.collectionId", collectionId)
                putString("com.daltarel.freepik.collectionName", name)
            }
            // Uses the same fragment tag as CollectionDetailActivity.
            addWithTransition(
                fragment = fragment,
                fragmentTag = "CollectionDetailFragment",
                container = R.id.container
            )
        }

        // The toolbar title follows collectionName; safe calls skip updates once binding is
        // cleared.
        collectWhenStarted(
            stateFlow = viewModel.uiState,
            lifecycleOwner = this,
            transform = { state: CollectionDetailViewModel.UiState -> state.collectionName },
            onEach = { title: String ->
                (binding?.titleView as TextView?)?.text = title
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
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
        // A safe call, since backCallback is null when onCreate returned early.
        backCallback?.handleOnBackPressed()
        return true
    }

    private var backCallback: BackPressedCallback? = null
    private val viewModel: CollectionDetailViewModel by viewModels()
}
