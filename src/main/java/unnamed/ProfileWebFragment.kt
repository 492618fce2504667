package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

/** The profile's web page (e.g. the subscription page) in a full-screen dialog; its host injects [navigator]. */
class ProfileWebFragment : DialogFragment() {
    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    internal var binding: FragmentProfileWebSectionBinding? = null

    lateinit var navigator: AppNavigator

    private val viewModel: ProfileWebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the full-screen dialog style applies when the dialog is built.
        setStyle(STYLE_NORMAL, com.daltarel.freepik.R.style.Theme_Magnific_Dark_FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null only after onCreateView has succeeded.
        ActivityTransitions.applyInsets(15, binding!!.root)

        // Null when the argument is missing; loadUrl then receives an empty string.
        viewModel.url = arguments?.getString("freepik:url", null)
        // dialog is null when the fragment is not shown as a dialog, which skips layout and
        // animation.
        dialog?.let { dialog ->
            dialog.window?.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            )

            dialog.window?.setWindowAnimations(com.daltarel.freepik.R.style.DialogSlide)
        }

        val labelView = binding!!.customTitleTb
        labelView.text = getString(com.daltarel.freepik.R.string.app_name)

        // Tapping labelView dismisses the fragment.
        labelView.setOnClickListener {
            dismiss()
        }

        binding!!.webView.also { webView ->
            viewModel.client.attachTo(webView)
            // Cookies are synced before loadUrl so they are in place for the first request.
            WebViewCookieSync.syncWebViewCookies(viewModel.cookieStore, webView)
            webView.webViewClient = FragmentWebViewClient2(this, 2)
            webView.loadUrl(viewModel.url.orEmpty())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding checks toolbar, customTitleTb, loadingView and webView, and reports the
        // first one missing.
        val views = FragmentProfileWebSectionBinding.inflate(inflater, container, false)
        binding = views
        return views.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree once the view is gone, even if the fragment is retained.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references held by the binding.
        binding = null
    }
}
