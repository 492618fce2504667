/*
 * Hosts a web tool in a WebView, sending the URL from the fragment's arguments as an image
 * parameter, and relays file picking, downloads and JavaScript events back to the app. The view
 * model holds lastUrl and a state flow; its download count, error and finished flag drive the
 * counter, toasts and a snackbar. onCreateView builds the binding by hand, onViewCreated runs
 * setupObservers and then setupUI, and onDestroyView detaches the JavaScript interface and
 * download listener before it drops the binding. imagePicker answers whatever callback is held in
 * filePathCallback.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExpandFragment : BaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; setupUI and onDestroyView dereference it
     * with !!, so they need the view to exist.
     */
    var binding: FragmentExpandBinding? = null
    val viewModel: DownloadsViewModel2 by viewModels()
    /**
     * The pending file-chooser callback; imagePicker delivers a result to it once and then clears
     * it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var webStatus: EventsController? = null
    var analytics: AnalyticsTracker? = null
    var backPressedCallback: BackPressedHandler? = null

    /** The activity's context and navigator (injected, as on the other web tools); the bridge opens the paywall through it. */
    lateinit var state: ContextSourceHolder

    /**
     * Registered when the fragment is constructed, because activity-result launchers must be
     * registered before the fragment is created.
     */
    val imagePicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uris = if (result.resultCode == android.app.Activity.RESULT_OK) {
            result.data?.let { data ->
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, data)?.toList()
            } ?: emptyList()
        } else {
            emptyList()
        }
        filePathCallback?.onReceiveValue(uris.toTypedArray())
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The freepik:url argument becomes viewModel.lastUrl; with no arguments, lastUrl keeps
        // whatever value it already had.
        arguments?.let { bundle ->
            viewModel.lastUrl = bundle.getString("freepik:url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_expand, container, false)
        // missingId follows the view currently being looked up, so the exception names the first
        // absent child; for example, a layout without loadingView reports loadingView.
        var missingId = R.id.customTitleTb
        val title = ViewFinder.findChildViewById(R.id.customTitleTb, view) as TextView?
        if (title != null) {
            missingId = R.id.downloadCounter
            val downloadCounterView = ViewFinder.findChildViewById(R.id.downloadCounter, view) as View?
            if (downloadCounterView != null) {
                val downloadCounter = DownloadCounterBinding.bind(downloadCounterView)
                missingId = R.id.loadingView
                val loadingView = ViewFinder.findChildViewById(R.id.loadingView, view) as LottieAnimationView?
                if (loadingView != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
                    if (toolbar != null) {
                        missingId = R.id.webView
                        val webView = ViewFinder.findChildViewById(R.id.webView, view) as WebView?
                        if (webView != null) {
                            // The root must be a ConstraintLayout; any other root fails the cast.
                            val root = view as ConstraintLayout
                            this.binding = FragmentExpandBinding(root, title, downloadCounter, loadingView, toolbar, webView)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupUI()
    }

    private fun setupObservers() {
        // Observar estado del ViewModel
        val state = viewModel.state
        // The uses counter is shown only while a downloads count is known.
        collectWhenStarted(state, viewLifecycleOwner, { it.downloadsCount }) { count ->
            binding?.downloadCounter?.renderUsesCounter(count)
        }

        // Each non-null error is shown as a short toast of its string form, and only while the
        // view is at least STARTED.
        collectMapped(state, viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            error?.let { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show() }
        }

        // A finished download (SwitchLambda3 case 16): a confirmation snackbar, then the view model
        // records it and clears the flag.
        state.collectMapped(viewLifecycleOwner, { it.downloadFinished }, Lifecycle.State.STARTED) { finished ->
            if (finished) {
                // A false emission does nothing, so onDownloadFinished runs once for each true
                // value that arrives.
                binding?.root?.showSnackbar(getString(R.string.downloaded_success))
                viewModel.onDownloadFinished()
            }
        }
    }

    private fun setupUI() {
        binding!!.apply {
            loadingView.isVisible = true
            // isInvisible keeps the WebView laid out while it is hidden, unlike GONE.
            webView.isInvisible = true

            // Lifecycle-aware back press
            backPressedCallback = BackPressedHandler(this@ExpandFragment)
            // Tied to viewLifecycleOwner, so the dispatcher drops this callback when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)

            ActivityTransitions.setupToolbar(requireActivity() as BaseActivity, toolbar, null, 0)
            title.text = getString(R.string.ai_tools_title)
            // Navigation finishes the whole activity rather than popping only this fragment.
            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
            with(webView) {
                // Download manager and cookies are set up before the clients and loadUrl, so the
                // first request already has them.
                // The view model's first dependency is the analytics tracker (graph); the web settings
                // come from the app's WebViewConfigurator, as on the other web tools.
                WebViewConfigurator(requireContext()).configure(this)
                WebViewCookieSync.syncWebViewCookies(viewModel.fileStore, this)

                webChromeClient = FragmentWebChromeClient(this@ExpandFragment)
                webViewClient = FragmentWebViewClient(this@ExpandFragment, 0)

                // The page reaches the bridge as the global object FreepikApp; onDestroyView
                // removes it under the same name.
                addJavascriptInterface(WebEventBridge(this@ExpandFragment), "FreepikApp")
                setDownloadListener(DownloadStartListener(this@ExpandFragment, 1))

                val url = viewModel.lastUrl
                // lastUrl is URL-encoded as the image parameter. Null or "" loads the tool
                // without an image.
                val finalUrl = if (!url.isNullOrEmpty()) "https://www.embedtools.example/app/embed?tool=expand&image=${Uri.encode(url)}" else "https://www.embedtools.example/app/embed?tool=expand"
                // For example, lastUrl a/b?c=1 loads ...&image=a%2Fb%3Fc%3D1, since Uri.encode
                // escapes the slash, question mark and equals sign.
                loadUrl(finalUrl)
            }
        }
    }

    override fun onDestroyView() {
        // Both the bridge and the download listener were built around this fragment, so they are
        // detached before the binding is released.
        binding!!.webView.apply {
            removeJavascriptInterface("FreepikApp")
            setDownloadListener(null)
        }
        binding = null
        super.onDestroyView()
    }
}
