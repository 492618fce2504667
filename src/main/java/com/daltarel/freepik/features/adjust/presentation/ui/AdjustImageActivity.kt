/*
 * Hosts the image-adjust screen. It copies the "freepik:url" extra into a view model and inflates
 * the activity_adjust layout. It then places an AdjustImageFragment in the container, passing the
 * URL under the same key. The URL is read back from the view model rather than from the intent, so
 * the fragment gets whatever the view model holds at that point.
 */
package com.daltarel.freepik.features.adjust.presentation.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.daltarel.freepik.R
import unnamed.ActivityTransitions
import unnamed.AdjustImageFragment
import unnamed.AppUtils
import unnamed.BundleBuilder
import unnamed.NamedHolder
import unnamed.Pair2
import unnamed.ViewLookup
import unnamed.WindowInsetsHandler

class AdjustImageActivity : AdjustImageBaseActivity() {

    companion object {
        const val defaultIndex = 0
    }

    private lateinit var binding: AppUtils
    /**
     * Scoped to this activity's ViewModelStore, so the stored name survives configuration changes.
     */
    private val viewModel: NamedHolder by ViewModelLazy(
        NamedHolder::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    override val snackbarContainerView: View?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras bundle the stored name is left as it was; a bundle without the key sets
        // it to null.
        intent?.extras?.let { bundle ->
            viewModel.name = bundle.getString("freepik:url")
        }

        val view = layoutInflater.inflate(R.layout.activity_adjust, null, false)
        // Setup stops here if the container is missing, because the fragment has nowhere to be
        // placed.
        val container = ViewLookup.findViewByIdInTree(R.id.container, view) as FrameLayout?
        if (container == null) {
            val missingId = view.resources.getResourceName(R.id.container)
            WindowInsetsHandler.throwNullPointer("Missing required view with ID: $missingId")
            return
        }
        val layout = view as CoordinatorLayout
        binding = AppUtils(layout)
        setContentView(layout)
        ActivityTransitions.setupInsets(15, binding.source as CoordinatorLayout)

        val url = viewModel.name
        val fragment: Fragment = AdjustImageFragment()
        fragment.arguments = BundleBuilder.bundleOf(Pair2("freepik:url", url))
        ActivityTransitions.showFragment(
            this,
            fragment,
            "AdjustImageFragment",
            R.id.container,
            0x1f8
        )
    }
}
