/*
 * Hosts an AI tools screen by keeping the URL from the intent extras in a view model and handing
 * it to an AiToolsFragment2 placed in the container. The layout is inflated and checked by hand
 * before binding, and the fragment is added only on first creation.
 */
package com.daltarel.freepik.features.retouch.presentation.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.daltarel.freepik.R
import unnamed.AiToolsFragment2
import unnamed.ViewFinder
import unnamed.BaseRetouchActivity
import unnamed.RetouchBinding
import unnamed.TextHolder
import unnamed.addFragment
import unnamed.applyInsetsSpacing

class RetouchActivity : BaseRetouchActivity() {

	companion object {

		const val INITIAL_VALUE = 0
	}

	var binding: RetouchBinding? = null
	private val viewModel: TextHolder by viewModels()

	/**
	 * This screen offers no snackbar container.
	 */
	override val snackbarContainerView: View?
		get() = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val intent = this.intent

		// With no extras, the view model keeps whatever text it already holds.
		if (intent != null &&
			intent.extras != null
		) {
			val intentExtras = intent.extras

			val url = intentExtras?.getString("freepik:url")
			this.viewModel.text = url
		}

		// Binds the inflated layout by hand; a missing container is reported with its resource name
		val view = this.layoutInflater.inflate(R.layout.activity_retouch, null, false)

		if (ViewFinder.findChildViewById<FrameLayout>(R.id.container, view) != null) {
			// The root is cast to CoordinatorLayout only after the container check passes.
			val rootLayout = view as CoordinatorLayout
			val binding = RetouchBinding.bind(rootLayout)
			this.binding = binding

			this.setContentView(rootLayout)

			binding.rootLayout.applyInsetsSpacing()

			val url = this.viewModel.text
			val fragment: Fragment = AiToolsFragment2()
			fragment.arguments = bundleOf("freepik:url" to url)
			val tag = AiToolsFragment2::class.simpleName
			val layoutId = R.id.container

			// The fragment is built on every creation but added only on the first, so after
			// recreation the restored fragment is kept.
			if (savedInstanceState == null) this.addFragment(fragment, tag, layoutId)
			return
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
	}

	override fun onDestroy() {
		super.onDestroy()

		this.binding = null
	}
}
