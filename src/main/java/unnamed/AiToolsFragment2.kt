/*
 * Hosts a web-based retouch tool in a WebView, and sends file-chooser results and back presses
 * back to the page. onCreate copies an image identifier from the arguments into the view model,
 * and onViewCreated builds the page address from it. onViewCreated also attaches the chrome
 * client, web client, script bridge and download listener, each holding this fragment. The view
 * model's uiState drives the loading overlay and enables the back callback. onDestroyView detaches
 * the bridge and the listener before the binding is dropped.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.FragmentRetouchBinding
import kotlinx.coroutines.flow.Flow
import unnamed.DownloadViewModel.DownloadState

internal class AiToolsFragment2 : HiltBaseActivityFragment() {

    val viewModel: DownloadViewModel by viewModels()

    var binding: FragmentRetouchBinding? = null

    var cacheManager: CacheManager? = null

    var eventsController: EventsController? = null

    lateinit var state: ContextSourceHolder

    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The platform helper turns the chooser result into a URI array, or null when it was
        // cancelled. It hands the array to the waiting page callback, then clears the callback so
        // it is answered only once.
        val resultValue = it ?: return@registerForActivityResult

        filePathCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(
                resultValue.resultCode,
                resultValue.data,
            ),
        )

        filePathCallback = null
    }

    /**
     * Holds the page's pending file-chooser callback until the launcher answers and clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    var backCallback: ResultsBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When there are no arguments, or the key is missing, downloadId stays null and the page
        // loads without an image parameter.
        arguments?.let { args ->
            viewModel.downloadId = args.getString("freepik:url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentRetouchBinding.inflate(
            inflater,
            container,
            false,
        ).also { b ->

            binding = b
        }.root
    }

    override fun onDestroyView() {
        // Both the bridge and the listener hold this fragment, so they are detached while the
        // binding still exists. The binding!! here assumes onCreateView has run.
        with(binding!!) {
            webView.removeJavascriptInterface(
                "FreepikApp",
            )
            webView.setDownloadListener(
                null,
            )
        }

        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )

        // The overlay is shown while uiState reports inProgress and removed otherwise.
        viewModel.uiState.collectWhenStarted(
            viewLifecycleOwner,
            { state -> state.inProgress },
        ) { inProgress ->
            binding?.loadingView?.visibility = if (inProgress) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The back callback is only switched on here, once the state becomes InProgress. Nothing
        // in this block turns it off again.
        viewModel.uiState.launchAndCollect(
            viewLifecycleOwner,
            { state -> state.view },
            Lifecycle.State.STARTED,
        ) { downloadState ->
            if (downloadState is DownloadState.InProgress) {
                backCallback?.isEnabled = true
            }
        }

        // INVISIBLE keeps the web view laid out while it is hidden behind the loader.
        with(binding!!) {
            loadingView.visibility = View.VISIBLE

            webView.visibility = View.INVISIBLE
        }

        with(requireActivity()) {
            // Registering with viewLifecycleOwner removes the callback when the view is destroyed,
            // so a recreated view adds a fresh one.
            backCallback = ResultsBackPressedCallback(this@AiToolsFragment2)

            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backCallback!!,
            )
        }

        with(binding!!) {
            // The toolbar is padded by the status bar, as the screen draws edge to edge.
            ActivityTransitions.applyWindowInsets(2, toolbar)

            customTitleTb.text = getString(
                R.string.ai_tools_title,
            )

            // The toolbar's navigation click goes through the dispatcher, so it reaches
            // backCallback when that callback is enabled.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            with(webView) {
                // The session cookies are set before the web view is configured.
                WebViewCookieSync.syncWebViewCookies(viewModel.getUserDownloadsCountLiveDataUseCase, this)

                configureWebView(viewModel.trackUserAction, this)

                webChromeClient = RetouchChromeClient(this@AiToolsFragment2)

                webViewClient = RetouchWebViewClient(this@AiToolsFragment2)

                addJavascriptInterface(
                    WebJsBridge(this@AiToolsFragment2),
                    "FreepikApp",
                )

                setDownloadListener(
                    WebViewDownloadListener(this@AiToolsFragment2),
                )

                // A null or empty id falls back to the address without an image. Any other id is
                // URI-encoded, so "a b/c" becomes "a%20b%2Fc".
                loadUrl(
                    viewModel.downloadId?.let { s ->
                        if (s.isEmpty()) null else s
                    }?.let { s ->
                        "https://www.photo-editor.example/app/embed?tool=retouch&image=${Uri.encode(s)}"
                    } ?: "https://www.photo-editor.example/app/embed?tool=retouch",
                )
            }
        }
    }
}

/** The web tool's page needs scripts and storage; the agent names the app and its version. */
private fun configureWebView(tracker: TrackUserActionUseCase, webView: android.webkit.WebView) {
    val context = webView.context
    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    with(webView.settings) {
        javaScriptEnabled = true
        domStorageEnabled = true
        // With a minimum of 1, the page's own font sizes are hardly ever raised.
        minimumFontSize = 1
        // The suffix is added to the default agent, so "X" becomes "X_StudioApp/2.1". A null
        // versionName is written as "null".
        userAgentString = "${userAgentString}_StudioApp/$versionName"
    }
}

/** Collects one mapped field of [this] while [owner] is at least in [state] (receiver form of launchAndCollect). */
private fun <T, R> Flow<T>.launchAndCollect(owner: androidx.lifecycle.LifecycleOwner, mapper: (T) -> R, state: Lifecycle.State, action: (R) -> Unit) =
    collectStateAt(owner, mapper, state, action)
