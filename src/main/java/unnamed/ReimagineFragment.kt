package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar

class ReimagineFragment : HiltBaseFragment3() {

    val viewModel: DownloadViewModel2 by viewModels()

    lateinit var navigator: SearchLauncher
    lateinit var imageLoader: EventsController

    /**
     * Set only when every required view is found in onCreateView, and cleared in onDestroyView.
     */
    var binding: DownloadBinding? = null

    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    var backCallback: BackPressedCallback? = null
    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment is created.
     */
    val imagePickerLauncher = registerForActivityResult(ResultContract(), FragmentResultCallback(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, imageUrl keeps its current value.
        arguments?.let { args ->
            viewModel.imageUrl = args.getString("freepik:url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_reimagine, container, false)
        // Tracks the view being looked up, so the failure message names the first one that is
        // missing.
        var id = R.id.customTitleTb
        val customTitleTb = ViewLookup.findChildViewById(R.id.customTitleTb, view) as TextView?
        if (customTitleTb != null) {
            id = R.id.downloadCounter
            val counterView = ViewLookup.findChildViewById(R.id.downloadCounter, view)
            if (counterView != null) {
                val downloadCounter = ItemBinding.bind(counterView)
                id = R.id.loadingView
                val loadingView = ViewLookup.findChildViewById(R.id.loadingView, view) as LottieAnimationView?
                if (loadingView != null) {
                    id = R.id.toolbar
                    val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
                    if (toolbar != null) {
                        id = R.id.webView
                        val webView = ViewLookup.findChildViewById(R.id.webView, view) as WebView?
                        if (webView != null) {
                            val rootView = view as ConstraintLayout
                            binding =
                                DownloadBinding(
                                    rootView = rootView,
                                    customTitleTb = customTitleTb,
                                    downloadCounter = downloadCounter,
                                    loadingView = loadingView,
                                    toolbar = toolbar,
                                    webView = webView
                                )
                            return rootView
                        }
                    }
                }
            }
        }
        Failures.reportMissingView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        // The bridge and download listener are detached before binding is cleared. The bridge name
        // must match the one passed to addJavascriptInterface below.
        binding!!.webView.removeJavascriptInterface("FreepikApp")
        binding!!.webView.setDownloadListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val currentViewModel = viewModel
        // Both collectors use viewLifecycleOwner, so they stop with the view rather than with the
        // fragment.
        currentViewModel.uiState.collectWhenStarted(
            viewLifecycleOwner,
            StateFieldSelector(7),
            FragmentStateAction(this@ReimagineFragment, 27)
        )
        currentViewModel.uiState.collectMapped(
            viewLifecycleOwner,
            StateFieldMapper(12),
            Lifecycle.State.STARTED,
            FragmentCollector(this@ReimagineFragment, 1)
        )

        val currentActivity = requireActivity()
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        backCallback = BackPressedCallback(this@ReimagineFragment)
        currentActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback!!
        )

        binding!!.let { b ->
            val hostActivity = requireActivity() as ContextHolder2
            val toolbar = b.toolbar
            ActivityTransitions.setupToolbar(
                activity = hostActivity,
                toolbar = toolbar
            )
            b.customTitleTb.text = getString(R.string.ai_tools_title)
            toolbar.setNavigationOnClickListener(AddEntryClickListener(this@ReimagineFragment, 5))
            val webView = b.webView
            currentViewModel.webViewSetup.attach(webView)
            syncWebViewCookies(
                context = currentViewModel.appContext,
                webView = webView
            )
            // The clients, bridge and download listener are all set before loadUrl, so the first
            // page load already uses them.
            webView.webViewClient = FragmentWebViewClient2(this@ReimagineFragment, 3)
            webView.webChromeClient = ReimagineChromeClient(this@ReimagineFragment)
            webView.addJavascriptInterface(
                ReimagineJsBridge(this@ReimagineFragment),
                "FreepikApp"
            )
            webView.setDownloadListener(FragmentDownloadListener(this@ReimagineFragment, 2))
            val toolUrl = currentViewModel.imageUrl
            // A null or empty imageUrl loads the tool without an image parameter.
            val finalUrl = if (toolUrl != null && toolUrl.isNotEmpty()) {
                "https://www.tools.example/app/embed?tool=reimagine&image=$toolUrl"
            } else {
                "https://www.tools.example/app/embed?tool=reimagine"
            }
            webView.loadUrl(finalUrl)
        }
    }
}
