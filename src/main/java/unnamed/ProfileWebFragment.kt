package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.MaterialToolbar

class ProfileWebFragment : HiltFragment2() {
    private var binding: ItemViewBinding? = null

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
        InsetsPadding.apply(15, binding!!.root as ConstraintLayout)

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

        val labelView = binding!!.labelView as TextView
        labelView.text = getString(com.daltarel.freepik.R.string.app_name)

        // Tapping labelView dismisses the fragment.
        labelView.setOnClickListener {
            dismiss()
        }

        (binding!!.statusIconView as WebView).also { webView ->
            viewModel.client.attachTo(webView)
            // Cookies are synced before loadUrl so they are in place for the first request.
            LoggerAdapter.syncWebViewCookies(viewModel.cookieStore, webView)
            webView.webViewClient = FragmentWebViewClient2(this, 2)
            webView.loadUrl(viewModel.url.orEmpty())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(com.daltarel.freepik.R.layout.fragment_profile_web_section, container, false)
        // id tracks the view being looked up, so the exception names the first missing one. The
        // toolbar is required but not kept in the binding.
        var id = com.daltarel.freepik.R.id.customTitleTb
        val titleView = ViewBindingUtils.findChildViewById(id, view) as TextView?
        if (titleView != null) {
            id = com.daltarel.freepik.R.id.loadingView
            val loadingView = ViewBindingUtils.findChildViewById(id, view) as ProgressBar?
            if (loadingView != null) {
                id = com.daltarel.freepik.R.id.toolbar
                if (ViewBindingUtils.findChildViewById(id, view) as MaterialToolbar? != null) {
                    id = com.daltarel.freepik.R.id.webView
                    val webView = ViewBindingUtils.findChildViewById(id, view) as WebView?
                    if (webView != null) {
                        val root = view as ConstraintLayout
                        binding = ItemViewBinding(root, titleView, loadingView, webView)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references held by the binding.
        binding = null
    }
}
