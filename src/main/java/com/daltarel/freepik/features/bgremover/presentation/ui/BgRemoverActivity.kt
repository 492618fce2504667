/*
 * Starts the background remover screen by copying the intent extras (uri, preview URL, resource
 * id) into BgRemoverViewModel, then inflating the view binding and setting up the toolbar. It then
 * adds a BgRemoverFragment whose arguments depend on which source is present. The fragment is
 * added only when savedInstanceState is null, so after recreation the restored fragment is kept
 * rather than duplicated. A receiver is registered in onResume and unregistered in onStop.
 */
package com.daltarel.freepik.features.bgremover.presentation.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.daltarel.freepik.R
import databinding.ActivityBgRemoverBinding
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ActivityTransitions.addFragment
import unnamed.ActivityTransitions.setupToolbar
import unnamed.BaseActivity

class BgRemoverActivity : BaseActivity() {

    companion object {

        const val INITIAL_STATE = 0
    }

    private val viewModel by viewModels<BgRemoverViewModel>()
    private var binding: ActivityBgRemoverBinding? = null

    /**
     * Returns null before the binding is set in onCreate and again after onDestroy clears it.
     */
    override val snackbarContainerView: View? get() {

        return binding?.root
    }

    override fun onSupportNavigateUp(): Boolean {

        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        CopyOnWriteArrayList<Any>()

        // ViewModel - Set Arguments
        intent.let {

            // Get Arguments
            viewModel.previewUrl = intent.getStringExtra("freepik:preview_url")
            // Falls back to 0 when the intent has no resource id extra.
            viewModel.resourceId = intent.getIntExtra("freepik:resource_id", 0)

            // From Android 13 the typed getParcelableExtra overload is used; older versions read
            // an untyped Parcelable and use a safe cast, so a non-Uri value becomes null instead
            // of throwing.
            viewModel.uri = when {

                // Android 13+
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getParcelableExtra("freepik:uri", Uri::class.java)

                // Android 12 and below
                else -> {

                    it.getParcelableExtra<Parcelable>("freepik:uri") as? Uri
                }
            }
        }

        // View - Binding
        binding = ActivityBgRemoverBinding.bind(layoutInflater.inflate(R.layout.activity_bg_remover, null, false))
        // The !! holds because binding was assigned on the line above.
        setContentView(binding!!.root)

        // View Binding - Setup Toolbar
        binding!!.content.apply {

            // Toolbar
            setupToolbar(this@BgRemoverActivity, toolbar, null, 0)
            toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)

            // Title
            titleView.text = getString(R.string.bg_remover)
        }

        // Add Fragment
        if (savedInstanceState == null) addFragment(
            this,
            when {

                // Uri
                viewModel.uri != null ->
                    BgRemoverFragment()
                        .apply {
                            // A uri takes priority over the preview URL, and in that case the
                            // fragment receives only the uri.
                            arguments = bundleOf("freepik:uri" to viewModel.uri!!)
                        }

                // Preview URL
                else ->
                    BgRemoverFragment()
                        .apply {
                            // A null preview URL is passed as an empty string, and the resource id
                            // is passed as it is, so it is 0 when the extra was missing.
                            arguments = bundleOf(
                                "freepik:preview_url" to (viewModel.previewUrl ?: ""),
                                "freepik:resource_id" to viewModel.resourceId
                            )
                        }
            },
            tag = BgRemoverFragment::class.java.simpleName,
            containerId = R.id.fragment_container
        )
    }

    override fun onDestroy() {

        super.onDestroy()
        // Clearing binding lets the view hierarchy be released, and snackbarContainerView then
        // returns null.
        binding = null
    }

    override fun onResume() {

        super.onResume()
        // This is paired with unRegisterReceiver in onStop.
        registerReceiver()
    }

    override fun onStop() {

        super.onStop()
        unRegisterReceiver()
    }
}
