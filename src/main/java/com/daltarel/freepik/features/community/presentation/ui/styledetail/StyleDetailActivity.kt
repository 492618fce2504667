/*
 * Builds the style detail screen. onCreate registers a back handler, inflates the layout and sets
 * up the toolbar. It then reads a CommunityStyle parcel from the intent, uses its name as the
 * toolbar title, and passes the style to a StyleDetailFragment placed in the fragment container.
 * The binding lives from onCreate to onDestroy and backs snackbarContainerView, which is null
 * outside that span. Up navigation is routed to the same handler as the system back action.
 */
package com.daltarel.freepik.features.community.presentation.ui.styledetail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import com.daltarel.freepik.R
import unnamed.ActivityTransitions
import unnamed.CommunityStyle
import unnamed.StyleBackPressedHandler
import unnamed.StyleDetailBaseActivity
import unnamed.StyleDetailFragment
import unnamed.ActivityStyleDetailBinding

/** Activity shell for the style detail screen. Hosts [StyleDetailFragment] below a toolbar.
 * Accepts the style via the `freepik:style` Intent extra. */
internal class StyleDetailActivity : StyleDetailBaseActivity() {

    private var binding: ActivityStyleDetailBinding? = null
    private var backCallback: StyleBackPressedHandler? = null

    override val snackbarContainerView: View? get() = binding?.contentLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If super.onCreate leaves the activity finishing, nothing below runs and both fields stay
        // null.
        if (!isFinishing) {
            val callback = StyleBackPressedHandler(this, false, 9.toByte())
            backCallback = callback
            onBackPressedDispatcher.addCallback(this, callback)
            binding = ActivityStyleDetailBinding.inflate(layoutInflater)
            binding?.apply {
                setContentView(root)
                ActivityTransitions.applyEdgeInsets(15, root)
                root.contentDescription = "community_style_detail_screen"
                ActivityTransitions.setupToolbar(this@StyleDetailActivity, toolbar, null, 14)
                toolbar.contentDescription = "community_style_detail_toolbar"
                // From API 33 (TIRAMISU) on, the typed getParcelableExtra overload is used. Older
                // versions use the untyped call with a safe cast, so a parcel of another type
                // becomes null instead of throwing.
                val sdkInt = Build.VERSION.SDK_INT
                val titleStyle = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("freepik:style", CommunityStyle::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("freepik:style") as? CommunityStyle
                }
                // Without a usable style the title is an empty string. A style named "Neon" shows
                // "Neon".
                supportActionBar?.title = titleStyle?.name ?: ""
                // The extra is read again here. If it is null, the block returns before any
                // fragment is added, so only the toolbar appears.
                val style = (
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("freepik:style", CommunityStyle::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>("freepik:style") as? CommunityStyle
                    }
                    ) ?: return@apply
                val fragment = StyleDetailFragment().apply {
                    // The fragment argument reuses the intent's key "freepik:style".
                    arguments = bundleOf("freepik:style" to style)
                }
                ActivityTransitions.replaceFragment(
                    this@StyleDetailActivity,
                    fragment,
                    StyleDetailFragment::class.java.simpleName,
                    R.id.fragmentContainer,
                    504,
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * This always returns true and delegates to the back handler. Nothing happens if onCreate
     * skipped registration.
     */
    override fun onSupportNavigateUp(): Boolean {
        backCallback?.handleOnBackPressed()
        return true
    }
}
