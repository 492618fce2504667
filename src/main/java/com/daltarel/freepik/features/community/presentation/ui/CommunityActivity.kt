/*
 * Hosts a single CommunityFragment under a toolbar and finishes the screen on back or up. onCreate
 * inflates the binding, registers the back callback, applies window insets and adds the fragment
 * once, looked up by its tag. Both system back and the toolbar up action go through backCallback,
 * so they share one exit path. The binding is cleared in onDestroy, after which
 * snackbarContainerView yields null.
 */
package com.daltarel.freepik.features.community.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.daltarel.freepik.R
import unnamed.ActivityTransitions
import unnamed.BaseActivity
import unnamed.CommunityFragment
import unnamed.SectionHostBinding

class CommunityActivity : BaseActivity() {

	private var binding: SectionHostBinding? = null

	private val backCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			finish()
		}
	}

	override val snackbarContainerView: View? get() = binding?.rootView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// If the activity is already finishing after super.onCreate, no layout, callback or
		// fragment is set up, and binding stays null.
		if (isFinishing) {
			return
		}

		onBackPressedDispatcher.addCallback(this, backCallback)

		val localBinding = SectionHostBinding.inflate(layoutInflater)

		binding = localBinding

		setContentView(localBinding.root)

		ActivityTransitions.windowInsets(14, localBinding.root)

		// Pads the toolbar top by the status bar height and returns the insets unchanged, so other
		// views still receive them.
		ViewCompat.setOnApplyWindowInsetsListener(localBinding.toolbar) { view, insets ->
			view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
			insets
		}

		ActivityTransitions.setupBackButton(this, localBinding.toolbar, null, 14)

		// After recreation, such as a rotation, the fragment manager restores the earlier fragment
		// under this tag, so this check keeps a second copy from being added.
		if (supportFragmentManager.findFragmentByTag("CommunityFragment") == null) {
			val transaction = supportFragmentManager.beginTransaction()
			transaction.add(R.id.container, CommunityFragment(), "CommunityFragment")
			transaction.commit()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}

	/**
	 * Reports up navigation as always handled and finishes through the same callback as system
	 * back.
	 */
	override fun onSupportNavigateUp(): Boolean = true.also {
		ActivityTransitions.prepareNavigateUp(this)
		backCallback.handleOnBackPressed()
	}

}
