/*
 * Builds the creator detail screen: newIntent stores a creator name as an extra, and onCreate
 * reads it back, registers a back handler, inflates the host layout, sets up the toolbar and adds
 * a CreatorDetailFragment that carries the same name in its arguments. The binding is set in
 * onCreate and cleared in onDestroy. Because snackbarContainerView reads through it, it gives null
 * before inflation and after destroy. Up navigation goes to the same handler as the system back
 * action.
 */
package com.daltarel.freepik.features.community.presentation.ui.creatordetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.daltarel.freepik.R
import unnamed.ActivityTransitions
import unnamed.BackPressedHandler
import unnamed.CreatorDetailFragment
import unnamed.SectionHostBinding
import unnamed.BaseActivity

/** Activity shell for the creator detail screen. Hosts [CreatorDetailFragment] below a toolbar.
 * Accepts the creator name via the `freepik:creator_name` Intent extra. */
internal class CreatorDetailActivity : BaseActivity() {

    /**
     * newIntent and onCreate both use the literal key "freepik:creator_name". If one changes
     * without the other, onCreate finds no name and adds no fragment.
     */
    companion object IntentFactory {
        fun newIntent(context: Context, name: String): Intent = Intent(context, CreatorDetailActivity::class.java).apply {
            putExtra("freepik:creator_name", name)
        }
    }

    private var binding: SectionHostBinding? = null
    private var backCallback: BackPressedHandler? = null

    override val snackbarContainerView: View? get() = binding?.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, no callback, layout or
        // fragment is set up. Both fields then stay null.
        if (!isFinishing) {
            val callback = BackPressedHandler(this, 3.toByte())
            backCallback = callback
            // The activity is passed as lifecycle owner, so the dispatcher ties the callback to
            // this activity's lifecycle.
            onBackPressedDispatcher.addCallback(this, callback)
            binding = SectionHostBinding.inflate(layoutInflater)
            binding?.apply {
                setContentView(root)
                ActivityTransitions.applyEdgeInsets(15, root)
                root.contentDescription = "community_creator_detail_screen"
                ActivityTransitions.setupToolbar(this@CreatorDetailActivity, toolbar, null, 14)
                toolbar.contentDescription = "community_creator_detail_toolbar"
                supportActionBar?.title = ""
                // A missing extra leaves the block at this point, after the toolbar is set up. The
                // screen then has a blank title and an empty container.
                val name = intent.getStringExtra("freepik:creator_name") ?: return@apply
                val fragment = CreatorDetailFragment().apply {
                    arguments = bundleOf("freepik:creator_name" to name)
                }
                ActivityTransitions.replaceFragment(
                    this@CreatorDetailActivity,
                    fragment,
                    CreatorDetailFragment::class.java.simpleName,
                    R.id.container,
                    504,
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so snackbarContainerView returns null after destroy and the views are no
        // longer held.
        binding = null
    }

    /**
     * This always reports Up as handled and passes it to the back handler. When onCreate skipped
     * setup, backCallback is null and nothing happens.
     */
    override fun onSupportNavigateUp(): Boolean {
        backCallback?.handleOnBackPressed()
        return true
    }
}
