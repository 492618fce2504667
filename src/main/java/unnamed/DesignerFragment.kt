/*
 * Hosts a web-based designer in a WebView and links it to the app. onCreate stores an integer
 * argument in the view model. onCreateView keeps the loading view and WebView in binding, which
 * exists only until onDestroyView. onViewCreated configures the WebView, installs its clients,
 * download listener and JavaScript bridge, then loads either a redirector URL for a positive index
 * or the plain editor URL. The page calls back through the bridge to track usage, reveal itself
 * when ready, open the paywall, or route link clicks.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.daltarel.freepik.R
import javax.inject.Inject
import org.json.JSONObject

class DesignerFragment : HiltFragmentWithComponent() {

    @Inject lateinit var state: ContextSourceHolder
    @Inject lateinit var eventsController: EventsController

    /** The views of fragment_designer that the fragment and its web clients use. */
    class Views(val root: ConstraintLayout, val loadingView: FrameLayout, val webView: WebView)

    /**
     * Null outside the view lifecycle; onViewCreated and onDestroyView dereference it with !!, so
     * they rely on onCreateView having set it.
     */
    var binding: Views? = null
    /**
     * A pending file-chooser request; it is answered once by filePickerLauncher and then cleared
     * so a stale callback is never reused.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Created disabled in onViewCreated; while disabled, the dispatcher passes back presses on to
     * other handlers.
     */
    lateinit var backPressCallback: OnBackPressedCallback

    val viewModel by viewModels<ItemSourceState>()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    val filePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        val results = if (result.resultCode == Activity.RESULT_OK) {
            // A successful pick with a returned Uri becomes a one-element array; RESULT_OK without
            // data yields null.
            result.data?.data?.let { arrayOf(it) }
        } else {
            // Passing null to the callback tells the WebView the chooser was cancelled.
            null
        }
        fileChooserCallback?.onReceiveValue(results)
        fileChooserCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 when the key is absent, and null arguments give null; only values above
        // 0 later pick the redirector URL.
        viewModel.cachedIndex = arguments?.getInt("freepik:uri")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val view = inflater.inflate(R.layout.fragment_designer, container, false)

        // loading view
        var id = R.id.loadingView
        val loadingView = view.findViewById<FrameLayout>(id)
        // The checks are nested so that, on failure, id still names the view that was missing: if
        // loadingView exists but webView does not, the message names R.id.webView.
        if (loadingView != null) {

            // webview
            id = R.id.webView
            val webView = view.findViewById<WebView>(id)
            if (webView != null) {

                // get binding
                val constraintLayout = view as ConstraintLayout
                binding = Views(
                    root = constraintLayout,
                    loadingView = loadingView,
                    webView = webView,
                )

                return constraintLayout
            }
        }

        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hostActivity = requireActivity()

        // back behavior
        // While enabled, back steps back through the designer's pages.
        backPressCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                binding?.webView?.goBack()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        hostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        val webView = binding!!.webView

        // sync cookies
        WebViewCookieSync.syncWebViewCookies(viewModel.source, webView)

        // configure webview
        val versionName = webView.context.packageManager
            .getPackageInfo(webView.context.packageName, 0).versionName
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // A minimum of 1 keeps the WebView from enlarging small text set by the page.
        settings.minimumFontSize = 1
        // Appends "_StudioApp/" plus the app's versionName to the default user agent.
        settings.userAgentString = settings.userAgentString + "_StudioApp/" + versionName

        webView.webChromeClient = FragmentChromeClient(this)

        webView.webViewClient = FragmentWebViewClient2(this, 1)

        // handle downloads
        webView.setDownloadListener(DesignerDownloadListener(this))

        // handle js and webView interactions
        webView.addJavascriptInterface(JsBridge(), "FreepikApp")

        // load webView url
        webView.loadUrl(
            viewModel.cachedIndex?.takeIf { it > 0 }?.let {
                "https://www.studio.example/designer/edit/api/redirector/$it"
            } ?: "https://www.studio.example/designer/edit"
        )
    }

    override fun onDestroyView() {
        // The interface and listener are removed before binding is cleared; these calls need the
        // view that onCreateView stored.
        binding!!.webView.removeJavascriptInterface("FreepikApp")
        binding!!.webView.setDownloadListener(null)
        binding = null
        super.onDestroyView()
    }


    inner class JsBridge {

        /* interactions with webView */

        @JavascriptInterface
        fun onEventReceived(action: String, data: String) {

            logError("TEST - event: $action, data: $data")

            when {
                action == BridgeAction.POSTHOG.message -> {

                    // Malformed data makes JSONObject throw JSONException out of this method; a
                    // missing name gives an empty string, which tracks nothing.
                    val json = JSONObject(data)
                    val name = json.optString("name")

                    when (name) {
                        "designer" -> {
                            eventsController.trackToolUsage(ToolUseCase.DESIGNER, null)
                        }
                    }
                }

                action == BridgeAction.APP_READY.message -> {
                    when {
                        // When the fragment is no longer added, the ready signal is ignored.
                        !isAdded -> {}

                        else -> {

                            // bridge calls arrive off the main thread
                            Handler(Looper.getMainLooper()).post {
                                // binding may already be null when the posted block runs, so the
                                // safe calls skip a view that was destroyed.
                                binding?.loadingView?.isVisible = false
                                binding?.webView?.isVisible = true
                            }
                        }
                    }
                }

                action == BridgeAction.GO_PREMIUM.message -> {
                    // requireContext throws if the fragment is not attached when the page asks for
                    // the paywall.
                    state.source.openPaywall(requireContext(), "designer_app")
                }
            }
        }


        @JavascriptInterface
        fun handleLinkClick(url: String) {
            when {
                url.startsWith("https://studio.example/?", false) -> when { else -> requireActivity().finish() }

                url.startsWith("https://www.studio.example/?", false) ->
                    when { else -> requireActivity().finish() }

                else -> {
                    state.source.openCustomTab(state.context, url)
                }
            }
        }
    }
}
