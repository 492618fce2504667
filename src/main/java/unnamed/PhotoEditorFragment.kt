/*
 * Shows a web photo editor in a WebView and connects it to the app. onCreate puts the image
 * argument into the view model, and onCreateView inflates the layout and binds the loading view
 * and the WebView, failing when either is missing. onViewCreated wires up back handling, cookie
 * sync, WebView settings, the file chooser, URL filtering, downloads and the JavaScript bridge,
 * then loads the editor URL. The page talks back through WebAppBridge to reveal the WebView,
 * report usage, open the paywall or open links. onDestroyView detaches the bridge and the download
 * listener and clears binding, so binding is non-null only between onCreateView and onDestroyView.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.daltarel.freepik.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.json.JSONObject
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.daltarel.freepik.features.editor.presentation.ui.PhotoEditorFragmentViewModel

@AndroidEntryPoint
class PhotoEditorFragment : Fragment() {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    @Inject lateinit var state: ContextSourceHolder
    @Inject lateinit var eventsController: EventsController

    val viewModel by viewModels<PhotoEditorFragmentViewModel>()

    /**
     * The bridge, the back callback and posted tasks use safe calls on binding because they can
     * run after the view has been destroyed.
     */
    var binding: FragmentPhotoEditorBinding? = null
    /**
     * Holds the pending callback from onShowFileChooser until the activity result arrives, and is
     * cleared after delivery so each request is answered once.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var backPressCallback: OnBackPressedCallback? = null

    /**
     * registerForActivityResult must be called before the fragment is created, which a property
     * initializer satisfies.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val result = WebChromeClient.FileChooserParams.parseResult(activityResult.resultCode, activityResult.data)
        // The parsed result is passed on even when null, so the page's pending chooser request is
        // still answered.
        filePathCallback?.onReceiveValue(result)
        filePathCallback = null
    }

    /**
     * Methods marked JavascriptInterface are called by the WebView on a background thread, so UI
     * work is posted to the main looper.
     */
    inner class WebAppBridge {
        @JavascriptInterface
        fun onEventReceived(action: String, data: String) {
            logError("TEST - event: $action, data: $data")
            when (action) {
                BridgeAction.APP_READY.message -> {
                    // isAdded guards against posting work after the fragment has been detached.
                    if (isAdded) {
                        Handler(Looper.getMainLooper()).post {
                            binding?.webView?.visibility = View.VISIBLE
                        }
                    }
                }
                BridgeAction.POSTHOG.message -> {
                    // JSONObject throws on malformed data, and optString returns an empty string
                    // for a missing name, so only a named generate event is tracked.
                    val eventName = JSONObject(data).optString("name")
                    if (eventName == "photo_editor_generate") {
                        eventsController.trackToolUsage(ToolUseCase.PHOTO_EDITOR, null)
                    }
                }
                BridgeAction.GO_PREMIUM.message -> {
                    // requireContext throws if the bridge is called while the fragment is
                    // detached.
                    state.source.openPaywall(requireContext(), "photo_editor_app")
                }
            }
        }

        @JavascriptInterface
        fun handleLinkClick(url: String) {
            // A link back to the site root with a query closes the whole activity, and any other
            // link opens in a custom tab.
            if (url.startsWith("https://editor.example/?") ||
                url.startsWith("https://www.editor.example/?")) {
                requireActivity().finish()
            } else {
                state.source.openCustomTab(state.context, url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.imageId = arguments?.getString("freepik:uri")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_photo_editor, container, false)
        // missingId records which view to report. It starts at loadingView and becomes webView
        // once the loading view is found, so the error names the first ID that failed to bind.
        var missingId = R.id.loadingView
        val loadingView = ViewLookup.findChildViewById(R.id.loadingView, view) as FrameLayout?
        if (loadingView != null) {
            missingId = R.id.webView
            val webView = ViewLookup.findChildViewById(R.id.webView, view) as WebView?
            if (webView != null) {
                val root = view as ConstraintLayout
                this.binding = FragmentPhotoEditorBinding(root, loadingView, webView)
                return root
            }
        }
        ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // The bridge and download listener are removed before binding is dropped, so the page can
        // no longer call back into this fragment's view.
        binding!!.webView.removeJavascriptInterface("FreepikApp")
        binding!!.webView.setDownloadListener(null)
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().also { activity ->
            // Starts disabled: back leaves the screen unless enabled; when on, back steps back in the page.
            backPressCallback = object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    binding?.webView?.goBack()
                }
            }
            // Because the callback is registered against viewLifecycleOwner, it is removed
            // automatically when the view is destroyed.
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback!!)
        }
        binding!!.webView.let { webView ->
            WebViewCookieSync.syncWebViewCookies(viewModel.webSession, webView)

            val context = webView.context
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

            webView.apply {
                with(settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    minimumFontSize = 1
                    // Appends the app's version name to the default user agent and keeps the
                    // default value at the front.
                    userAgentString = "${userAgentString}_StudioClient/${packageInfo.versionName}"
                }

                webChromeClient = object : WebChromeClient() {
                    override fun onShowFileChooser(
                        webView: WebView,
                        filePathCallback: ValueCallback<Array<Uri>>,
                        fileChooserParams: WebChromeClient.FileChooserParams,
                    ): Boolean {
                        // Returning true tells the WebView that the app owns this request and will
                        // call filePathCallback later from activityLauncher.
                        this@PhotoEditorFragment.filePathCallback = filePathCallback
                        activityLauncher.launch(fileChooserParams.createIntent())
                        return true
                    }
                }
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ): Boolean {
                        // A request without a URL returns false, which lets the WebView handle it.
                        val url = request.url?.toString() ?: return false
                        // Only editor app URLs stay inside the WebView. Any other URL opens in a
                        // custom tab, and returning true stops the WebView from loading it.
                        return if (url.startsWith("https://www.editor.example/app/photo-editor")) false else {
                            state.source.openCustomTab(state.context, url)
                            true
                        }
                    }

                    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                        super.doUpdateVisitedHistory(view, url, isReload)
                        // Back is enabled only while the WebView has history; otherwise the system
                        // back leaves the screen.
                        backPressCallback?.isEnabled = view.canGoBack()
                    }
                }
                setDownloadListener(PhotoEditorDownloadListener(this@PhotoEditorFragment))

                addJavascriptInterface(
                    WebAppBridge(),
                    "FreepikApp"
                )
                // The image id is URL-encoded into the photo parameter. Without one, the plain
                // new-artboard URL is loaded.
                loadUrl(
                    viewModel.imageId?.let { uri ->
                        "https://www.editor.example/app/photo-editor/new-artboard?photo=${Uri.encode(uri)}"
                    } ?: "https://www.editor.example/app/photo-editor/new-artboard"
                )
            }
        }
    }
}
