/*
 * Hosts a collection detail screen for LikesCollectionDetailFragment. It inflates the collection
 * layout, shows a back-arrow toolbar and places the fragment in the container. Up navigation runs
 * a ScreenTransition created in onCreate and then overrides the exit animation with a slide-down.
 * Listening starts in onResume and stops in onStop. The attribution dialog is opened for a given
 * resource with a fixed tab and screen.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.commit
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import databinding.CollectionActivityBinding
import dialogs.AttributionDialogFragment
import extensions.showToolbarBackNavigationIcon
import presentation.CollectionBaseActivity
import widgets.ScreenTransition

class LikesCollectionDetailActivity : CollectionBaseActivity() {

	companion object {
		const val DEFAULT_VALUE = 0
	}

	//region Fields and Properties
	private var binding: CollectionActivityBinding? = null
	private var transition: ScreenTransition? = null
	//endregion

	//region Lifecycle methods
	override fun onSupportNavigateUp(): Boolean {
		// The transition is created in onCreate, so the safe call only skips it if Up arrives
		// before that.
		transition?.perform()
		overridePendingTransition(2130772026, R.anim.slide_out_down)
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		transition = ScreenTransition(this, 2)
		binding = CollectionActivityBinding.inflate(layoutInflater)
		setContentView(binding!!.root as CoordinatorLayout)
		showToolbarBackNavigationIcon(tb = binding!!.toolbar as MaterialToolbar, icon = R.drawable.ic_arrow_back)
		// Checking the tag first keeps the fragment restored after recreation instead of replacing
		// it with a fresh instance.
		if (supportFragmentManager.findFragmentByTag("LikesCollectionDetailFragment") == null) {
			supportFragmentManager.commit {
				replace(R.id.activityContainer, LikesCollectionDetailFragment(), "LikesCollectionDetailFragment")
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}

	override fun onResume() {
		super.onResume()
		startListening()
	}

	override fun onStop() {
		super.onStop()
		stopListening()
	}
	//endregion

	//region Override methods
	override fun showAttributionDialog(resourceId: Int) {
		// The dialog's arguments carry the caller's resource id, a fixed tab id of 1 and the
		// screen path.
		AttributionDialogFragment().apply {
			arguments = Bundle().apply {
				putInt("com.daltarel.freepik.tabId", 1)
				putInt("com.daltarel.freepik.resourceId", resourceId)
				putString("com.daltarel.freepik.screen", "/collection")
			}
		}.show(supportFragmentManager, "AttributionDialogFragment")
	}

	/**
	 * Returns null once binding has been cleared in onDestroy.
	 */
	override fun getCoordinatorLayout() = binding?.coordinator as CoordinatorLayout?
	//endregion
}
