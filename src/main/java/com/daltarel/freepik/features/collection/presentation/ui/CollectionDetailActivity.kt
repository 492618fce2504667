package com.daltarel.freepik.features.collection.presentation.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.data.remote.users.collections.CollectionType
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BackPressedCallback
import unnamed.CollectionDetailBaseActivity
import unnamed.CollectionDetailFragment
import unnamed.FormFieldDropdownBinding
import unnamed.ViewLookup
import unnamed.addWithTransition
import unnamed.applyActivityTitle
import unnamed.applyBackTransition
import unnamed.applyEdgeToEdgePadding
import unnamed.collectMapped
import unnamed.collectWhenStarted

class CollectionDetailActivity : CollectionDetailBaseActivity() {

    private var binding: FormFieldDropdownBinding? = null

    override val snackbarContainerView: View? get() = binding?.textField as CoordinatorLayout?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the base class already finished the activity, no views, state or fragment are set
        // up.
        if (isFinishing) return

        val intent: Intent = intent

        with(viewModel) {
            // Missing extras give id 0 and empty name and type.
            collectionId = intent.getIntExtra("freepik:collectionId", 0)
            val name: String = intent.getStringExtra("freepik:collectionName") ?: ""
            state.update { it.copy(name = name) }
            val type: String = intent.getStringExtra("freepik:type") ?: ""
            state.update { it.copy(type = type) }
        }

        // Views are looked up by id and the activity throws at once if any required one is absent.
        val view: View = layoutInflater.inflate(R.layout.collection_detail_activity, null, false)

        // Looks up the required child views of the inflated layout by id.
        val privacyView = ViewLookup.findChildViewById(R.id.collectionPrivacyIv, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.collectionPrivacyIv))
        val titleView = ViewLookup.findChildViewById(R.id.customTitleTb, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.customTitleTb))
        val layout = view as CoordinatorLayout
        val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))

        binding = FormFieldDropdownBinding(layout, privacyView, titleView, layout, toolbar)
        setContentView(layout)

        val viewToApplyPadding = binding!!.root as CoordinatorLayout
        viewToApplyPadding.applyEdgeToEdgePadding()

        applyActivityTitle(binding!!.toolbar as MaterialToolbar)

        // The icon is private unless the type equals the public label; the type collector below
        // keeps it current afterwards.
        var actionButton: Int = R.drawable.ic_private
        if (viewModel.uiState.value.type == CollectionType.COLLECTION_PUBLIC.label) {
            actionButton = R.drawable.ic_public
        }

        (binding!!.infoIv as ImageView).setImageResource(actionButton)

        val uiState = viewModel.uiState
        // Safe calls on binding let late emissions after onDestroy do nothing.
        collectWhenStarted(
            stateFlow = uiState,
            lifecycleOwner = this,
            transform = { s: CollectionViewModel.UiState -> s.name },
            onEach = { name: String ->
                (binding?.titleTv as TextView?)?.text = name
            }
        )

        collectMapped(
            stateFlow = uiState,
            lifecycleOwner = this,
            transform = { s: CollectionViewModel.UiState -> s.type },
            state = Lifecycle.State.STARTED,
            onEach = { type: String ->
                val drawable: Drawable? = if (type == CollectionType.COLLECTION_PUBLIC.label) getDrawable(R.drawable.ic_public) else getDrawable(R.drawable.ic_private)
                (binding?.infoIv as ImageView?)?.setImageDrawable(drawable)
            },
        )

        // Read after the intent is copied into the view model, so the fragment receives the same
        // id and name.
        val collectionId: Int = viewModel.collectionId
        val collectionName: String = viewModel.uiState.value.name
        with(supportFragmentManager) {
            val fragment: Fragment = CollectionDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt("freepik:collectionId", collectionId)
                putString("freepik:collectionName", collectionName)
            }
            addWithTransition(
                fragment = fragment,
                fragmentTag = "CollectionDetailFragment",
                container = R.id.container
            )
        }

        // Runs in the view model's scope and keeps updating the name in state, which the title
        // collector above displays. It needs collectionId set first.
        with(viewModel) {
            viewModelScope.launch {
                observeLocalCollectionInfoChanges()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the collectors' safe calls find no views after destruction.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Paired with unRegisterReceiver in onStop.
        registerReceiver()
    }

    override fun onStop() {
        super.onStop()
        unRegisterReceiver()
    }

    /**
     * Up navigation takes the same path as back: the back transition, then finish.
     */
    override fun onSupportNavigateUp(): Boolean {
        backCallback.handleOnBackPressed()
        return true
    }

    /**
     * Initialised at construction, so it already exists when onSupportNavigateUp runs.
     */
    private val backCallback = object : BackPressedCallback(true) {
        override fun handleOnBackPressed() {
            applyBackTransition()
            finish()
        }
    }

    private val viewModel: CollectionViewModel by viewModels()
}
